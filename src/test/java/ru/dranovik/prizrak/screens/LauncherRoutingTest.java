/*
 * Checks which screen the launch opens, given what an earlier run left stored: nothing,
 * credentials, a pending reset, or legacy profiles that can or cannot be imported. Each test
 * prepares storage with AppStart.store, then launches through AppStart.launch, which records its
 * controllers for tearDown. It then inspects the activity, its intent action, and the fragment in
 * frame_contents with its arguments. The session and device repository are taken from the
 * application's Toothpick scope opened in setUp.
 */
package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;
import ru.dranovik.prizrak.screens.lk.LKActivity;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragment;
import ru.dranovik.prizrak.screens.main.main_activity.MainActivity;
import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;
import standin.server.AccountServer;
import toothpick.Scope;
import toothpick.Toothpick;

/**
 * Where the app's start leads, from what an earlier run stored. The manifest's App runs with its
 * real registries; the stand-in servers answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRoutingTest {
    /**
     * Filled by launch so tearDown can destroy every activity a test started.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private AppStart.Servers servers;
    private Scope scope;

    @Before
    public void setUp() throws Exception {
        servers = new AppStart.Servers();
        scope = Toothpick.openScope(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // The finally block closes the servers even when tearing down the activities throws.
        try {
            AppStart.tearDown(controllers);
        } finally {
            // The field stays null if setUp failed before assigning it.
            if (servers != null) {
                servers.close();
            }
        }
    }

    private Fragment shown(Activity activity) {
        // The fragment in frame_contents; the cast fails if the activity is not a
        // FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frame_contents);
    }

    @Test
    public void newUserLandsOnTheLoginForm() throws Exception {
        // With nothing stored, the app opens the account screen on its login form.
        Activity activity = AppStart.launch(controllers);
        assertTrue(activity instanceof LKActivity);
        assertTrue(shown(activity) instanceof LoginILKFragment);
    }

    @Test
    public void storedCredentialsOpenMain() throws Exception {
        AppStart.store("credentials");
        // Stored credentials skip the login and open the main screen.
        assertTrue(AppStart.launch(controllers) instanceof MainActivity);
    }

    @Test
    public void pendingResetClearsTheSessionAndDeviceCacheFirst() throws Exception {
        SessionStore session = scope.getInstance(SessionStore.class);
        TelematicsRepository repository = scope.getInstance(TelematicsRepository.class);
        // a session of an earlier run, whose devices were fetched and cached
        servers.state.addSession("earlier", AccountServer.DEMO_LOGIN);
        session.setAuthToken("earlier");
        // Fetches the devices for the earlier session so they are cached before the reset.
        repository.requestDevices(null);
        // Polls up to 100 settle rounds until devices arrive; on a timeout, the cached-devices
        // assertion below fails.
        for (int i = 0; i < 100 && repository.getDevicesCount() == 0; i++) {
            AppStart.settle();
        }
        assertEquals(1, session.getCachedDevices().size());
        // The reset is stored only after caching, so the launch finds both a pending reset and
        // cached data.
        AppStart.store("reset");

        Activity activity = AppStart.launch(controllers);
        // The launch must handle the reset itself: clear the flag, the token, the repository's
        // devices and the cached ones, then land on login.
        assertFalse(session.isResetPending());
        assertNull(session.getAuthToken());
        assertTrue(repository.getDevices().isEmpty());
        assertTrue(session.getCachedDevices().isEmpty());
        assertTrue(shown(activity) instanceof LoginILKFragment);
    }

    @Test
    public void importableLegacyProfilesOpenTheDeviceImport() throws Exception {
        AppStart.store("legacy");
        Activity activity = AppStart.launch(controllers);
        // Importable profiles open the privacy form with the import action, and submitting it goes
        // on to the import.
        assertEquals("action_import_devices", activity.getIntent().getAction());
        assertTrue(shown(activity) instanceof PrivacyFragment);
        assertTrue(shown(activity).getArguments().getBoolean("goToImportOnSubmit"));
    }

    @Test
    public void legacyProfilesThatCannotBeImportedOpenTheLegacyScreen() throws Exception {
        AppStart.store("broken-legacy");
        Activity activity = AppStart.launch(controllers);
        // Profiles that cannot be imported take the other action, with the same privacy form but
        // no import after submit.
        assertEquals("action_add_from_legacy", activity.getIntent().getAction());
        assertTrue(shown(activity) instanceof PrivacyFragment);
        assertFalse(shown(activity).getArguments().getBoolean("goToImportOnSubmit"));
    }
}
