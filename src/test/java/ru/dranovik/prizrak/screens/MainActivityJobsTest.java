/*
 * Exercises the main screen's bottom tabs, drawer, connection-lost offers and default-access-code
 * warning. Each test seeds the car's reported state through start and switches tabs by BottomBar
 * position, as the tests use them: 0 events, 1 info, 3 settings, 4 commands. It then checks views
 * by id, the described screen, the fragment in frame_contents, or the state the hub then holds for
 * the car.
 */
package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;

/**
 * The main screen's jobs, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest extends MainJobsBase {
    @Test
    public void mainTabSendsACommandAndShowsItsProgressAndResult() throws Exception {
        Activity main = start("{\"guard\":\"SafeGuardOff\"}");
        // A reported guard state of SafeGuardOff shows as the off button selected.
        assertTrue(main.findViewById(R.id.mainOff).isSelected());

        main.findViewById(R.id.mainOn).performClick();
        settle(2);
        // Two settles let the command's answer arrive; the message, hidden progress and selected
        // on button come from it.
        assertEquals("Команда выполнена", ((TextView) main.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.prgProgress).getVisibility());
        assertTrue(main.findViewById(R.id.mainOn).isSelected());
        // The hub's stored state for the car must show the command took effect.
        assertEquals("SafeGuardOn", hub(servers).state(CAR).get("guard").getAsString());
    }

    @Test
    public void commandsTabListsTheCarsCommandsAndSendsOne() throws Exception {
        // Heater and guard are reported so both show up on the commands tab.
        Activity main = start("{\"heater\":\"Enabled\",\"guard\":\"SafeGuardOff\"}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(4);
        settle(2);
        String screen = AppStart.describe(main);
        assertTrue(screen, screen.contains("Охрана") && screen.contains("Подогреватель"));

        RecyclerView list = shown(main, R.id.frame_contents).getView().findViewById(R.id.commands_list);
        // The tap goes within the list's first row, so which command it enables depends on that
        // row's order.
        click(list.getChildAt(0), "Включить");
        settle(2);
        // The heater moving to EnabledStarted shows the first row's command was sent.
        assertEquals("EnabledStarted", hub(servers).state(CAR).get("heater").getAsString());
    }

    @Test
    public void eventsTabShowsTheJournalAndOpensItsFilter() throws Exception {
        Activity main = start("{}");
        // The event is added after start, since start creates the servers that hold it.
        servers.state.addEvent(CAR, "{\"event_id\":1,\"event_date_time\":\"2024-03-01T10:00:00\",\"event_type\":\"GuardOn\",\"is_important\":false,\"text\":\"Охрана включена\"}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(0);
        settle(2);
        String screen = AppStart.describe(main);
        assertTrue(screen, screen.contains("Охрана включена"));

        shadowOf(main).clickMenuItem(R.id.menuEventsFilter);
        settle(1);
        // The filter menu item replaces the journal in frame_contents with the filter screen.
        assertEquals("EventsFilterFragment", shown(main, R.id.frame_contents).getClass().getSimpleName());
    }

    @Test
    public void infoTabShowsTheCarAndOpensItsSubScreens() throws Exception {
        Activity main = openObdErrors();
        settle(2);
        // openObdErrors tapped the info tab's errors row, so the errors screen must now be in
        // frame_contents.
        assertEquals("ODBIIErrorsFragment", shown(main, R.id.frame_contents).getClass().getSimpleName());
        String screen = AppStart.describe(main);
        // P0300 is the fault code openObdErrors seeded in the car's state.
        assertTrue(screen, screen.contains("P0300"));
    }

    @Test
    public void settingsTabOpensASettingsScreen() throws Exception {
        Activity main = start("{}");
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabAtPosition(3);
        settle(1);
        click(main.getWindow().getDecorView(), "Пароль приложения");
        settle(1);
        // The settings row with this label opens the app password settings screen.
        assertEquals("AppPasswordSettingsFragment", shown(main, R.id.frame_contents).getClass().getSimpleName());
    }

    @Test
    public void drawerListsTheCarAndOpensItsDetails() throws Exception {
        Activity main = start("{}");
        DrawerLayout drawer = openDrawer(main);
        String screen = AppStart.describe(main);
        // The drawer lists the demo account's car by its name.
        assertTrue(screen, screen.contains("Demo car"));

        click(drawer, "Подробнее");
        settle(1);
        // The details item starts a separate devices activity, opened here with follow.
        Activity devices = follow(shadowOf(main).getNextStartedActivity());
        assertEquals("DeviceListFragment", shown(devices, R.id.frame_contents).getClass().getSimpleName());
    }

    @Test
    public void lostConnectionOffersHelpAndTheSmsMode() throws Exception {
        Activity main = start("{\"connected\":false}");
        // A reported disconnection shows the connection progress view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.prgConnectionProgress).getVisibility());

        switchToSmsMode(main);
        // Accepting the offer turns on SMS mode in the session.
        assertTrue(session().isSmsMode());

        main.findViewById(R.id.txtPossibleReasons).performClick();
        // The possible-reasons link starts a help activity showing the connection problems screen.
        Activity help = follow(shadowOf(main).getNextStartedActivity());
        assertEquals("ConnectionProblemsInfo", shown(help, R.id.frame_contents).getClass().getSimpleName());
    }

    @Test
    public void defaultAccessCodeAsksForANewOne() throws Exception {
        start("{\"is_default_access_code\":true}");
        // A default access code in the reported state raises this dialog as soon as the main
        // screen starts.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The text is read from the dialog's standard message view.
        assertEquals("Используется заводской код доступа. Смените его.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
