/*
 * Wraps one Retrofit call with a request number for logs, the listener that will get its result
 * and whether that listener runs on the main thread. Instances come only from Factory, whose
 * methods each take a fresh request object from RequestBuilder, copy their arguments into it and
 * wrap the matching TelematicsService call. ApiBase then sets the listener and either enqueues or
 * executes the call. Device photos are read from their file path and sent as Base64 text.
 */
package ru.dranovik.tecapi.api;

import android.net.Uri;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import retrofit2.Call;

import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.ConfigureProfile;
import ru.dranovik.tecapi.api.request.telematics.ConfigureTrackLogging;
import ru.dranovik.tecapi.api.request.telematics.ConfigureUserNotifications;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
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

public class ApiCall
{
	/**
	 * Shared counter; the first call gets 1 and each later one the next number.
	 */
	private static volatile int lastRequestId;

	static
	{
		lastRequestId = 0;
	}

	private int requestId;
	/**
	 * A Retrofit call runs only once, so each ApiCall serves a single request.
	 */
	private Call call;
	/**
	 * Set by ApiBase.enqueue; executeSync leaves it unset and returns the result instead.
	 */
	private ApiListener listener;
	/**
	 * Listeners run on the main thread, where the callers touch their views.
	 */
	private boolean mainThread = true;

	ApiListener getListener()
	{
		return listener;
	}

	public int getRequestId()
	{
		return requestId;
	}

	Call getCall()
	{
		return call;
	}

	/**
	 * A missing call counts as cancelled, so ApiBase.onFailure only logs it.
	 */
	boolean isCanceled()
	{
		return call == null || call.isCanceled();
	}

	<ResponseBodyType> void setListener(ApiListener<ResponseBodyType> listener)
	{
		this.listener = listener;
	}

	boolean isMainThread()
	{
		return mainThread;
	}

	/**
	 * Private, so calls are made only through Factory.
	 */
	private ApiCall(Call call)
	{
		// The lock makes increment and read one step; volatile alone would let two threads take
		// the same id.
		synchronized(ApiCall.class)
		{
			requestId = ++ApiCall.lastRequestId;
		}

		this.call = call;
	}

	static class Factory
	{
		// a Gson instance is created here but not kept
		static
		{
			new Gson();
		}

		/**
		 * The photo is encoded only when non-null and not Uri.EMPTY; an unreadable photo sets the
		 * image to null.
		 */
		static ApiCall configureDevice(TelematicsService service, RequestBuilder builder, NewDevice device)
		{
			ConfigureProfile params = builder.configureProfileRequest();
			params.setDeviceId(device.getDeviceId());
			params.setName(device.getName());
			params.setPhone(device.getPhone());
			params.setCustomFields(device.getCustomFields());
			if(device.getPhoto() != null && !Uri.EMPTY.equals(device.getPhoto()))
				params.setImage(encodeImage(device.getPhoto()));
			params.setColor(device.getColor());

			return new ApiCall(service.configureProfile(params));
		}

		/**
		 * The boxed Boolean is passed without unboxing, so null is not rejected here.
		 */
		static ApiCall configureTrackLogging(TelematicsService service, RequestBuilder builder, Boolean enabled)
		{
			ConfigureTrackLogging params = builder.configureTrackLoggingRequest();
			params.setEnabled(enabled);

			return new ApiCall(service.configureTrackLogging(params));
		}

		/**
		 * The three channel flags are boxed and copied without checks.
		 */
		static ApiCall configureUserNotifications(TelematicsService service, RequestBuilder builder, String type, Boolean sms, Boolean push, Boolean email)
		{
			ConfigureUserNotifications params = builder.configureUserNotificationsRequest();
			params.setType(type);
			params.setSms(sms);
			params.setPush(push);
			params.setEmail(email);

			return new ApiCall(service.configureUserNotifications(params));
		}

		/**
		 * taskId is boxed, so a null id passes through unchecked.
		 */
		static ApiCall deleteTask(TelematicsService service, RequestBuilder builder, Integer taskId)
		{
			DeleteTask params = builder.deleteTaskRequest();
			params.setId(taskId);

			return new ApiCall(service.deleteTask(params));
		}

		/**
		 * Takes limit before offset, the reverse of getEventsByNumber, so callers must not swap
		 * them.
		 */
		static ApiCall getCustomNotifications(TelematicsService service, RequestBuilder builder, Integer limit, Integer offset)
		{
			GetCustomNotifications params = builder.getCustomNotificationsRequest();
			params.setLimit(limit);
			params.setOffset(offset);

			return new ApiCall(service.getCustomNotifications(params));
		}

		/**
		 * Needs nothing beyond the builder's ready request.
		 */
		static ApiCall getDateTime(TelematicsService service, RequestBuilder builder)
		{
			return new ApiCall(service.getDateTime(builder.getDateTimeRequest()));
		}

		/**
		 * start and to are strings copied as given, not parsed.
		 */
		static ApiCall getEventsByDates(TelematicsService service, RequestBuilder builder, String start, String to)
		{
			GetEventsByDates params = builder.getEventsByDatesRequest();
			params.setStart(start);
			params.setTo(to);

			return new ApiCall(service.getEventsByDates(params));
		}

		static ApiCall getEventsByNumber(TelematicsService service, RequestBuilder builder, Integer offset, Integer limit)
		{
			// offset (1-based) and limit are passed unchecked.
			GetEventsByNumber params = builder.getEventsByNumberRequest();
			params.setOffset(offset);
			params.setLimit(limit);

			return new ApiCall(service.getEventsByNumber(params));
		}

		static ApiCall getDevices(TelematicsService service, RequestBuilder builder)
		{
			return new ApiCall(service.getDevices(builder.getDevicesRequest()));
		}

		/**
		 * The track id list is handed over as given.
		 */
		static ApiCall getPointsOfTracks(TelematicsService service, RequestBuilder builder, List<Long> tracks)
		{
			GetPointsOfTracks params = builder.getPointsOfTracksRequest();
			params.setTracks(tracks);

			return new ApiCall(service.getPointsOfTracks(params));
		}

		static ApiCall getLogStatus(TelematicsService service, RequestBuilder builder)
		{
			return new ApiCall(service.getLogStatus(builder.getLogStatusRequest()));
		}

		static ApiCall getTasks(TelematicsService service, RequestBuilder builder)
		{
			return new ApiCall(service.getTasks(builder.getTasksRequest()));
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

			// The service method here is fetchUserNotifications; no fields are set on the request.
			return new ApiCall(service.fetchUserNotifications(params));
		}

		static ApiCall getUserProfiles(TelematicsService service, RequestBuilder builder)
		{
			GetUserProfiles params = builder.getUserProfilesRequest();

			return new ApiCall(service.getUserProfiles(params));
		}

		static ApiCall hideDeviceRegistration(TelematicsService service, RequestBuilder builder, String deviceToken)
		{
			HideDeviceRegistration params = builder.hideDeviceRegistrationRequest();
			params.setDeviceToken(deviceToken);

			return new ApiCall(service.hideDeviceRegistration(params));
		}

		/**
		 * Every registration built here is marked active.
		 */
		static ApiCall registerDevice(TelematicsService service, RequestBuilder builder, String code, Long deviceId)
		{
			RegistrationDevice params = builder.registrationDeviceRequest();
			params.setCode(code);
			params.setDeviceId(deviceId);
			params.setActive(true);

			return new ApiCall(service.registerDevice(params));
		}

		/**
		 * Seven positional strings of one type, so the argument order, phone through color, must
		 * be kept exactly.
		 */
		static ApiCall registerDeviceFromBridge(TelematicsService service, RequestBuilder builder, String phone, String pinCode, String deviceToken, String serialNo, String password, String login, String color)
		{
			RegistrationDeviceFromBridge params = builder.registrationDeviceFromBridgeRequest();
			params.setPhone(phone);
			params.setPinCode(pinCode);
			params.setDeviceToken(deviceToken);
			params.setSerialNo(serialNo);
			params.setPassword(password);
			params.setLogin(login);
			params.setColor(color);

			return new ApiCall(service.registerDeviceFromBridge(params));
		}

		static ApiCall registerDeviceManualSms(TelematicsService service, RequestBuilder builder, NewDevice device)
		{
			// Unlike configureDevice, no device id is sent; the image follows the same non-empty Uri
			// rule.
			RegistrationDeviceManualSms params = builder.registrationDeviceManualSmsRequest();
			params.setName(device.getName());
			params.setColor(device.getColor());
			params.setPhone(device.getPhone());
			// The pin code is taken from the device's code field.
			params.setPinCode(device.getCode());
			params.setForce(device.getForce());
			if(device.getPhoto() != null && !Uri.EMPTY.equals(device.getPhoto()))
				params.setImage(encodeImage(device.getPhoto()));

			return new ApiCall(service.registerDeviceManualSms(params));
		}

		/**
		 * The alert list is copied in as given.
		 */
		static ApiCall setCustomNotifications(TelematicsService service, RequestBuilder builder, List<Alert> alerts)
		{
			SetCustomNotifications params = builder.setCustomNotificationsRequest();
			params.setAlerts(alerts);

			return new ApiCall(service.setCustomNotifications(params));
		}

		/**
		 * The date-time string is copied unparsed.
		 */
		static ApiCall setDateTime(TelematicsService service, RequestBuilder builder, String datetime)
		{
			SetDateTime params = builder.setDateTimeRequest();
			params.setDateTime(datetime);

			return new ApiCall(service.setDateTime(params));
		}

		/**
		 * A primitive long, unlike registerDevice's Long, so the id cannot be null here.
		 */
		static ApiCall unregisterDevice(TelematicsService service, RequestBuilder builder, long device_id)
		{
			UnregisterDevice params = builder.unregisterDeviceRequest();
			params.setDeviceId(device_id);

			return new ApiCall(service.unregisterDevice(params));
		}

		/**
		 * The builder turns the whole Task into an add request; sendTask does the same for a
		 * modify request.
		 */
		static ApiCall createTask(TelematicsService service, RequestBuilder builder, Task task)
		{
			return new ApiCall(service.addTask(builder.addTask(task)));
		}

		static ApiCall sendTask(TelematicsService service, RequestBuilder builder, Task task)
		{
			return new ApiCall(service.modifyTask(builder.modifyTask(task)));
		}

		/**
		 * The picked image file as Base64; null when it cannot be read.
		 */
		private static String encodeImage(Uri image)
		{
			try
			{
				// The Uri is read as a plain file path into memory; a path that cannot be read
				// ends in the catch. NO_WRAP keeps the Base64 text on one line.
				return Base64.encodeToString(Files.readAllBytes(new File(image.getPath()).toPath()), Base64.NO_WRAP);
			} catch(IOException | RuntimeException e)
			{
				timber.log.Timber.e(e);
				return null;
			}
		}
	}
}
