/*
 * Declares the telematics server's remote operations as a Retrofit interface. Each method sends
 * its request object as a JSON POST body to a relative path named after the operation. It returns
 * an unexecuted Call typed to that operation's response. Retrofit generates the implementation
 * from the annotations, so the annotation strings, not the Java method names, decide what reaches
 * the server. A caller runs each Call once, either synchronously with execute() or asynchronously
 * with enqueue(). The Retrofit instance's base URL and converter turn the request into the final
 * URL and body.
 */
package ru.dranovik.tecapi.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.ConfigureProfile;
import ru.dranovik.tecapi.api.request.telematics.ConfigureTrackLogging;
import ru.dranovik.tecapi.api.request.telematics.ConfigureUserNotifications;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.GetCustomNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetDateTime;
import ru.dranovik.tecapi.api.request.telematics.GetDevices;
import ru.dranovik.tecapi.api.request.telematics.GetEventsByDates;
import ru.dranovik.tecapi.api.request.telematics.GetEventsByNumber;
import ru.dranovik.tecapi.api.request.telematics.GetLogStatus;
import ru.dranovik.tecapi.api.request.telematics.GetPointsOfTracks;
import ru.dranovik.tecapi.api.request.telematics.GetTasks;
import ru.dranovik.tecapi.api.request.telematics.GetTracks;
import ru.dranovik.tecapi.api.request.telematics.GetUserNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetUserProfiles;
import ru.dranovik.tecapi.api.request.telematics.HideDeviceRegistration;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDevice;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceFromBridge;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceManualSms;
import ru.dranovik.tecapi.api.request.telematics.SetCustomNotifications;
import ru.dranovik.tecapi.api.request.telematics.SetDateTime;
import ru.dranovik.tecapi.api.request.telematics.UnregisterDevice;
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

/**
 * Paths carry no leading slash, so Retrofit appends each one to the base URL's path. Retrofit
 * requires that base URL to end with '/'. A path starting with '/' would instead replace the base
 * path entirely.
 */
public interface TelematicsService {
    @Headers({"Content-Type: application/json"})
    @POST("GetUserNotifications")
    Call<GetUserNotificationsResponse> fetchUserNotifications(@Body GetUserNotifications request);

    @Headers({"Content-Type: application/json"})
    @POST("ConfigureTrackLogging")
    Call<BaseResponse> configureTrackLogging(@Body ConfigureTrackLogging request);

    @Headers({"Content-Type: application/json"})
    @POST("GetEventsByNumber")
    Call<GetEventsResponse> getEventsByNumber(@Body GetEventsByNumber request);

    @Headers({"Content-Type: application/json"})
    @POST("GetCustomNotifications")
    Call<GetCustomNotificationsResponse> getCustomNotifications(@Body GetCustomNotifications request);

    @Headers({"Content-Type: application/json"})
    @POST("GetDevices")
    Call<GetDevicesResponse> getDevices(@Body GetDevices request);

    @Headers({"Content-Type: application/json"})
    @POST("DeleteTask")
    Call<BaseResponse> deleteTask(@Body DeleteTask request);

    @Headers({"Content-Type: application/json"})
    @POST("GetTracks")
    Call<GetTracksResponse> getTracks(@Body GetTracks request);

    @Headers({"Content-Type: application/json"})
    @POST("AddTask")
    Call<BaseResponse> addTask(@Body AddTask request);

    @Headers({"Content-Type: application/json"})
    @POST("GetTasks")
    Call<GetTasksResponse> getTasks(@Body GetTasks request);

    @Headers({"Content-Type: application/json"})
    @POST("GetUserProfiles")
    Call<GetUserProfilesResponse> getUserProfiles(@Body GetUserProfiles request);

    @Headers({"Content-Type: application/json"})
    @POST("HideDeviceRegistration")
    Call<BaseResponse> hideDeviceRegistration(@Body HideDeviceRegistration request);

    /**
     * Unregistering has its own response type, unlike the BaseResponse used by
     * HideDeviceRegistration.
     */
    @Headers({"Content-Type: application/json"})
    @POST("UnregisterDevice")
    Call<UnregisterDeviceResponse> unregisterDevice(@Body UnregisterDevice request);

    @Headers({"Content-Type: application/json"})
    @POST("RegistrationDeviceFromBridge")
    Call<BaseResponse> registerDeviceFromBridge(@Body RegistrationDeviceFromBridge request);

    @Headers({"Content-Type: application/json"})
    @POST("RegistrationDevice")
    Call<RegistrationDeviceResponse> registerDevice(@Body RegistrationDevice request);

    @Headers({"Content-Type: application/json"})
    @POST("GetDateTime")
    Call<GetDateTimeResponse> getDateTime(@Body GetDateTime request);

    @Headers({"Content-Type: application/json"})
    @POST("GetPointsOfTracks")
    Call<GetPointsOfTracksResponse> getPointsOfTracks(@Body GetPointsOfTracks request);

    @Headers({"Content-Type: application/json"})
    @POST("RegistrationDeviceManualSms")
    Call<RegistrationDeviceManualSmsResponse> registerDeviceManualSms(@Body RegistrationDeviceManualSms request);

    @Headers({"Content-Type: application/json"})
    @POST("GetEventsByDates")
    Call<GetEventsResponse> getEventsByDates(@Body GetEventsByDates request);

    @Headers({"Content-Type: application/json"})
    @POST("ModifyTask")
    Call<BaseResponse> modifyTask(@Body ModifyTask request);

    @Headers({"Content-Type: application/json"})
    @POST("GetLogStatus")
    Call<GetLogStatusResponse> getLogStatus(@Body GetLogStatus request);

    @Headers({"Content-Type: application/json"})
    @POST("SetCustomNotifications")
    Call<BaseResponse> setCustomNotifications(@Body SetCustomNotifications request);

    @Headers({"Content-Type: application/json"})
    @POST("SetDateTime")
    Call<BaseResponse> setDateTime(@Body SetDateTime request);

    @Headers({"Content-Type: application/json"})
    @POST("ConfigureProfile")
    Call<BaseResponse> configureProfile(@Body ConfigureProfile request);

    @Headers({"Content-Type: application/json"})
    @POST("ConfigureUserNotifications")
    Call<BaseResponse> configureUserNotifications(@Body ConfigureUserNotifications request);
}
