package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.roughike.bottombar.BottomBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lib.app.core.util.AnalyticsTracker;
import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;
import standin.server.Hub;
import standin.server.TelematicsServer;
import toothpick.Toothpick;

/**
 * The main screen's jobs, from the app's start with stored credentials of the stand-in account
 * server's demo account, whose one car (1001) the stand-in hub reports as the state says.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {
    static final long CAR = 1001;

    final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    AppStart.Servers servers;

    @After
    public void tearDown() throws Exception {
        AppStart.tearDown(controllers);
        if (servers != null) {
            servers.close();
        }
    }

    static Hub hub(AppStart.Servers servers) throws ReflectiveOperationException {
        Field telematics = AppStart.Servers.class.getDeclaredField("telematics");
        telematics.setAccessible(true);
        return ((TelematicsServer) telematics.get(servers)).getHub();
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
     * Clicks what shows the text: its list row where it is in a list, else the text itself.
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
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    AnalyticsTracker session() {
        return Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AnalyticsTracker.class);
    }

    @Test
    public void mainTabSendsACommandAndShowsItsProgressAndResult() throws Exception {
        Activity main = start("{\"guard\":\"SafeGuardOff\"}");
        assertTrue(main.findViewById(R.id.mainOff).isSelected());

        main.findViewById(R.id.mainOn).performClick();
        settle(2);
        assertEquals("Команда передана устройству", ((TextView) main.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.prgProgress).getVisibility());
        assertTrue(main.findViewById(R.id.mainOn).isSelected());
        assertEquals("SafeGuardOn", hub(servers).state(CAR).get("guard").getAsString());
    }

    @Test
    public void commandsTabListsTheCarsCommandsAndSendsOne() throws Exception {
        Activity main = start("{\"heater\":\"Enabled\",\"guard\":\"SafeGuardOff\"}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(4);
        settle(2);
        String screen = AppStart.describe(main);
        assertTrue(screen, screen.contains("Охрана") && screen.contains("Подогреватель"));

        RecyclerView list = shown(main, R.id.frame_contents).getView().findViewById(R.id.commands_list);
        click(list.getChildAt(0), "Включить");
        settle(2);
        assertEquals("EnabledStarted", hub(servers).state(CAR).get("heater").getAsString());
    }

    @Test
    public void eventsTabShowsTheJournalAndOpensItsFilter() throws Exception {
        Activity main = start("{}");
        servers.state.addEvent(CAR, "{\"event_id\":1,\"event_date_time\":\"2024-03-01T10:00:00\",\"event_type\":\"GuardOn\",\"is_important\":false,\"text\":\"Охрана включена\"}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(0);
        settle(2);
        RecyclerView events = main.findViewById(R.id.events_list);
        String screen = AppStart.describe(main) + " adapter=" + (events.getAdapter() == null ? null : events.getAdapter().getItemCount())
                + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " current=" + session().getCurrentDeviceId();
        assertTrue(screen, screen.contains("Охрана включена"));

        shadowOf(main).clickMenuItem(R.id.menuEventsFilter);
        settle(1);
        assertEquals("EventsFilterFragment", shown(main, R.id.frame_contents).getClass().getSimpleName());
    }

    @Test
    public void infoTabShowsTheCarAndOpensItsSubScreens() throws Exception {
        Activity main = start("{\"obdii_errors\":[\"P0300\"]}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(1);
        settle(1);
        main.findViewById(R.id.infoErrors).performClick();
        settle(2);
        assertEquals("ODBIIErrorsFragment", shown(main, R.id.frame_contents).getClass().getSimpleName());
        String screen = AppStart.describe(main) + " state=" + Toothpick.openScope(RuntimeEnvironment.getApplication())
                .getInstance(app.telematics.repository.TelematicsRepository.class).getState();
        assertTrue(screen, screen.contains("P0300"));
    }

    @Test
    public void settingsTabOpensASettingsScreen() throws Exception {
        Activity main = start("{}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(3);
        settle(1);
        click(main.getWindow().getDecorView(), "Пароль приложения");
        settle(1);
        assertEquals("AppPasswordSettingsFragment", shown(main, R.id.frame_contents).getClass().getSimpleName());
    }

    @Test
    public void drawerListsTheCarAndOpensItsDetails() throws Exception {
        Activity main = start("{}");
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        drawer.openDrawer(GravityCompat.START);
        settle(1);
        String screen = AppStart.describe(main);
        assertTrue(screen, screen.contains("Demo car"));

        click(drawer, "Подробнее");
        settle(1);
        Activity devices = follow(shadowOf(main).getNextStartedActivity());
        assertEquals("DeviceListFragment", shown(devices, R.id.frame_contents).getClass().getSimpleName());
    }

    @Test
    public void lostConnectionOffersHelpAndTheSmsMode() throws Exception {
        Activity main = start("{\"connected\":false}");
        assertEquals(View.VISIBLE, main.findViewById(R.id.prgConnectionProgress).getVisibility());

        main.findViewById(R.id.txtToSmsMode).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1);
        assertTrue(session().isSmsMode());

        main.findViewById(R.id.txtPossibleReasons).performClick();
        Activity help = follow(shadowOf(main).getNextStartedActivity());
        assertEquals("ConnectionProblemsInfo", shown(help, R.id.frame_contents).getClass().getSimpleName());
    }

    @Test
    public void defaultAccessCodeAsksForANewOne() throws Exception {
        start("{\"is_default_access_code\":true}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Используется заводской код доступа. Смените его.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
