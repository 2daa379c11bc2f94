package lib.app.core.repository.auth;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;

/**
 * The nickname was changed; the updated personal data.
 */
public interface NicknameCallback {
    void onNicknameChanged(PersonalData data);

    void onError(int code);
}
