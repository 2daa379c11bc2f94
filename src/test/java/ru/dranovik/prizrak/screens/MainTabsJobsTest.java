/*
 * Tests, without any screen, what the control presenter, the info presenter and DeviceStateFlags
 * make of one parsed DeviceState. It also checks which commands the control presenter's toggles
 * send, the callbacks DevicesConnectionStateHolder fires for the current car, and how the Firebase
 * instance-id request ends under Robolectric. setUp parses the same JSON again before each test,
 * so no test sees another's state. Recorder appends command labels to the shared sent list in call
 * order, and the first test compares that list.
 */
package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.telematics.common.ResourceUtils;
import ru.dranovik.prizrak.screens.device.control.DeviceControlListener;
import ru.dranovik.prizrak.screens.device.control.DeviceControlPresenter;
import ru.dranovik.prizrak.screens.device.info.DeviceStateFlags;
import ru.dranovik.prizrak.screens.device.info.DeviceStatePresenter;
import ru.dranovik.prizrak.screens.main.main_activity.connection.ConnectionState;
import ru.dranovik.prizrak.screens.main.main_activity.connection.DevicesConnectionStateHolder;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

/**
 * What the main, commands-free tabs make of a car's state, and the commands their buttons send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabsJobsTest {
    /**
     * Each value is chosen to decide one assertion below: guard SafeGuardOn arms the guard,
     * autolaunch EnabledStarted counts as a running engine, driver_door and trunk Open against
     * hood Close, and heater Disabled.
     */
    private static final String STATE = "{\"guard\":\"SafeGuardOn\",\"autolaunch\":\"EnabledStarted\","
            + "\"heater\":\"Disabled\",\"all_sensors\":\"On\",\"parking_search\":\"Off\",\"driver_door\":\"Open\","
            + "\"trunk\":\"Open\",\"hood\":\"Close\",\"accum_voltage\":12.5,\"obdii_errors\":[],"
            + "\"auto_check_errors\":\"On\"}";

    private DeviceState state;
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() {
        // Gives ResourceUtils the Robolectric application before any presenter is built in the
        // test.
        ResourceUtils.init(RuntimeEnvironment.getApplication());
        state = new Gson().fromJson(STATE, DeviceState.class);
    }

    @Test
    public void mainTabShowsStateAndSendsCommands() {
        DeviceControlPresenter presenter = new DeviceControlPresenter(new Recorder());
        // The second argument is left null because these tests need only the state.
        presenter.setDeviceState(state, null);

        assertTrue(presenter.isGuardOn());
        assertTrue(presenter.isEngineOn());
        assertTrue(presenter.isDoorFrontLeftOpen());
        assertTrue(presenter.isBackDoorOpen());
        assertFalse(presenter.isHoodOpen());
        assertFalse(presenter.isHeaterEnabled());
        // The expected text is accum_voltage's 12.5 followed by a unit letter, even though the
        // getter's name speaks of speed.
        assertEquals("12.5 \u0412", presenter.getSpeedText());

        // Each click sends the opposite of the current state: the engine runs, so stopEngine; the
        // guard is on, so disableSafeGuard; all_sensors On, so sensorsOff; parking_search Off, so
        // searchOn.
        presenter.onEngineClicked(null);
        presenter.onGuardOffClicked(null);
        presenter.onSensorsClicked(null);
        presenter.onSearchClicked(null);
        assertEquals("[stopEngine, disableSafeGuard, sensorsOff, searchOn]", sent.toString());
    }

    @Test
    public void infoTabShowsTheCarAndItsFaultCodes() {
        // A null listener is enough because this presenter is only asked about state here.
        DeviceStatePresenter presenter = new DeviceStatePresenter(null);
        presenter.setDeviceState(state, null);
        assertTrue(presenter.isAlarmArmed());
        assertTrue(presenter.isTrunkOpen());
        assertFalse(presenter.isHoodOpen());

        // A fresh flags object is filled from the same parsed state; its observables are read back
        // with get().
        DeviceStateFlags flags = new DeviceStateFlags();
        flags.updateState(state);
        assertTrue(flags.observablePowerOn.get());
        assertTrue(flags.observableEmpty.get());
        assertFalse(flags.observablePresent.get());
    }

    @Test
    public void drawerFollowsTheCurrentCarsConnection() {
        List<String> seen = new ArrayList<>();
        DevicesConnectionStateHolder holder = new DevicesConnectionStateHolder(new DevicesConnectionStateHolder.DevicesConnectionListener() {
            // deviceId is a Long, so 7L is recorded as the text "7".
            public void onStateChanged(Long deviceId, ConnectionState state) { seen.add(deviceId + " " + state); }
            public void onConnected() { seen.add("connected"); }
            public void onDisconnected() { seen.add("disconnected"); }
        });
        // The expected sequence shows that every change fires the per-car onStateChanged first,
        // then the overall connected or disconnected callback: selecting car 7 gives UNKNOWN and
        // disconnected, and losing the network gives DISCONNECTED and disconnected.
        holder.setCurrentDeviceId(7);
        holder.setDeviceConnected(7L);
        holder.setNetworkUnavailable();
        assertEquals("[7 UNKNOWN, disconnected, 7 CONNECTED, connected, 7 DISCONNECTED, disconnected]", seen.toString());
    }

    @Test
    public void pushTokenRequestFailsOfflineWithoutTouchingTheNetwork() throws InterruptedException {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Task<InstanceIdResult> token = FirebaseInstanceId.getInstance().getInstanceId();
        // The task finishes off the main thread, so this polls up to 500 times with a 10 ms sleep,
        // about 5 s, and idles the main looper so that completion callbacks posted there can run.
        for (int i = 0; i < 500 && !token.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Under Robolectric the request is expected to fail with an IOException whose message is
        // MISSING_INSTANCEID_SERVICE.
        assertTrue(token.getException() instanceof IOException);
        assertEquals("MISSING_INSTANCEID_SERVICE", token.getException().getMessage());
    }

    /**
     * Writes down each command the presenter asks for.
     */
    private class Recorder implements DeviceControlListener {
        /**
         * The recorded labels are what the assertions compare, not the method names; the test
         * checks only four of them.
         */
        public void showSettings() { sent.add("call"); }
        public void startEngine() { sent.add("startEngine"); }
        public void stopEngine() { sent.add("stopEngine"); }
        public void lockVehicle() { sent.add("gsmBlock"); }
        public void unlockVehicle() { sent.add("newTariff"); }
        public void heaterOn() { sent.add("heaterOn"); }
        public void heaterOff() { sent.add("heaterOff"); }
        public void searchOn() { sent.add("searchOn"); }
        public void searchOff() { sent.add("searchOff"); }
        public void sensorsOn() { sent.add("sensorsOn"); }
        public void sensorsOff() { sent.add("sensorsOff"); }
        public void ventilationOff() { sent.add("valetOff"); }
        public void ventilationOn() { sent.add("valetOn"); }
        public void enableSafeGuard() { sent.add("enableSafeGuard"); }
        public void disableSafeGuard() { sent.add("disableSafeGuard"); }
        public void startEngineWithPreheater() { sent.add("preheat"); }
    }
}
