/*
 * Decides the first screen at startup and then closes itself. After applying a pending reset, a
 * user with saved credentials goes to the main screen; otherwise the stored legacy profiles choose
 * between legacy import, device import and the LK screen.
 */
package ru.dranovik.prizrak.screens;

import android.os.Bundle;

import java.util.List;

import app.telematics.repository.TelematicsRepository;
import core.shared.common.legacy.profile.LegacyProfileStore;
import core.shared.common.legacy.profile.model.LegacyProfile;
import lib.app.core.util.SessionStore;

import ru.dranovik.prizrak.screens.activity.BaseActivity;

public class LauncherActivity extends BaseActivity {

    /**
     * Package-private so LauncherActivityInjector can assign them; onCreate uses all three without
     * checks, so they must be set before the reset check runs.
     */
    TelematicsRepository sessionStore;
    SessionStore preferences;
    LegacyProfileStore legacyProfiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The reset is applied before the credentials check so that check sees the session as it
        // is after clearSession.
        if (preferences.isResetPending()) {
            preferences.setResetPending(false);
            preferences.clearSession();
            sessionStore.clearDeviceCache();
        }

        if (preferences.hasCredentials()) {
            // Пользователь один раз авторизовался, его данные сохранены
            // в итоге, входим в приложение под сохраненными данными
            timber.log.Timber.d("Credentials exists start MainActivity");
            ActivityNavigator.openMain(this);
        } else {
            timber.log.Timber.d("Credentials not exists");
            // У пользователя может не быть авторизации на сервере,
            // но может быть авторизация из старого приложения
            timber.log.Timber.d("Try to import from legacy profile");
            List<LegacyProfile> validProfiles = legacyProfiles.getValidProfiles();
            List<LegacyProfile> allProfiles = legacyProfiles.getAllProfiles();

            timber.log.Timber.d("Valid legacy profiles: %s", validProfiles);
            timber.log.Timber.d("All legacy profiles: %s", allProfiles);

            // Three cases: profiles exist but none is valid, e.g. 0 of 2, opens legacy import; at
            // least one valid profile opens device import; no profiles at all opens LK in a new
            // task.
            if (validProfiles.isEmpty() && !allProfiles.isEmpty()) {
                // Есть профили, но они сломаны и не пригодны для импорта
                timber.log.Timber.d("Legacy profile(s) exists, but no one valid for import");
                ActivityNavigator.openLegacyImport(this);
            } else if (!validProfiles.isEmpty()) {
                timber.log.Timber.d("Legacy profile(s) exists and valid for import");
                ActivityNavigator.openImportDevices(this);
            } else {
                timber.log.Timber.d("Legacy profile(s) does not exists. Start LKActivity");
                ActivityNavigator.openLkNewTask(this);
            }
        }

        // Finishing on every branch keeps the launcher out of the back stack behind the screen it
        // opened.
        finish();
    }
}
