/*
 * Runs each repository request against a TelematicsServer on a local port. The server answers from
 * a TelematicsState that every test seeds with one session and one device, plus whatever events,
 * tracks, alerts or profiles it needs. Every request goes through call, which hands one Recorder
 * to the repository as its callback and pumps the main looper until a callback fires, so
 * assertions read the callback's name and its arguments by position. All tests but the first start
 * with selectDevice, which loads the device list and so makes the seeded device current in
 * SessionStore. The server is rebuilt in setUp and stopped in tearDown, so no state carries from
 * one test to the next.
 */
package app.telematics.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Consumer;

import lib.app.core.util.SessionStore;
import lib.app.core.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Notification;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.entity.telematics.Track;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.moslight.ghost.R;

import standin.server.TelematicsServer;
import standin.server.TelematicsState;

/**
 * Drives the repository against the stand-in telematics server, one test per job the screens use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelematicsRepositoryTest {
    /**
     * Result string of a successful request, which the tests compare with args[0] of the callback.
     */
    private static final String OK = "system.Ok";
    /**
     * Prefix ending in the ISO "T"; appending a time such as "10:00:00" gives the timestamps the
     * seeded data and DateUtils.parseDate use.
     */
    private static final String DAY = "2024-03-01T";

    /**
     * Data the server answers from; tests add events, tracks, alerts and profiles to it directly,
     * not through the repository.
     */
    private TelematicsState server;
    /**
     * HTTP front of that state, started on a free port in each test.
     */
    private TelematicsServer http;
    /**
     * Holds the auth token and the current device id; the repository gets this same instance, so
     * tests can check what requests changed in it.
     */
    private SessionStore settings;
    private TelematicsRepository repository;
    /**
     * Id the state assigned to the single seeded device.
     */
    private long deviceId;

    @Before
    public void setUp() throws Exception {
        server = new TelematicsState();
        // This session id must match the token set on settings below, or requests fail with
        // session_id.WrongSessionId, as wrongSessionAndServerError shows.
        server.addSession("session-1", "owner");
        // The name "Car" in this JSON is what later assertions read back.
        deviceId = server.addDevice("owner", "{\"name\":\"Car\",\"phone\":\"+79990000001\",\"color\":\"red\",\"possible_functions\":[\"TaskByTimer\"],\"versions\":{\"version\":2}}");
        http = new TelematicsServer(server);
        // Port 0 lets the system pick a free port, which getPort then reports for the base URL.
        http.start(0);
        Application application = RuntimeEnvironment.getApplication();
        settings = new SessionStore(application);
        settings.setAuthToken("session-1");
        String url = "http://127.0.0.1:" + http.getPort() + "/";
        // One SessionStore goes both to DeviceAccessRepository and to the repository, so the token
        // and current device set through either are the same values.
        repository = new TelematicsRepository(application, new DeviceAccessRepository(settings), settings, url, url + "demo/", null);
    }

    @After
    public void tearDown() {
        // Frees the port; setUp starts a new server for the next test.
        http.stop();
    }

    @Test
    public void devicesCurrentDeviceAndState() {
        // onDevicesLoaded passes result, reason, devices and registrations, so args[2] is the
        // device list.
        Recorder devices = call(r -> repository.requestDevices(r));
        assertEquals("onDevicesLoaded", devices.name);
        assertEquals(OK, devices.args[0]);
        assertEquals(1, ((List<?>) devices.args[2]).size());
        // A list of one device makes that device current in SessionStore with no explicit
        // selection.
        assertEquals(deviceId, settings.getCurrentDeviceId());
        assertEquals("Car", repository.getCurrentDevice().getName());

        // requestCurrentDevice and requestDevice both answer through onDeviceLoaded, whose only
        // argument is the Device.
        assertEquals(deviceId, (long) ((Device) call(r -> repository.requestCurrentDevice(r)).args[0]).getDeviceId());
        assertEquals("Car", ((Device) call(r -> repository.requestDevice(deviceId, r)).args[0]).getName());

        // Cached state with guard "SafeGuardOff" and accum_voltage 12.4, parsed straight by Gson.
        GetStateResponse state = new Gson().fromJson("{\"device_id\":" + deviceId + ",\"device_state\":{\"guard\":\"SafeGuardOff\",\"accum_voltage\":12.4}}", GetStateResponse.class);
        repository.cacheState(state);
        // The update carries only guard; the assertions below expect guard replaced and
        // accum_voltage still 12.4, so updateFrom merges into the cached state rather than
        // replacing it.
        repository.getState().updateFrom("{\"device_id\":" + deviceId + ",\"device_state\":{\"guard\":\"SafeGuardOn\"}}");
        assertEquals("SafeGuardOn", repository.getState().getDeviceState().getGuard());
        assertEquals(12.4, repository.getState().getDeviceState().getAccumVoltage(), 0.001);
    }

    @Test
    public void requestingTheDeviceAgainKeepsOneCopyOfIt() {
        selectDevice();
        // The device is already listed after selectDevice; fetching it by id must not add a second
        // entry, leaving getDevicesCount at 1.
        call(r -> repository.requestDevice(deviceId, r));
        assertEquals(1, repository.getDevicesCount());
    }

    @Test
    public void eventsByDatesAndByPage() {
        // Events at 10:00, 11:00 and 12:00 get ids 10, 11 and 12, so an id also tells its hour in
        // the checks below.
        for (int hour = 10; hour <= 12; hour++) {
            server.addEvent(deviceId, "{\"event_id\":" + hour + ",\"event_type\":\"GuardOn\",\"event_date_time\":\"" + DAY + hour + ":00:00\",\"lat\":55.7,\"lon\":37.6}");
        }
        selectDevice();
        // 10:30 to 13:00 covers only the 11:00 and 12:00 events; the expected order 12, 11 puts
        // the newest first.
        long from = DateUtils.parseDate(DAY + "10:30:00").getTime();
        long to = DateUtils.parseDate(DAY + "13:00:00").getTime();
        List<Event> byDates = events(call(r -> repository.requestEvents(r, from, to)));
        assertEquals(Arrays.asList(12L, 11L), Arrays.asList(byDates.get(0).getId(), byDates.get(1).getId()));

        // The test expects two events starting with id 11, so the newest event, 12, is not in this
        // page.
        List<Event> page = events(call(r -> repository.requestEventsPage(r, 2, 100)));
        assertEquals(2, page.size());
        assertEquals(11L, (long) page.get(0).getId());
    }

    @Test
    public void tracksAndTheirPoints() {
        // Track 1 is a finished trip with two points; track 2 is the current parking with a single
        // point at 55.80, 37.70.
        server.addTrack(deviceId, "{\"track_id\":1,\"state\":\"Trip\",\"begin_time\":\"" + DAY + "08:00:00\",\"end_time\":\"" + DAY + "09:00:00\",\"distance\":12.5}",
                "[{\"event_date_time\":\"" + DAY + "08:00:00\",\"lat\":55.70,\"lon\":37.60},{\"event_date_time\":\"" + DAY + "09:00:00\",\"lat\":55.80,\"lon\":37.70}]");
        server.addTrack(deviceId, "{\"track_id\":2,\"state\":\"Parking\",\"begin_time\":\"" + DAY + "09:00:00\",\"current\":true}",
                "[{\"event_date_time\":\"" + DAY + "09:00:00\",\"lat\":55.80,\"lon\":37.70}]");
        selectDevice();
        // A range from 00:00:00 to 23:59:59 of the same day takes in both tracks.
        Recorder tracks = call(r -> repository.requestTracks(r, DateUtils.parseDate(DAY + "00:00:00").getTime(), DateUtils.parseDate(DAY + "23:59:59").getTime()));
        assertEquals("onTracksLoaded", tracks.name);
        // onTracksLoaded's only argument is the track list.
        List<?> list = (List<?>) tracks.args[0];
        assertEquals(2, list.size());
        // findTrack is tried only after setTracks has handed the loaded list back to the
        // repository.
        repository.setTracks((List<Track>) list);
        assertTrue(repository.findTrack(1L).isTrip());

        // Points for both tracks come in one request, as a map keyed by track id.
        Recorder points = call(r -> repository.requestTrackPoints(r, Arrays.asList(1L, 2L)));
        LinkedHashMap<Long, List<PointOfTrack>> map = (LinkedHashMap<Long, List<PointOfTrack>>) points.args[0];
        assertEquals(2, map.get(1L).size());
        // Track 2's single point reads back at latitude 55.80.
        assertEquals(55.8, map.get(2L).get(0).getLat(), 0.001);
    }

    @Test
    public void tasksListAddModifyDelete() {
        selectDevice();
        // A new task with no number set; requestTaskUpdate answers onTaskAdded for it.
        Task task = new Task();
        task.setAction("StartAutolaunch");
        task.setType("Schedule");
        task.setTime("07:30");
        task.setEnabled(true);
        assertEquals("onTaskAdded", call(r -> repository.requestTaskUpdate(task, r)).name);

        Recorder groups = call(r -> repository.requestTaskGroups(r));
        // onTaskGroupsLoaded passes seven lists; the test expects the first one to hold just the
        // added task.
        List<Task> autolaunch = (List<Task>) groups.args[0];
        assertEquals(1, autolaunch.size());
        assertEquals(7, repository.getUndefinedTasksCount());

        // The task read back carries the number the server gave it, which requestTask and
        // deleteTask below take.
        Task added = autolaunch.get(0);
        added.setTime("08:15");
        assertEquals("onTaskSent", call(r -> repository.sendTask(added, r)).name);
        Task read = (Task) call(r -> repository.requestTask(added.getNumber(), r)).args[0];
        // "08:15" reads back as hour 8 and minute 15, so the send replaced the earlier 07:30.
        assertEquals(8, read.getHour());
        assertEquals(15, read.getMinute());

        assertEquals("onTaskDeleted", call(r -> repository.deleteTask(added.getNumber(), r)).name);
        // A second delete of the same number fails with onTaskDeleteError, because the task is
        // already gone.
        assertEquals("onTaskDeleteError", call(r -> repository.deleteTask(added.getNumber(), r)).name);
    }

    @Test
    public void notificationUsersAndCustomNotifications() {
        // Only user1 holds a phone; onProfilesLoaded passes imei first, so args[1] below is user1.
        server.setUserProfiles(deviceId, "{\"imei\":\"356000000000001\",\"user1\":\"+79990000002\",\"user2\":\"\",\"user3\":\"\",\"sms\":\"+79990000003\",\"msg\":\"Car\"}");
        // An Alarm alert that sends SMS to user 1 only.
        server.addAlert(deviceId, "{\"alert\":\"Alarm\",\"note_enabled\":true,\"sms_users\":[1]}");
        selectDevice();
        Recorder users = call(r -> repository.requestUserProfiles(r));
        assertEquals("onProfilesLoaded", users.name);
        assertEquals("+79990000002", users.args[1]);

        List<Alert> alerts = (List<Alert>) call(r -> repository.requestNotifications(1, 100, r)).args[0];
        assertEquals("Alarm", alerts.get(0).getAlert());
        // Adds SMS user 2; a fresh read after sendAlerts must still show it, so the change reached
        // the server.
        alerts.get(0).setSmsUser(2, true);
        assertEquals(OK, call(r -> repository.sendAlerts(alerts, r)).args[0]);
        assertTrue(((List<Alert>) call(r -> repository.requestNotifications(1, 100, r)).args[0]).get(0).hasSmsUser(2));

        // After this call the test expects connectionLost to come back with SMS on and push off.
        assertEquals(OK, call(r -> repository.requestDeviceSettings("connectionLost", true, false, true, r)).args[0]);
        // Custom notifications arrive as a map keyed by notification name.
        LinkedHashMap<String, Notification> notifications = (LinkedHashMap<String, Notification>) call(r -> repository.requestCustomNotifications(r)).args[0];
        assertTrue(notifications.get("connectionLost").getSms());
        assertFalse(notifications.get("connectionLost").getPush());
    }

    @Test
    public void dateTimeGetAndSet() {
        selectDevice();
        Date date = DateUtils.parseDate("2030-01-02T03:04:05");
        // The time is set through requestSetTime and read back through requestLastServiceDate.
        assertEquals(OK, call(r -> repository.requestSetTime(date, r)).args[0]);
        Date read = (Date) call(r -> repository.requestLastServiceDate(r)).args[0];
        // Accepts a readback up to 60000 ms, one minute, either side of the set time.
        assertTrue(Math.abs(read.getTime() - date.getTime()) < 60000);
    }

    @Test
    public void trackLoggingSetting() {
        selectDevice();
        // Track logging set to true must come back as the Boolean onAccountInfo passes.
        assertEquals(OK, call(r -> repository.requestSetting(true, r)).args[0]);
        assertEquals(true, call(r -> repository.requestAccountInfo(r)).args[0]);
    }

    @Test
    public void registrationByManualSmsAndFromLegacy() {
        selectDevice();
        NewDevice newDevice = new NewDevice();
        newDevice.setName("Second");
        newDevice.setPhone("+79990000004");
        newDevice.setCode("1234");
        newDevice.setColor("blue");
        // onRegistrationResult passes result, reason, sms, login and password, so args[3] is the
        // login.
        Recorder sms = call(r -> repository.registerDeviceManualSms(newDevice, r));
        assertEquals(OK, sms.args[0]);
        assertNotNull(sms.args[3]);
        // Before the server completes it, the new device appears only in args[3], the
        // registrations list, in state InProgress.
        Device registration = ((List<Device>) call(r -> repository.requestDevices(r)).args[3]).get(0);
        assertEquals("InProgress", registration.getRegistrationState());

        // Completion is keyed by the registration's device token; afterwards the device list holds
        // two devices.
        server.completeRegistration(registration.getDeviceToken());
        assertEquals(2, ((List<?>) call(r -> repository.requestDevices(r)).args[2]).size());

        // A third device added through requestSmsCommand; the test expects it at index 2 of the
        // list, with the serial number "SN-5" passed here.
        assertEquals(OK, call(r -> repository.requestSmsCommand("+79990000005", "4321", "token-legacy", "SN-5", "pass", "login", "green", r)).args[0]);
        List<Device> devices = (List<Device>) call(r -> repository.requestDevices(r)).args[2];
        assertEquals("SN-5", devices.get(2).getSerialNo());
    }

    @Test
    public void profileChangeGsmCodeUnregisterAndHideRegistration() {
        selectDevice();
        // Copies the current device into a NewDevice, so only the name differs when it goes back
        // through registerDevice.
        NewDevice renamed = NewDevice.fromDevice(repository.getCurrentDevice(), null);
        renamed.setName("Renamed");
        assertEquals(OK, call(r -> repository.registerDevice(renamed, r)).args[0]);
        // The server now expects code 5555 for this device.
        server.setGsmCode(deviceId, "5555");
        // A wrong code gives code.WrongCode as the result; the matching one gives system.Ok.
        assertEquals("code.WrongCode", call(r -> repository.sendDeviceParameter("1111", deviceId, r)).args[0]);
        assertEquals(OK, call(r -> repository.sendDeviceParameter("5555", deviceId, r)).args[0]);
        // The new name is read back after both the profile send and the accepted code.
        assertEquals("Renamed", ((Device) call(r -> repository.requestDevice(deviceId, r)).args[0]).getName());

        NewDevice newDevice = new NewDevice();
        newDevice.setName("Second");
        newDevice.setPhone("+79990000004");
        call(r -> repository.registerDeviceManualSms(newDevice, r));
        // Device token of the pending registration, taken from the registrations list.
        String token = ((List<Device>) call(r -> repository.requestDevices(r)).args[3]).get(0).getDeviceToken();
        // requestCommand with that token and requestDeviceInfo with the device id both succeed;
        // after them both lists come back empty.
        assertEquals(OK, call(r -> repository.requestCommand(token, r)).args[0]);
        assertEquals(OK, call(r -> repository.requestDeviceInfo(deviceId, r)).args[0]);
        Recorder devices = call(r -> repository.requestDevices(r));
        assertEquals(Collections.emptyList(), devices.args[2]);
        assertEquals(Collections.emptyList(), devices.args[3]);
    }

    @Test
    public void wrongSessionAndServerError() {
        selectDevice();
        // A null task number makes the request fail; the error callback then carries the app's
        // request_failed text instead of a server result string.
        Recorder failed = call(r -> repository.deleteTask(null, r));
        assertEquals("onTaskDeleteError", failed.name);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.request_failed), failed.args[0]);
        // The server knows only session-1, so any other token makes requests fail with
        // session_id.WrongSessionId.
        settings.setAuthToken("expired");
        assertEquals("session_id.WrongSessionId", call(r -> repository.requestDevices(r)).args[0]);
    }

    /**
     * Loads the device list, which makes the seeded device current, and checks that it did.
     */
    private void selectDevice() {
        call(r -> repository.requestDevices(r));
        assertEquals(deviceId, settings.getCurrentDeviceId());
    }

    /**
     * Checks that the callback was onEventsLoaded and returns its event list.
     */
    private static List<Event> events(Recorder recorder) {
        assertEquals("onEventsLoaded", recorder.name);
        return (List<Event>) recorder.args[0];
    }

    /**
     * Starts a request and runs the main looper until its callback is called (5 s at most).
     */
    private static Recorder call(Consumer<Recorder> request) {
        Recorder recorder = new Recorder();
        // The request only starts here; its callback may arrive later through the main looper, so
        // the recorder is polled below.
        request.accept(recorder);
        long deadline = System.currentTimeMillis() + 5000;
        // Stops at the first callback, since hit sets name last; with none it gives up after 5000
        // ms.
        while (recorder.name == null && System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, which is how callbacks posted there reach
            // the recorder.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives background threads, such as the server's, time to answer between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // No callback before the deadline fails the test with the message "no callback".
        assertNotNull("no callback", recorder.name);
        return recorder;
    }

    /**
     * Every repository callback; keeps the last call.
     */
    private static class Recorder implements DeviceCallback, DevicesCallback, DeviceInfoCallback, RegistrationCallback,
            CommandCallback, RegistrationResultCallback, ParameterCallback, ServiceDateCallback, TimeCallback,
            TaskGroupsCallback, TaskDeleteCallback, TaskCallbackById, TaskStatusCallback, TaskUpdateCallback, TaskCallback,
            CommandOutcomeCallback, EventsCallback, TracksCallback, TrackPointsCallback, NotificationsCallback, AlertsCallback,
            CustomNotificationsCallback, DeviceSettingsCallback, ProfileCallback, AccountCallback, SettingCallback, StringCallback {
        /**
         * Name of the last callback called; null until then, which call treats as still waiting.
         */
        String name;
        /**
         * That callback's arguments in the order of its parameters, so tests read them by index.
         */
        Object[] args;

        private void hit(String name, Object... args) {
            // args is set before name, so once call sees a name the matching arguments are already
            // there.
            this.args = args;
            this.name = name;
        }

        public void onDeviceLoaded(Device device) { hit("onDeviceLoaded", device); }
        public void onDevicesLoaded(String result, String reason, List<Device> devices, List<Device> registrations) { hit("onDevicesLoaded", result, reason, devices, registrations); }
        public void onError() { hit("onError"); }
        /**
         * The two onResult overloads record under one name and differ only in how many args they
         * leave.
         */
        public void onResult(String result, String reason) { hit("onResult", result, reason); }
        public void onRegistrationResult(String result, String reason) { hit("onRegistrationResult", result, reason); }
        public void onResult(String result) { hit("onResult", result); }
        public void onRegistrationResult(String result, String reason, String sms, String login, String password) { hit("onRegistrationResult", result, reason, sms, login, password); }
        public void onDateLoaded(Date date) { hit("onDateLoaded", date); }
        public void onDateError() { hit("onDateError"); }
        /**
         * All seven task groups are kept, though the tests read only args[0].
         */
        public void onTaskGroupsLoaded(List<Task> a, List<Task> b, List<Task> c, List<Task> d, List<Task> e, List<Task> f, List<Task> g) { hit("onTaskGroupsLoaded", a, b, c, d, e, f, g); }
        public void onTaskGroupsError() { hit("onTaskGroupsError"); }
        public void onTasksDeleted() { hit("onTasksDeleted"); }
        public void onTasksDeleteError() { hit("onTasksDeleteError"); }
        public void onTaskLoaded(Task task) { hit("onTaskLoaded", task); }
        public void onTaskError() { hit("onTaskError"); }
        public void onTaskStatus(boolean enabled, Task task) { hit("onTaskStatus", enabled, task); }
        public void onTaskStatusError() { hit("onTaskStatusError"); }
        public void onTaskAdded() { hit("onTaskAdded"); }
        public void onTaskAddError(String error) { hit("onTaskAddError", error); }
        public void onTaskSent() { hit("onTaskSent"); }
        public void onTaskSendError(String error) { hit("onTaskSendError", error); }
        public void onTaskDeleted() { hit("onTaskDeleted"); }
        public void onTaskDeleteError(String error) { hit("onTaskDeleteError", error); }
        public void onEventsLoaded(List<Event> events) { hit("onEventsLoaded", events); }
        public void onEventsError() { hit("onEventsError"); }
        public void onTracksLoaded(List<Track> tracks) { hit("onTracksLoaded", tracks); }
        public void onTracksError() { hit("onTracksError"); }
        public void onTrackPointsLoaded(LinkedHashMap<Long, List<PointOfTrack>> points) { hit("onTrackPointsLoaded", points); }
        public void onTrackPointsError() { hit("onTrackPointsError"); }
        public void onAlertsLoaded(List<Alert> alerts) { hit("onAlertsLoaded", alerts); }
        public void onAlertsError() { hit("onAlertsError"); }
        public void onAlertsSaved(String result) { hit("onAlertsSaved", result); }
        public void onAlertsSaveError() { hit("onAlertsSaveError"); }
        public void onNotificationsLoaded(LinkedHashMap<String, Notification> notifications) { hit("onNotificationsLoaded", notifications); }
        public void onNotificationsError() { hit("onNotificationsError"); }
        public void onProfilesLoaded(String imei, String user1, String user2, String user3, String sms, String msg) { hit("onProfilesLoaded", imei, user1, user2, user3, sms, msg); }
        public void onProfilesError(String result) { hit("onProfilesError", result); }
        public void onAccountInfo(Boolean trackLogging) { hit("onAccountInfo", trackLogging); }
        public void onAccountInfoError() { hit("onAccountInfoError"); }
    }
}
