/*
 * Tests that device commands reach a CommandApi.CommandListener by two paths: online, where
 * SignalRControlService talks to a TelematicsServer started locally, and by SMS, where
 * SmsCommandDispatcher opens an SMS app. Every listener callback becomes one text line in the
 * shared queue heard. await reads that queue in arrival order and drops lines until one starts
 * with the expected text, so a test's awaits must follow the order in which events arrive. setUp
 * rebuilds the session, server, repositories and service for each test. The last test drives
 * CommandIndirectlyCompletionHandler alone on the Robolectric main looper.
 */
package ru.dranovik.tecapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.telematics.common.ResourceUtils;
import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.sms.SmsIntentProvider;
import ru.moslight.ghost.R;
import standin.server.TelematicsServer;
import standin.server.TelematicsState;

/**
 * Commands go online through SignalRControlService to the stand-in hub, and by SMS through
 * SmsCommandDispatcher; a CommandListener sees what a screen would show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandChannelsTest {
    /**
     * Must equal device_id in the cached device JSON below, and is the key of the hub state that
     * setUp seeds.
     */
    private static final long DEVICE_ID = 7;

    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
    /**
     * Each callback adds a line whose prefix the tests await; for example,
     * onCommandCompleted("GuardOn", "completed") adds "completion GuardOn completed".
     */
    private final CommandApi.CommandListener listener = new CommandApi.CommandListener() {
        public void onCommandStarted(String command) {
            heard.add("started " + command);
        }

        public void onCommandCompleted(String command, String result) {
            heard.add("completion " + command + " " + result);
        }

        public void onCommandStateChanged(String command, String message) {
            heard.add("state " + command + " " + message);
        }

        public void onStateUpdated(GetStateResponse state) {
            heard.add("device state " + state.getDeviceId());
        }

        public void onLoggingChanged(long deviceId, boolean connected) {
            heard.add("connected " + deviceId + " " + connected);
        }

        public void onDeviceUpdated2(Device device) {
            heard.add("registration " + device.getDeviceId());
        }
    };

    private Application app;
    private SessionStore settings;
    private DeviceAccessRepository access;
    private TelematicsRepository repository;
    private TelematicsServer server;
    private SignalRControlService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ResourceUtils.init(app);
        settings = new SessionStore(app);
        settings.setAuthToken("session-1");
        settings.setCurrentDeviceId(DEVICE_ID);
        // The cached device's phone is where the SMS test expects the intent to go
        // (smsto:+79990001122).
        settings.setCachedDevices(Collections.singletonList(
                new Gson().fromJson("{\"device_id\":7,\"name\":\"Car\",\"phone\":\"+79990001122\"}", Device.class)));
        access = new DeviceAccessRepository(settings);
        server = new TelematicsServer(new TelematicsState());
        // Port 0 asks for any free port, and getPort then gives the real port for the base URL.
        server.start(0);
        // The hub starts with the guard off, which the online test checks before it sends GuardOn.
        server.getHub().state(DEVICE_ID).addProperty("guard", "SafeGuardOff");
        String base = "http://127.0.0.1:" + server.getPort() + "/";
        repository = new TelematicsRepository(app, access, settings, base, base + "demo/", null);
        service = new SignalRControlService(app, repository, settings, base + "signalr", app.getString(R.string.signalr_hub));
    }

    @After
    public void tearDown() {
        service.onBackground();
        server.stop();
    }

    private void connect() throws InterruptedException {
        // The listener is added before going to the foreground so the first events land in heard.
        // The state is awaited before the connection line, and an await for the state would drop a
        // connection line that came first.
        service.addListener(listener);
        service.onForeground();
        await("device state " + DEVICE_ID);
        await("connected " + DEVICE_ID + " true");
    }

    /**
     * Polls up to ten seconds per event and drops lines that don't match, so a skipped event is
     * gone for later awaits. Only the prefix is compared: "completion HeaterOn timeout_error"
     * matches that same expected text. On a timeout, event is null and the assertion fails,
     * showing the expected text.
     */
    private void await(String expected) throws InterruptedException {
        String event;
        do {
            event = heard.poll(10, TimeUnit.SECONDS);
        } while (event != null && !event.startsWith(expected));
        assertEquals(expected, event == null ? null : event.substring(0, expected.length()));
    }

    @Test
    public void onlineCommandChangesStateAndCompletes() throws Exception {
        connect();
        assertFalse(repository.getState().getDeviceState().isSafeGuardOn());

        service.guardOn();

        // The start, the pushed device state and the completion must come in this order, and the
        // repository is read only after completion.
        await("started GuardOn");
        await("device state " + DEVICE_ID);
        await("completion GuardOn completed");
        assertTrue(repository.getState().getDeviceState().isSafeGuardOn());
    }

    @Test
    public void failingCommandReachesListenerAsFailure() throws Exception {
        connect();
        // The hub fails the next HeaterOn, and its error text is what the listener should get as
        // the completion result.
        server.getHub().failNext("HeaterOn", "timeout_error");

        service.heaterOn();

        await("started HeaterOn");
        await("completion HeaterOn timeout_error");
        assertFalse(repository.getState().getDeviceState().isHeaterEnabledStarted());
    }

    @Test
    public void smsCommandOpensSmsAppWithCommandText() throws Exception {
        // The access code begins the SMS body that is asserted below.
        access.setDeviceAccessCode(DEVICE_ID, "1234");
        SmsCommandDispatcher dispatcher = new SmsCommandDispatcher(settings, repository, new SmsIntentProvider(app), access);
        dispatcher.addListener(listener);

        dispatcher.guardOn();

        // Robolectric records the started activity instead of launching it, so the intent can be
        // inspected here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:+79990001122", intent.getDataString());
        assertEquals("1234*101#1", intent.getStringExtra("sms_body"));
        await("started GuardOn");
        await("state GuardOn " + app.getString(R.string.sms_sent_state));
    }

    @Test
    public void aCommandSeenInTheStateIsReportedCompleteAfterTheDelay() {
        CommandIndirectlyCompletionHandler watcher = new CommandIndirectlyCompletionHandler(heard::add);
        watcher.onCommandStarted("GuardOn");
        watcher.onStateUpdated(new Gson().fromJson("{\"device_state\":{\"guard\":\"SafeGuardOn\"}}", GetStateResponse.class));
        // Advancing the main looper's clock by five seconds runs the delayed report at once. The
        // handler's callback has then added just the command name to heard.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("GuardOn", heard.poll());
    }
}
