/*
 * Checks that SessionStore keeps each kind of state apart. clearSession drops the login session
 * but keeps credentials, SMS mode and the current device; SMS mode and an NILK account do not
 * count as a personal account session. A confirmation or restore flow lasts until cancelled or
 * cleared, and caches written as JSON reopen in a new store on the same application. Each test
 * builds a fresh store in setUp.
 */
package lib.app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Geo;

// The store alone, on a plain Application: the app's own start is not part of it
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionStoreTest {
    private Application application;
    private SessionStore store;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        store = new SessionStore(application);
    }

    @Test
    public void resetClearsTheSessionButKeepsCredentialsModesAndDevice() {
        // Fills every kind of state, so the checks below can tell what clearSession drops from
        // what it keeps.
        store.saveCredentials("user@example.org", "secret");
        store.setAuthToken("token");
        store.setCurrentDeviceId(42);
        store.setSmsMode(true);
        store.trackSubmit(7L);
        store.setResetPending(true);
        // With a reset pending, the launcher should open; clearSession below also clears the
        // pending reset.
        assertTrue(store.shouldOpenLauncher());

        store.clearSession();

        assertFalse(store.isAuthorized());
        assertFalse(store.isLoggedIn());
        assertFalse(store.isResetPending());
        assertEquals(0, store.getRegisteringDeviceId());
        assertTrue(store.hasCredentials());
        assertTrue(store.isSmsMode());
        assertEquals(42, store.getCurrentDeviceId());
        // now() is expected to report the kept device id, 42, as well.
        assertEquals(42, store.now());
        // Values outlive the instance: a new store over the same file reads them
        assertTrue(new SessionStore(application).hasCredentials());
    }

    @Test
    public void smsModeIsNotAnAccountSession() {
        // SMS mode alone counts as app-only mode, yet not as logged in.
        store.setSmsMode(true);
        assertTrue(store.isSmsMode());
        assertTrue(store.isAppOnlyMode());
        assertFalse(store.isLoggedIn());

        // A NILK account with a session is authorized, but is no personal account session
        store.trackCredentials("nilk", "pass", "lkid-1");
        // With a token the NILK credentials count as authorized, and lkid-1 is readable through
        // getLkid.
        store.setAuthToken("token");
        assertTrue(store.isAuthorized());
        assertTrue(store.isLkActive());
        assertFalse(store.isLoggedIn());
        assertEquals("lkid-1", store.getLkid());

        // Saving account credentials turns isLoggedIn on, and it stays on when SMS mode is
        // switched off.
        store.saveCredentials("user@example.org", "secret");
        assertTrue(store.isLoggedIn());
        store.setSmsMode(false);
        assertTrue(store.isLoggedIn());
        assertFalse(store.isDemoMode());
    }

    @Test
    public void confirmationFlowIsKeptUntilCancelledOrTheSessionIsCleared() {
        assertFalse(store.isConfirmationPending());
        // Arguments are token, request id, login and flow type, as the getters below read them
        // back.
        store.saveConfirmation("temp", "request-1", "user@example.org", "RegistrationIlk");
        assertTrue(store.isConfirmationPending());
        assertEquals("RegistrationIlk", store.getFlowType());
        assertEquals("temp", store.getConfirmToken());
        assertEquals("request-1", store.getConfirmRequestId());
        assertEquals("user@example.org", store.getConfirmLogin());

        // Cancelling drops the pending flag and the stored request id.
        store.cancelConfirmation();
        assertFalse(store.isConfirmationPending());
        assertNull(store.getConfirmRequestId());

        // Restore data is stored the same way; getLogin returns the login it was given.
        store.saveRestoreData("temp", "request-2", "user@example.org", "ForgotPassword");
        store.setRestoreCode("1234");
        assertEquals("user@example.org", store.getLogin());
        assertEquals("1234", store.getRestoreCode());
        // clear() wipes the confirmation state and the restore code together.
        store.clear();
        assertFalse(store.isConfirmationPending());
        assertNull(store.getRestoreCode());
    }

    @Test
    public void cachesSurviveAsJson() {
        Geo geo = new Geo();
        geo.setLat(55.75);
        geo.setLon(37.61);
        // Geos are cached per device id, here 5.
        store.putCachedGeo(5L, geo);
        store.setCachedDevices(Collections.singletonList(new Device()));

        SessionStore reopened = new SessionStore(application);
        // The reopened store parses the JSON back to the exact latitude, so the delta is 0.
        assertEquals(55.75, reopened.getCachedGeos().get(5L).getLat(), 0);
        assertEquals(1, reopened.getCachedDevices().size());
        // Registrations were never cached, so they read as null rather than an empty list.
        assertNull(reopened.getCachedRegistrations());
    }
}
