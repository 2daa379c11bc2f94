/*
 * Runs Retrofit calls for API subclasses and turns each outcome into an ApiResponse. enqueue
 * records the call in the shared pendingCalls map and starts it; onResponse or onFailure removes
 * it and hands the result to the ApiCall's listener, on the main thread when the call asks for it.
 * executeSync runs a call on the caller's thread and returns the result instead. Successful
 * responses on both paths are checked for a wrong-session marker first.
 */
package ru.dranovik.tecapi.api;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

abstract class ApiBase<RetrofitServiceType>
		implements Callback
{
	/**
	 * One Retrofit per base URL, shared by all subclasses and guarded by locking the map.
	 */
	private static final HashMap<String, Retrofit> retrofitInstances;
	/**
	 * Shared by every instance and locked on each use, since callbacks arrive on pool threads.
	 */
	private static final HashMap<Call, ApiCall> pendingCalls;
	private final String tag;
	private final RetrofitServiceType service;
	private OnWrongSessionListener wrongSessionListener;


	static
	{
		retrofitInstances = new HashMap<>();
		pendingCalls = new HashMap<>();
	}

	ApiBase(String baseUrl, Class<RetrofitServiceType> serviceClass)
	{
		tag = getClass().getSimpleName();

		Retrofit retrofit;
		synchronized(retrofitInstances)
		{
			retrofit = retrofitInstances.get(baseUrl);

			if(retrofit == null)
			{
				OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
				httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
				httpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
				httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
				OkHttpClient httpClient = httpClientBuilder.build();

				Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
				retrofitBuilder.baseUrl(baseUrl);
				retrofitBuilder.client(httpClient);
				// Callbacks run on this pool, not the main thread, so dispatchResponse may hand
				// listeners over to the main thread.
				retrofitBuilder.callbackExecutor(Executors.newCachedThreadPool());
				retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
				retrofit = retrofitBuilder.build();

				retrofitInstances.put(baseUrl, retrofit);
			}
		}

		this.service = retrofit.create(serviceClass);
	}

	// 10000 - ready to run, 10001 - no call, 10002 - already cancelled
	private int checkCall(ApiCall call)
	{
		if(call == null)
			return 10001;
		if(call.getCall() == null)
			return 10001;
		if(call.getCall().isCanceled())
			return 10002;

		return 10000;
	}

	/**
	 * The body is serialised back to JSON and searched for the marker text; in onResponse this
	 * runs before the normal listener.
	 */
	private void handleWrongSession(ApiCall call, ApiResponse response)
	{
		if(response.isSuccess() &&
				wrongSessionListener != null &&
				response.getBodyJson().contains("session_id.WrongSessionId"))
			wrongSessionListener.onWrongSession(call, response);
	}

	private void logDebug(String message)
	{
		timber.log.Timber.tag(tag).d(message);
	}

	private void logError(String message, Throwable exception)
	{
		timber.log.Timber.tag(tag).e(exception, message);
	}

	private void dispatchResponse(ApiCall call, ApiResponse response)
	{
		ApiListener listener = call.getListener();

		if(listener != null)
		{
			if(call.isMainThread())
				ApiUtils.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						listener.onResponse(response);
					}
				});
			else
				listener.onResponse(response);
		}
	}

	@Override
	public void onResponse(Call call, Response response)
	{
		ApiCall apiCall;
		synchronized(pendingCalls)
		{
			// Removal under the lock matches each call once; a callback for a call not in the map
			// is dropped.
			apiCall = pendingCalls.remove(call);
		}

		if(apiCall != null)
		{
			ApiResponse r = ApiResponse.fromResponse(response);

			handleWrongSession(apiCall, r);
			dispatchResponse(apiCall, r);
		}
	}

	@Override
	public void onFailure(Call call, Throwable exception)
	{
		ApiCall apiCall;
		synchronized(pendingCalls)
		{
			apiCall = pendingCalls.remove(call);
		}

		if(apiCall != null)
			if(!apiCall.isCanceled())
			{
				ApiResponse r = ApiResponse.fromErrorCode(10001);

				logError("(async) Request #" + apiCall.getRequestId() + ": failed", exception);
				dispatchResponse(apiCall, r);
			}
			else
				logDebug("(async) Request #" + apiCall.getRequestId() + ": cancelled");
	}

	<ResponseBodyType> void enqueue(ApiCall call, ApiListener<ResponseBodyType> listener)
	{
		call.setListener(listener);

		int errorCode = checkCall(call);

		switch(errorCode)
		{
			case 10000:
				synchronized(pendingCalls)
				{
					// The entry must exist before the call starts, or a fast callback would find
					// nothing and drop the result.
					pendingCalls.put(call.getCall(), call);
				}
				call.getCall().enqueue(this);

				logDebug
				("(async) Request #" + call.getRequestId() + ": enqueued " + call.getCall().request().url());

				break;
			// Already cancelled: neither run nor answered.
			case 10002:
				logDebug("(async) Request #" + call.getRequestId() + ": cancelled");

				break;
			default:
				dispatchResponse(call, ApiResponse.fromErrorCode(errorCode));
		}
	}

	<ResponseBodyType> ApiResponse<ResponseBodyType> executeSync(ApiCall call)
	{
		ApiResponse result;

		int errorCode = checkCall(call);

		// Unlike enqueue, no listener or pendingCalls entry is used; an unknown host gives 10003
		// and any other I/O or runtime failure 10001.
		if(errorCode == 10000)

			try
			{
				logDebug("(sync) Request #" + call.getRequestId() + ": started : " + call.getCall().request().url());
				result = ApiResponse.fromResponse(call.getCall().execute());
				handleWrongSession(call, result);
			} catch(IOException | RuntimeException e)
			{
				if(e instanceof UnknownHostException)
				{
					result = ApiResponse.fromErrorCode(10003);
				} else
				{
					result = ApiResponse.fromErrorCode(10001);
				}
			}
		else
			result = ApiResponse.fromErrorCode(errorCode);

		return result;
	}

	RetrofitServiceType getService()
	{
		return service;
	}

	public interface OnWrongSessionListener
	{
		void onWrongSession(ApiCall call, ApiResponse response);
	}
}
