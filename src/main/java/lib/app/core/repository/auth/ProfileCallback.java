package lib.app.core.repository.auth;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;

/**
 * The personal data of the logged-in account.
 */
public interface ProfileCallback {
    void onGetPersonalDataResult(PersonalData data);

    void onError(int code);
}
