package ru.dranovik.prizrak.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lib.app.core.util.SessionStore;
import ru.dranovik.tecapi.service.SignalRControlService;
import standin.server.AccountServer;
import standin.server.MailServer;
import standin.server.TelematicsServer;
import standin.server.TelematicsState;
import timber.log.Timber;
import toothpick.Toothpick;

/**
 * Starts the app as a user would: the manifest's App, then its launcher activity, each started
 * activity followed to where it lands, against the stand-in servers on the ports the app's
 * resources name. Prints the landing activity, its fragments and visible texts. Runs only when
 * asked, with what is stored before the start:
 * mvn -B -q test -Dtest=AppStart -Dstart=new|credentials|reset|legacy|broken-legacy (comma-joined)
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final int MAX_HOPS = 5;

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * The stand-in telematics server (with the SignalR hub) and account server, sharing one state;
     * the account server's demo account has one car. The stand-in mail server takes the support mail.
     */
    public static class Servers implements Closeable {
        public final TelematicsState state = new TelematicsState();
        public final TelematicsServer telematics = new TelematicsServer(state);
        public final AccountServer account = new AccountServer(state);
        public final MailServer mail = new MailServer();

        public Servers() throws Exception {
            state.addDevice(AccountServer.DEMO_LOGIN, "{\"name\":\"Demo car\",\"phone\":\"+79990000001\"}");
            // another run on this machine may hold the ports for a while
            for (int second = 0; ; second++) {
                try {
                    telematics.start(TelematicsServer.DEFAULT_PORT);
                    try {
                        account.start(AccountServer.DEFAULT_PORT);
                        try {
                            mail.start(MailServer.DEFAULT_PORT);
                        } catch (IOException e) {
                            account.stop();
                            throw e;
                        }
                    } catch (IOException e) {
                        telematics.stop();
                        throw e;
                    }
                    return;
                } catch (BindException e) {
                    if (second == 30) {
                        throw e;
                    }
                    Thread.sleep(1000);
                }
            }
        }

        @Override
        public void close() {
            mail.stop();
            account.stop();
            telematics.stop();
        }
    }

    @Test
    public void start() throws Exception {
        String stored = System.getProperty("start");
        Assume.assumeNotNull(stored);
        try (Servers servers = new Servers()) {
            store(stored);
            System.out.println(describe(launch(controllers)));
        }
    }

    @After
    public void tearDown() throws Exception {
        tearDown(controllers);
    }

    /**
     * Stores what an earlier run would have left: the demo account's credentials, a pending reset,
     * a legacy profile that can be imported or one that cannot.
     */
    public static void store(String stored) {
        Context app = RuntimeEnvironment.getApplication();
        SessionStore session = Toothpick.openScope(app).getInstance(SessionStore.class);
        for (String item : stored.split(",")) {
            if (item.equals("credentials")) {
                session.saveCredentials(AccountServer.DEMO_LOGIN, AccountServer.DEMO_LOGIN);
            } else if (item.equals("reset")) {
                session.setResetPending(true);
            } else if (item.endsWith("legacy")) {
                String profile = item.equals("legacy") ? "{\"name\":\"Car\",\"phone\":\"+79990000001\",\"code\":\"1234\"}"
                        : "{\"name\":\"Car\"}";
                app.getSharedPreferences("legacy_profiles", Context.MODE_PRIVATE).edit()
                        .putString("profiles", "[" + profile + "]").apply();
            }
        }
    }

    /**
     * Starts the manifest's launcher activity and each activity it starts in turn; returns the last.
     */
    public static Activity launch(List<ActivityController<? extends Activity>> controllers) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return launch(controllers, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the intent's activity and each activity it starts in turn; returns the last.
     */
    public static Activity launch(List<ActivityController<? extends Activity>> controllers, Intent intent) throws Exception {
        Activity activity = null;
        for (int hop = 0; hop < MAX_HOPS && intent != null && intent.getComponent() != null; hop++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            controllers.add(controller);
            activity = controller.setup().get();
            settle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /**
     * Runs the main looper a while, so that answers of the servers reach the screen.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Ends the activities, the hub connection and the state App made, which Robolectric keeps
     * between tests: the Toothpick scopes, the Timber trees, FirebaseApp and ProcessLifecycleOwner,
     * whose LifecycleDispatcher must be set up again for the next test's application.
     */
    public static void tearDown(List<ActivityController<? extends Activity>> controllers) throws Exception {
        try {
            for (ActivityController<? extends Activity> controller : controllers) {
                controller.close();
            }
        } finally {
            Context app = RuntimeEnvironment.getApplication();
            LifecycleObserver hub = Toothpick.openScope(app).getInstance(SignalRControlService.class);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(hub);
            Field initialized = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            initialized.setAccessible(true);
            ((AtomicBoolean) initialized.get(null)).set(false);
            Toothpick.reset();
            Timber.uprootAll();
            FirebaseApp.clearInstancesForTest();
        }
    }

    /**
     * The activity, the fragments it shows and the texts a user sees on it.
     */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("activity ").append(activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            describe(((FragmentActivity) activity).getSupportFragmentManager(), out);
        }
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * The first view, depth first from this one, that matches.
     */
    public static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The views of a type, depth first from this one, that match.
     */
    public static <T extends View> List<T> all(View view, Class<T> type, Predicate<View> match) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view) && match.test(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type, match));
        }
        return found;
    }

    private static void describe(FragmentManager manager, StringBuilder out) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                out.append("\nfragment ").append(fragment.getClass().getName());
                describe(fragment.getChildFragmentManager(), out);
            }
        }
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            // the label of the field inside
            out.append("\n  label ").append(((TextInputLayout) view).getHint());
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                out.append(view instanceof Button ? "\n  button " : view instanceof EditText ? "\n  field " : "\n  text ")
                        .append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
