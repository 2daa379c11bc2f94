/*
 * Loads and caches telematics data for the account's devices through one of two Telematics
 * clients, picked on every call by whether the session is a demo session. Each public request
 * method wraps its callback in a WeakReference, starts an asynchronous API call and passes the
 * response to a private handler that updates in-memory caches (devices, registrations, tasks,
 * alerts), writes persistent copies to SessionStore and DeviceAccessRepository, and then reports
 * to the callback. Track point loading and batch task deletion run on a small thread pool, and
 * track points except the newest are stored per track id in ObjectCache. The current device id
 * lives in SessionStore, and selection changes, device updates and mode changes are pushed to
 * registered RepositoryListener objects.
 */
package app.telematics.repository;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.telematics.common.AppStrings;
import lib.app.core.analytics.Analytics;
import lib.app.core.util.SessionStore;
import lib.app.core.util.DateUtils;
import lib.app.core.util.ErrorReporter;
import app.telematics.core.util.ObjectCache;

import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.Geo;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Notification;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.entity.telematics.Track;
import ru.dranovik.tecapi.api.response.base.BaseResponse;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.GetCustomNotificationsResponse;
import ru.dranovik.tecapi.api.response.telematics.GetDevicesResponse;
import ru.dranovik.tecapi.api.response.telematics.GetPointsOfTracksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.api.response.telematics.GetTasksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetUserProfilesResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceManualSmsResponse;

public class TelematicsRepository {
    /**
     * Receives every device accepted by cacheDevice, and the phone and code of a manual SMS
     * registration whenever the server answers.
     */
    private DeviceAccessRepository storage;
    /**
     * Both clients are built from separate keys over the same SessionStore; getActiveTelematics
     * chooses between them on every request, so a session switch affects later calls without
     * rebuilding anything.
     */
    private Telematics telematics, demoTelematics;
    private Context context;
    private Analytics analytics;
    private String language;
    private SessionStore settings;
    /**
     * Copy-on-write list, so findDevice and other loops iterate a snapshot while a response
     * handler replaces or appends entries; clearDeviceCache swaps in a new list instead of
     * clearing this one.
     */
    private List<Device> devices;
    /**
     * Replaced by setTasks on every successful getTasks response, and it can become null when the
     * server sends no task list, which findTaskById allows for.
     */
    private List<Task> tasks = new ArrayList<>();
    /**
     * Set only through setTracks and stays null until a non-empty list is passed in.
     */
    private List<Track> tracks;
    private ThreadPoolExecutor executor;
    private BlockingQueue<Runnable> taskQueue;
    /**
     * Replaced by the alert list from the last successful notifications response; it can become
     * null, which hasNoAlerts and findAlert both allow for.
     */
    private List<Alert> alerts = new ArrayList<>();
    /**
     * Derived in setTasks from the latest task list and clamped at zero.
     */
    private int undefinedTasksCount;
    /**
     * Set by device response handlers and read by requestDevices; volatile makes a write from a
     * response thread visible to the caller's thread.
     */
    private volatile boolean demoDevicesLoaded;

    /**
     * Pending registrations keyed by device token, rebuilt from scratch by resetRegistrationCache
     * and mirrored to SessionStore on each change.
     */
    private Map<String, Device> devicesByRegistration;
    /**
     * Device states keyed by device id, held only in memory and never written to SessionStore.
     */
    private Map<Long, GetStateResponse> states = new LinkedHashMap<>();
    /**
     * Last valid position per device id; cacheGeo writes each entry to SessionStore as well.
     */
    private Map<Long, Geo> geos;
    /**
     * Set only by setTrackPoints; the per-track files in ObjectCache are a separate store that
     * getTrackPoints does not read.
     */
    private LinkedHashMap<Long, List<PointOfTrack>> trackPoints;

    /**
     * Receives change events from this repository; register with addListener and unregister with
     * removeListener to stop further calls.
     */
    public interface RepositoryListener {
        void onDemoModeChanged(boolean demoModeOnNow);
        void onCurrentDeviceChanged(Device currentDevice);
        void onDeviceUpdated(Device device);
    }
    /**
     * Plain list, visited in order by the notify methods; addListener keeps it free of duplicates.
     */
    private ArrayList<RepositoryListener> listeners = new ArrayList<>();

    /**
     * Cached devices, registrations and positions from SessionStore are copied into concurrent
     * containers here, so the handlers work on their own collections and later writes go back to
     * SessionStore through explicit set calls.
     */
    public TelematicsRepository(Application context, DeviceAccessRepository storage, SessionStore settings, String key, String demoKey, Analytics analytics) {
        this.context = context;
        this.storage = storage;
        this.settings = settings;
        this.telematics = new Telematics(key, settings);
        this.demoTelematics = new Telematics(demoKey, settings);
        taskQueue = new LinkedBlockingQueue<>();
        // With a core size of zero and an unbounded queue, ThreadPoolExecutor starts a worker only
        // when none is running and never grows past one, so queued jobs run one at a time in
        // submission order; the idle worker stops after five seconds.
        executor = new ThreadPoolExecutor(0, 4, 5L, TimeUnit.SECONDS, taskQueue);
        this.analytics = analytics;
        // Captured once at construction; a locale change later does not alter the track cache keys
        // built by getTrackIdPrefix.
        this.language = Locale.getDefault().getLanguage().toUpperCase();
        devices = settings.getCachedDevices();
        // A missing cache yields an empty list, so later code never has to check devices for null.
        if(devices == null) {
            devices = new CopyOnWriteArrayList<>();
        } else {
            devices = new CopyOnWriteArrayList<>(devices);
        }

        devicesByRegistration = settings.getCachedRegistrations();
        if(devicesByRegistration == null) {
            devicesByRegistration = new ConcurrentHashMap<>();
        } else {
            devicesByRegistration = new ConcurrentHashMap<>(devicesByRegistration);
        }

        geos = settings.getCachedGeos();
        if(geos == null) {
            geos = new ConcurrentHashMap<>();
        } else {
            geos = new ConcurrentHashMap<>(geos);
        }
    }

    /**
     * A successful result passes the six profile fields to onProfilesLoaded; a server result that
     * is not a success goes to onProfilesError with that result string.
     */
    private void handleUserProfilesResponse(final WeakReference<ProfileCallback> callback, ApiResponse<GetUserProfilesResponse> response) {
        if(response.isSuccess()) {
            String result = response.getBody().getResult();
            if(Result.isSuccess(result)) {
                if(callback != null && callback.get() != null) {
                    callback.get().onProfilesLoaded(response.getBody().getImei(), response.getBody().getUser1(), response.getBody().getUser2(), response.getBody().getUser3(), response.getBody().getSms(), response.getBody().getMsg());
                }
            } else if(callback != null && callback.get() != null) {
                callback.get().onProfilesError(result);
            }
            // The result is tracked for every response where response.isSuccess() is true, including
            // results that are not successful.
            if(analytics != null) {
                timber.log.Timber.d("Track result of GetUserProfiles %s", result);
                analytics.trackEvent("TrackRequestResult", "GetUserProfiles", result);
            }
        } else if(callback != null && callback.get() != null) {
            // The null argument marks a transport failure, unlike the result string passed when
            // the server answered with an error.
            callback.get().onProfilesError(null);
        }
    }

    /**
     * Handles the removeDevice call made by requestCommand, passing the raw result string to
     * onResult whether or not it counts as a success; only a transport failure calls onError.
     */
    private void handleCommandResponse(final WeakReference<StringCallback> callback, ApiResponse<? extends BaseResponse> response) {
        if(response.isSuccess()) {
            // The registration cache is dropped for every response where response.isSuccess() is true,
            // whatever the result string is.
            resetRegistrationCache();
            String result = response.getBody().getResult();
            if(callback != null && callback.get() != null) {
                callback.get().onResult(result);
            }
        } else if(callback != null && callback.get() != null) {
            callback.get().onError();
        }
    }

    /**
     * Stores the fetched tasks through setTasks and reports the first task whose action equals
     * name and whose condition equals subtype. If the list has tasks but none match, the callback
     * gets false and a null task; a null or empty list reaches no callback.
     */
    private void handleTaskStatusResponse(String name, String subtype, final WeakReference<TaskStatusCallback> callback, ApiResponse<GetTasksResponse> response) {
        if(response.isSuccess()) {
            if(Result.isSuccess(response.getBody().getResult())) {
                List<Task> tasks = response.getBody().getTasks();
                setTasks(tasks);
                if(tasks != null && !tasks.isEmpty()) {
                    boolean inProgressStatus = false;
                    Task inProgressTask = null;
                    for(Task task : tasks) {
                        // name and subtype must be non-null because equals is called on them
                        // directly.
                        if(name.equals(task.getAction()) && subtype.equals(task.getCondition())) {
                            // The reported status is the matching task's enabled flag, and the
                            // break keeps the first match when several tasks share the action and
                            // condition.
                            inProgressStatus = task.isEnabled();
                            inProgressTask = task;
                            break;
                        }
                    }
                    if(callback != null && callback.get() != null) {
                        callback.get().onTaskStatus(inProgressStatus, inProgressTask);
                    }
                }
            } else {
                if(callback != null && callback.get() != null) {
                    callback.get().onTaskStatusError();
                }
            }
        } else {
            if(callback != null && callback.get() != null) {
                callback.get().onTaskStatusError();
            }
        }
    }

    /**
     * When response.isSuccess() is false, localized text replaces the server result, so the callback
     * always receives a string.
     */
    private void handleStatusResponse(final WeakReference<TaskCallback> callback, ApiResponse<? extends BaseResponse> response) {
        if(response.isSuccess()) {
            String result = response.getBody().getResult();
            if(Result.isSuccess(result)) {
                if(callback != null && callback.get() != null) {
                    callback.get().onTaskSent();
                }
            } else {
                if(callback != null && callback.get() != null) {
                    callback.get().onTaskSendError(result);
                }
            }
        } else {
            if(callback != null && callback.get() != null) {
                callback.get().onTaskSendError(getErrorText());
            }
        }
    }

    /**
     * Localized request-failure text, used by the handlers that must always hand the callback a
     * message.
     */
    private String getErrorText() {
        return context.getString(AppStrings.request_failed);
    }

    /**
     * pointsMap arrives already holding the cached tracks read by loadTrackPoints, so after putAll
     * it holds cached and newly fetched tracks together; the callback receives that merged map
     * even when the response has no points.
     */
    private void handleTrackPointsResponse(LinkedHashMap pointsMap, Long lastTrackId, final WeakReference<TrackPointsCallback> callback, ApiResponse<GetPointsOfTracksResponse> response) {
        if(response.isSuccess()) {
            if(Result.isSuccess(response.getBody().getResult())) {
                if(response.getBody().getPoints() != null && !response.getBody().getPoints().isEmpty()) {
                    LinkedHashMap<Long, List<PointOfTrack>> responsesPointsMap = response.getBody().getPoints();
                    // Fetched entries come after the cached ones in the LinkedHashMap, and a
                    // fetched id that is also cached replaces the cached list.
                    pointsMap.putAll(responsesPointsMap);
                    for(Map.Entry<Long, List<PointOfTrack>> entry : responsesPointsMap.entrySet()) {
                        Long id = entry.getKey();
                        // the newest track is never cached
                        if(lastTrackId == null || lastTrackId.equals(id)) {
                            continue;
                        }
                        List<PointOfTrack> points = entry.getValue();
                        timber.log.Timber.d("Write tackId=%d %d points to cache", id, points.size());
                        // Each track except lastTrackId is written under prefix plus id, e.g.
                        // track 42 with language EN is stored as track_id_EN_42, which
                        // loadTrackPoints reads on the next request.
                        ObjectCache.write(context, getTrackIdPrefix() + id, points);
                    }
                }
                if(callback != null && callback.get() != null) {
                    callback.get().onTrackPointsLoaded(pointsMap);
                }
            } else {
                if(callback != null && callback.get() != null) {
                    callback.get().onTrackPointsError();
                }
            }
        } else if(callback != null && callback.get() != null) {
            callback.get().onTrackPointsError();
        }
    }

    /**
     * Maps the response fields to the callback by position: result as device token, reason as
     * registration state, sms as device id, login as external device id and password as state
     * reason.
     */
    private void handleRegistrationResponse(NewDevice device, final WeakReference<RegistrationResultCallback> callback, final ApiResponse<RegistrationDeviceManualSmsResponse> response) {
        if(response.isSuccess()) {
            // Registration data is saved whenever response.isSuccess() is true, before the callback runs
            // and regardless of the state the server returns.
            storage.saveRegistrationData(device.getPhone(), device.getCode());
            String deviceToken = response.getBody().getResult();
            String registrationState = response.getBody().getReason();
            String deviceId = response.getBody().getSms();
            String externalDeviceId = response.getBody().getLogin();
            String registrationStateReason = response.getBody().getPassword();
            if(callback != null && callback.get() != null) {
                callback.get().onRegistrationResult(deviceToken, registrationState, deviceId, externalDeviceId, registrationStateReason);
            }
        } else {
            if(callback != null && callback.get() != null) {
                callback.get().onError();
            }
        }
    }

    /**
     * Looked up on every call, so each request goes to the demo client while settings report a
     * demo session and to the main client otherwise.
     */
    private Telematics getActiveTelematics() {
        return settings.isDemoSession() ? demoTelematics : telematics;
    }

    /**
     * Fires only when the newly selected id is found in the cached device list; selecting an
     * uncached id updates settings but notifies nobody.
     */
    private void notifyCurrentDeviceChanged() {
        Device currentDevice = getCurrentDevice();
        // Reading the field once into a local keeps every listener in the loop working against the
        // same list reference.
        ArrayList<RepositoryListener> listeners = this.listeners;
        if(listeners != null && currentDevice != null) {
            for(int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onCurrentDeviceChanged(currentDevice);
            }
        }
    }

    /**
     * Listeners are visited in registration order; the size is read once before the loop.
     */
    private void notifyDeviceUpdated(Device device) {
        ArrayList<RepositoryListener> listeners = this.listeners;
        if(listeners != null) {
            int sz = listeners.size();

            for(int i = 0; i < sz; i++) {
                listeners.get(i).onDeviceUpdated(device);
            }
        }
    }

    /**
     * Both values must be present. Tracing the checks: (0.0, 0.0) fails the last test and returns
     * false, (0.0, 5.0) passes because the values differ, and (10.5, 10.5) passes because they are
     * equal but not zero.
     */
    private boolean isValidGeo(Double lat, Double lon) {
        if(lat != null && lon != null) {
            // equal coordinates at -259.35923 or at zero mean there is no position
            if(lat.equals(lon) && lat == -259.35923) {
                return false;
            }
            // Reached only for coordinates that did not match the first rule, so false comes out
            // only when both are equal and zero.
            return !lat.equals(lon) || lat != 0.0;
        }
        return false;
    }

    /**
     * Called by setDemoMode only after the stored flag has changed, so listeners see each real
     * switch once.
     */
    private void notifyDemoModeChanged(boolean isDemoMode) {
        ArrayList<RepositoryListener> listeners = this.listeners;
        if(listeners != null) {
            int sz = listeners.size();
            for(int i = 0; i < sz; i++) {
                listeners.get(i).onDemoModeChanged(isDemoMode);
            }
        }
    }

    /**
     * Checks the in-memory device list only; no request is made.
     */
    private boolean hasDevice(long deviceId) {
        Device existingDevice = findDevice(deviceId);
        return existingDevice != null;
    }

    /**
     * Handles addTask responses sent by requestTaskUpdate: success calls onTaskAdded, a server
     * error passes its result, and a transport failure passes localized text.
     */
    private void handleSimpleResponse(final WeakReference<TaskUpdateCallback> callback, ApiResponse<? extends BaseResponse> response) {
        if(response.isSuccess()) {
            String result = response.getBody().getResult();
            if(Result.isSuccess(result)) {
                if(callback != null && callback.get() != null) {
                    callback.get().onTaskAdded();
                }
            } else {
                if(callback != null && callback.get() != null) {
                    callback.get().onTaskAddError(result);
                }
            }
        } else {
            if(callback != null && callback.get() != null) {
                callback.get().onTaskAddError(getErrorText());
            }
        }
    }

    /**
     * Devices with c() of 0 are neither added nor persisted. Each call replaces a cached device
     * with the same id or appends it, then writes both the settings cache and storage.
     */
    private void cacheDevice(Device device) {
        if(device != null && device.getDeviceId() != 0) {
            timber.log.Timber.d("Save device to cache: " + device.toString());
            // When no device has this id, findDevice returns null and indexOf yields -1, so the
            // device is appended; otherwise it replaces the old entry in place and keeps its
            // position.
            int index = devices.indexOf(findDevice(device.getDeviceId()));
            if(index >= 0) {
                devices.set(index, device);
            } else {
                devices.add(device);
            }
            // The whole list is written back after each device, so a response with n devices
            // persists the list n times.
            settings.setCachedDevices(devices);
            storage.storeDevice(device);
        }
    }

    private void setAlerts(List<Alert> alerts) {
        this.alerts = alerts;
    }

    /**
     * Devices without a token are skipped because the token is the map key; a repeated token
     * replaces the earlier entry.
     */
    private void cacheRegistration(Device device) {
        if(device != null && device.getDeviceToken() != null) {
            timber.log.Timber.d("Save registration to cache: " + device.toString());
            devicesByRegistration.put(device.getDeviceToken(), device);
            settings.setCachedRegistrations(devicesByRegistration);
        }
    }

    /**
     * Counts down from 8 for each task reporting isDefined and stores the result. For example,
     * five tasks of which three are defined give 8 - 3 = 5; ten defined tasks give -2, which is
     * clamped to 0. Null or empty lists leave the count at 8.
     */
    private void setTasks(List<Task> tasks) {
        int currentUndefinedTasksCount = 8;
        if(tasks != null && !tasks.isEmpty()) {
            for(Task task : tasks) {
                if(task.isDefined()) {
                    currentUndefinedTasksCount--;
                }
            }
        }
        if(currentUndefinedTasksCount < 0) {
            currentUndefinedTasksCount = 0;
        }
        undefinedTasksCount = currentUndefinedTasksCount;
        // The list is stored as given, including null, so findTaskById and the counter always
        // describe the same response.
        this.tasks = tasks;
        timber.log.Timber.d("UndefinedTasksCount " + undefinedTasksCount);
    }

    /**
     * Unlike the other handlers the callback is held strongly and called without a null check, so
     * deleteTask needs a non-null callback.
     */
    private void handleCommandOutcome(final CommandOutcomeCallback callback, ApiResponse<? extends BaseResponse> response) {
        if(response.isSuccess()) {
            String result = response.getBody().getResult();
            if(Result.isSuccess(result)) {
                callback.onTaskDeleted();
            } else {
                callback.onTaskDeleteError(result);
            }
        } else {
            callback.onTaskDeleteError(getErrorText());
        }
    }

    /**
     * Runs on the executor thread and sends one blocking delete per id, then reports a single
     * overall outcome; the callback is skipped if it has been collected by then.
     */
    private void deleteTasksSync(List<Integer> taskIds, final WeakReference<TaskDeleteCallback> callback) {
        timber.log.Timber.d("deleteTaskSync %s", taskIds.toString());
        boolean accumulator = true;
        for(Integer taskId : taskIds) {
            // The delete call comes before && so every id is still sent after a failure; with ids
            // [5, 3] where 5 fails, the accumulator turns false but 3 is still deleted, and
            // onTasksDeleteError is reported at the end.
            accumulator = deleteTaskSync(taskId) && accumulator;
            timber.log.Timber.d("deleteTaskSync of #%d is %b", taskId, accumulator);
        }
        if(callback != null && callback.get() != null) {
            if(accumulator) {
                callback.get().onTasksDeleted();
            } else {
                callback.get().onTasksDeleteError();
            }
        }
    }

    /**
     * Used by requestCurrentDevice when the current device is not cached; it caches every returned
     * device, keeps the selection pointing at a cached device and reports the one that ends up
     * current, or null.
     */
    private void handleDevicesResponse(final WeakReference<DeviceCallback> callback, ApiResponse<GetDevicesResponse> response) {
        if(response.isSuccess()) {
            Device currentDevice = null;
            List<Device> items = response.getBody().getDevices();
            if(items != null && !items.isEmpty()) {
                for(Device object : items) {
                    cacheDevice(object);
                    if(settings.isDemoSession()) {
                        demoDevicesLoaded = true;
                    }
                    // If the stored id is 0 or not cached, the first received device becomes
                    // current. With stored id 0 and items [7, 9], the first pass caches 7 and
                    // selects it, so currentDevice is 7; the second pass finds 7 cached and leaves
                    // the selection alone.
                    if(settings.getCurrentDeviceId() == 0 || !hasDevice(settings.getCurrentDeviceId())) {
                        timber.log.Timber.d("Current saved deviceId was not found in cache. Select first of new received devices.");
                        log("Current saved deviceId was not found in cache. Select first of new received devices.");
                        selectDevice(items.get(0).getDeviceId());
                    }
                    if(object.getDeviceId().longValue() == settings.getCurrentDeviceId()) {
                        currentDevice = object;
                    }
                }
            }
            if(callback != null && callback.get() != null) {
                callback.get().onDeviceLoaded(currentDevice);
            }
        }
    }

    private void handleNotificationsResponse(final WeakReference<NotificationsCallback> callback, ApiResponse<GetCustomNotificationsResponse> response) {
        if(response.isSuccess()) {
            if(Result.isSuccess(response.getBody().getResult())) {
                List<Alert> list = response.getBody().getAlerts();
                setAlerts(list);
                if(list == null) {
                    list = new ArrayList<>();
                }
                if(callback != null && callback.get() != null) {
                    callback.get().onAlertsLoaded(list);
                }
            } else {
                if(callback != null && callback.get() != null) {
                    callback.get().onAlertsError();
                }
            }
        } else {
            if(callback != null && callback.get() != null) {
                callback.get().onAlertsError();
            }
        }
    }

    /**
     * Blocking call that yields true only when the transport succeeded, a body exists and its
     * result counts as a success.
     */
    private boolean deleteTaskSync(Integer taskId) {
        ApiResponse response = getActiveTelematics().deleteDeviceNow(taskId);
        if(!response.isSuccess() || response.getBody() == null) {
            return false;
        }
        String result = ((BaseResponse) response.getBody()).getResult();
        return Result.isSuccess(result);
    }

    /**
     * Caches every returned device but leaves the selection alone, and reports the device whose id
     * equals searchDeviceId, or null when the response lacks it.
     */
    private void handleSelectDeviceResponse(long searchDeviceId, final WeakReference<DeviceCallback> callback, ApiResponse<GetDevicesResponse> response) {
        if(response.isSuccess()) {
            List<Device> items = response.getBody().getDevices();
            Device currentDevice = null;
            if(items != null && !items.isEmpty()) {
                for(Device object : items) {
                    cacheDevice(object);
                    if(object.getDeviceId().longValue() == searchDeviceId) {
                        currentDevice = object;
                    }
                }
            }
            if(callback != null && callback.get() != null) {
                callback.get().onDeviceLoaded(currentDevice);
            }
        }
    }

    /**
     * Linear scan of the snapshot; the long argument is boxed for Long.equals, so ids match by
     * value.
     */
    private Device findDevice(long deviceId) {
        for(Device device : devices) {
            if(device.getDeviceId().equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Full refresh: on a successful result the device list and the registration map are rebuilt
     * from the response; on any answered response the callback gets the raw result, reason,
     * devices and registrations; only a transport failure calls onError.
     */
    private void handleGetDevicesResponse(final WeakReference<DevicesCallback> callback, final ApiResponse<GetDevicesResponse> response) {
        if(response.isSuccess()) {
            String result = response.getBody().getResult();
            String errorReason = response.getBody().getReason();
            List<Device> items = response.getBody().getDevices();
            // A result that is not a success is reported to ErrorReporter but still reaches the
            // callback, and both caches stay as they were.
            if(!Result.isSuccess(result)) {
                ErrorReporter.report(
                        new IllegalArgumentException("Unexpected GetDevices result response " + result));
            }
            if(Result.isSuccess(result)) {
                // Clearing first makes the cached list mirror this response exactly, so devices no
                // longer returned by the server disappear.
                clearDeviceCache();
                if(items != null && !items.isEmpty()) {
                    for(Device object : items) {
                        cacheDevice(object);
                    }
                    if(settings.isDemoSession()) {
                        demoDevicesLoaded = true;
                    }
                    // Same fallback as in handleDevicesResponse, but run once after every device
                    // is cached, so a stored id that appears anywhere in the response is kept.
                    if(settings.getCurrentDeviceId() == 0 || !hasDevice(settings.getCurrentDeviceId())) {
                        timber.log.Timber.d("Current saved deviceId was not found in cache. Select first of new received devices.");
                        log("Current saved deviceId was not found in cache. Select first of new received devices.");
                        selectDevice(items.get(0).getDeviceId());
                    }
                }
            }
            List<Device> newRegistrations = response.getBody().getRegistrations();
            if(Result.isSuccess(result)) {
                // Registrations are rebuilt from scratch, so tokens missing from this response are
                // dropped from the map and from SessionStore.
                resetRegistrationCache();
                if(newRegistrations != null && !newRegistrations.isEmpty()) {
                    for(Device object : newRegistrations) {
                        cacheRegistration(object);
                        // Listeners hear about a registration only in these two states; other
                        // states are cached without notification.
                        if(object != null && ("Failed".equals(object.getRegistrationState()) || "DeviceDeletedBySomeone".equals(object.getRegistrationState()))) {
                            notifyDeviceUpdated(object);
                        }
                    }
                }
            }
            if(callback != null && callback.get() != null) {
                callback.get().onDevicesLoaded(result, errorReason, items, newRegistrations);
            }
        } else {
            if(callback != null && callback.get() != null) {
                callback.get().onError();
            }
        }
    }

    /**
     * RU keeps the bare prefix and any other language adds its own segment, e.g. EN gives
     * track_id_EN_, so cached points for different languages stay apart.
     */
    private String getTrackIdPrefix() {
        return "RU".equals(language) ? "track_id_" : "track_id_" + language + "_";
    }

    /**
     * Runs on the executor thread because it reads ObjectCache before the request. trackIds needs
     * at least one id, since the first id after sorting is read without a check.
     */
    private void loadTrackPoints(List<Long> trackIds, final WeakReference<TrackPointsCallback> callback) {
            ArrayList<Long> tracks = new ArrayList<>(trackIds);
            LinkedHashMap<Long, List<PointOfTrack>> map = new LinkedHashMap<>();

            // Sorting in descending order puts the largest id first, and that id is treated as the
            // newest track, which is always fetched and never cached.
            Collections.sort(tracks, Collections.reverseOrder());
            final Long lastTrackId = tracks.get(0);
            timber.log.Timber.d("lastTrackId=%d, tracksCount=%d", lastTrackId, tracks.size());

            ArrayList<Long> cachedTrackIds = new ArrayList<>();
            for(Long trackId : tracks) {
                // For ids [3, 10, 7], lastTrackId is 10 and only 7 and 3 are looked up in the
                // cache.
                if(lastTrackId != null && lastTrackId.equals(trackId)) {
                    continue;
                }
                List<PointOfTrack> points = (List<PointOfTrack>) ObjectCache.read(context, getTrackIdPrefix() + trackId);
                if(points != null) {
                    timber.log.Timber.d("Read tackId=%d %d points from cache", trackId, points.size());
                    map.put(trackId, points);
                    cachedTrackIds.add(trackId);
                }
            }
            // Only uncached ids remain to be fetched; continuing the example, if 3 was cached the
            // request asks for [10, 7].
            tracks.removeAll(cachedTrackIds);


            // The map already filled with cached points and lastTrackId are handed on, so the
            // response handler merges into the same map and skips caching the newest track.
            getActiveTelematics().getPointsOfTracks(tracks, response -> handleTrackPointsResponse(map, lastTrackId, callback, response));
    }

    /**
     * Stores the task list with setTasks and reports the first task whose id equals id; when no
     * task matches, or the list is null or empty, no callback is called.
     */
    private void handleTaskByIdResponse(int id, final WeakReference<TaskCallbackById> callback, ApiResponse<GetTasksResponse> response) {
        if(response.isSuccess()) {
            if(Result.isSuccess(response.getBody().getResult())) {
                List<Task> tasks = response.getBody().getTasks();
                setTasks(tasks);

                if(tasks != null && !tasks.isEmpty()) {
                    for(Task task : tasks) {
                        // Tasks without an id are skipped, so intValue is never called on null.
                        if(task.getId() != null && task.getId().intValue() == id) {
                            if(callback != null && callback.get() != null) {
                                callback.get().onTaskLoaded(task);
                            }
                            return;
                        }
                    }
                }
            } else {
                if(callback != null && callback.get() != null) {
                    callback.get().onTaskError();
                }
            }
        } else {
            if(callback != null && callback.get() != null) {
                callback.get().onTaskError();
            }
        }
    }

    /**
     * Sorts defined tasks into seven lists by their action string; tasks with other actions or not
     * defined are dropped, and every list handed to the callback is non-null even when empty.
     */
    private void handleTaskGroupsResponse(final WeakReference<TaskGroupsCallback> callback, ApiResponse<GetTasksResponse> response) {
        if(response.isSuccess()) {
            String result = response.getBody().getResult();
            List<Task> unlocks = new ArrayList<>();
            List<Task> start = new ArrayList<>();
            List<Task> stop = new ArrayList<>();
            List<Task> warmup = new ArrayList<>();
            List<Task> balance = new ArrayList<>();
            List<Task> allowPayment = new ArrayList<>();
            List<Task> immobilizerOn = new ArrayList<>();
            if(Result.isSuccess(result)) {
                List<Task> tasks = response.getBody().getTasks();
                setTasks(tasks);
                if(tasks != null && !tasks.isEmpty()) {
                    for(Task task : tasks) {
                        // Only tasks reporting isDefined are grouped, matching the ones setTasks
                        // counts.
                        if(task.isDefined()) {
                            String name = task.getAction();
                            if("StartAutolaunch".equals(name)) {
                                unlocks.add(task);
                            }
                            if("StartPreheater".equals(name)) {
                                start.add(task);
                            }
                            if("StartHeater".equals(name)) {
                                stop.add(task);
                            }
                            if("StartFan".equals(name)) {
                                warmup.add(task);
                            }
                            if("GetBalance".equals(name)) {
                                balance.add(task);
                            }
                            if("StartFirstAddChannel".equals(name)) {
                                allowPayment.add(task);
                            }
                            if("StartSecondAddChannel".equals(name)) {
                                immobilizerOn.add(task);
                            }
                        }
                    }
                }
                if(callback != null && callback.get() != null) {
                    callback.get().onTaskGroupsLoaded(unlocks, start, stop, warmup, balance, allowPayment, immobilizerOn);
                }
            } else {
                if(callback != null && callback.get() != null) {
                    callback.get().onTaskGroupsError();
                }
            }
        } else {
            if(callback != null && callback.get() != null) {
                callback.get().onTaskGroupsError();
            }
        }
    }

    /**
     * Searches the last task list stored by setTasks; null, zero or negative ids return null
     * without a search.
     */
    public Task findTaskById(Integer taskId) {
        if(taskId != null && taskId > 0 && tasks != null) {
            for(Task task : tasks) {
                if(taskId.equals(task.getId())) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Searches the list last passed to setTasks' sibling setTracks; null until a non-empty list
     * has been set.
     */
    public Track findTrack(Long trackId) {
        if(trackId != null && tracks != null && !tracks.isEmpty()) {
            for(Track track : tracks) {
                if(track.getId().equals(trackId)) {
                    return track;
                }
            }
        }
        return null;
    }

    private void log(String message) {
    }

    /**
     * Reads the id from settings and looks it up in the cached list, so this is null until that
     * device has been cached.
     */
    public Device getCurrentDevice() {
        return findDevice(settings.getCurrentDeviceId());
    }

    public void requestCurrentDevice(final DeviceCallback callback) {
        // The callback is held only through a WeakReference, so a callback nothing else references
        // may be collected before the response arrives, and its result is then dropped; callers
        // must keep their own reference.
        final WeakReference<DeviceCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        Device currentDevice = getDevice(settings.getCurrentDeviceId());

        // A cached device is returned at once on the caller's thread; only a cache miss goes to
        // the network.
        if(currentDevice != null) {
            if(safeCallback != null && safeCallback.get() != null) {
                safeCallback.get().onDeviceLoaded(currentDevice);
            }
        } else {
            getActiveTelematics().getDevices(response -> handleDevicesResponse(safeCallback, response));
        }
    }

    public void requestNotifications(Integer offset, Integer limit, final NotificationsCallback callback) {
        final WeakReference<NotificationsCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // The offset and limit are passed through unchanged, null included.
        getActiveTelematics().getCustomNotifications(limit, offset, response -> handleNotificationsResponse(safeCallback, response));
    }

    public void requestLastServiceDate(final ServiceDateCallback callback) {
        final WeakReference<ServiceDateCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Only transport failure calls onDateError; a successful answer calls onDateLoaded with a
        // date that may be null.
        getActiveTelematics().getDateTime(response -> {
            if(response.isSuccess()) {
                if(Result.isSuccess(response.getBody().getResult())) {
                    if(safeCallback != null && safeCallback.get() != null) {
                        String stringDate = response.getBody().getDateTime();
                        String errorResult = response.getBody().getError();
                        Date date = null;
                        // The date is parsed only when a date string is present and the error
                        // field equals the empty string; otherwise onDateLoaded receives null.
                        if(stringDate != null && !stringDate.isEmpty() && "".equals(errorResult)) {
                            date = DateUtils.parseDate(stringDate);
                        }
                        safeCallback.get().onDateLoaded(date);
                    }
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onDateError();
                }
            }
        });
    }

    public void requestDevice(final long deviceId, final DeviceCallback callback) {
        final WeakReference<DeviceCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Always asks the server, even when the device is cached, and caches every returned device
        // on the way.
        getActiveTelematics().getDevices(response -> handleSelectDeviceResponse(deviceId, safeCallback, response));
    }

    public void requestDevices(final DevicesCallback callback) {
        final WeakReference<DevicesCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // In a demo session whose devices were already loaded and are still cached, the cached
        // list is returned with the result system.Ok and no registrations, and no request is made.
        if(settings.isDemoSession() && demoDevicesLoaded && !devices.isEmpty()) {
            timber.log.Timber.d("Returning devices from cache in demo mode");
            if(safeCallback != null && safeCallback.get() != null) {
                safeCallback.get().onDevicesLoaded("system.Ok", "", devices, null);
            }
        } else {
            getActiveTelematics().getDevices(response -> handleGetDevicesResponse(safeCallback, response));
        }
    }

    public void requestEvents(final EventsCallback callback, long date1, long date2) {
        final WeakReference<EventsCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Both bounds are converted by DateUtils.formatTimestamp before the call; date1 is the
        // start and date2 the end.
        String startDate = DateUtils.formatTimestamp(date1);
        String endDate = DateUtils.formatTimestamp(date2);
        getActiveTelematics().getEvents(startDate, endDate, response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                List<Event> events = new ArrayList<>();
                if(Result.isSuccess(result)) {
                    if(response.getBody().getEvents() != null && !response.getBody().getEvents().isEmpty()) {
                        // A null or empty event list from the server is replaced by the empty list
                        // made above, so onEventsLoaded never receives null.
                        events = response.getBody().getEvents();
                    }
                    if(safeCallback != null && safeCallback.get() != null) {
                        safeCallback.get().onEventsLoaded(events);
                    }
                } else {
                    if(safeCallback != null && safeCallback.get() != null) {
                        safeCallback.get().onEventsError();
                    }
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onEventsError();
                }
            }
        });
    }

    public void requestEventsPage(final EventsCallback callback, Integer offset, Integer limit) {
        final WeakReference<EventsCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Same handling as requestEvents, but the events are selected by offset and limit instead
        // of a date range.
        getActiveTelematics().getEventsByPage(offset, limit, response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                List<Event> events = new ArrayList<>();
                if(Result.isSuccess(result)) {
                    if(response.getBody().getEvents() != null && !response.getBody().getEvents().isEmpty()) {
                        events = response.getBody().getEvents();
                    }
                    if(safeCallback != null && safeCallback.get() != null) {
                        safeCallback.get().onEventsLoaded(events);
                    }
                } else {
                    if(safeCallback != null && safeCallback.get() != null) {
                        safeCallback.get().onEventsError();
                    }
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onEventsError();
                }
            }
        });
    }

    public void requestAccountInfo(final AccountCallback callback) {
        final WeakReference<AccountCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        getActiveTelematics().getLogStatus(response -> {
            if(response.isSuccess()) {
                if(Result.isSuccess(response.getBody().getResult())) {
                    if(safeCallback != null && safeCallback.get() != null) {
                        // Passes only the enabled flag from the log status response.
                        safeCallback.get().onAccountInfo(response.getBody().getEnabled());
                    }
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onAccountInfoError();
                }
            }
        });
    }

    public void requestTrackPoints(final TrackPointsCallback callback, final List<Long> trackIds) {
        final WeakReference<TrackPointsCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Loading is moved to the executor because loadTrackPoints reads cache files before the
        // request; jobs queued here run one at a time.
        executor.execute(() -> loadTrackPoints(trackIds, safeCallback));
    }

    public void requestTask(int id, final TaskCallbackById callback) {
        final WeakReference<TaskCallbackById> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Fetches the full task list and picks the task in handleTaskByIdResponse; the stored task
        // list is refreshed as a side effect.
        getActiveTelematics().getTasks(response -> handleTaskByIdResponse(id, safeCallback, response));
    }

    public void requestTaskGroups(final TaskGroupsCallback callback) {
        final WeakReference<TaskGroupsCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Each call fetches all tasks again and refreshes the stored list and the undefined count.
        getActiveTelematics().getTasks(response -> handleTaskGroupsResponse(safeCallback, response));
    }

    public void requestTracks(final TracksCallback callback, long date1, long date2) {
        final WeakReference<TracksCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Bounds are formatted the same way as in requestEvents.
        String startDate = DateUtils.formatTimestamp(date1);
        String endDate = DateUtils.formatTimestamp(date2);
        getActiveTelematics().getTracks(startDate, endDate, response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                List<Track> tracks = new ArrayList<>();
                if(Result.isSuccess(result)) {
                    if(response.getBody().getTracks() != null && !response.getBody().getTracks().isEmpty()) {
                        // Null or empty track lists become an empty list; the tracks are not
                        // stored here, callers pass them to setTracks themselves.
                        tracks = response.getBody().getTracks();
                    }
                    if(safeCallback != null && safeCallback.get() != null) {
                        safeCallback.get().onTracksLoaded(tracks);
                    }
                } else {
                    if(safeCallback != null && safeCallback.get() != null) {
                        safeCallback.get().onTracksError();
                    }
                }
            }
        });
    }

    /**
     * Value computed by the last setTasks call; 8 before any tasks have been loaded.
     */
    public int getUndefinedTasksCount() {
        return undefinedTasksCount;
    }

    public void requestCustomNotifications(final CustomNotificationsCallback callback) {
        final WeakReference<CustomNotificationsCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        getActiveTelematics().getUserNotifications(response -> {
            if(response.isSuccess()) {
                if(Result.isSuccess(response.getBody().getResult())) {
                    LinkedHashMap<String, Notification> notifications = response.getBody().getNotifications();
                    // A null map is replaced with an empty LinkedHashMap, so onNotificationsLoaded
                    // never receives null; keys keep the server's order.
                    if(notifications == null) {
                        notifications = new LinkedHashMap<>();
                    }
                    if(safeCallback != null && safeCallback.get() != null) {
                        safeCallback.get().onNotificationsLoaded(notifications);
                    }
                } else {
                    if(safeCallback != null && safeCallback.get() != null) {
                        safeCallback.get().onNotificationsError();
                    }
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onNotificationsError();
                }
            }
        });
    }

    public void requestUserProfiles(final ProfileCallback callback) {
        final WeakReference<ProfileCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Profile handling, including the analytics event, happens in handleUserProfilesResponse.
        getActiveTelematics().getUserProfiles(response -> handleUserProfilesResponse(safeCallback, response));
    }

    public void sendTask(Task task, final TaskCallback callback) {
        final WeakReference<TaskCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Sends the task and reports through handleStatusResponse, which always hands the error
        // path a string.
        getActiveTelematics().sendTask(task, response -> handleStatusResponse(safeCallback, response));
    }

    public void requestCommand(String password, final StringCallback callback) {
        final WeakReference<StringCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Sends the password through removeDevice; a successful answer also resets the
        // registration cache in handleCommandResponse.
        getActiveTelematics().removeDevice(password, response -> handleCommandResponse(safeCallback, response));
    }

    public boolean hasNoAlerts() {
        // True both before any alerts have been loaded and when the last response held none.
        return alerts == null || alerts.isEmpty();
    }

    public void sendDeviceParameter(String registrationToken, Long deviceId, final ParameterCallback callback) {
        final WeakReference<ParameterCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Passes the token and device id to registerDevice and forwards the raw result string
        // without checking it against Result.
        getActiveTelematics().registerDevice(registrationToken, deviceId, response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onResult(result);
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onError();
                }
            }
        });
    }

    public void requestTaskStatus(String name, String subtype, final TaskStatusCallback callback) {
        final WeakReference<TaskStatusCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // The matching is done in handleTaskStatusResponse, which also replaces the stored task
        // list.
        getActiveTelematics().getTasks(response -> handleTaskStatusResponse(name, subtype, safeCallback, response));
    }

    public void requestSmsCommand(String nickName, String phoneNumber,
                                  String password, String country, String region, String language, String timeZone, final CommandCallback callback) {
        final WeakReference<CommandCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // All seven values go to updateDeviceDetails unchanged; the language parameter here is
        // separate from the repository's language field.
        getActiveTelematics().updateDeviceDetails(nickName, phoneNumber, password, country, region, language, timeZone, response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onResult(result);
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onError();
                }
            }
        });
    }

    public void registerDeviceManualSms(NewDevice newDevice, final RegistrationResultCallback callback) {
        final WeakReference<RegistrationResultCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // newDevice is passed to the handler as well, so its phone and code can be saved once the
        // server answers.
        getActiveTelematics().registerDeviceManualSms(newDevice, response -> handleRegistrationResponse(newDevice, safeCallback, response));
    }

    public void addListener(RepositoryListener listener) {
        // Duplicates are ignored, so each listener receives each event once.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RepositoryListener listener) {
        if(listeners != null) {
            // Removes by index, taking out only the first occurrence of the listener.
            int index = listeners.indexOf(listener);
            if(index >= 0) {
                listeners.remove(index);
            }
        }
    }

    public void cacheState(GetStateResponse state) {
        // States with device id 0 are ignored; a newer state for the same id replaces the older
        // one.
        if(state != null && state.getDeviceId() != 0) {
            states.put(state.getDeviceId(), state);
        }
    }

    public void cacheGeo(Long deviceId, Geo geo) {
        // Only positions passing isValidGeo are kept, so a reading with no position never
        // overwrites the last good one.
        if(deviceId != null && geo != null && isValidGeo(geo.getLat(), geo.getLon())) {
            timber.log.Timber.d("setCachedGeo geo=%s", geo);
            geos.put(deviceId, geo);
            settings.putCachedGeo(deviceId, geo);
        }
    }

    public void requestTaskUpdate(Task task, final TaskUpdateCallback callback) {
        final WeakReference<TaskUpdateCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Sent through addTask, with the result reported by handleSimpleResponse.
        getActiveTelematics().addTask(task, response -> handleSimpleResponse(safeCallback, response));
    }

    public void selectDevice(long deviceId) {
        // Same id means no write and no event, which keeps the selection logic in the device
        // handlers from firing repeat notifications.
        if(deviceId != settings.getCurrentDeviceId()) {
            // The id is stored before listeners run, so getCurrentDevice inside
            // onCurrentDeviceChanged already returns the new device.
            settings.setCurrentDeviceId(deviceId);
            notifyCurrentDeviceChanged();
        }
    }

    public void clearDeviceCache() {
        // A new list object is assigned, so anyone holding the list from getDevices keeps the old
        // contents; the demo flag is cleared so requestDevices goes back to the network.
        devices = new CopyOnWriteArrayList<>();
        demoDevicesLoaded = false;
        settings.setCachedDevices(devices);
    }

    public void sendAlerts(List<Alert> alerts, final AlertsCallback callback) {
        final WeakReference<AlertsCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // The result string is forwarded as is; the stored alerts field is not changed by this
        // call.
        getActiveTelematics().setAlerts(alerts, response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onAlertsSaved(result);
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onAlertsSaveError();
                }
            }
        });
    }

    public void resetRegistrationCache() {
        // A new map replaces the old one and the empty map is written to SessionStore.
        devicesByRegistration = new ConcurrentHashMap<>();
        settings.setCachedRegistrations(devicesByRegistration);
    }

    public void requestSetTime(Date newDateTime, final TimeCallback callback) {
        final WeakReference<TimeCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Calendar.getInstance uses the default time zone, so the formatted time is the
        // device-local time of newDateTime.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(newDateTime);
        getActiveTelematics().sendCommand(DateUtils.formatCalendar(calendar), response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onResult(result);
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onError();
                }
            }
        });
    }

    public void removeState(long deviceId) {
        // Removes the in-memory state only; getState for that device returns null afterwards.
        if(states.containsKey(deviceId)) {
            states.remove(deviceId);
        }
    }

    public void setTrackPoints(LinkedHashMap<Long, List<PointOfTrack>> map) {
        // Null or empty maps are ignored and the previous points stay in place.
        if(map != null && !map.isEmpty()) {
            trackPoints = map;
        }
    }

    public void registerDevice(final NewDevice device, final RegistrationCallback callback) {
        final WeakReference<RegistrationCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Unlike registerDeviceManualSms, nothing is stored here; the token and state go straight
        // to the callback.
        getActiveTelematics().addDevice(device, response -> {
            if(response.isSuccess()) {
                String token = response.getBody().getResult();
                String registrationState = response.getBody().getReason();
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onRegistrationResult(token, registrationState);
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onError();
                }
            }
        });
    }

    public void setDemoMode(boolean demoModeOnNow) {
        // Stores the flag with setSmsMode and notifies listeners only when it differs from what
        // isSmsMode reports, so repeating the same value is silent.
        if(settings.isSmsMode() != demoModeOnNow) {
            settings.setSmsMode(demoModeOnNow);
            notifyDemoModeChanged(demoModeOnNow);
        }
    }

    public void requestSetting(final Boolean enable, final SettingCallback callback) {
        final WeakReference<SettingCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // A null enable value is passed through unchanged to setTelematicsMode.
        getActiveTelematics().setTelematicsMode(enable, response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onResult(result);
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onError();
                }
            }
        });
    }

    public void setTracks(List<Track> tracks) {
        // Null or empty lists are ignored, so findTrack keeps working against the last non-empty
        // list.
        if(tracks != null && !tracks.isEmpty()) {
            this.tracks = tracks;
        }
    }

    public void requestDeviceSettings(String eventParameters, Boolean popUpAlert, Boolean eventAlert, Boolean recordVideo, final DeviceSettingsCallback callback) {
        final WeakReference<DeviceSettingsCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // The four values go to setNotificationFlags unchanged; the raw result is forwarded
        // without a Result check.
        getActiveTelematics().setNotificationFlags(eventParameters, popUpAlert, eventAlert, recordVideo, response -> {
            if(response.isSuccess()) {
                String result = response.getBody().getResult();
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onResult(result);
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onError();
                }
            }
        });
    }

    public void requestDeviceInfo(long deviceId, final DeviceInfoCallback callback) {
        final WeakReference<DeviceInfoCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Calls unregisterDevice and forwards its result and reason as the state and error reason.
        getActiveTelematics().unregisterDevice(deviceId, response -> {
            if(response.isSuccess()) {
                String state = response.getBody().getResult();
                String errorReason = response.getBody().getReason();
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onResult(state, errorReason);
                }
            } else {
                if(safeCallback != null && safeCallback.get() != null) {
                    safeCallback.get().onError();
                }
            }
        });
    }

    public void deleteTask(Integer taskId, final CommandOutcomeCallback callback) {
        // Single deletion through deleteDeviceById, with the result handled by
        // handleCommandOutcome using the callback as given.
        getActiveTelematics().deleteDeviceById(taskId, response -> handleCommandOutcome(callback, response));
    }

    public void deleteTasks(List<Integer> taskIds, final TaskDeleteCallback callback) {
        final WeakReference<TaskDeleteCallback> safeCallback = callback != null ? new WeakReference<>(callback) : null;
        // Sorting a copy leaves the caller's list in its original order and gives the executor job
        // a list nobody else changes.
        List<Integer> tempTaskIds = new ArrayList<>(taskIds);
        // Ids are deleted highest first, e.g. [2, 9, 5] is sent as 9, 5, 2.
        Collections.sort(tempTaskIds, Collections.reverseOrder());

        // An empty list sends nothing and calls no callback.
        if(!tempTaskIds.isEmpty()) {
            timber.log.Timber.d("deleteTaskSync %s", tempTaskIds.toString());
            executor.execute(() -> deleteTasksSync(tempTaskIds, safeCallback));
        }
    }

    public Alert findAlert(String alertCode) {
        // Null or empty codes return null without a search; otherwise the first alert whose
        // getAlert equals the code is returned.
        if(alertCode != null && !alertCode.isEmpty()) {
            if(alerts != null && !alerts.isEmpty()) {
                for(Alert alert : alerts) {
                    if(alertCode.equals(alert.getAlert())) {
                        return alert;
                    }
                }
            }
        }
        return null;
    }

    public List<Alert> getAlerts() {
        // Returns the stored list itself, which may be null.
        return alerts;
    }

    public Device getDevice(long deviceId) {
        return findDevice(deviceId);
    }

    public int getDevicesCount() {
        // Zero for both an empty and a null list.
        return devices != null && !devices.isEmpty() ? devices.size() : 0;
    }

    public List<Device> getDevices() {
        // Returns the live copy-on-write list; after clearDeviceCache this reference no longer
        // tracks the repository's list.
        return devices;
    }

    public Geo getCachedGeo() {
        // Looks up the current device's last position and checks it again with isValidGeo, so
        // positions copied from SessionStore at startup are filtered as well.
        Geo cachedGeo = geos.get(settings.getCurrentDeviceId());

        return cachedGeo != null && isValidGeo(cachedGeo.getLat(), cachedGeo.getLon()) ? cachedGeo : null;
    }

    public List<PointOfTrack> getTrackPoints(Long trackId) {
        // Reads only the map set by setTrackPoints, never the ObjectCache files.
        if(trackId == null || trackPoints == null || trackPoints.isEmpty()) {
            return null;
        }
        return trackPoints.get(trackId);
    }

    public GetStateResponse getState() {
        // State of the current device as cached by cacheState, or null if none was cached.
        return states.get(settings.getCurrentDeviceId());
    }

    public GetStateResponse getStateById(long deviceId) {
        // The explicit Long.valueOf makes the boxed key match the Long keys used by cacheState.
        return states.get(Long.valueOf(deviceId));
    }
}
