package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.roughike.bottombar.BottomBar;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.telematics.repository.DeviceAccessRepository;
import lib.app.core.util.SessionStore;
import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;
import standin.server.Hub;
import toothpick.Toothpick;

/**
 * Starts the app logged in to the stand-in account server's demo account, whose one car (1001)
 * the stand-in hub reports as a test says, and follows the screens a user opens.
 */
public abstract class MainJobsBase {
    static final long CAR = 1001;

    protected final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    protected AppStart.Servers servers;

    @After
    public void tearDown() throws Exception {
        AppStart.tearDown(controllers);
        if (servers != null) {
            servers.close();
        }
    }

    static Hub hub(AppStart.Servers servers) {
        return servers.telematics.getHub();
    }

    /**
     * Starts the app with a fault code stored in the car and taps the info tab's errors row; returns
     * the main screen.
     */
    Activity openObdErrors() throws Exception {
        Activity main = start("{\"obdii_errors\":[\"P0300\"]}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(1);
        settle(1);
        main.findViewById(R.id.infoErrors).performClick();
        return main;
    }

    /**
     * Starts the app in SMS mode with the car's access code stored and taps guard on; returns the
     * main screen, its command dialog saying the SMS was handed over.
     */
    Activity guardOnBySms() throws Exception {
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(DeviceAccessRepository.class)
                .setDeviceAccessCode(CAR, "1234");
        Activity main = start("{}");
        switchToSmsMode(main);
        main.findViewById(R.id.mainOn).performClick();
        settle(1);
        assertEquals("Команда отправлена по SMS", ((TextView) main.findViewById(R.id.txtMessage)).getText().toString());
        return main;
    }

    /**
     * Starts the app with the car locked by its GSM code (5555), taps a command and follows to the
     * code screen.
     */
    Activity gsmLockScreen() throws Exception {
        Activity main = start("{}");
        servers.state.setGsmCode(CAR, "5555");
        // the car reports the lock with its next state
        hub(servers).state(CAR).addProperty("system_mode", "GsmLockMode");
        main.findViewById(R.id.mainOn).performClick();
        settle(2);
        return follow(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Starts the app logged in, the car reporting this state, and lets the answers arrive.
     */
    Activity start(String state) throws Exception {
        servers = new AppStart.Servers();
        JsonObject reported = hub(servers).state(CAR);
        JsonParser.parseString(state).getAsJsonObject().entrySet().forEach(e -> reported.add(e.getKey(), e.getValue()));
        AppStart.store("credentials");
        Activity activity = AppStart.launch(controllers);
        settle(3);
        return activity;
    }

    static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            AppStart.settle();
        }
    }

    static Fragment shown(Activity activity, int container) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Starts the activity the intent names, as Android would.
     */
    Activity follow(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        controllers.add(controller);
        Activity activity = controller.setup().get();
        settle(1);
        return activity;
    }

    /**
     * Clicks the text, or the nearest view around it that takes clicks (up to its list row).
     */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            if (view.hasOnClickListeners()) {
                break;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        return AppStart.first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static DrawerLayout openDrawer(Activity main) throws InterruptedException {
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        drawer.openDrawer(GravityCompat.START);
        settle(1);
        return drawer;
    }

    /**
     * Takes the connection-lost view's offer of the SMS mode.
     */
    static void switchToSmsMode(Activity main) throws InterruptedException {
        main.findViewById(R.id.txtToSmsMode).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1);
    }

    SessionStore session() {
        return Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(SessionStore.class);
    }

}
