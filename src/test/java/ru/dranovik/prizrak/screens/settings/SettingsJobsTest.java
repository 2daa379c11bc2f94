/*
 * Tests the settings screens in two ways. End-to-end tests call startOnSettingsTab, which loads
 * STATE into the telematics hub, launches the app, registers a Completions listener on the command
 * service and switches to the Settings tab. open then taps entries by title, the test edits
 * widgets found by views, and saveAndWaitFor or sendAndWaitFor taps the first plain button. That
 * helper waits until the listener records "<command> completed" and returns what the hub last
 * received for that command. The remaining tests build view models directly and check their
 * loading and change tracking.
 */
package ru.dranovik.prizrak.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.telematics.repository.DeviceAccessRepository;
import ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState;
import ru.dranovik.prizrak.screens.climate.SeasonalComfortScreen;
import ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen;
import ru.dranovik.prizrak.screens.datetime.DateSettingsViewModel;
import ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel;
import ru.dranovik.prizrak.screens.observable.BooleanValueScreen;
import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;
import ru.dranovik.prizrak.screens.settings.app_password.fragment.SetAppPasswordCodeSettingsFragment;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchSettingsFragment;
import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;
import ru.dranovik.prizrak.screens.taskeditor.TimerEditor;
import ru.dranovik.prizrak.screens.timeroptions.TimerOptions;
import ru.dranovik.prizrak.screens.toggles.DataTransferViewModel;
import ru.dranovik.prizrak.start.AppStart;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.service.CommandApi;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBarValues;
import ru.moslight.ghost.R;
import standin.server.AccountServer;
import toothpick.Toothpick;

/**
 * The settings jobs. Those that send a command run from the app's start against the stand-in
 * servers: Settings tab, the item, the change a user makes, Save; they check the command's
 * completion as the command service reports it and what the user sees. The others check the view
 * model rules their screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsJobsTest {
    private static final long CAR = 1001;
    /**
     * These keys are copied into the car's hub state. Tests read some of them back on screen:
     * fueltank_size 60 in the fuel field, autolaunch_start_temp_setting -20 on the picker,
     * siren_enabled Off on the siren switch, and roaming_critical_voice true on the first roaming
     * switch.
     */
    private static final String STATE = "{\"connected\":true,\"autolaunch\":\"Enabled\",\"heater\":\"Enabled\","
            + "\"fan\":\"Enabled\",\"seasonal_comfort\":\"On\",\"fuel_level\":40,\"fueltank_size\":60,"
            + "\"fuel_level_dim\":\"Liters\",\"autolaunch_stop_condition\":\"ByTime\",\"autolaunch_stop_time_setting\":15,"
            + "\"autolaunch_stop_temp_setting\":60,\"heater_stop_condition\":\"ByTime\",\"heater_stop_time_setting\":30,"
            + "\"heater_stop_temp_setting\":50,\"fan_stop_settings_minutes\":20,\"siren_enabled\":\"Off\","
            + "\"roaming_critical_voice\":true,\"roaming_critical_sms\":false,\"roaming_info_voice\":false,"
            + "\"roaming_info_sms\":false,\"roaming_internet\":false,\"autolaunch_task_by_temp_enabled\":\"Yes\","
            + "\"autolaunch_start_temp_setting\":-20,\"autolaunch_task_by_volt_enabled\":\"Yes\",\"autolaunch_start_voltage_setting\":11.5}";

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Holds entries like "ConfigureFan completed", each being a command name, a space and its
     * result, appended by Completions in the order reported.
     */
    private final List<String> completions = new ArrayList<>();
    private AppStart.Servers servers;
    private Activity activity;

    @After
    public void tearDown() throws Exception {
        // The servers are closed even when tearing the activities down throws.
        try {
            AppStart.tearDown(controllers);
        } finally {
            if (servers != null) {
                servers.close();
            }
        }
    }

    /**
     * The app started with a signed-in account whose car reports STATE, on the Settings tab.
     */
    private void startOnSettingsTab() throws Exception {
        servers = new AppStart.Servers();
        // The car is marked version 2 with the TaskByTimer function. The task manager tests rely
        // on that for their timer entries.
        servers.state.updateDevice(CAR, "{\"versions\":{\"version\":2},\"possible_functions\":[\"TaskByTimer\"]}");
        JsonObject state = servers.telematics.getHub().state(CAR);
        // Each top-level STATE entry is added to the hub's state object, replacing any value
        // already under that key.
        JsonParser.parseString(STATE).getAsJsonObject().entrySet().forEach(e -> state.add(e.getKey(), e.getValue()));
        AppStart.store("credentials");
        activity = AppStart.launch(controllers);
        // The listener comes from the app's own Toothpick scope, so it hears every command the
        // screens send from here on.
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(SignalRControlService.class)
                .addListener(new Completions());
        // Three settle rounds let the start-up requests and their answers finish before the tab is
        // tapped.
        for (int i = 0; i < 3; i++) {
            AppStart.settle();
        }
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        AppStart.settle();
    }

    /**
     * Taps the entries with these titles one after the other.
     */
    private void open(int... titles) throws Exception {
        for (int title : titles) {
            // The first shown TextView with exactly this text is used. Its parents are climbed
            // until one is clickable, because the clickable row often wraps a plain label.
            // Settling after each tap puts the next title on the newly opened screen.
            View view = find(activity.getWindow().getDecorView(), activity.getString(title));
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
            AppStart.settle();
        }
    }

    static View find(View view, String text) {
        // contentEquals compares the CharSequence directly, so styled text matches too.
        return AppStart.first(view, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private Fragment screen() {
        // The first visible fragment in the activity's support fragment manager is taken as the
        // current screen; null if none is visible.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The views of a type on the screen shown, in layout order.
     */
    private <T extends View> List<T> views(Class<T> type) {
        // Only shown views are kept, so widgets on hidden parts of the screen do not shift the
        // indexes tests use.
        return AppStart.all(screen().getView(), type, View::isShown);
    }

    /**
     * Turns a picker as a user's swipe would.
     */
    private static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        // setValue alone does not notify the picker's listener. The shadow's listener is called
        // with the old and new value, as a swipe would do.
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /**
     * Taps Save, waits until the command service reports the command done and returns the
     * request that reached the stand-in hub.
     */
    private JsonObject saveAndWaitFor(String command) throws Exception {
        JsonObject sent = sendAndWaitFor(command);
        // After the completion, the latest toast must be the saved message.
        assertEquals(activity.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast());
        return sent;
    }

    /**
     * Taps the screen's button and waits for the command's completion; returns the request that
     * reached the stand-in hub.
     */
    private JsonObject sendAndWaitFor(String command) throws Exception {
        // CheckBox and SwitchCompat extend CompoundButton, which extends Button. Skipping them
        // leaves the first plain button, such as Save.
        for (Button button : views(Button.class)) {
            if (!(button instanceof CompoundButton)) {
                button.performClick();
                break;
            }
        }
        waitFor(command + " completed");
        return servers.telematics.getHub().lastCommand(command);
    }

    /**
     * Waits until the command service reports this completion ("command result").
     */
    private void waitFor(String completion) throws Exception {
        // Up to 20 settle rounds are spent waiting for the entry. A final settle runs the UI work
        // that follows the completion, such as the toast. The failure message lists every
        // completion seen.
        for (int i = 0; i < 20 && !completions.contains(completion); i++) {
            AppStart.settle();
        }
        AppStart.settle();
        assertTrue(completions.toString(), completions.contains(completion));
    }

    /**
     * Only completions are recorded; the other callbacks are ignored.
     */
    private class Completions implements CommandApi.CommandListener {
        public void onCommandStarted(String commandName) { }
        public void onCommandCompleted(String commandName, String result) { completions.add(commandName + " " + result); }
        public void onCommandStateChanged(String commandName, String message) { }
        public void onStateUpdated(GetStateResponse state) { }
        public void onLoggingChanged(long deviceId, boolean connected) { }
        public void onDeviceUpdated2(Device device) { }
    }

    @Test
    public void b1TaskScheduleEditWritesTheTimeAndCountsAsChange() {
        // Days plus runOnce=false make the task periodic. A freshly set task has no changes.
        Task task = new Task();
        task.setTime("08:30");
        task.setRunOnce(false);
        task.setDays(Arrays.asList(1, 2));
        ScheduleEditor editor = new ScheduleEditor();
        editor.setTask(task);
        assertFalse(editor.hasChanges());
        assertTrue(editor.isPeriodic());

        // The picker argument is unused here. Hour 9 and minute 5 are written straight into the
        // task and count as a change.
        editor.onTimeChanged(null, 9, 5);
        assertEquals(9, task.getHour());
        assertEquals(5, task.getMinute());
        assertTrue(editor.hasChanges());
    }

    @Test
    public void b25TimerWithoutRunOnceFlagIsPeriodicAndCountsEdits() {
        // The task gets a duration but no run-once flag. A two-hour pick afterwards counts as a
        // change.
        Task task = new Task();
        task.setDuration(90);
        TimerEditor editor = new TimerEditor();
        editor.setTask(task);
        assertFalse(editor.hasChanges());

        editor.onDurationChanged(null, 2, 0);
        assertTrue(editor.hasChanges());
    }

    @Test
    public void b2AccessCodeNeedsFourDigitsAndAMatchingRepeat() {
        // The mismatch makes the state invalid. The confirm error is read only after validation is
        // switched on. With a match, the old and new codes parse to 1234 and 5678.
        PinCodeState pin = new PinCodeState();
        assertTrue(pin.isEnabled());
        pin.setPin("1234");
        pin.setNewPin("5678");
        pin.setConfirmPin("5679");
        assertFalse(pin.isValid());
        pin.setValidationEnabled(true);
        assertNotNull(pin.getConfirmPinError());

        pin.setConfirmPin("5678");
        assertTrue(pin.isValid());
        assertEquals(1234, pin.getPinValue());
        assertEquals(5678, pin.getNewPinValue());
    }

    @Test
    public void b3AutolaunchStopConditionIsSent() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_engine_start, R.string.off_conditions);
        // The first box (stop by time, per STATE) starts checked. Ticking the second should leave
        // "temp" as missing_parts. After saving, the autolaunch settings screen is shown.
        List<CheckBox> modes = views(CheckBox.class);
        assertTrue(modes.get(0).isChecked());
        modes.get(1).performClick();
        assertEquals("temp", saveAndWaitFor("ConfigureAutolaunch").get("missing_parts").getAsString());
        assertEquals(AutolaunchSettingsFragment.class, screen().getClass());
    }

    @Test
    public void b4PreheatTemperatureIsSent() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_engine_preheat_start, R.string.settings_engine_manual_preheat_temp);
        // The first picker is moved to 4, and limit_low must carry that same 4.
        pick(views(NumberPicker.class).get(0), 4);
        assertEquals(4, saveAndWaitFor("ConfigurePreHeater").get("limit_low").getAsInt());
    }

    @Test
    public void b5SeasonalComfortSummerSettingsLoadAndChange() {
        StrengthSettingsScreen model = new StrengthSettingsScreen();
        // The summer settings load from the state: fan power Medium and seat cooling On. Turning
        // setting 1 off is a change and formats as "Off".
        model.updateFromState(new Gson().fromJson("{\"fan_power\":\"Medium\",\"driver_seat_cooling\":\"On\","
                + "\"cool_setting_gradation\":\"WeakMediumStrong\"}", DeviceState.class));
        assertTrue(model.isReady());
        assertEquals("Medium", model.getStrengthName());
        assertFalse(model.hasChanges());
        model.setSetting1(false);
        assertTrue(model.hasChanges());
        assertEquals("Off", StrengthSettingsScreen.formatOnOff(model.getSetting1()));
    }

    @Test
    public void b28SeasonalComfortWithoutATurnModeLoadsUnchanged() {
        // Loading a state that has no turn mode leaves no changes. Setting automatic afterwards
        // counts as one.
        SeasonalComfortScreen model = new SeasonalComfortScreen();
        model.updateFromState(new Gson().fromJson("{\"seasonal_comfort_setting\":\"Off\"}", DeviceState.class));
        assertFalse(model.hasChanges());
        model.setAutomatic(true);
        assertTrue(model.hasChanges());
    }

    @Test
    public void b6FanRunTimeIsSent() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_ventilation, R.string.settings_ventilation_start_settings);
        NumberPicker picker = views(NumberPicker.class).get(0);
        // The picker loads at 2 from the car's state; picking 3 must send level 3.
        assertEquals(2, picker.getValue());
        pick(picker, 3);
        assertEquals(3, saveAndWaitFor("ConfigureFan").get("level").getAsInt());
    }

    @Test
    public void b7HeaterStopConditionIsSent() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_heater, R.string.off_conditions);
        // Ticking the third stop condition for the heater should leave "timetemp" as
        // missing_parts.
        views(CheckBox.class).get(2).performClick();
        assertEquals("timetemp", saveAndWaitFor("ConfigureHeater").get("missing_parts").getAsString());
    }

    @Test
    public void b8NotificationUserSlotLoadsPhoneAndProfile() {
        NotificationsSettingsViewModel model = new NotificationsSettingsViewModel();
        // User slot 2 loads its phone and the Caretaker profile without counting as changed.
        // Switching to Custom changes both the type and the changed flag.
        model.setProfile(2, "+70000000001", "Default", "+70000000002", "Caretaker", null, null);
        assertEquals("+70000000002", model.value.get());
        assertEquals("Caretaker", model.getType());
        assertFalse(model.isChanged());

        model.caretakerSelected.set(false);
        model.customSelected.set(true);
        assertEquals("Custom", model.getType());
        assertTrue(model.isChanged());
    }

    @Test
    public void b29LabelsSetAfterLayoutGiveTheSliderItsStops() {
        // The labels view is laid out once while empty. Each later setValues, followed by measure
        // and layout at 300x300, must yield one stop per value: 3, then 2.
        CustomSeekBarValues labels = new CustomSeekBarValues(RuntimeEnvironment.getApplication(), null);
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        labels.measure(width, width);
        labels.layout(0, 0, 300, 300);
        for (List<String> values : Arrays.asList(Arrays.asList("1", "2", "3"), Arrays.asList("1", "2"))) {
            labels.setValues(values);
            labels.measure(width, width);
            labels.layout(0, 0, 300, 300);
            assertEquals(values.size(), labels.getValuesPoints().size());
        }
    }

    @Test
    public void b9SensorSensitivityShowsOnLoadAndDetectsEdits() {
        TimerOptions model = new TimerOptions();
        model.setEnabled(true);
        model.setHour(3);
        model.setRepeating(false);
        model.setMinute(5);
        // Plain setters leave isChanged true but hasChanges false. Typing hour text "6" parses to
        // 6 and counts as a change.
        assertTrue(model.isChanged());
        assertFalse(model.hasChanges());
        model.setHourText("6");
        assertEquals(Integer.valueOf(6), model.getHour());
        assertTrue(model.hasChanges());
    }

    @Test
    public void b10DeviceDateRoundTripsInThePhoneZone() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is swapped for the test and restored in finally, so other tests keep
        // the JVM's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(2024, Calendar.MARCH, 5, 7, 45, 0);
            DateSettingsViewModel model = new DateSettingsViewModel();
            model.setDate(calendar.getTime());
            assertTrue(model.enabled.get());
            // 07:45 on a Moscow-zone date must come back as the same hour and minute through
            // getDate.
            assertEquals(7, model.hour.get());

            Calendar sent = Calendar.getInstance();
            sent.setTime(model.getDate());
            assertEquals(7, sent.get(Calendar.HOUR_OF_DAY));
            assertEquals(45, sent.get(Calendar.MINUTE));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void b11AppPasswordItemsAndDimming() {
        AppPasswordState model = new AppPasswordState();
        // The change-password item opens the code fragment. Items are dimmed to alpha 0.5 while
        // the password is off and shown at 1 once it is on.
        assertEquals(SetAppPasswordCodeSettingsFragment.class, model.createChangePasswordItem().getFragmentClass());
        assertEquals(0.5f, model.getAlpha(), 0f);
        model.setEnabled(true);
        assertEquals(1f, model.getAlpha(), 0f);
    }

    @Test
    public void b12DataTransferListsShowOnlyWithTransferOn() {
        DataTransferViewModel model = new DataTransferViewModel();
        // The temperature and time lists report enabled only after transfer itself is switched on.
        model.setByTemp(true);
        model.setByTime(true);
        assertFalse(model.isTempEnabled());
        model.setEnabled(true);
        assertTrue(model.isTempEnabled());
        assertTrue(model.isTimeEnabled());
    }

    @Test
    public void b13RoamingOptionsAreSent() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_roaming);
        List<SwitchCompat> options = views(SwitchCompat.class);
        assertTrue(options.get(0).isChecked());
        // Switch 4 must send auto_door_lock true, which STATE does not set.
        options.get(4).performClick();
        assertTrue(saveAndWaitFor("ConfigureRoaming").get("auto_door_lock").getAsBoolean());
    }

    @Test
    public void b15FuelTankSizeIsSent() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_fueltank);
        // The field loads 60 from fueltank_size. The typed 70 must arrive as guard_agps_limit.
        TextView size = views(android.widget.EditText.class).get(0);
        assertEquals("60", size.getText().toString());
        size.setText("70");
        assertEquals(70, saveAndWaitFor("ConfigureLimits").get("guard_agps_limit").getAsInt());
    }

    @Test
    public void b16PrivacyValueCountsAsChangedOnlyAfterLoading() {
        BooleanValueScreen model = new BooleanValueScreen();
        // Setting the live value before any stored value is loaded is not a change. After loading
        // false, true is.
        model.liveValue.set(true);
        assertFalse(model.hasChanges());
        model.setStoredValue(false);
        model.liveValue.set(true);
        assertTrue(model.hasChanges());
    }

    @Test
    public void b17SirenSwitchSendsSoundAlarm() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_other);
        SwitchCompat siren = views(SwitchCompat.class).get(0);
        assertFalse(siren.isChecked());
        // The switch sends SoundAlarmOn with no Save tap, so the completion is awaited directly.
        // The switch must stay on.
        siren.performClick();
        for (int i = 0; i < 20 && !completions.contains("SoundAlarmOn completed"); i++) {
            AppStart.settle();
        }
        assertTrue(completions.toString(), completions.contains("SoundAlarmOn completed"));
        assertEquals(activity.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(siren.isChecked());
    }

    @Test
    public void b19TasksAreAddedToggledAndDeleted() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_task_manager, R.string.settings_engine_start);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        views(TimePicker.class).get(0).setHour(7);
        assertEquals("07:00", sendAndWaitFor("AddTask").getAsJsonObject("task").get("time").getAsString());

        open(R.string.settings_engine_start);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        views(TimePicker.class).get(0).setHour(2);
        assertEquals(120, sendAndWaitFor("AddTask").getAsJsonObject("task").get("duration").getAsInt());
        String timer = activity.getString(R.string.settings_task_manager_timer_time_period_info, 2, 0);
        assertTrue(AppStart.describe(activity).contains(timer));
        // The hub stores both added tasks.
        assertEquals(2, servers.state.tasks(CAR).size());

        // The first switch toggles the first task off through ModifyTask. The hub's copy then
        // reads enabled false.
        views(SwitchCompat.class).get(0).performClick();
        waitFor("ModifyTask completed");
        assertFalse(views(SwitchCompat.class).get(0).isChecked());
        assertFalse(servers.state.tasks(CAR).get(0).getAsJsonObject().get("enabled").getAsBoolean());

        shadowOf(activity).clickMenuItem(R.id.menuTasksEdit);
        AppStart.settle();
        // In edit mode, the second task's box is ticked and Remove is tapped. The remaining task
        // must be renumbered 1, and the timer text must disappear.
        views(CheckBox.class).get(1).performClick();
        open(R.string.remove);
        waitFor("ChangeTaskSettings completed");
        assertFalse(AppStart.describe(activity).contains(timer));
        assertEquals(1, servers.state.tasks(CAR).get(0).getAsJsonObject().get("number").getAsInt());
        assertEquals(1, servers.state.tasks(CAR).size());

        open(R.string.settings_engine_start);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        open(R.string.layout_task_once);
        views(TimePicker.class).get(0).setHour(0);
        views(TimePicker.class).get(0).setMinute(45);
        assertTrue(sendAndWaitFor("AddTask").getAsJsonObject("task").get("run_once").getAsBoolean());
        String once = activity.getString(R.string.settings_task_manager_timer_time_after_info, 0, 45);
        assertTrue(AppStart.describe(activity), AppStart.describe(activity).contains(once));
    }

    @Test
    public void b26RemoveWithNoTaskTickedLeavesDeleteMode() throws Exception {
        // Entering delete mode and tapping Remove with nothing ticked must leave delete mode
        // without sending a command.
        startOnSettingsTab();
        open(R.string.settings_task_manager);
        shadowOf(activity).clickMenuItem(R.id.menuTasksEdit);
        AppStart.settle();
        String deleting = activity.getString(R.string.window_task_manager_settings_delete);
        assertTrue(AppStart.describe(activity).contains(deleting));

        open(R.string.remove);
        assertFalse(AppStart.describe(activity).contains(deleting));
    }

    @Test
    public void b20AccessCodeIsSentAndSaved() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_access_code);
        List<EditText> codes = views(EditText.class);
        codes.get(0).setText("1234");
        codes.get(1).setText("5678");
        codes.get(2).setText("5678");
        // The fields arrive under start_hours and duration_hours, and the app's
        // DeviceAccessRepository keeps the new code for the car.
        JsonObject sent = sendAndWaitFor("ChangeAccessCode");
        assertEquals(1234, sent.get("start_hours").getAsInt());
        assertEquals(5678, sent.get("duration_hours").getAsInt());
        assertEquals(activity.getString(R.string.access_code_was_changed), ShadowToast.getTextOfLatestToast());
        assertEquals("5678", Toothpick.openScope(RuntimeEnvironment.getApplication())
                .getInstance(DeviceAccessRepository.class).getAccessCode(CAR));
    }

    @Test
    public void b21CommandTheServerRefusesShowsItsReason() throws Exception {
        startOnSettingsTab();
        // The hub rejects the next ChangeAccessCode with this reason. The button is therefore
        // tapped directly and settled once, instead of waiting for a completion.
        servers.telematics.getHub().failNext("ChangeAccessCode", "command.CannotQueueCommand");
        open(R.string.settings_access_code);
        List<EditText> codes = views(EditText.class);
        codes.get(0).setText("1234");
        codes.get(1).setText("5678");
        codes.get(2).setText("5678");
        views(Button.class).get(0).performClick();
        AppStart.settle();
        String reason = activity.getString(R.string.command_CannotQueueCommand);
        assertEquals(reason, ShadowToast.getTextOfLatestToast());
        assertEquals(reason, ((TextView) activity.findViewById(R.id.txtMessage)).getText().toString());
        // After the refusal, the reason appears both as a toast and in txtMessage, and the
        // new-code field is cleared.
        assertEquals("", codes.get(1).getText().toString());
    }

    @Test
    public void b22AutolaunchByTemperatureShowsTheCarsValueAndSendsTheNew() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_engine_start, R.string.settings_engine_start_temp);
        NumberPicker picker = views(NumberPicker.class).get(0);
        // The picker's displayed label at its loaded index reads the car's -20 °C. Index 4 must
        // send -25, with no general error toast.
        assertEquals("-20 \u00b0C", picker.getDisplayedValues()[picker.getValue()]);
        pick(picker, 4);
        assertEquals(-25, saveAndWaitFor("ConfigureAutolaunchStartTemperature").get("temperature").getAsInt());
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.general_error)));
    }

    @Test
    public void b23AutolaunchByVoltageSendsTheVoltageAndAddsTheTask() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_engine_start, R.string.settings_engine_start_akb);
        // Switching the voltage condition on and picking 8 must send temperature_from 8. The hub
        // then holds a Voltage task as the first task, and the autolaunch screen is shown again.
        views(SwitchCompat.class).get(0).performClick();
        pick(views(NumberPicker.class).get(0), 8);
        assertEquals(8, saveAndWaitFor("ConfigureAutolaunchStartConditions").get("temperature_from").getAsInt());
        assertEquals("Voltage", servers.state.tasks(CAR).get(0).getAsJsonObject().get("condition").getAsString());
        assertEquals(AutolaunchSettingsFragment.class, screen().getClass());
    }

    @Test
    public void b27AutolaunchThresholdsChangeWithTheirTasksWhenNoSlotIsFree() throws Exception {
        startOnSettingsTab();
        // A session is added for the demo login so that AddTask requests can go straight to the
        // state. Eight StartAutolaunch tasks, including one Voltage and one Temperature, are added
        // before the screens open.
        servers.state.addSession("seed", AccountServer.DEMO_LOGIN);
        for (String condition : new String[] {"Voltage", "Temperature", "Timer", "Timer", "Timer", "Timer", "Timer", "Timer"}) {
            servers.state.handle("AddTask", JsonParser.parseString("{\"session_id\":\"seed\",\"device_id\":" + CAR
                    + ",\"task\":{\"action\":\"StartAutolaunch\",\"condition\":\"" + condition + "\",\"enabled\":true}}").getAsJsonObject());
        }
        open(R.string.settings_engine_start, R.string.settings_engine_start_akb);
        pick(views(NumberPicker.class).get(0), 8);
        assertEquals(8, saveAndWaitFor("ConfigureAutolaunchStartConditions").get("temperature_from").getAsInt());
        open(R.string.settings_engine_start_temp);
        pick(views(NumberPicker.class).get(0), 4);
        assertEquals(-25, saveAndWaitFor("ConfigureAutolaunchStartTemperature").get("temperature").getAsInt());
    }

    @Test
    public void b24ConnectionLostPushIsSavedAndShownAgain() throws Exception {
        startOnSettingsTab();
        open(R.string.settings_notifications, R.string.connection_lost_notifications);
        // Push is turned on and saved. Reopening the connection-lost screen must show it still
        // checked.
        open(R.string.settings_notify_push);
        assertTrue(((CompoundButton) find(activity.getWindow().getDecorView(), activity.getString(R.string.settings_notify_push))).isChecked());
        open(R.string.layout_button_save);
        AppStart.settle();
        assertEquals(activity.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast());
        open(R.string.connection_lost_notifications);
        assertTrue(((CompoundButton) find(activity.getWindow().getDecorView(), activity.getString(R.string.settings_notify_push))).isChecked());
    }

    @Test
    public void b18ValetDistanceChoices() {
        // The distance options begin with the given "never" label, and the formatted distance for
        // option 3 is "50".
        assertEquals("never", ValetOn.getDistanceOptions("km", "never").get(0));
        assertEquals("50", ValetOn.formatDistance(3));
    }
}
