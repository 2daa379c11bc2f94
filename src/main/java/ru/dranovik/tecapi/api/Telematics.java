/*
 * Client for the remote telematics API: ApiBase is given the base URL and the TelematicsService
 * interface, and each public method asks ApiCall.Factory to build a call from getService(), the
 * shared RequestBuilder and that method's arguments. All methods but deleteDeviceNow then pass the
 * call to enqueue with a typed listener and return the same ApiCall object to the caller.
 * deleteDeviceNow instead runs the call through executeSync and returns the ApiResponse directly.
 * Every request from one instance is built with the same RequestBuilder, created once in the
 * constructor.
 */
package ru.dranovik.tecapi.api;

import java.util.List;

import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.RequestBuilder;
import ru.dranovik.tecapi.api.response.base.BaseResponse;
import ru.dranovik.tecapi.api.response.telematics.GetCustomNotificationsResponse;
import ru.dranovik.tecapi.api.response.telematics.GetDateTimeResponse;
import ru.dranovik.tecapi.api.response.telematics.GetDevicesResponse;
import ru.dranovik.tecapi.api.response.telematics.GetEventsResponse;
import ru.dranovik.tecapi.api.response.telematics.GetLogStatusResponse;
import ru.dranovik.tecapi.api.response.telematics.GetPointsOfTracksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetTasksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetTracksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetUserNotificationsResponse;
import ru.dranovik.tecapi.api.response.telematics.GetUserProfilesResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceManualSmsResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import ru.dranovik.tecapi.api.response.telematics.UnregisterDeviceResponse;
import ru.dranovik.tecapi.api.service.TelematicsService;

public class Telematics extends ApiBase<TelematicsService> {

    /**
     * Assigned only in the constructor and passed to every ApiCall.Factory method, so all calls
     * from this instance share one builder.
     */
    private RequestBuilder requestBuilder;

    public Telematics(final String baseUrl, SessionStore analyticsTracker) {
        super(baseUrl, TelematicsService.class);
        // The SessionStore argument is used only to build the RequestBuilder; this class keeps no
        // other reference to it.
        requestBuilder = new RequestBuilder(analyticsTracker);
    }

    /**
     * This is the shape of every asynchronous method below: build the call, enqueue it with the
     * listener, then return it so the caller holds a handle to the request it just queued.
     */
    public ApiCall getUserProfiles(ApiListener<GetUserProfilesResponse> listener) {
        ApiCall call = ApiCall.Factory.getUserProfiles(getService(), requestBuilder);
        enqueue(call, listener);
        return call;
    }

    /**
     * Besides the service and builder, only the command string goes to the factory, and the reply
     * is typed as a plain BaseResponse.
     */
    public ApiCall sendCommand(String command, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.setDateTime(getService(), requestBuilder, command);
        enqueue(call, listener);
        return call;
    }

    /**
     * Takes the same Task type as addTask but builds its call with ApiCall.Factory.sendTask rather
     * than createTask, so the two produce separate requests.
     */
    public ApiCall sendTask(Task task, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.sendTask(getService(), requestBuilder, task);
        enqueue(call, listener);
        return call;
    }

    /**
     * The token and the boxed profileId are forwarded as given, and the listener is typed for a
     * RegistrationDeviceResponse.
     */
    public ApiCall registerDevice(String deviceToken, Long profileId, ApiListener<RegistrationDeviceResponse> listener) {
        ApiCall call = ApiCall.Factory.registerDevice(getService(), requestBuilder, deviceToken, profileId);
        enqueue(call, listener);
        return call;
    }

    /**
     * The seven strings are forwarded by position in the order deviceToken, sim1, sim2, carNum,
     * simName1, simName2, vin. The factory's parameter order must match this, because swapping two
     * String arguments would still compile.
     */
    public ApiCall updateDeviceDetails(String deviceToken, String sim1, String sim2, String carNum, String simName1, String simName2, String vin, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.registerDeviceFromBridge(getService(), requestBuilder, deviceToken, sim1, sim2, carNum, simName1, simName2, vin);
        enqueue(call, listener);
        return call;
    }

    /**
     * Takes the same NewDevice type as addDevice, but its listener expects a
     * RegistrationDeviceManualSmsResponse rather than a plain BaseResponse.
     */
    public ApiCall registerDeviceManualSms(NewDevice device, ApiListener<RegistrationDeviceManualSmsResponse> listener) {
        ApiCall call = ApiCall.Factory.registerDeviceManualSms(getService(), requestBuilder, device);
        enqueue(call, listener);
        return call;
    }

    /**
     * Sends the whole alert list in one call; each Alert carries its own approve, SMS and
     * voice-call user lists, which callers edit through Alert's set...User methods.
     */
    public ApiCall setAlerts(List<Alert> alerts, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.setCustomNotifications(getService(), requestBuilder, alerts);
        enqueue(call, listener);
        return call;
    }

    public ApiCall removeDevice(String deviceToken, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.hideDeviceRegistration(getService(), requestBuilder, deviceToken);
        enqueue(call, listener);
        return call;
    }

    /**
     * Identifies the device by its numeric id, whereas removeDevice identifies it by its token
     * string.
     */
    public ApiCall unregisterDevice(long deviceId, ApiListener<UnregisterDeviceResponse> listener) {
        ApiCall call = ApiCall.Factory.unregisterDevice(getService(), requestBuilder, deviceId);
        enqueue(call, listener);
        return call;
    }

    public ApiCall addTask(Task task, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.createTask(getService(), requestBuilder, task);
        enqueue(call, listener);
        return call;
    }

    public ApiCall addDevice(NewDevice device, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.configureDevice(getService(), requestBuilder, device);
        enqueue(call, listener);
        return call;
    }

    /**
     * The Boolean is forwarded unchanged, and the result type is only BaseResponse, so the new
     * mode is not echoed back in a typed field.
     */
    public ApiCall setTelematicsMode(Boolean telematicsMode, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.configureTrackLogging(getService(), requestBuilder, telematicsMode);
        enqueue(call, listener);
        return call;
    }

    /**
     * The three channel flags follow the device token in sms, email, push order; swapping two
     * Boolean arguments would still compile.
     */
    public ApiCall setNotificationFlags(String deviceToken, Boolean smsFlag, Boolean emailFlag, Boolean pushFlag, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.configureUserNotifications(getService(), requestBuilder, deviceToken, smsFlag, emailFlag, pushFlag);
        enqueue(call, listener);
        return call;
    }

    public ApiCall deleteDeviceById(Integer deviceId, ApiListener<BaseResponse> listener) {
        ApiCall call = ApiCall.Factory.deleteTask(getService(), requestBuilder, deviceId);
        enqueue(call, listener);
        return call;
    }

    /**
     * Builds the same call as deleteDeviceById but runs it through executeSync and returns its
     * ApiResponse instead of notifying a listener.
     */
    public ApiResponse<BaseResponse> deleteDeviceNow(Integer deviceId) {
        ApiCall call = ApiCall.Factory.deleteTask(getService(), requestBuilder, deviceId);
        return executeSync(call);
    }

    /**
     * The parameters come in the order limit then offset, the reverse of getEventsByPage, and both
     * boxed Integers are forwarded unchanged.
     */
    public ApiCall getCustomNotifications(Integer limit, Integer offset, ApiListener<GetCustomNotificationsResponse> listener) {
        ApiCall call = ApiCall.Factory.getCustomNotifications(getService(), requestBuilder, limit, offset);
        enqueue(call, listener);
        return call;
    }

    public ApiCall getDateTime(ApiListener<GetDateTimeResponse> listener) {
        ApiCall call = ApiCall.Factory.getDateTime(getService(), requestBuilder);
        enqueue(call, listener);
        return call;
    }

    public ApiCall getDevices(ApiListener<GetDevicesResponse> listener) {
        ApiCall call = ApiCall.Factory.getDevices(getService(), requestBuilder);
        enqueue(call, listener);
        return call;
    }

    /**
     * Forwards the token and language to the factory's date-based events call.
     */
    public ApiCall getEvents(String deviceToken, String lang, ApiListener<GetEventsResponse> listener) {
        ApiCall call = ApiCall.Factory.getEventsByDates(getService(), requestBuilder, deviceToken, lang);
        enqueue(call, listener);
        return call;
    }

    /**
     * Paged counterpart of getEvents. It takes offset and limit instead of a device token and
     * language.
     */
    public ApiCall getEventsByPage(Integer offset, Integer limit, ApiListener<GetEventsResponse> listener) {
        ApiCall call = ApiCall.Factory.getEventsByNumber(getService(), requestBuilder, offset, limit);
        enqueue(call, listener);
        return call;
    }

    /**
     * Requests the points for all the given track ids in a single call rather than one call per
     * id.
     */
    public ApiCall getPointsOfTracks(List<Long> ids, ApiListener<GetPointsOfTracksResponse> listener) {
        ApiCall call = ApiCall.Factory.getPointsOfTracks(getService(), requestBuilder, ids);
        enqueue(call, listener);
        return call;
    }

    /**
     * Takes the same argument pair as getEvents, token then language, but the response is typed
     * for tracks.
     */
    public ApiCall getTracks(String deviceToken, String lang, ApiListener<GetTracksResponse> listener) {
        ApiCall call = ApiCall.Factory.getTracks(getService(), requestBuilder, deviceToken, lang);
        enqueue(call, listener);
        return call;
    }

    public ApiCall getLogStatus(ApiListener<GetLogStatusResponse> listener) {
        ApiCall call = ApiCall.Factory.getLogStatus(getService(), requestBuilder);
        enqueue(call, listener);
        return call;
    }

    public ApiCall getTasks(ApiListener<GetTasksResponse> listener) {
        ApiCall call = ApiCall.Factory.getTasks(getService(), requestBuilder);
        enqueue(call, listener);
        return call;
    }

    public ApiCall getUserNotifications(ApiListener<GetUserNotificationsResponse> listener) {
        ApiCall call = ApiCall.Factory.getUserNotifications(getService(), requestBuilder);
        enqueue(call, listener);
        return call;
    }
}
