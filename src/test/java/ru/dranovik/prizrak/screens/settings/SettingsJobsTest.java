package ru.dranovik.prizrak.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.telematics.common.ResourceUtils;
import app.telematics.repository.StateMapper;
import lib.app.core.util.AnalyticsTracker;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState;
import ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen;
import ru.dranovik.prizrak.screens.datetime.DateSettingsViewModel;
import ru.dranovik.prizrak.screens.fan.FanTimeSettingsViewModel;
import ru.dranovik.prizrak.screens.fuel.FuelTankSizeViewModel;
import ru.dranovik.prizrak.screens.heater.HeaterOffSettingsViewModel;
import ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel;
import ru.dranovik.prizrak.screens.observable.BooleanValueScreen;
import ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen;
import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;
import ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreen;
import ru.dranovik.prizrak.screens.switches.SwitchScreen;
import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;
import ru.dranovik.prizrak.screens.timeroptions.TimerOptions;
import ru.dranovik.prizrak.screens.toggles.DataTransferViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;

// The rules the settings jobs rest on, one test per job: the view models as the settings
// fragments fill them from the device state and read them to build the command.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsJobsTest {

    @Before
    public void setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication());
    }

    private static DeviceState state(String json) {
        return new Gson().fromJson(json, DeviceState.class);
    }

    @Test
    public void b1TaskScheduleEditWritesTheTimeAndCountsAsChange() {
        Task task = new Task();
        task.setTime("08:30");
        task.setRunOnce(false);
        task.setDays(Arrays.asList(1, 2));
        ScheduleEditor editor = new ScheduleEditor();
        editor.setTask(task);
        assertFalse(editor.hasChanges());
        assertTrue(editor.isPeriodic());

        editor.onTimeChanged(null, 9, 5);
        assertEquals(9, task.getHour());
        assertEquals(5, task.getMinute());
        assertTrue(editor.hasChanges());
    }

    @Test
    public void b2AccessCodeNeedsFourDigitsAndAMatchingRepeat() {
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
    public void b3AutolaunchStopConditionsLoadAndChange() {
        AutolaunchModeState model = new AutolaunchModeState();
        model.load(state("{\"autolaunch_stop_condition\":\"ByTemp\",\"autolaunch_stop_time_setting\":15,"
                + "\"autolaunch_stop_temp_setting\":60}"));
        assertTrue(model.isReady());
        assertTrue(model.isByTemp());
        // picker positions count from 1: 15 min is the 3rd time, +60 the 9th temperature
        assertEquals(3, model.getMinuteIndex());
        assertEquals(9, model.getTemperatureIndex());
        assertFalse(model.isChanged());

        model.setByTimeOrTemp(true);
        assertTrue(model.isChanged());
        assertEquals("timetemp", model.getMode());
    }

    @Test
    public void b4PreheatLevelShowsOnLoadAndSendsOnlyAChange() {
        PreHeaterLevelScreen model = new PreHeaterLevelScreen();
        assertFalse(model.isEnabled());
        model.updateFromState(state("{\"preheat_stop_temp_setting\":60}"));
        assertTrue(model.isEnabled());
        assertEquals(5, model.getLevel());
        assertFalse(model.isLevelChanged());

        model.setLevel(4);
        assertTrue(model.isLevelChanged());
    }

    @Test
    public void b5SeasonalComfortSummerSettingsLoadAndChange() {
        StrengthSettingsScreen model = new StrengthSettingsScreen();
        model.updateFromState(state("{\"fan_power\":\"Medium\",\"driver_seat_cooling\":\"On\","
                + "\"cool_setting_gradation\":\"WeakMediumStrong\",\"seasonal_comfort_setting\":\"SummerMode\"}"));
        assertTrue(model.isReady());
        assertEquals("Medium", model.getStrengthName());
        assertEquals(3, model.getStrengthValues().size());
        assertFalse(model.hasChanges());

        model.setSetting1(false);
        assertTrue(model.hasChanges());
        assertEquals("Off", StrengthSettingsScreen.formatOnOff(model.getSetting1()));
    }

    @Test
    public void b6FanRunTimeIndexFollowsTheState() {
        FanTimeSettingsViewModel model = new FanTimeSettingsViewModel();
        model.applyState(state("{\"fan_stop_settings_minutes\":20}"));
        assertTrue(model.isEnabled());
        assertEquals(2, model.getSpeed());
        assertFalse(model.isChanged());

        model.setSpeed(1);
        assertTrue(model.isChanged());
    }

    @Test
    public void b7HeaterStopConditionsLoadAndChange() {
        HeaterOffSettingsViewModel model = new HeaterOffSettingsViewModel();
        model.applyState(state("{\"heater_stop_condition\":\"ByTime\",\"heater_stop_time_setting\":30,"
                + "\"heater_stop_temp_setting\":70}"));
        assertTrue(model.isEnabled());
        assertTrue(model.isTimeMode());
        assertEquals(3, model.getTimeValue());
        assertEquals(7, model.getTempValue());
        assertFalse(model.isChanged());

        model.setModeTemp(true);
        assertEquals("temp", model.getMode());
        assertTrue(model.isChanged());
    }

    @Test
    public void b8NotificationUserSlotLoadsPhoneAndProfile() {
        NotificationsSettingsViewModel model = new NotificationsSettingsViewModel();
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
    public void b9SensorSensitivityShowsOnLoadAndDetectsEdits() {
        TimerOptions model = new TimerOptions();
        assertFalse(model.isChanged());
        model.setEnabled(true);
        model.setHour(3);
        model.setRepeating(false);
        model.setMinute(5);
        assertTrue(model.isChanged());
        assertFalse(model.hasChanges());

        model.setHourText("6");
        assertEquals(Integer.valueOf(6), model.getHour());
        assertTrue(model.hasChanges());
    }

    @Test
    public void b10DeviceDateRoundTripsInThePhoneZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(2024, Calendar.MARCH, 5, 7, 45, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            DateSettingsViewModel model = new DateSettingsViewModel();
            model.setDate(calendar.getTime());
            assertTrue(model.enabled.get());
            assertEquals(7, model.hour.get());

            Calendar sent = Calendar.getInstance();
            sent.setTime(model.getDate());
            assertEquals(7, sent.get(Calendar.HOUR_OF_DAY));
            assertEquals(45, sent.get(Calendar.MINUTE));
            assertEquals(5, sent.get(Calendar.DAY_OF_MONTH));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void b12DataTransferListsShowOnlyWithTransferOn() {
        DataTransferViewModel model = new DataTransferViewModel();
        model.setByTemp(true);
        model.setByTime(true);
        assertFalse(model.isTempEnabled());
        assertFalse(model.isTimeEnabled());

        model.setEnabled(true);
        assertTrue(model.isTempEnabled());
        assertTrue(model.isTimeEnabled());
    }

    @Test
    public void b13RoamingOptionsShowOnLoadAndDetectEdits() {
        MultiOptionSettingsScreen model = new MultiOptionSettingsScreen();
        model.updateFromState(state("{\"roaming_critical_voice\":true,\"roaming_internet\":false}"));
        assertTrue(model.isExtraOption());
        assertTrue(model.isOption1());
        assertFalse(model.isOption5());
        assertFalse(model.hasChanges());

        model.setOption5(true);
        assertTrue(model.hasChanges());
    }

    @Test
    public void b15FuelTankSizeValidatesAndKeepsThePercentChoice() {
        FuelTankSizeViewModel model = new FuelTankSizeViewModel();
        model.applyState(state("{\"fueltank_size\":60,\"fuel_level_dim\":\"Liters\"}"), null);
        assertTrue(model.isVisible());
        assertEquals(Integer.valueOf(60), model.getVolume());
        assertFalse(model.isChanged());

        model.setVolumeText("5");
        assertTrue(model.isChanged());
        assertFalse(model.isValidVolume());
        model.setTouched(true);
        assertNotNull(model.getErrorMessage());

        StateMapper mapper = new StateMapper(new AnalyticsTracker(RuntimeEnvironment.getApplication()));
        assertNull(mapper.toTankSize(7L));
        mapper.saveTankSize(7L, true);
        assertEquals(Boolean.TRUE, mapper.toTankSize(7L));
    }

    @Test
    public void b16PrivacyValueCountsAsChangedOnlyAfterLoading() {
        BooleanValueScreen model = new BooleanValueScreen();
        model.liveValue.set(true);
        assertFalse(model.hasChanges());
        model.setStoredValue(false);
        assertFalse(model.liveValue.get());

        model.liveValue.set(true);
        assertTrue(model.hasChanges());
    }

    @Test
    public void b17SirenSwitchFollowsTheDeviceState() {
        SwitchScreen model = new SwitchScreen();
        model.updateFromState(state("{\"siren_enabled\":\"On\"}"));
        assertTrue(model.isEnabled());
        model.updateFromState(state("{\"siren_enabled\":\"Off\"}"));
        assertFalse(model.isEnabled());
    }

    @Test
    public void b18ValetDistanceChoices() {
        assertEquals("never", ValetOn.getDistanceOptions("km", "never").get(0));
        assertEquals("50", ValetOn.formatDistance(3));
    }
}
