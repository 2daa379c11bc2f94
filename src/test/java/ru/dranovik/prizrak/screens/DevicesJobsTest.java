/*
 * Drives the device screens under Robolectric, each test beginning with the base class's start,
 * which logs in and seeds the car's reported state. Screens are reached by tapping drawer items or
 * text. The activity a tap started is then built from its intent with follow, and queued work runs
 * through settle before the checks. Checks cover the UI, intents sent to other apps, or the
 * servers' state. Dialogs are read as the latest shown one, so each confirm must come right after
 * the dialog it answers appears.
 */
package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;

/**
 * The device jobs, from the app's start against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesJobsTest extends MainJobsBase {

    /**
     * Tests pick fields by position in this list, so reordering a form's fields changes which one
     * gets which text.
     */
    static List<EditText> fields(View view) {
        return AppStart.all(view, EditText.class, v -> true);
    }

    /**
     * Settles twice after the tap so the button's action and any dialog it opens can appear; the
     * cast fails if the latest dialog is not an androidx AlertDialog.
     */
    static void confirm(int button) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle(2);
    }

    /**
     * Returns the activity the drawer item's tap started, already set up by follow.
     */
    Activity fromDrawer(Activity main, String item) throws Exception {
        click(openDrawer(main), item);
        return follow(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void addsACarBySmsRegistration() throws Exception {
        Activity devices = fromDrawer(start("{}"), "Добавить автомобиль");
        // The add form is filled by position: a name, the phone number that the SMS intent is
        // later checked against, then a four-digit value.
        List<EditText> form = fields(shown(devices, R.id.frame_contents).getView());
        form.get(0).setText("Second car");
        form.get(1).setText("+79990000002");
        form.get(2).setText("1234");
        click(devices.getWindow().getDecorView(), "Подтвердить");
        // Two dialogs follow the submit, so two positive confirmations are needed in turn, each
        // answering whichever dialog is latest.
        confirm(AlertDialog.BUTTON_POSITIVE);
        confirm(AlertDialog.BUTTON_POSITIVE);

        // The SMS intent is read from the application's shadow rather than the activity's.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+79990000002", sms.getDataString());
    }

    @Test
    public void showsTheCarsDetailsAndRenamesIt() throws Exception {
        Activity devices = fromDrawer(start("{}"), "Подробнее");
        click(devices.getWindow().getDecorView(), "Demo car");
        settle(1);
        assertEquals("DeviceDetailFragment", shown(devices, R.id.frame_contents).getClass().getSimpleName());

        // The rename control is taken as the view just before the name's text in its row, so
        // changing that row's child order breaks this lookup.
        View name = find(devices.getWindow().getDecorView(), "Demo car");
        ViewGroup row = (ViewGroup) name.getParent();
        row.getChildAt(row.indexOfChild(name) - 1).performClick();
        settle(1);
        fields(shown(devices, R.id.frame_contents).getView()).get(0).setText("Renamed car");
        // The rename is submitted through the menu item, not a button.
        shadowOf(devices).clickMenuItem(R.id.menuSubmit);
        settle(2);
        JsonObject request = new JsonObject();
        // The server state's full dump is the failure message, and the new name must appear in its
        // device list.
        assertTrue(servers.state.toString(), devicesOf(request).contains("Renamed car"));
    }

    @Test
    public void showsTheFuelInLitresOfACarWithNoTankSize() throws Exception {
        // A tank size of zero with a litre dimension must still show the level as "20 л"; the
        // described screen is the failure message.
        Activity main = start("{\"fuel_level\":20,\"fuel_level_dim\":\"Litre\",\"fueltank_size\":0}");
        assertNotNull(AppStart.describe(main), find(main.getWindow().getDecorView(), "20 л"));
    }

    /**
     * Adds the current session token to the given request in place, then asks the server state's
     * GetDevices handler directly, bypassing the app.
     */
    String devicesOf(JsonObject request) {
        request.addProperty("session_id", session().getAuthToken());
        return servers.state.handle("GetDevices", request).toString();
    }

    @Test
    public void unlocksAGsmLockedCarByItsCode() throws Exception {
        Activity lock = gsmLockScreen();
        assertEquals("GsmCodeFragment", shown(lock, R.id.frame_contents).getClass().getSimpleName());

        // 5555 is the code gsmLockScreen stored for the car.
        fields(lock.getWindow().getDecorView()).get(0).setText("5555");
        click(lock.getWindow().getDecorView(), "OK");
        settle(2);
        // The regex strips the package so only the simple class name is compared.
        assertEquals("MainActivity", shadowOf(lock).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
    }

    @Test
    public void importsTheCarsOfTheLegacyApp() throws Exception {
        // Builds its own servers instead of calling start, and assigns the field so tearDown
        // closes them.
        servers = new AppStart.Servers();
        AppStart.store("legacy");
        Activity lk = AppStart.launch(controllers);
        click(lk.getWindow().getDecorView(), "Принять");
        settle(3);
        assertEquals("MainActivity", shadowOf(lk).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
        // After the import the stored profiles list must be empty, which a missing key also
        // satisfies through the "[]" default.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("legacy_profiles", Context.MODE_PRIVATE)
                .getString("profiles", "[]").equals("[]"));
    }
}
