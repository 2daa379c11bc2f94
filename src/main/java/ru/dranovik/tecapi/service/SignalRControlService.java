/*
 * Keeps a SignalR hub connection for sending telematics commands and receiving device events for
 * the signed-in session. Each command is built by RequestBuilder and invoked on the hub under its
 * request's simple class name, and that name is also the key for pending tracking and listener
 * callbacks. Server pushes arrive as raw JSON on the hub's "Event" method; they are classified by
 * top-level keys, parsed with Gson, written into the device cache and fanned out to registered
 * CommandListeners. The expected order is onCreate (or ON_START), which builds and starts the
 * connection; a finished start then sends "Connect" with the auth token, and only after that does
 * the server push events. Connection loss, network changes and DNS failures restart or reset the
 * connection through the shared hubConnection, hubProxy, connectInProgress and pendingCommands
 * state.
 */
package ru.dranovik.tecapi.service;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.telematics.common.AppStrings;
import app.telematics.repository.TelematicsRepository;
import app.telematics.core.network.NetworkMonitor;
import lib.app.core.util.SessionStore;
import mobile.client.core.util.CommandNames;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

import org.json.JSONObject;

import ru.dranovik.tecapi.api.entity.telematics.CommandState;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.RegistrationState;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.base.BaseRequest;
import ru.dranovik.tecapi.api.request.telematics.AlarmOff;
import ru.dranovik.tecapi.api.request.telematics.AlarmOn;
import ru.dranovik.tecapi.api.request.telematics.AllSensorsTillGuardOff;
import ru.dranovik.tecapi.api.request.telematics.AllSensorsTillGuardOn;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOff;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.ChangeAccessCode;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunch;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartTemperature;
import ru.dranovik.tecapi.api.request.telematics.ConfigureFan;
import ru.dranovik.tecapi.api.request.telematics.ConfigureHeater;
import ru.dranovik.tecapi.api.request.telematics.ConfigureLimits;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser1;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser2;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser3;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;
import ru.dranovik.tecapi.api.request.telematics.ConfigureRoaming;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSeasonalComfort;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSensors;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.FanOff;
import ru.dranovik.tecapi.api.request.telematics.FanOn;
import ru.dranovik.tecapi.api.request.telematics.GsmBlockOff;
import ru.dranovik.tecapi.api.request.telematics.GsmBlockOn;
import ru.dranovik.tecapi.api.request.telematics.GuardOff;
import ru.dranovik.tecapi.api.request.telematics.GuardOn;
import ru.dranovik.tecapi.api.request.telematics.HeaterOff;
import ru.dranovik.tecapi.api.request.telematics.HeaterOn;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOff;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOn;
import ru.dranovik.tecapi.api.request.telematics.PreHeatOff;
import ru.dranovik.tecapi.api.request.telematics.PreHeatOn;
import ru.dranovik.tecapi.api.request.telematics.RequestBuilder;
import ru.dranovik.tecapi.api.request.telematics.SeasonalComfortOff;
import ru.dranovik.tecapi.api.request.telematics.SeasonalComfortOn;
import ru.dranovik.tecapi.api.request.telematics.ValetOff;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;
import ru.dranovik.tecapi.api.request.telematics.VideoRecorderOff;
import ru.dranovik.tecapi.api.request.telematics.VideoRecorderOn;
import ru.dranovik.tecapi.api.response.base.BaseResponse;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.CommandCompletionResponse;
import ru.dranovik.tecapi.api.response.telematics.CommandStateResponse;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Acts at once as the command API, a listener on the device repository, a network connectivity
 * listener and a process lifecycle observer, so its connection is torn down and rebuilt from
 * outside as well as by its own calls.
 */
public class SignalRControlService implements CommandApi, TelematicsRepository.RepositoryListener, NetworkMonitor.Listener, LifecycleObserver {
    /**
     * URL and hub name are fixed at construction and reused by every connectToHub call to build a
     * fresh connection.
     */
    private String hubUrl;
    private String hubName;
    /**
     * Replaced together with hubConnection on each connectToHub and null before the first
     * authorized connect, which is why isConnected checks it as well.
     */
    private HubProxy hubProxy;
    private SessionStore session;

    /**
     * Null until connectToHub runs with an authorized session, so the network callbacks and
     * isConnecting must handle null.
     */
    private HubConnection hubConnection;

    private RequestBuilder requestBuilder;

    /**
     * Holds the ids (request simple class names) of commands sent but not yet answered; a name
     * sent twice is stored twice and each state or completion removes one occurrence.
     */
    private List<String> pendingCommands = Collections.synchronizedList(new ArrayList<String>());
    //state of progress of establish connection
    private volatile boolean connectInProgress;
    /**
     * Iterated by index with its size read once per dispatch, and not copied, so adding or
     * removing a listener from inside a callback changes what that loop reaches.
     */
    private ArrayList<CommandListener> listeners = new ArrayList();

    /**
     * The Application context, used for error strings, the connectivity service and registering
     * the network monitor.
     */
    private Context context;
    private NetworkMonitor networkMonitor;
    /**
     * Supplies the cached devices and per-device states that incoming events update and that
     * resets and device switches rebroadcast.
     */
    private TelematicsRepository deviceCache;

    /**
     * Only stores collaborators; nothing connects until onCreate or an ON_START lifecycle event.
     */
    public SignalRControlService(Application app, TelematicsRepository deviceCache, SessionStore mSession, String url, String name) {
        this.context = app;
        this.deviceCache = deviceCache;
        this.session = mSession;
        requestBuilder = new RequestBuilder(mSession);
        hubUrl = url;
        hubName = name;
    }

    /**
     * getJSONObject throws when the key is missing or its value is not an object, so those cases,
     * like invalid JSON, return false; {"command_state":"x"} gives false while
     * {"command_state":{}} gives true.
     */
    private boolean hasJsonObject(String jsonString, String key) {

        try {
            JSONObject json = new JSONObject(jsonString);
            return json.getJSONObject(key) != null;
        } catch (org.json.JSONException ex) {
            return false;
        }
    }

    /**
     * Only leaving the Connected state, such as Connected to Reconnecting or Disconnected, resets
     * cached connection flags; all other transitions are just logged.
     */
    private void onConnectionStateChanged(ConnectionState oldState, ConnectionState newState) {
        logState(String.format("SignalR connection oldState=%s; newState=%s", oldState, newState));
        timber.log.Timber.d("HubConnection [%s] StateChanged oldState=%s; newState=%s", hubConnection, oldState, newState);

        // The reset is skipped when no current device is selected, so with an empty selection
        // listeners keep their last connection states.
        if (oldState == ConnectionState.Connected && newState != ConnectionState.Connected) {

            if (deviceCache.getCurrentDevice() != null) {
                timber.log.Timber.d("State was Connected and become %s. So we should set Connected states of all cached devices to null", newState);
                resetDeviceConnectionStates();
            }

        }
    }

    /**
     * Only UnknownHostException leads to a retry; any other hub error is logged and left to the
     * library or to networkAvailable.
     */
    private void onHubError(Throwable e) {

        logState("SignalR HubConnection Error");

        timber.log.Timber.d("HubConnection Error:");
        timber.log.Timber.e(e);

        if (e instanceof UnknownHostException) {
            boolean connecting = isConnecting();
            boolean connected = isConnected();

            timber.log.Timber.d("HubConnection UnknownHostException isConnecting=%b, isConnected=%b", connecting, connected);

            // A retry is scheduled only if the connection is idle and the device reports a
            // connected network, so a DNS failure while offline waits for networkAvailable
            // instead.
            if (!connecting && !connected) {
                if (isNetworkAvailable()) {
                    timber.log.Timber.d("HubConnection UnknownHostException try start() again");
                    timber.log.Timber.d("start() was post delayed from state %s [Error]", hubConnection.getState());
                    // Posting to the main looper delays the restart by 3000 ms; retryStart
                    // re-checks the state because it may have changed during the wait.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        retryStart();
                    }, 3000);
                }
            }
        }
    }

    /**
     * The hub only pushes events after "Connect" is invoked, so every successful start, whether
     * initial, after a network return or after a retry, ends in sendConnect.
     */
    private void onStartDone(Void aVoid) {
        logState("SignalR connection done");
        timber.log.Timber.d("start() was done, send Connect to socket [Initial]");
        sendConnect();
    }

    /**
     * On success only a log entry is made, because listeners already had onCommandStarted and the
     * real outcome comes later as a command_state or command_completion event.
     */
    private void onInvokeResponse(String commandId, BaseResponse response) {
        String error = response.getResult();
        if (Result.isSuccess(error)) {
            timber.log.Timber.d("invoke of %s successful.", commandId);
        } else {
            timber.log.Timber.d("invoke of %s fail: %s", commandId, error);
            notifyCommandFailed(commandId, error);
        }
    }

    /**
     * Transport failures carry the localized not-connected text plus the exception message,
     * delivered to listeners as a command state.
     */
    private void onInvokeError(String commandId, Throwable e) {
        timber.log.Timber.d("onError: %s", commandId);
        timber.log.Timber.e(e);

        notifyCommandFailed(commandId, context.getString(AppStrings.error_not_connected) + " " + e.getMessage());
    }

    /**
     * Clearing the flag on either outcome lets a later start or registration event send Connect
     * again.
     */
    private void onConnectError(Throwable e) {
        timber.log.Timber.e(e);
        connectInProgress = false;
    }

    private void onConnectDone(Void aVoid) {
        connectInProgress = false;
    }

    private void onNetworkStartDone(Void aVoid) {
        timber.log.Timber.d("start() was done, send Connect to socket [networkAvailable]");
        sendConnect();
    }

    private void onRetryStartDone(Void aVoid) {
        timber.log.Timber.d("start() was done, send Connect to socket [Error]");
        sendConnect();
    }

    /**
     * Stops if the connection came up meanwhile, for example through networkAvailable, or the
     * network dropped again; start errors here are only logged, so another DNS failure schedules a
     * new retry through onHubError.
     */
    private void retryStart() {
        timber.log.Timber.d("start() was initiated from state %s [Error] after delay 3000 ms", hubConnection.getState());
        if (!isConnected()) {
            if (isNetworkAvailable()) {
                SignalRFuture<Void> startMessage = hubConnection.start();
                startMessage.onError(e -> {
                    timber.log.Timber.e(e);
                });
                startMessage.done(this::onRetryStartDone);
            }
        }
    }

    /**
     * Events for devices other than the current session device are dropped entirely, including
     * their pending-list removal.
     */
    private void dispatchCommandCompletion(CommandCompletionResponse commandCompletionResponse) {
        if (commandCompletionResponse.getDeviceId() == session.getCurrentDeviceId()) {
            String commandId = commandCompletionResponse.getCommandCompletion().getCommand();
            String message = commandCompletionResponse.getCommandCompletion().getResult();
            pendingCommands.remove(commandId);
            ArrayList<CommandListener> array = listeners;
            if (array != null) {
                int count = array.size();
                for (int i = 0; i < count; ++i) {
                    // ChangeOnlineFrameSettings completions still leave the pending list but are
                    // never forwarded to listeners.
                    if (!"ChangeOnlineFrameSettings".equals(commandId))
                        array.get(i).onCommandCompleted(commandId, message);
                }
            }
        }
    }

    /**
     * The id is recorded before the hub call, so cancelCommand can find and resend it even while
     * the invoke is still running.
     */
    private void notifyCommandSent(String commandId) {
        pendingCommands.add(commandId);

        ArrayList<CommandListener> array = listeners;
        if (array != null) {
            int count = array.size();
            for (int i = 0; i < count; ++i) {
                array.get(i).onCommandStarted(commandId);
            }
        }
    }

    /**
     * Also reached by notifyCommandFailed, whose synthetic responses carry the current device id,
     * so local failures pass this filter and clear the pending entry too.
     */
    private void dispatchCommandState(CommandStateResponse commandStateResponse) {
        if (commandStateResponse.getDeviceId() == session.getCurrentDeviceId()) {
            String commandId = commandStateResponse.getCommandState().getCommand();
            String message = commandStateResponse.getCommandState().getText();
            pendingCommands.remove(commandId);
            ArrayList<CommandListener> array = listeners;
            if (array != null) {
                int count = array.size();
                for (int i = 0; i < count; ++i)
                    array.get(i).onCommandStateChanged(commandId, message);
            }
        }
    }

    /**
     * Forwarded to every listener with no device filter, so listeners receive connection changes
     * for any device in the account.
     */
    private void notifyDeviceState(long deviceId, Boolean ignitionIsOn) {
        timber.log.Timber.d("notifyGetState [onConnectedState %d, %b]", deviceId, ignitionIsOn);

        ArrayList<CommandListener> array = listeners;
        if (array != null) {
            int count = array.size();
            for (int i = 0; i < count; ++i)
                array.get(i).onLoggingChanged(deviceId, ignitionIsOn);
        }
    }

    /**
     * Two independent deliveries: full state goes only to the current device's listeners, while
     * the connected flag goes out for any device with a non-zero id and a non-null flag. For
     * device 7 with connected=true while device 5 is current, only onLoggingChanged(7, true)
     * fires.
     */
    private void notifyGetState(GetStateResponse getState) {
        if (getState != null && getState.getDeviceId() == session.getCurrentDeviceId()) {
            timber.log.Timber.d("notifyGetState [onGetState]" + getState.toString());
            ArrayList<CommandListener> array = listeners;
            if (array != null) {
                int count = array.size();
                for (int i = 0; i < count; ++i) {
                    array.get(i).onStateUpdated(getState);
                }
            }
        }

        if (getState != null && getState.getDeviceId() != 0 && getState.getDeviceState() != null && getState.getDeviceState().getConnected() != null) {
            notifyDeviceState(getState.getDeviceId(), getState.getDeviceState().getConnected());
        }
    }

    /**
     * Events without a device are ignored; otherwise listeners get the device and Connect is sent
     * again, which is a no-op while an earlier Connect is still in progress.
     */
    private void notifyRegistration(RegistrationState registrationState) {
        if (registrationState != null && registrationState.getDevice() != null) {
            Device curr = registrationState.getDevice();
            ArrayList<CommandListener> array = listeners;
            if (array != null) {
                int count = array.size();
                for (int i = 0; i < count; ++i)
                    array.get(i).onDeviceUpdated2(curr);
            }
            sendConnect();
        }
    }

    /**
     * Releasing first keeps repeated onCreate calls, one per ON_START, from leaving several
     * monitors registered and calling back twice.
     */
    private void initNetworkMonitor() {
        releaseNetworkMonitor();
        networkMonitor = new NetworkMonitor();
        NetworkMonitor.register(context, networkMonitor);
        networkMonitor.addListener(this);
    }

    /**
     * Each cached device is first reported as disconnected, then its cached connection fields are
     * nulled and the state rebroadcast; since connected is now null, that rebroadcast only
     * refreshes onStateUpdated and does not repeat onLoggingChanged.
     */
    private void resetDeviceConnectionStates() {
        List<Device> cachedDevices = deviceCache.getDevices();
        if (cachedDevices != null && !cachedDevices.isEmpty()) {
            for (Device device : cachedDevices) {
                notifyDeviceState(device.getDeviceId(), false);
                GetStateResponse state = deviceCache.getStateById(device.getDeviceId());
                if (state != null && state.getDeviceState() != null) {
                    state.getDeviceState().setConnectionState(null);
                    state.getDeviceState().setConnected(null);
                    notifyGetState(state);
                }
            }
        }
    }

    /**
     * Does nothing for an unauthorized session, leaving hubConnection as it was, possibly null.
     */
    private void connectToHub() {
        if (session.isAuthorized()) {
            logState("SignalR start connection");

            timber.log.Timber.d("connectToHub");

            Platform.loadPlatformComponent(new AndroidPlatformComponent());
            // The previous connection is stopped before being replaced so its callbacks and
            // "Event" handler do not keep running next to the new one.
            if (hubConnection != null) {
                hubConnection.stop();
            }
            // Uses no query string and the library's default URL handling, and routes the client's
            // log output to Timber.
            hubConnection = new HubConnection(hubUrl, null, true, (message, level) -> {
                timber.log.Timber.d(message);
            });

            hubProxy = hubConnection.createHubProxy(hubName);

            // Registered on every connect; removal happens only in onDestroy.
            deviceCache.addListener(this);

            hubConnection.closed(() -> {
                timber.log.Timber.d("HubConnection Closed");
            });

            // All handlers and the "Event" subscription are attached before start() so no state
            // change or event from the new connection is missed.
            hubConnection.stateChanged((oldState, newState) -> {
                onConnectionStateChanged(oldState, newState);
            });

            hubConnection.error(e -> {
                onHubError(e);
            });

            // Every server push comes through this single method as a JSON string, whatever its
            // content.
            hubProxy.on("Event", this::handleEvent, String.class);

            timber.log.Timber.d("start() was initiated from state %s [Initial]", hubConnection.getState());

            //Запуск новой сессии, подключение к хабу
            SignalRFuture<Void> startMessage = hubConnection.start();
            // Start failures are only logged here; recovery comes from the UnknownHostException
            // retry in onHubError or from a later networkAvailable.
            startMessage.onError(e -> {
                timber.log.Timber.e(e);
            });
            startMessage.done(this::onStartDone);
        }
    }

    /**
     * The null check and reset make this idempotent, so onDestroy and initNetworkMonitor can both
     * call it in any order.
     */
    private void releaseNetworkMonitor() {
        if (networkMonitor != null) {
            networkMonitor.removeListener(this);
            NetworkMonitor.unregister(context, networkMonitor);
            networkMonitor = null;
        }
    }

    /**
     * One message can match several types and all of them are returned in a fixed order: state,
     * command state, completion, registration. {"device_state":{...},"command_state":{...}} yields
     * GetStateResponse then CommandStateResponse.
     */
    private List<Class> parseEventClasses(String jsonString) {

        List evetClasses = new ArrayList<Class>();

        // device_state must be an object, while connection_state counts whenever the key is
        // present, whatever its value.
        if (hasJsonObject(jsonString, "device_state") || hasJsonKey(jsonString, "connection_state")) {
            evetClasses.add(GetStateResponse.class);
        }
        if (hasJsonObject(jsonString, "command_state")) {
            evetClasses.add(CommandStateResponse.class);
        }
        if (hasJsonObject(jsonString, "command_completion")) {
            evetClasses.add(CommandCompletionResponse.class);
        }
        if (hasJsonObject(jsonString, "registration")) {
            evetClasses.add(RegistrationState.class);
        }

        return evetClasses;
    }

    /**
     * Each matched type is parsed from the whole message, so one JSON string can update the device
     * cache and report a command state in one pass.
     */
    private void handleEvent(String json) {
        timber.log.Timber.d("Start handleEvent");

        List<Class> candidates = parseEventClasses(json);

        if (candidates != null && !candidates.isEmpty()) {
            timber.log.Timber.d("Founded classes: [" + TextUtils.join("; ", candidates) + "]");
            for (Class candidate : candidates) {

                if (candidate == CommandStateResponse.class) {
                    CommandStateResponse commandState = new Gson().fromJson(json, CommandStateResponse.class);
                    dispatchCommandState(commandState);
                }

                if (candidate == CommandCompletionResponse.class) {
                    CommandCompletionResponse commandCompletion = new Gson().fromJson(json, CommandCompletionResponse.class);
                    dispatchCommandCompletion(commandCompletion);
                }

                if (candidate == GetStateResponse.class) {
                    GetStateResponse getState = new Gson().fromJson(json, GetStateResponse.class);
                    // A missing or zero device id means the state cannot be keyed, so it is
                    // neither cached nor broadcast.
                    if (getState != null && getState.getDeviceId() != 0) {
                        if (deviceCache.getStateById(getState.getDeviceId()) != null) {
                            timber.log.Timber.d("DeviceState cache exists. Update existing object.");
                            GetStateResponse stateInCache = deviceCache.getStateById(getState.getDeviceId());
                            // An existing cached state is updated in place from the raw JSON
                            // instead of being replaced by the parsed copy.
                            stateInCache.updateFrom(json);
                            // The top-level connection_state is copied onto the cached device
                            // state separately, and only when both the incoming value and the
                            // cached device state exist.
                            if (getState.getConnectionState() != null && stateInCache.getDeviceState() != null) {
                                deviceCache.getStateById(getState.getDeviceId()).getDeviceState().setConnectionState(getState.getConnectionState());
                            }
                        } else {
                            timber.log.Timber.d("DeviceState cache null. Create new one.");
                            deviceCache.cacheState(getState);
                        }
                        if (getState.getDeviceState() != null) {
                            deviceCache.cacheGeo(getState.getDeviceId(), getState.getDeviceState().getGeo());
                        }
                        // Listeners receive the cached object after the merge, not the freshly
                        // parsed one, so they see the combined state.
                        notifyGetState(deviceCache.getStateById(getState.getDeviceId()));
                        timber.log.Timber.d("DeviceState cache updated: " + deviceCache.getState());
                    }
                }

                if (candidate == RegistrationState.class) {
                    RegistrationState regState = new Gson().fromJson(json, RegistrationState.class);
                    notifyRegistration(regState);
                }

            }
        }
    }

    /**
     * The request's simple class name is both the hub method name and the tracking id; a GuardOn
     * request is invoked as "GuardOn" with the request as its only argument.
     */
    private <T extends BaseRequest> void sendRequest(T request) {
        String commandId = request.getClass().getSimpleName();

        timber.log.Timber.d("invoke %s", commandId);

        // When not connected the command is neither marked started nor pending; listeners get an
        // immediate failure state with the not-connected text.
        if (isConnected()) {
            notifyCommandSent(commandId);
            try {
                // Only the immediate response is handled here; its done and onError callbacks
                // route through onInvokeResponse and onInvokeError.
                SignalRFuture<BaseResponse> commandAction = hubProxy.invoke(BaseResponse.class, commandId, request);
                commandAction.done(response -> onInvokeResponse(commandId, response));
                commandAction.onError(e -> onInvokeError(commandId, e));
            } catch (Exception e) {
                timber.log.Timber.d(e);
                String errorNotConnectStr = context.getString(AppStrings.error_not_connected);
                notifyCommandFailed(commandId, errorNotConnectStr);
            }
        } else {
            String errorNotConnectStr = context.getString(AppStrings.error_not_connected);
            notifyCommandFailed(commandId, errorNotConnectStr);
        }
    }

    /**
     * The guard lets only one Connect be in flight at a time, even when start completion and a
     * registration event both ask for it.
     */
    private void sendConnect() {
        if (!connectInProgress && session.isAuthorized()) {
            try {
                connectInProgress = true;
                // Sends the session auth token and an empty long array as the two arguments of the
                // hub's "Connect" method.
                SignalRFuture<Void> connectAction = hubProxy.invoke("Connect", session.getAuthToken(), new long[0]);
                connectAction.onError(e -> {
                    onConnectError(e);
                });
                connectAction.done(this::onConnectDone);
            } catch (Exception e) {
                timber.log.Timber.e(e);
                connectInProgress = false;
            }
        }
    }

    /**
     * Builds a synthetic command state under the current device so failures travel the same path
     * as server states: the pending entry is removed and listeners get onCommandStateChanged with
     * the error text.
     */
    private void notifyCommandFailed(String commandId, String message) {
        CommandState state = new CommandState();
        state.setCommand(commandId);
        state.setText(message);
        CommandStateResponse response = new CommandStateResponse();
        response.setDeviceId(session.getCurrentDeviceId());
        response.setCommandState(state);
        dispatchCommandState(response);
        timber.log.Timber.d("invoke of " + commandId + " failed");
    }

    /**
     * test if key exist
     *
     * @param jsonString - json checked
     * @param key        - key looked up
     * @return - true if key exist, false otherwise
     */
    private boolean hasJsonKey(String jsonString, String key) {
        // has() is true for any value under the key, including JSON null, unlike hasJsonObject,
        // which needs an object value.
        try {
            return new JSONObject(jsonString).has(key);
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    /**
     * Configuration commands copy their arguments onto the builder's request object and send it as
     * the single invoke argument.
     */
    @Override
    public void configureUser3Notifications(String login, String password) {
        ConfigureNotificationsUser3 cmd = requestBuilder.configureNotificationsUser3();
        cmd.setLogin(login);
        cmd.setPassword(password);
        sendRequest(cmd);
    }

    @Override
    public void configureLimits(Integer guardAGpsLimit, Integer engineAGpsLimit, Integer deviceAGpsLimit) {
        ConfigureLimits cmd = requestBuilder.configureLimits();
        cmd.setGuardAGpsLimit(guardAGpsLimit);
        cmd.setEngineAGpsLimit(engineAGpsLimit);
        cmd.setDeviceAGpsLimit(deviceAGpsLimit);
        sendRequest(cmd);
    }

    /**
     * Stops but keeps the connection object, so networkAvailable can later start the same
     * connection again.
     */
    @Override
    public void networkUnavailable() {
        timber.log.Timber.d("networkUnavailable");
        if (hubConnection != null) {
            hubConnection.stop();
        }
    }

    @Override
    public void addTask(Task task) {
        sendRequest(requestBuilder.addTask(task));
    }

    @Override
    public void getState() {
        sendRequest(requestBuilder.getState());
    }

    @Override
    public void getStates() {
        sendRequest(requestBuilder.getStatesCommand());
    }

    @Override
    public void heaterProlongate() {
        sendRequest(requestBuilder.heaterProlongate());
    }

    @Override
    public void gsmBlockOn() {
        sendRequest(requestBuilder.gsmBlockOn());
    }

    @Override
    public void configurePreHeater(Integer limitHigh, Integer limitLow, Integer analogGuardLimit) {
        ConfigurePreHeater cmd = requestBuilder.configurePreHeater();
        cmd.setLimitHigh(limitHigh);
        cmd.setLimitLow(limitLow);
        cmd.setAnalogGuardLimit(analogGuardLimit);
        sendRequest(cmd);
    }

    @Override
    public void configureRoaming(Boolean policeControl, Boolean preDeparture, Boolean unauthorizedDriving, Boolean unauthorizedStart, Boolean autoDoorLock, Boolean autoDoorUnlock) {
        ConfigureRoaming cmd = requestBuilder.configureRoaming();
        cmd.setPoliceControl(policeControl);
        cmd.setPreDeparture(preDeparture);
        cmd.setUnauthorizedDriving(unauthorizedDriving);
        cmd.setUnauthorizedStart(unauthorizedStart);
        cmd.setAutoDoorLock(autoDoorLock);
        cmd.setAutoDoorUnlock(autoDoorUnlock);
        sendRequest(cmd);
    }

    @Override
    public void guardOn() {
        sendRequest(requestBuilder.guardOn());
    }

    @Override
    public void guardOff() {
        sendRequest(requestBuilder.guardOff());
    }

    @Override
    public void configureUser2Notifications(String login, String pass) {
        ConfigureNotificationsUser2 request = requestBuilder.configureNotificationsUser2();
        request.setLogin(login);
        request.setPassword(pass);
        sendRequest(request);
    }

    @Override
    public void alarmOn() {
        sendRequest(requestBuilder.alarmOn());
    }

    @Override
    public void configureSensors(String phone, Boolean action1, Integer delay1, Boolean action2, Integer delay2) {
        ConfigureSensors cmd = requestBuilder.configureSensors();
        cmd.setPhone(phone);
        cmd.setAction1(action1);
        cmd.setDelay1(delay1);
        cmd.setAction2(action2);
        cmd.setDelay2(delay2);
        sendRequest(cmd);
    }

    @Override
    public void fanProlongate() {
        sendRequest(requestBuilder.fanProlongate());
    }

    @Override
    public void trunkOpen() {
        sendRequest(requestBuilder.trunkOpen());
    }

    @Override
    public void trunkClose() {
        sendRequest(requestBuilder.trunkClose());
    }

    @Override
    public void allSensorsTillGuardOn() {
        sendRequest(requestBuilder.allSensorsTillGuardOn());
    }

    @Override
    public void allSensorsTillGuardOff() {
        sendRequest(requestBuilder.allSensorsTillGuardOff());
    }

    @Override
    public void changeAccessCode(int startHours, int durationHours) {
        ChangeAccessCode cmd = requestBuilder.changeAccessCode();
        cmd.setStartHours(startHours);
        cmd.setDurationHours(durationHours);
        sendRequest(cmd);
    }

    /**
     * The restart reuses the existing hubConnection and proxy without rebuilding them; before any
     * authorized connect it is null and nothing happens.
     */
    @Override
    public void networkAvailable() {
        timber.log.Timber.d("networkAvailable");

        boolean connecting = isConnecting();
        boolean connected = isConnected();

        timber.log.Timber.d("networkAvailable isConnecting=%b, isConnected=%b", connecting, connected);

        if (hubConnection != null && !connecting && !connected) {
            SignalRFuture<Void> startMessage = hubConnection.start();
            startMessage.onError(e -> {
                timber.log.Timber.e(e);
            });
            startMessage.done(this::onNetworkStartDone);
        }
    }

    @Override
    public void autolaunchOn() {
        sendRequest(requestBuilder.autolaunchOn());
    }

    @Override
    public void autolaunchOff() {
        sendRequest(requestBuilder.autolaunchOff());
    }

    @Override
    public void autolaunchProlongate() {
        sendRequest(requestBuilder.autolaunchProlongateCommand());
    }

    @Override
    public void configureUser1Notifications(String pass1, String pass2) {
        ConfigureNotificationsUser1 cmd = requestBuilder.configureNotificationsUser1();
        cmd.setLogin(pass1);
        cmd.setPassword(pass2);
        sendRequest(cmd);
    }

    @Override
    public void deleteTask(Integer taskId) {
        DeleteTask cmd = requestBuilder.deleteTaskRequest();
        cmd.setId(taskId);
        sendRequest(cmd);
    }

    @Override
    public void heaterOn() {
        sendRequest(requestBuilder.heaterOn());
    }

    @Override
    public void heaterOff() {
        sendRequest(requestBuilder.heaterOff());
    }

    // Resends a still pending command, found by its request class name
    @Override
    public void cancelCommand(String commandId) {
        // The id is removed before resending, and the resend adds it again only if the hub is
        // connected. A pending "HeaterOn" is removed and heaterOn() sends it again; ids that match
        // none of the branches, such as configuration commands, are just removed without a resend.
        if (commandId != null && pendingCommands.contains(commandId)) {
            pendingCommands.remove(commandId);
            // Each check runs on its own rather than as an else chain, so every class that
            // CommandNames.matches accepts for the id triggers its own send.
            if (CommandNames.matches(commandId, AutolaunchOn.class)) {
                autolaunchOn();
            }
            if (CommandNames.matches(commandId, AutolaunchOff.class)) {
                autolaunchOff();
            }
            if (CommandNames.matches(commandId, HeaterOn.class)) {
                heaterOn();
            }
            if (CommandNames.matches(commandId, HeaterOff.class)) {
                heaterOff();
            }
            if (CommandNames.matches(commandId, GuardOn.class)) {
                guardOn();
            }
            if (CommandNames.matches(commandId, GuardOff.class)) {
                guardOff();
            }
            if (CommandNames.matches(commandId, AlarmOn.class)) {
                alarmOn();
            }
            if (CommandNames.matches(commandId, AlarmOff.class)) {
                alarmOff();
            }
            if (CommandNames.matches(commandId, GsmBlockOn.class)) {
                gsmBlockOn();
            }
            if (CommandNames.matches(commandId, GsmBlockOff.class)) {
                gsmBlockOff();
            }
            if (CommandNames.matches(commandId, ParkingSearchOn.class)) {
                parkingSearchOn();
            }
            if (CommandNames.matches(commandId, ParkingSearchOff.class)) {
                parkingSearchOff();
            }
            if (CommandNames.matches(commandId, FanOn.class)) {
                fanOn();
            }
            if (CommandNames.matches(commandId, FanOff.class)) {
                fanOff();
            }
            if (CommandNames.matches(commandId, PreHeatOn.class)) {
                preHeatOn();
            }
            if (CommandNames.matches(commandId, PreHeatOff.class)) {
                preHeatOff();
            }
            if (CommandNames.matches(commandId, SeasonalComfortOn.class)) {
                sendSeasonComfortOn();
            }
            if (CommandNames.matches(commandId, SeasonalComfortOff.class)) {
                sendSeasonComfortOff();
            }
            if (CommandNames.matches(commandId, AllSensorsTillGuardOn.class)) {
                allSensorsTillGuardOn();
            }
            if (CommandNames.matches(commandId, AllSensorsTillGuardOff.class)) {
                allSensorsTillGuardOff();
            }
            if (CommandNames.matches(commandId, VideoRecorderOn.class)) {
                videoRecorderOn();
            }
            if (CommandNames.matches(commandId, VideoRecorderOff.class)) {
                videoRecorderOff();
            }
        }
    }

    @Override
    public void fanOff() {
        sendRequest(requestBuilder.fanOff());
    }

    @Override
    public void preHeatOff() {
        sendRequest(requestBuilder.preHeatOff());
    }

    @Override
    public void enableValet(String value, Integer flag) {
        ValetOn cmd = requestBuilder.valetOn();
        cmd.setValue(value);
        cmd.setFlag(flag);
        sendRequest(cmd);
    }

    @Override
    public void gsmBlockOff() {
        sendRequest(requestBuilder.gsmBlockOff());
    }

    @Override
    public void videoRecorderOn() {
        sendRequest(requestBuilder.videoRecorderOn());
    }

    /**
     * The connection is built before the network monitor starts reporting, so networkAvailable
     * has a connection to check.
     */
    public void onCreate() {
        timber.log.Timber.d("onCreate");
        connectToHub();
        initNetworkMonitor();
    }

    @Override
    public void configureStartTemperature(Integer flag) {
        ConfigureAutolaunchStartTemperature cmd = requestBuilder.configureAutolaunchStartTemperature();
        cmd.setTemperature(flag);
        sendRequest(cmd);
    }

    @Override
    public void configureHeater(int deltaT, int radius, String missingParts) {
        ConfigureHeater cmd = requestBuilder.configureHeater();
        cmd.setDeltaT(deltaT);
        cmd.setRadius(radius);
        cmd.setMissingParts(missingParts);
        sendRequest(cmd);
    }

    /**
     * Listener removal and monitor release come before stopping the hub, so a stop that throws is
     * logged and does not keep them attached; registered CommandListeners are kept for the next
     * onCreate.
     */
    public void onDestroy() {
        timber.log.Timber.d("onDestroy");

        releaseNetworkMonitor();

        deviceCache.removeListener(this);

        if (hubConnection != null) {
            timber.log.Timber.d("onDestroy mHubConnection stop");
            try {
                hubConnection.stop();
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
    }

    @Override
    public void soundAlarmOn() {
        sendRequest(requestBuilder.soundAlarmOn());
    }

    @Override
    public void soundAlarmOff() {
        sendRequest(requestBuilder.soundAlarmOff());
    }

    /**
     * Listeners first get the cached current state again, and then a new connection is built;
     * connectToHub itself also stops any existing connection before replacing it.
     */
    public void reconnect2() {
        logState("SignalR reconnect");

        timber.log.Timber.d("reconnect() %d", session.getCurrentDeviceId());

        if (isConnected())
            hubConnection.stop();
        notifyGetState(deviceCache.getState());

        connectToHub();
    }

    @Override
    public void fanOn() {
        sendRequest(requestBuilder.fanOn());
    }

    @Override
    public void modifyTask(Task task) {
        sendRequest(requestBuilder.modifyTask(task));
    }

    @Override
    public void alarmOff() {
        sendRequest(requestBuilder.alarmOff());
    }

    @Override
    public void valetOff(String url) {
        ValetOff cmd = requestBuilder.valetOff();
        cmd.setUrl(url);
        sendRequest(cmd);
    }

    /**
     * Removes by equality, at most one entry, and ignores listeners that were never added.
     */
    public void removeListener(CommandListener listener) {
        if (listeners != null) {
            int i = listeners.indexOf(listener);

            if (i >= 0) {
                listeners.remove(i);
            }
        }
    }

    @Override
    public void sendSeasonComfortOn() {
        sendRequest(requestBuilder.seasonalComfortOn());
    }

    /**
     * Duplicates are ignored so a listener added twice is still called once per event.
     */
    public void addListener(CommandListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void sendSeasonComfortOff() {
        sendRequest(requestBuilder.seasonalComfortOff());
    }

    @Override
    public void configureStartConditions(Integer temperatureFrom, Integer temperatureTo) {
        ConfigureAutolaunchStartConditions cmd = requestBuilder.configureAutolaunchStartConditions();
        cmd.setTemperatureFrom(temperatureFrom);
        cmd.setTemperatureTo(temperatureTo);
        sendRequest(cmd);
    }

    /**
     * Going to the background tears down the connection and network monitoring completely rather
     * than pausing them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        timber.log.Timber.d("onBackground");
        onDestroy();
    }

    /**
     * Returning to the foreground builds a brand-new connection and monitor through onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        timber.log.Timber.d("onForeground");
        onCreate();
    }

    /**
     * The seventeen strings are copied in order onto the matching setters of one request, with no
     * checks on their content.
     */
    @Override
    public void configureSeasonalComfort(String seatBelt, String handbrake, String alarm, String seatbeltTime, String powerOff, String handbrakeTime, String scenes, String alarmEv, String dtc, String vin, String input4,
                                       String apn, String server, String protocol, String port, String reqPeriod, String repPeriod) {
        ConfigureSeasonalComfort cmd = requestBuilder.configureSeasonalComfort();
        cmd.setSeatBelt(seatBelt);
        cmd.setHandbrake(handbrake);
        cmd.setAlarm(alarm);
        cmd.setSeatbeltTime(seatbeltTime);
        cmd.setPowerOff(powerOff);
        cmd.setHandbrakeTime(handbrakeTime);
        cmd.setScenes(scenes);
        cmd.setAlarmEv(alarmEv);
        cmd.setDtc(dtc);
        cmd.setVin(vin);
        cmd.setInput4(input4);
        cmd.setApn(apn);
        cmd.setServer(server);
        cmd.setProtocol(protocol);
        cmd.setPort(port);
        cmd.setReqPeriod(reqPeriod);
        cmd.setRepPeriod(repPeriod);
        sendRequest(cmd);
    }

    @Override
    public void parkingSearchOn() {
        sendRequest(requestBuilder.parkingSearchOn());
    }

    /**
     * Rebroadcasts the cached state so listeners switch to the newly selected device's data
     * without waiting for a server event.
     */
    @Override
    public void onCurrentDeviceChanged(Device device) {
        timber.log.Timber.d("onCurrentDeviceChanged " + session.getCurrentDeviceId());
        //update on devide change
        notifyGetState(deviceCache.getState());
    }

    @Override
    public void configureAutolaunch(int deltaT, int radius, String missingParts) {
        ConfigureAutolaunch cmd = requestBuilder.configureAutolaunch();
        cmd.setDeltaT(deltaT);
        cmd.setRadius(radius);
        cmd.setMissingParts(missingParts);
        sendRequest(cmd);
    }

    @Override
    public void configureFan(Integer level) {
        ConfigureFan cmd = requestBuilder.configureFan();
        cmd.setLevel(level);
        sendRequest(cmd);
    }

    @Override
    public void autoCheckErrorOn() {
        sendRequest(requestBuilder.autoCheckErrorOnCommand());
    }

    @Override
    public void autoCheckErrorOff() {
        sendRequest(requestBuilder.autoCheckErrorOff());
    }

    @Override
    public void preHeatOn() {
        sendRequest(requestBuilder.preHeatOn());
    }

    @Override
    public void clearTracksAndEvents() {
        sendRequest(requestBuilder.clearTracksAndEvents());
    }

    /**
     * Requires both the connection and its proxy, so it stays false until connectToHub has run for
     * an authorized session.
     */
    public boolean isConnected() {
        return hubConnection != null && hubProxy != null && hubConnection.getState().equals(ConnectionState.Connected);
    }

    @Override
    public void parkingSearchOff() {
        sendRequest(requestBuilder.parkingSearchOff());
    }

    /**
     * Covers only the Connecting state; Reconnecting counts as neither connecting nor connected
     * for the retry and restart checks.
     */
    public boolean isConnecting() {
        return hubConnection != null && hubConnection.getState().equals(ConnectionState.Connecting);
    }

    @Override
    public void checkControlErase() {
        sendRequest(requestBuilder.checkControlErase());
    }

    @Override
    public void checkControlRequestErrors() {
        sendRequest(requestBuilder.checkControlRequestErrors());
    }

    @Override
    public void videoRecorderOff() {
        sendRequest(requestBuilder.videoRecorderOff());
    }

    @Override
    public void updateLbs() {
        sendRequest(requestBuilder.updateLbs());
    }

    @Override
    public void queryCoords() {
        sendRequest(requestBuilder.queryCoords());
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void logState(String message) {
    }

    @Override
    public void onDeviceUpdated(Device device) {
    }

    @Override
    public void onDemoModeChanged(boolean isDemo) {
    }

}
