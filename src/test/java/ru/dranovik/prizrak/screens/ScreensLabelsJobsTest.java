/*
 * Robolectric tests that find controls on the profile, car-detail, map, journal, events-filter,
 * main, debug and info screens by their visible words or content description, tap them and let the
 * app settle. tap gives one way in for every screen: it fails with a dump of the screen when the
 * word is missing and settles afterwards. shown(Activity) names the fragment in frame_contents so
 * navigation can be checked. startWithTrips seeds the car with trip recording before launch.
 * Results are read from the screen dump, dialogs, toasts, started intents or the server's
 * GetDevices answer.
 */
package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.dranovik.prizrak.screens.debug.DebugActivity;
import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;

/**
 * The controls of the non-settings screens, found by their words and tapped, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensLabelsJobsTest extends MainJobsBase {
    static View screen(Activity activity) {
        // The decor view holds the whole window, toolbar included, not just the current fragment.
        return activity.getWindow().getDecorView();
    }

    static String shown(Activity activity) {
        // Fails with a NullPointerException if frame_contents holds no fragment.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frame_contents)
                .getClass().getSimpleName();
    }

    static void tap(Activity activity, String text) throws InterruptedException {
        View view = find(screen(activity), text);
        // AppStart.describe dumps the screen into the failure message, which shows what was on
        // screen when the word is missing.
        assertNotNull(AppStart.describe(activity), view);
        // Checkboxes and switches are clicked directly so their checked state toggles; other views
        // go through click by text.
        if (view instanceof CompoundButton) {
            view.performClick();
        } else {
            click(screen(activity), text);
        }
        settle(2);
    }

    static String message() {
        // Reads the message view of whichever dialog opened last.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * An image button, by the word a screen reader says for it.
     */
    static View described(View view, String word) {
        // String.valueOf turns a missing description into "null", so views without one are
        // compared without a NullPointerException.
        return AppStart.first(view, v -> word.contentEquals(String.valueOf(v.getContentDescription())));
    }

    /**
     * Starts the app logged in, its car recording trips.
     */
    Activity startWithTrips() throws Exception {
        servers = new AppStart.Servers();
        // Trip recording for all trips plus the ShowTracks function is what the map and journal
        // trip controls are expected to rely on.
        servers.state.updateDevice(CAR, "{\"tracks_mode\":\"All\",\"possible_functions\":[\"ShowTracks\"]}");
        AppStart.store("credentials");
        Activity activity = AppStart.launch(controllers);
        settle(3);
        return activity;
    }

    void back(Activity activity) throws InterruptedException {
        ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();
        settle(1);
    }

    @Test
    public void profileRowsChangeNicknameAndPhoneAndLogOut() throws Exception {
        Activity main = start("{}");
        openDrawer(main);
        settle(2);
        tap(main, "demo");
        Activity lk = follow(shadowOf(main).getNextStartedActivity());
        settle(2);
        assertEquals("ProfileFragment", shown(lk));

        tap(lk, "Сменить имя");
        // The nickname editor's first field takes the new name, and the IME done action submits it
        // without a button.
        EditText nickname = DevicesJobsTest.fields(screen(lk)).get(0);
        nickname.setText("Racer");
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(2);
        assertEquals("Имя изменено", ShadowToast.getTextOfLatestToast());
        assertEquals("ProfileFragment", shown(lk));
        tap(lk, "Сменить номер");
        assertEquals("ModifyLoginFragment", shown(lk));
        // Going back from the login change returns to the profile, where the log-out row is.
        back(lk);
        tap(lk, "Выйти");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(2);
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void deviceDetailRowsRenamePhoneColourAndRemoval() throws Exception {
        Activity main = start("{}");
        click(openDrawer(main), "Подробнее");
        Activity devices = follow(shadowOf(main).getNextStartedActivity());
        tap(devices, "Demo car");

        tap(devices, "Название автомобиля");
        DevicesJobsTest.fields(screen(devices)).get(0).setText("Renamed car");
        // Each edit is saved through the options menu's submit item, not an on-screen button.
        shadowOf(devices).clickMenuItem(R.id.menuSubmit);
        settle(2);
        tap(devices, "Номер телефона");
        DevicesJobsTest.fields(screen(devices)).get(0).setText("+79990000009");
        shadowOf(devices).clickMenuItem(R.id.menuSubmit);
        settle(2);
        tap(devices, "Цвет метки");
        shown(devices, R.id.frame_contents).getView().findViewById(R.id.color_red).performClick();
        shadowOf(devices).clickMenuItem(R.id.menuSubmit);
        settle(2);
        // The removal dialog is only checked, never confirmed, so the car is still on the server
        // for the final check of all three edits.
        tap(devices, "Удалить автомобиль");
        assertEquals("Удалить автомобиль?", message());
        JsonObject request = new JsonObject();
        request.addProperty("session_id", session().getAuthToken());
        String cars = servers.state.handle("GetDevices", request).toString();
        // All three edits must have reached the server: name, phone and the colour stored as
        // "red".
        assertTrue(cars, cars.contains("Renamed car") && cars.contains("+79990000009") && cars.contains("\"red\""));
    }

    @Test
    public void mapTripsButtonShowsADayWithoutTrips() throws Exception {
        Activity main = startWithTrips();
        shadowOf(main).clickMenuItem(R.id.menuMap);
        Activity map = follow(shadowOf(main).getNextStartedActivity());
        settle(2);

        // The chosen day has no trips, so the list shows its empty text.
        tap(map, "Поездки и события");
        String screen = AppStart.describe(map);
        assertTrue(screen, screen.contains("Нет поездок"));
    }

    @Test
    public void journalHeaderOpensTheEventsOnTheMap() throws Exception {
        Activity main = startWithTrips();
        click(screen(main), "Журнал");
        settle(2);

        tap(main, "События на карте");
        Intent map = shadowOf(main).getNextStartedActivity();
        // The journal's map link starts the map with an action that names the events mode.
        assertEquals("action_events_mode", map.getAction());
    }

    @Test
    public void eventsFilterTypesAndDatesByTheirLabels() throws Exception {
        Activity main = start("{}");
        click(screen(main), "Журнал");
        settle(2);
        shadowOf(main).clickMenuItem(R.id.menuEventsFilter);
        settle(1);

        CompoundButton guardOff = (CompoundButton) find(screen(main), "Снятие с охраны");
        // Every event type starts checked, and unchecking one guard type also clears the guard
        // group's all-events box.
        assertTrue(guardOff.isChecked());
        tap(main, "Снятие с охраны");
        assertFalse(guardOff.isChecked());
        assertFalse(((CompoundButton) find(screen(main), "Охрана: все события")).isChecked());

        tap(main, "Период");
        // Once the period row is open, its short label opens a date picker dialog.
        tap(main, "с");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void valetAndGsmBlockLabelsAndThePukPromptToTurnValetOff() throws Exception {
        // With valet mode on and a PUK required, tapping the service image button asks for the
        // code instead of sending a command.
        Activity main = start("{\"valet\":\"On\",\"gsm_block\":\"OnWithGuarding\",\"puk_required_on_valet\":true}");
        assertEquals(View.VISIBLE, find(screen(main), "Сервисный режим").getVisibility());
        assertEquals(View.VISIBLE, find(screen(main), "Блокировка двигателя").getVisibility());

        described(screen(main), "Сервис").performClick();
        settle(2);
        assertEquals("Для выключения сервисного режима нужен PUK-код.", message());
    }

    @Test
    public void debugButtonsShowShareAndClearTheLog() throws Exception {
        Activity main = start("{}");
        Activity debug = follow(new Intent(main, DebugActivity.class));
        // The log view is taken before anything is logged so the same view can be checked after
        // each button.
        TextView log = debug.findViewById(R.id.log);
        // The line is logged after the screen opened, so it only appears once the show button is
        // tapped.
        session().log("car connected");

        tap(debug, "Показать лог");
        assertTrue(log.getText().toString(), log.getText().toString().contains("car connected"));
        tap(debug, "Отправить лог");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(debug).getNextStartedActivity().getAction());
        // Clearing needs confirmation; only after the positive button does the log view end up
        // empty.
        tap(debug, "Очистить лог");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1);
        assertEquals("", log.getText().toString());
    }

    @Test
    public void infoTabShowsTheStateRowsAndTheOpenDriverDoor() throws Exception {
        Activity main = start("{\"guard\":\"SafeGuardOn\",\"accum_voltage\":12.5,\"inside_temp\":21,\"driver_door\":\"Open\"}");
        click(screen(main), "Инфо");
        settle(2);

        String screen = AppStart.describe(main);
        // The dump writes each row's label and then an indented text line with its value, so each
        // contains checks both at once.
        assertTrue(screen, screen.contains("Напряжение АКБ\n  text 12.5 В")
                && screen.contains("Температура в салоне\n  text 21 °C") && screen.contains("Дверь водителя\n  text Открыто"));
        View car = shown(main, R.id.frame_contents).getView();
        // An open driver door also shows its own door image on the car picture.
        assertEquals(View.VISIBLE, car.findViewById(R.id.imageDriverDoor).getVisibility());
        // a row shows its value in its value view (binding_5), the fifth child
        ViewGroup voltageRow = (ViewGroup) find(car, "Напряжение АКБ").getParent();
        assertEquals("12.5 В", ((TextView) voltageRow.getChildAt(4)).getText().toString());
    }
}
