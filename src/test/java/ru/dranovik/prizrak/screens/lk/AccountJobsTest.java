/*
 * Does the account jobs through the LK screens the way a user would and checks each outcome on
 * screen, in toasts or in server state. Each test gets fresh servers with one known account. The
 * screen field holds the current activity; follow swaps it for each newly started activity except
 * the main one, and every launch is kept in controllers for teardown. Server answers arrive off
 * the main thread, so every step that waits goes through waitFor, which idles the main looper
 * between polls. The finders walk only visible views of the fragment in frame_contents, in layout
 * order, which fill and tapRow rely on.
 */
package ru.dranovik.prizrak.screens.lk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lib.app.core.repository.auth.AuthCallback;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordILKFragment;
import ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragment;
import ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragment;
import ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragment;
import ru.dranovik.prizrak.screens.lk.ilk.profile.fragment.ProfileFragment;
import ru.dranovik.prizrak.screens.lk.ilk.remove.fragment.RemoveILKFragment;
import ru.dranovik.prizrak.screens.main.main_activity.MainActivity;
import ru.dranovik.prizrak.start.AppStart;
import ru.dranovik.tecapi.api.jsonrpc.entity.Error;
import ru.moslight.ghost.R;
import standin.server.TelematicsServer;
import toothpick.Scope;
import toothpick.Toothpick;

/**
 * The account jobs as a user does them: from the app's start through the LK screens, against the
 * stand-in account and telematics servers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String LOGIN = "user@example.com";
    private static final String PASSWORD = "secret";

    /**
     * Every activity launched through AppStart is kept here so tearDown can close them all.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private AppStart.Servers servers;
    /**
     * Holds the activity the next step acts on; follow replaces it, except when the next activity
     * is the main screen.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        servers = new AppStart.Servers();
        servers.account.addAccount(LOGIN, PASSWORD);
    }

    @After
    public void tearDown() throws Exception {
        // The activities are torn down before the servers close.
        AppStart.tearDown(controllers);
        servers.close();
    }

    /**
     * Runs the main looper until the condition holds, waiting up to 10 s for the servers.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Idling first lets callbacks posted to the main thread run before each check; 500 rounds
        // of 20 ms come to about 10 s before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer");
    }

    /**
     * Waits for the screen to start the next activity and opens it as the system would; the main
     * screen is only checked, not opened.
     */
    private void follow(Class<? extends Activity> expected) throws Exception {
        // The one-element array lets the lambda keep the intent it found; getNextStartedActivity
        // consumes each intent, so one intent is matched only once.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // For the main screen, screen keeps pointing at the previous activity, and openProfile
        // calls ActivityNavigator on that activity.
        if (expected != MainActivity.class) {
            screen = AppStart.launch(controllers, next[0]);
        }
    }

    /**
     * Starts the app as its icon does: the launcher opens LK.
     */
    private void startApp() throws Exception {
        screen = AppStart.launch(controllers);
        assertTrue(screen instanceof LKActivity);
    }

    private Fragment current() {
        // Re-read on every call, since fragment transactions replace what frame_contents holds.
        return ((LKActivity) screen).getSupportFragmentManager().findFragmentById(R.id.frame_contents);
    }

    private <T extends View> List<T> shown(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(current().getView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A view that is not VISIBLE is skipped with its whole subtree, so nothing inside a gone
        // or invisible layout is found.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // Depth-first, children in index order, so the list runs from the top of the layout to the
        // bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * Types into the shown text fields, top to bottom.
     */
    private void fill(String... texts) {
        List<EditText> fields = shown(EditText.class);
        // There must be at least as many shown fields as texts, or get(i) throws; extra fields
        // stay untouched.
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        // Idling lets work posted by text watchers run, such as field validation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the shown button or link with this text.
     */
    private void press(int text) {
        for (TextView view : shown(TextView.class)) {
            // Texts are compared with the resolved string resource; only the first match is
            // tapped.
            if (view.getText().toString().equals(screen.getString(text))) {
                // A disabled control fails the test here rather than ignoring the tap.
                assertTrue(view.isEnabled());
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + screen.getString(text));
    }

    /**
     * Taps the n-th shown view that answers a tap and is no text field (the profile's rows).
     */
    private void tapRow(int index) {
        List<View> rows = new ArrayList<>();
        for (View view : shown(View.class)) {
            // Text fields are left out because they also take clicks.
            if (view.hasOnClickListeners() && !(view instanceof EditText)) {
                rows.add(view);
            }
        }
        rows.get(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void check() {
        for (CheckBox box : shown(CheckBox.class)) {
            // Each shown checkbox is clicked once, which unchecks any box that was already
            // checked.
            box.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForScreen(Class<? extends Fragment> expected) throws InterruptedException {
        waitFor(() -> expected.isInstance(current()));
    }

    private void waitForToast(int text) throws InterruptedException {
        waitForToast(screen.getString(text));
    }

    private void waitForToast(String text) throws InterruptedException {
        // Matches the latest toast's text only, so a toast with the same text from an earlier step
        // also counts.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits until the text is on the screen (a field's error, a profile line).
     */
    private void waitForText(String text) throws InterruptedException {
        waitFor(() -> AppStart.describe(screen).contains(text));
    }

    private void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int code) {
        // Error.getMessage turns a server error code into the text the app shows, so tests can
        // expect the exact message for a code.
        return Error.getMessage(screen, code);
    }

    private void enterCode(String login) throws InterruptedException {
        waitForScreen(ConfirmCodeFragment.class);
        // The account server keeps the last code it sent to each login, which is typed in as a
        // user would.
        fill(servers.account.lastCode(login));
        press(R.string.layout_button_confirm);
    }

    /**
     * Logs in on the login screen, then opens the profile as the drawer's header does.
     */
    private void openProfile() throws Exception {
        startApp();
        fill(LOGIN, PASSWORD);
        press(R.string.layout_button_login);
        follow(MainActivity.class);
        ActivityNavigator.openLk(screen, false);
        follow(LKActivity.class);
        waitForScreen(ProfileFragment.class);
        // The profile has loaded once the login appears in the screen dump.
        waitForText(LOGIN);
    }

    @Test
    public void logInWithLoginAndPassword() throws Exception {
        startApp();
        fill(LOGIN, "wrong");
        press(R.string.layout_button_login);
        // A wrong password keeps the login form, so the same fields are refilled for the next try.
        waitForToast(error(5));

        fill(LOGIN, PASSWORD);
        press(R.string.layout_button_login);
        follow(MainActivity.class);
    }

    @Test
    public void logInAgainAfterTheDeviceListFails() throws Exception {
        startApp();
        // Only the telematics server is stopped, so the login succeeds but the car list after it
        // fails.
        servers.telematics.stop();
        fill(LOGIN, PASSWORD);
        press(R.string.layout_button_login);
        // the progress overlay, the form's one empty frame, goes when the device list fails
        waitFor(() -> shown(FrameLayout.class).stream().allMatch(frame -> frame.getChildCount() > 0));

        // After a restart on the default port, the same login button works again without a fresh
        // form.
        servers.telematics.start(TelematicsServer.DEFAULT_PORT);
        press(R.string.layout_button_login);
        follow(MainActivity.class);
    }

    @Test
    public void registerAndConfirmByCode() throws Exception {
        String login = "new@example.com";
        startApp();
        press(R.string.layout_button_register);
        waitForScreen(RegisterILKFragment.class);
        fill(login, PASSWORD, PASSWORD);
        check();
        // The same button text is used on both screens: the first press opens the registration
        // form, this one submits it.
        press(R.string.layout_button_register);

        waitForScreen(ConfirmCodeFragment.class);
        String code = servers.account.lastCode(login);
        // The wrong code always differs from the real one: if the server sent 0000 the test types
        // 1111, otherwise 0000.
        fill(code.equals("0000") ? "1111" : "0000");
        press(R.string.layout_button_confirm);
        waitForToast(error(10));

        fill(code);
        press(R.string.layout_button_confirm);
        follow(MainActivity.class);
    }

    @Test
    public void restorePasswordByCode() throws Exception {
        startApp();
        press(R.string.layout_link_forgot_password);
        waitForScreen(RestorePasswordILKFragment.class);
        fill(LOGIN);
        press(R.string.layout_button_done);
        // After the login is submitted, the code sent to that login has to be confirmed before a
        // new password can be set.
        enterCode(LOGIN);

        waitForScreen(RestorePasswordFinishILKFragment.class);
        fill("new", "new");
        press(R.string.layout_button_done);
        follow(MainActivity.class);
    }

    @Test
    public void clearedPasswordFieldShowsNoError() throws Exception {
        startApp();
        press(R.string.layout_link_forgot_password);
        waitForScreen(RestorePasswordILKFragment.class);
        fill(LOGIN);
        press(R.string.layout_button_done);
        enterCode(LOGIN);

        waitForScreen(RestorePasswordFinishILKFragment.class);
        // Typing a different confirmation and then clearing it must not leave the need-input error
        // on screen.
        fill("new", "n");
        fill("new", "");
        assertFalse(AppStart.describe(screen).contains(screen.getString(R.string.password_need_input)));
    }

    @Test
    public void viewProfileAndLogOut() throws Exception {
        openProfile();
        // the profile's rows without a text: avatar, nickname, phone, log out
        tapRow(3);
        confirmDialog();
        follow(LKActivity.class);
        waitForScreen(LoginILKFragment.class);
    }

    @Test
    public void changeLoginNicknameAndPassword() throws Exception {
        openProfile();
        tapRow(1);
        waitForScreen(ModifyNicknameFragment.class);
        fill("Racer");
        // The IME done action submits the new nickname, since no button is pressed.
        shown(EditText.class).get(0).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast(R.string.nickname_was_changed);
        waitForScreen(ProfileFragment.class);

        press(R.string.modify_password);
        waitForScreen(ModifyPasswordFragment.class);
        fill("wrong", "next", "next");
        press(R.string.layout_button_done);
        // A wrong current password is shown as text on the form, not as a toast.
        waitForText(error(5));
        fill(PASSWORD, "next", "next");
        press(R.string.layout_button_done);
        waitForToast(R.string.password_changed_successfully);
        waitForScreen(ProfileFragment.class);

        press(R.string.change_email);
        waitForScreen(ModifyLoginFragment.class);
        String other = "other@example.com";
        fill(other, "wrong");
        press(R.string.layout_button_save);
        waitForText(screen.getString(R.string.password_WrongPassword));
        fill(other, "next");
        press(R.string.layout_button_save);
        // The new login is confirmed with the code sent to it; the success toast then leads back
        // to the main screen.
        enterCode(other);
        waitForToast(R.string.email_was_changed);
        follow(MainActivity.class);
    }

    @Test
    public void deleteTheAccount() throws Exception {
        openProfile();
        // Removal asks for confirmation and then for the login and password again.
        press(R.string.remove);
        confirmDialog();
        waitForScreen(RemoveILKFragment.class);
        fill(LOGIN, "wrong");
        press(R.string.layout_button_confirm);
        waitForToast(error(5));
        fill(LOGIN, PASSWORD);
        press(R.string.layout_button_confirm);
        waitForToast(R.string.profile_was_removed);
        follow(LKActivity.class);
        waitForScreen(LoginILKFragment.class);
        fill(LOGIN, PASSWORD);
        press(R.string.layout_button_login);
        // Logging in with the deleted account gives error code 3.
        waitForToast(error(3));
    }

    @Test
    public void registerDevicesWithoutAccount() throws Exception {
        // Uses the app's dependency scope directly, with no screen, to ask for a registration
        // without an account.
        Scope scope = Toothpick.openScope(RuntimeEnvironment.getApplication());
        String[] answer = new String[1];
        scope.getInstance(AuthService.class).requestNilkRegistration("title", new AuthCallback() {
            public void onCredentials(String login, String password) { answer[0] = login; }
            public void onErrorCode(int code) { answer[0] = "error " + code; }
        });
        // Either callback ends the wait; an error leaves the session unset, and the GetDevices
        // check below then fails.
        waitFor(() -> answer[0] != null);
        JsonObject request = new JsonObject();
        request.addProperty("session_id", scope.getInstance(SessionStore.class).getAuthToken());
        // A GetDevices call with the new session's token answering system.Ok shows that the server
        // accepts that session.
        assertEquals("system.Ok", servers.state.handle("GetDevices", request).get("result").getAsString());
    }
}
