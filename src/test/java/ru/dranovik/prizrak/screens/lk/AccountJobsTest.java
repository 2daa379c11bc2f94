package ru.dranovik.prizrak.screens.lk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;
import core.data.api.account.RemoveIlkView;
import lib.app.core.repository.auth.AuthCallback;
import lib.app.core.repository.auth.AuthListener;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.auth.ConfirmResultCallback;
import lib.app.core.repository.auth.ContactChangedCallback;
import lib.app.core.repository.auth.ForgotPasswordCallback;
import lib.app.core.repository.auth.ForgotPasswordResultCallback;
import lib.app.core.repository.auth.LoginCallback;
import lib.app.core.repository.auth.ModifyLoginCallback;
import lib.app.core.repository.auth.NicknameCallback;
import lib.app.core.repository.auth.PasswordCallback;
import lib.app.core.repository.auth.ProfileCallback;
import lib.app.core.repository.auth.ProfileRefreshCallback;
import lib.app.core.repository.auth.RegistrationCallback;
import lib.app.core.util.AnalyticsTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;

import standin.server.AccountServer;
import standin.server.TelematicsState;

/**
 * The account jobs through AuthService against the stand-in account server, whose sessions the
 * stand-in telematics server accepts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountJobsTest {
    private static final String LOGIN = "user@example.com";
    private static final String PASSWORD = "secret";

    private TelematicsState telematics;
    private AccountServer server;
    private AnalyticsTracker session;
    private AuthService auth;
    private final Calls calls = new Calls();

    @Before
    public void setUp() throws Exception {
        telematics = new TelematicsState();
        server = new AccountServer(telematics);
        server.addAccount(LOGIN, PASSWORD);
        server.start(0);
        Application application = RuntimeEnvironment.getApplication();
        session = new AnalyticsTracker(application);
        TelematicsRepository repository = new TelematicsRepository(application, new DeviceAccessRepository(session),
                session, "http://127.0.0.1:1/", "http://127.0.0.1:1/demo/", null);
        auth = new AuthService(application, repository, null, session, "http://127.0.0.1:" + server.getPort() + "/", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every callback the account jobs get, written down as "name args".
     */
    private static class Calls implements AuthListener, AuthCallback, LoginCallback, RegistrationCallback,
            ModifyLoginCallback, ForgotPasswordCallback, ConfirmResultCallback, ContactChangedCallback,
            ForgotPasswordResultCallback, PasswordCallback, ProfileCallback, NicknameCallback,
            ProfileRefreshCallback, RemoveIlkView {
        volatile String last;
        String requestId;
        PersonalData data;

        void codeSent(String tempToken, String requestId, String login) {
            this.requestId = requestId;
            last = "code " + login;
        }

        public void onLoginSuccessful() { last = "loggedIn"; }
        public void onLoginRequired() { last = "loginRequired"; }
        public void onLoginError(int code) { last = "loginError " + code; }
        public void onCredentials(String login, String password) { last = "credentials " + login; }
        public void onErrorCode(int code) { last = "error " + code; }
        public void onLoginSuccess(String login, String password) { last = "login " + login + " " + password; }
        public void onError(int code) { last = "error " + code; }
        public void onRegistration(String tempToken, String requestId, String login) { codeSent(tempToken, requestId, login); }
        public void onModifyLogin(String tempToken, String requestId, String login) { codeSent(tempToken, requestId, login); }
        public void onForgotPassword(String tempToken, String requestId, String login) { codeSent(tempToken, requestId, login); }
        public void onConfirmResult(Boolean result) { last = "confirmed " + result; }
        public void onContactChanged(Boolean result) { last = "contactChanged " + result; }
        public void onForgotPasswordResult(Boolean result) { last = "restoreConfirmed " + result; }
        public void onPasswordChanged(Boolean result) { last = "passwordChanged " + result; }
        public void onGetPersonalDataResult(PersonalData data) { this.data = data; last = "profile"; }
        public void onNicknameChanged(PersonalData data) { this.data = data; last = "nickname"; }
        public void onLogout() { last = "loggedOut"; }
        public void onSuccess() { last = "removed"; }
        public void showMessage(int code) { last = "error " + code; }
    }

    /**
     * Runs the main looper until the call has answered.
     */
    private String answer(Runnable call) throws InterruptedException {
        calls.last = null;
        call.run();
        for (int i = 0; i < 500 && calls.last == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return calls.last;
    }

    private boolean telematicsAccepts(String token) {
        JsonObject request = new JsonObject();
        request.addProperty("session_id", token);
        return "system.Ok".equals(telematics.handle("GetDevices", request).get("result").getAsString());
    }

    private void logIn() throws InterruptedException {
        assertEquals("login " + LOGIN + " " + PASSWORD, answer(() -> auth.login(null, LOGIN, PASSWORD, true, calls)));
        session.saveCredentials(LOGIN, PASSWORD);
    }

    @Test
    public void logInWithLoginAndPassword() throws Exception {
        assertEquals("error 5", answer(() -> auth.login(null, LOGIN, "wrong", true, calls)));
        assertNull(session.getAuthToken());
        logIn();
        assertTrue(telematicsAccepts(session.getAuthToken()));
        assertTrue(session.isLoggedIn());
        // the next start logs in with the stored credentials
        assertEquals("loggedIn", answer(() -> auth.login(calls)));
    }

    @Test
    public void registerAndConfirmByCode() throws Exception {
        answer(() -> auth.register("", "new@example.com", "pw1", true, calls));
        assertEquals("code new@example.com", calls.last);
        String code = server.lastCode("new@example.com");
        String wrong = code.equals("0000") ? "1111" : "0000";
        assertEquals("error 10", answer(() -> auth.confirmRegistration(wrong, calls.requestId, calls)));
        assertEquals("confirmed true", answer(() -> auth.confirmRegistration(code, calls.requestId, calls)));
        assertTrue(telematicsAccepts(session.getAuthToken()));
        assertEquals("login new@example.com pw1", answer(() -> auth.login(null, "new@example.com", "pw1", true, calls)));
    }

    @Test
    public void restorePasswordByCode() throws Exception {
        answer(() -> auth.sendRestoreCode(LOGIN, calls));
        String code = server.lastCode(LOGIN);
        assertEquals("restoreConfirmed true", answer(() -> auth.confirmForgotPassword(calls.requestId, code, calls)));
        assertEquals("login " + LOGIN + " new", answer(() -> auth.restorePassword(LOGIN, code, "new", calls)));
        assertEquals("error 5", answer(() -> auth.login(null, LOGIN, PASSWORD, true, calls)));
        assertEquals("login " + LOGIN + " new", answer(() -> auth.login(null, LOGIN, "new", true, calls)));
    }

    @Test
    public void viewProfileAndLogOut() throws Exception {
        logIn();
        assertEquals("profile", answer(() -> auth.requestPersonalData(calls)));
        assertEquals(LOGIN, calls.data.getEmail());
        assertEquals(LOGIN, auth.getPersonalData().getEmail());
        assertEquals("loggedOut", answer(() -> auth.logout(calls)));
        assertFalse(session.isLoggedIn());
        assertFalse(session.hasCredentials());
        assertEquals("loginRequired", answer(() -> auth.login(calls)));
    }

    @Test
    public void changeLoginNicknameAndPassword() throws Exception {
        logIn();
        assertEquals("error 5", answer(() -> auth.changeLogin("", "other@example.com", "wrong", calls)));
        assertEquals("code other@example.com", answer(() -> auth.changeLogin("", "other@example.com", PASSWORD, calls)));
        String code = server.lastCode("other@example.com");
        assertEquals("contactChanged true", answer(() -> auth.confirmModifyLogin(calls.requestId, code, "other@example.com", calls)));
        assertEquals("login other@example.com " + PASSWORD,
                answer(() -> auth.loginWithToken(session.getToken(), auth.getUserName(), calls)));
        session.saveCredentials("other@example.com", PASSWORD);

        assertEquals("nickname", answer(() -> auth.updateNickname("Racer", calls)));
        assertEquals("Racer", calls.data.getNickName());

        assertEquals("error 5", answer(() -> auth.changePassword("wrong", "next", calls)));
        assertEquals("passwordChanged true", answer(() -> auth.changePassword(PASSWORD, "next", calls)));
        assertEquals("loggedIn", answer(() -> auth.login(calls)));
    }

    @Test
    public void deleteAccount() throws Exception {
        logIn();
        assertEquals("error 5", answer(() -> auth.removeProfile("wrong", calls)));
        assertEquals("removed", answer(() -> auth.removeProfile(PASSWORD, calls)));
        assertFalse(session.hasCredentials());
        assertEquals("error 3", answer(() -> auth.login(null, LOGIN, PASSWORD, true, calls)));
    }

    @Test
    public void registerDevicesWithoutAccount() throws Exception {
        String answer = answer(() -> auth.requestNilkRegistration("title", calls));
        assertNotNull(answer);
        assertTrue(answer.startsWith("credentials "));
        assertTrue(telematicsAccepts(session.getAuthToken()));
    }
}
