package lib.app.core.repository.auth;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;

/**
 * The avatar was changed; the updated personal data.
 */
public interface ProfileUpdateCallback {
    void onProfileUpdated(PersonalData data);

    void onError(int code);
}
