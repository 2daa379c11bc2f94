package ru.dranovik.tecapi.api;

import android.net.Uri;

import com.google.gson.f_2;

import java.util.List;

import retrofit2.b_2;

import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.ConfigureProfile;
import ru.dranovik.tecapi.api.request.telematics.ConfigureTrackLogging;
import ru.dranovik.tecapi.api.request.telematics.ConfigureUserNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetCustomNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetEventsByDates;
import ru.dranovik.tecapi.api.request.telematics.GetEventsByNumber;
import ru.dranovik.tecapi.api.request.telematics.GetPointsOfTracks;
import ru.dranovik.tecapi.api.request.telematics.GetTracks;
import ru.dranovik.tecapi.api.request.telematics.GetUserNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetUserProfiles;
import ru.dranovik.tecapi.api.request.telematics.HideDeviceRegistration;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDevice;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceFromBridge;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceManualSms;
import ru.dranovik.tecapi.api.request.telematics.RequestBuilder;
import ru.dranovik.tecapi.api.request.telematics.SetCustomNotifications;
import ru.dranovik.tecapi.api.request.telematics.SetDateTime;
import ru.dranovik.tecapi.api.request.telematics.UnregisterDevice;
import ru.dranovik.tecapi.api.service.TelematicsService;

/**
 * One prepared call with a process-wide sequential request id used in log lines, its listener, and
 * whether the listener runs on the main thread.
 */
public class ApiCall
{
	private static volatile int lastRequestId;

	static
	{
		lastRequestId = 0;
	}

	private int requestId;
	private b_2 call;
	private ApiListener listener;
	/**
	 * Listeners run on the callback thread unless this is set.
	 */
	private boolean mainThread = false;

	ApiListener getListener()
	{
		return listener;
	}

	public int getRequestId()
	{
		return requestId;
	}

	b_2 getCall()
	{
		return call;
	}

	/**
	 * A missing call counts as cancelled.
	 */
	boolean isCanceled()
	{
		return call == null || call.e();
	}

	<ResponseBodyType> void setListener(ApiListener<ResponseBodyType> listener)
	{
		this.listener = listener;
	}

	boolean isMainThread()
	{
		return mainThread;
	}

	private ApiCall(b_2 call)
	{
		// volatile alone would not make the increment atomic, so it runs under the class lock. Ids
		// start at 1, one per instance, and an int wraps after 2^31 - 1 instances.
		synchronized(ApiCall.class)
		{
			requestId = ++ApiCall.lastRequestId;
		}

		this.call = call;
	}

	/**
	 * Builds ApiCall objects: each method fills a request from builder, passes it to the service
	 * and wraps the returned call. Nothing is sent here; sending happens in ApiBase.enqueue or
	 * executeSync.
	 */
	static class Factory
	{
		// a Gson instance is created here but not kept
		static
		{
			new f_2();
		}

		/**
		 * Device fields are sent as given; the image is set only for a non-null Uri other than
		 * Uri.EMPTY, otherwise it is left unset.
		 */
		static ApiCall configureDevice(TelematicsService service, RequestBuilder builder, NewDevice device)
		{
			ConfigureProfile params = builder.configureProfileRequest();
			params.setDeviceId(device.getDeviceId());
			params.setName(device.getName());
			params.setModel(device.getModel());
			params.setPlateNumber(device.getPlateNumber());
			if(device.getImageUri() != null && !Uri.EMPTY.equals(device.getImageUri()))
				params.setImage(l.a.a.i.f_2.b(device.getImageUri()));
			params.setColor(device.getColor());

			return new ApiCall(service.configureProfile(params));
		}

		static ApiCall configureTrackLogging(TelematicsService service, RequestBuilder builder, Boolean enabled)
		{
			ConfigureTrackLogging params = builder.configureTrackLoggingRequest();
			// The boxed value is passed through as is.
			params.setEnabled(enabled);

			return new ApiCall(service.configureTrackLogging(params));
		}

		static ApiCall configureUserNotifications(TelematicsService service, RequestBuilder builder, String profile, Boolean notify, Boolean notify_sms, Boolean notify_email)
		{
			ConfigureUserNotifications params = builder.configureUserNotificationsRequest();
			// Each notification channel gets its own flag, passed through unchanged.
			params.setProfile(profile);
			params.setNotify(notify);
			params.setNotifySms(notify_sms);
			params.setNotifyEmail(notify_email);

			return new ApiCall(service.configureUserNotifications(params));
		}

		static ApiCall getDevice(TelematicsService service, RequestBuilder builder, Integer rowID)
		{
			return new ApiCall(service.getDevice(builder.getDeviceRequest(rowID)));
		}

		static ApiCall getCustomNotifications(TelematicsService service, RequestBuilder builder, Integer limit, Integer offset)
		{
			// limit and offset pass through unchecked.
			GetCustomNotifications params = builder.getCustomNotificationsRequest();
			params.setLimit(limit);
			params.setOffset(offset);

			return new ApiCall(service.getCustomNotifications(params));
		}

		static ApiCall getAlertList(TelematicsService service, RequestBuilder builder)
		{
			return new ApiCall(service.getAlertList(builder.getAlertListRequest()));
		}

		static ApiCall getLatestEvents(TelematicsService service, RequestBuilder builder)
		{
			return new ApiCall(service.getLatestEvents(builder.getLatestEventsRequest()));
		}

		static ApiCall getEventsByDates(TelematicsService service, RequestBuilder builder, String start, String to)
		{
			// start and to are passed as strings, unparsed; no ordering check happens here.
			GetEventsByDates params = builder.getEventsByDatesRequest();
			params.setStart(start);
			params.setTo(to);

			return new ApiCall(service.getEventsByDates(params));
		}

		static ApiCall getEventsByNumber(TelematicsService service, RequestBuilder builder, Integer start, Integer end)
		{
			// start and end are passed unchecked, with no ordering check.
			GetEventsByNumber params = builder.getEventsByNumberRequest();
			params.setStart(start);
			params.setEnd(end);

			return new ApiCall(service.getEventsByNumber(params));
		}

		static ApiCall getDevices(TelematicsService service, RequestBuilder builder)
		{
			return new ApiCall(service.getDevices(builder.getDevicesRequest()));
		}

		static ApiCall getPointsOfTracks(TelematicsService service, RequestBuilder builder, List<Long> tracks)
		{
			GetPointsOfTracks params = builder.getPointsOfTracksRequest();
			params.setTracks(tracks);

			return new ApiCall(service.getPointsOfTracks(params));
		}

		static ApiCall getSettings(TelematicsService service, RequestBuilder builder)
		{
			return new ApiCall(service.getSettings(builder.getSettingsRequest()));
		}

		static ApiCall getTracks(TelematicsService service, RequestBuilder builder, String start, String to)
		{
			GetTracks params = builder.getTracksRequest();
			params.setStart(start);
			params.setTo(to);

			return new ApiCall(service.getTracks(params));
		}

		static ApiCall getUserNotifications(TelematicsService service, RequestBuilder builder)
		{
			GetUserNotifications params = builder.getUserNotificationsRequest();

			return new ApiCall(service.getUserNotifications(params));
		}

		static ApiCall getUserProfiles(TelematicsService service, RequestBuilder builder)
		{
			GetUserProfiles params = builder.getUserProfilesRequest();

			return new ApiCall(service.getUserProfiles(params));
		}

		static ApiCall hideDeviceRegistration(TelematicsService service, RequestBuilder builder, String phone)
		{
			HideDeviceRegistration params = builder.hideDeviceRegistrationRequest();
			params.setPhone(phone);

			return new ApiCall(service.hideDeviceRegistration(params));
		}

		static ApiCall registerDevice(TelematicsService service, RequestBuilder builder, String device_id, Long device_display_id)
		{
			RegistrationDevice params = builder.registrationDeviceRequest();
			params.setDeviceId(device_id);
			params.setDeviceDisplayId(device_display_id);
			// Registration always marks the device active.
			params.setActive(true);

			return new ApiCall(service.registrationDevice(params));
		}

		static ApiCall registerDeviceFromBridge(TelematicsService service, RequestBuilder builder, String device_id, String device_name, String device_model, String os_version, String app_package, String app_version_name, String bridge_num)
		{
			// Every field is a string passed through unchecked.
			RegistrationDeviceFromBridge params = builder.registrationDeviceFromBridgeRequest();
			params.setDeviceId(device_id);
			params.setDeviceName(device_name);
			params.setDeviceModel(device_model);
			params.setOsVersion(os_version);
			params.setAppPackage(app_package);
			params.setAppVersionName(app_version_name);
			params.setBridgeNum(bridge_num);

			return new ApiCall(service.registrationDeviceFromBridge(params));
		}

		static ApiCall registerDeviceManualSms(TelematicsService service, RequestBuilder builder, NewDevice device)
		{
			// Unlike configureDevice, no device id or color is sent; the image follows the same
			// non-empty Uri rule.
			RegistrationDeviceManualSms params = builder.registrationDeviceManualSmsRequest();
			params.setName(device.getName());
			params.setModel(device.getModel());
			params.setPhone(device.getPhone());
			params.setPinCode(device.getPinCode());
			params.setPlateNumber(device.getPlateNumber());
			if(device.getImageUri() != null && !Uri.EMPTY.equals(device.getImageUri()))
				params.setImage(l.a.a.i.f_2.b(device.getImageUri()));

			return new ApiCall(service.registrationDeviceManualSms(params));
		}

		static ApiCall setCustomNotifications(TelematicsService service, RequestBuilder builder, List<Alert> alerts)
		{
			SetCustomNotifications params = builder.setCustomNotificationsRequest();
			params.setAlerts(alerts);

			return new ApiCall(service.setCustomNotifications(params));
		}

		static ApiCall setDateTime(TelematicsService service, RequestBuilder builder, String datetime)
		{
			SetDateTime params = builder.setDateTimeRequest();
			params.setDateTime(datetime);

			return new ApiCall(service.setDateTime(params));
		}

		static ApiCall unregisterDevice(TelematicsService service, RequestBuilder builder, long device_id)
		{
			// The id here is a primitive long, unlike the String id used when registering.
			UnregisterDevice params = builder.unregisterDeviceRequest();
			params.setDeviceId(device_id);

			return new ApiCall(service.unregisterDevice(params));
		}

		static ApiCall createTask(TelematicsService service, RequestBuilder builder, Task task)
		{
			// The task goes to the builder whole, not field by field.
			return new ApiCall(service.createTask(builder.createTaskRequest(task)));
		}

		static ApiCall sendTask(TelematicsService service, RequestBuilder builder, Task task)
		{
			return new ApiCall(service.sendTask(builder.sendTaskRequest(task)));
		}
	}
}
