/*
 * Factory for telematics requests: each method creates a new request object, passes it through
 * stamp, and returns it for the caller to fill and send. stamp reads the auth token and the
 * current device id from the SessionStore at the moment of the call, so a request built before a
 * login or a device switch keeps the old values. Nothing is cached between calls, so two calls
 * always give two separate objects. The two task methods also attach the given Task after
 * stamping.
 */
package ru.dranovik.tecapi.api.request.telematics;

import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.base.BaseRequest;

/**
 * Makes every request, stamped with the session token and the current device from the settings
 * store.
 */
public class RequestBuilder {
    /**
     * The store is queried on every stamp call rather than copied at construction, so changes to
     * the stored token or device reach every request built afterwards; the builder holds no other
     * state.
     */
    private final SessionStore settings;

    public RequestBuilder(SessionStore settings) {
        this.settings = settings;
    }

    /**
     * The current device is left out while none is chosen (id 0).
     */
    private <T extends BaseRequest> T stamp(T request) {
        // The token is copied as the store returns it at this moment; a later change to the token
        // does not reach a request that was already built.
        request.setSessionId(settings.getAuthToken());
        // Example: if the store holds 42, setDeviceId(42) runs; if it holds 0, the setter is
        // skipped and the request keeps its own default. The value is a primitive long, so it is
        // never null, and a negative id is not 0, so it is passed on.
        long deviceId = settings.getCurrentDeviceId();
        if (deviceId != 0) {
            request.setDeviceId(deviceId);
        }
        // Returns the same object it was given, typed as T, so a caller gets, for example, a
        // GetTracks back without a cast and can go straight on to its setters.
        return request;
    }

    /**
     * Each factory below differs only in the class it creates; a new request type added in this
     * same form gets the session and device stamp for free.
     */
    public ConfigureProfile configureProfileRequest() {
        return stamp(new ConfigureProfile());
    }

    public ConfigureTrackLogging configureTrackLoggingRequest() {
        return stamp(new ConfigureTrackLogging());
    }

    public ConfigureUserNotifications configureUserNotificationsRequest() {
        return stamp(new ConfigureUserNotifications());
    }

    public DeleteTask deleteTaskRequest() {
        return stamp(new DeleteTask());
    }

    public GetCustomNotifications getCustomNotificationsRequest() {
        return stamp(new GetCustomNotifications());
    }

    public GetDateTime getDateTimeRequest() {
        return stamp(new GetDateTime());
    }

    public GetDevices getDevicesRequest() {
        return stamp(new GetDevices());
    }

    public GetEventsByDates getEventsByDatesRequest() {
        return stamp(new GetEventsByDates());
    }

    public GetEventsByNumber getEventsByNumberRequest() {
        return stamp(new GetEventsByNumber());
    }

    public GetLogStatus getLogStatusRequest() {
        return stamp(new GetLogStatus());
    }

    public GetPointsOfTracks getPointsOfTracksRequest() {
        return stamp(new GetPointsOfTracks());
    }

    public GetTasks getTasksRequest() {
        return stamp(new GetTasks());
    }

    public GetTracks getTracksRequest() {
        return stamp(new GetTracks());
    }

    public GetUserNotifications getUserNotificationsRequest() {
        return stamp(new GetUserNotifications());
    }

    public GetUserProfiles getUserProfilesRequest() {
        return stamp(new GetUserProfiles());
    }

    public HideDeviceRegistration hideDeviceRegistrationRequest() {
        return stamp(new HideDeviceRegistration());
    }

    public RegistrationDevice registrationDeviceRequest() {
        return stamp(new RegistrationDevice());
    }

    public RegistrationDeviceFromBridge registrationDeviceFromBridgeRequest() {
        return stamp(new RegistrationDeviceFromBridge());
    }

    public RegistrationDeviceManualSms registrationDeviceManualSmsRequest() {
        return stamp(new RegistrationDeviceManualSms());
    }

    public SetCustomNotifications setCustomNotificationsRequest() {
        return stamp(new SetCustomNotifications());
    }

    public SetDateTime setDateTimeRequest() {
        return stamp(new SetDateTime());
    }

    public UnregisterDevice unregisterDeviceRequest() {
        return stamp(new UnregisterDevice());
    }

    /**
     * Builds the request in the same way as the others, stamping it first and then attaching the
     * given task.
     */
    public AddTask addTask(Task task) {
        AddTask request = stamp(new AddTask());
        request.setTask(task);
        return request;
    }

    /**
     * Same steps as addTask but for ModifyTask, whose setTask stores the reference as given: later
     * edits to task before sending show up in the request, and a null task leaves "task" null.
     */
    public ModifyTask modifyTask(Task task) {
        ModifyTask request = stamp(new ModifyTask());
        request.setTask(task);
        return request;
    }

    public AlarmOff alarmOff() {
        return stamp(new AlarmOff());
    }

    public AlarmOn alarmOn() {
        return stamp(new AlarmOn());
    }

    public AllSensorsTillGuardOff allSensorsTillGuardOff() {
        return stamp(new AllSensorsTillGuardOff());
    }

    public AllSensorsTillGuardOn allSensorsTillGuardOn() {
        return stamp(new AllSensorsTillGuardOn());
    }

    public AutolaunchOff autolaunchOff() {
        return stamp(new AutolaunchOff());
    }

    public AutolaunchOn autolaunchOn() {
        return stamp(new AutolaunchOn());
    }

    public ChangeAccessCode changeAccessCode() {
        return stamp(new ChangeAccessCode());
    }

    public ConfigureAutolaunch configureAutolaunch() {
        return stamp(new ConfigureAutolaunch());
    }

    public ConfigureAutolaunchStartConditions configureAutolaunchStartConditions() {
        return stamp(new ConfigureAutolaunchStartConditions());
    }

    public ConfigureAutolaunchStartTemperature configureAutolaunchStartTemperature() {
        return stamp(new ConfigureAutolaunchStartTemperature());
    }

    public ConfigureFan configureFan() {
        return stamp(new ConfigureFan());
    }

    public ConfigureHeater configureHeater() {
        return stamp(new ConfigureHeater());
    }

    public ConfigureLimits configureLimits() {
        return stamp(new ConfigureLimits());
    }

    public ConfigureNotificationsUser1 configureNotificationsUser1() {
        return stamp(new ConfigureNotificationsUser1());
    }

    public ConfigureNotificationsUser2 configureNotificationsUser2() {
        return stamp(new ConfigureNotificationsUser2());
    }

    public ConfigureNotificationsUser3 configureNotificationsUser3() {
        return stamp(new ConfigureNotificationsUser3());
    }

    public ConfigurePreHeater configurePreHeater() {
        return stamp(new ConfigurePreHeater());
    }

    public ConfigureRoaming configureRoaming() {
        return stamp(new ConfigureRoaming());
    }

    public ConfigureSeasonalComfort configureSeasonalComfort() {
        return stamp(new ConfigureSeasonalComfort());
    }

    public ConfigureSensors configureSensors() {
        return stamp(new ConfigureSensors());
    }

    public FanOff fanOff() {
        return stamp(new FanOff());
    }

    public FanOn fanOn() {
        return stamp(new FanOn());
    }

    public GsmBlockOff gsmBlockOff() {
        return stamp(new GsmBlockOff());
    }

    public GsmBlockOn gsmBlockOn() {
        return stamp(new GsmBlockOn());
    }

    public GuardOff guardOff() {
        return stamp(new GuardOff());
    }

    public GuardOn guardOn() {
        return stamp(new GuardOn());
    }

    public HeaterOff heaterOff() {
        return stamp(new HeaterOff());
    }

    public HeaterOn heaterOn() {
        return stamp(new HeaterOn());
    }

    public ParkingSearchOff parkingSearchOff() {
        return stamp(new ParkingSearchOff());
    }

    public ParkingSearchOn parkingSearchOn() {
        return stamp(new ParkingSearchOn());
    }

    public PreHeatOff preHeatOff() {
        return stamp(new PreHeatOff());
    }

    public PreHeatOn preHeatOn() {
        return stamp(new PreHeatOn());
    }

    public SeasonalComfortOff seasonalComfortOff() {
        return stamp(new SeasonalComfortOff());
    }

    public SeasonalComfortOn seasonalComfortOn() {
        return stamp(new SeasonalComfortOn());
    }

    public ValetOff valetOff() {
        return stamp(new ValetOff());
    }

    public ValetOn valetOn() {
        return stamp(new ValetOn());
    }

    public VideoRecorderOff videoRecorderOff() {
        return stamp(new VideoRecorderOff());
    }

    public VideoRecorderOn videoRecorderOn() {
        return stamp(new VideoRecorderOn());
    }

    /**
     * getState and getStatesCommand differ only in the class they build; both carry the current
     * device id whenever one is chosen.
     */
    public GetState getState() {
        return stamp(new GetState());
    }

    public GetStates getStatesCommand() {
        return stamp(new GetStates());
    }

    public TrunkOpen trunkOpen() {
        return stamp(new TrunkOpen());
    }

    public TrunkClose trunkClose() {
        return stamp(new TrunkClose());
    }

    public AutolaunchProlongate autolaunchProlongateCommand() {
        return stamp(new AutolaunchProlongate());
    }

    public HeaterProlongate heaterProlongate() {
        return stamp(new HeaterProlongate());
    }

    public FanProlongate fanProlongate() {
        return stamp(new FanProlongate());
    }

    public SoundAlarmOn soundAlarmOn() {
        return stamp(new SoundAlarmOn());
    }

    public SoundAlarmOff soundAlarmOff() {
        return stamp(new SoundAlarmOff());
    }

    public AutoCheckErrorOn autoCheckErrorOnCommand() {
        return stamp(new AutoCheckErrorOn());
    }

    public AutoCheckErrorOff autoCheckErrorOff() {
        return stamp(new AutoCheckErrorOff());
    }

    public ClearTracksAndEvents clearTracksAndEvents() {
        return stamp(new ClearTracksAndEvents());
    }

    public CheckControlErase checkControlErase() {
        return stamp(new CheckControlErase());
    }

    public CheckControlRequestErrors checkControlRequestErrors() {
        return stamp(new CheckControlRequestErrors());
    }

    public UpdateLbs updateLbs() {
        return stamp(new UpdateLbs());
    }

    /**
     * Like every factory here, this makes no server call; it only builds the stamped object.
     */
    public QueryCoords queryCoords() {
        return stamp(new QueryCoords());
    }
}
