/*
 * Holds one call's outcome as a code plus, on success, the decoded body; fromResponse gives 10000
 * with the body for a successful HTTP response and 10004 without one otherwise, and fromErrorCode
 * builds a body-less response for local failures.
 */
package ru.dranovik.tecapi.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Response;

public class ApiResponse<ResponseBodyType>
{
	private final static Gson GSON;

	static
	{
		GsonBuilder builder = new GsonBuilder();
		// Null fields are written too, so getBodyJson shows every field.
		builder.serializeNulls();

		GSON = builder.create();
	}

	private int responseCode;
	private ResponseBodyType body;

	private ApiResponse()
	{
	}

	static <ResponseBodyType> ApiResponse<ResponseBodyType> fromErrorCode(int errorCode)
	{
		ApiResponse<ResponseBodyType> response = new ApiResponse<>();
		response.setResponseCode(errorCode);

		return response;
	}

	static <ResponseBodyType> ApiResponse<ResponseBodyType> fromResponse(Response<ResponseBodyType> response)
	{
		ApiResponse<ResponseBodyType> r = new ApiResponse<>();
		r.setStatusCode(response.code());

		if(response.isSuccessful())
		{
			r.setResponseCode(10000);
			r.setBody(response.body());
		} else
		{
			r.setResponseCode(10004);
		}

		return r;
	}

	private void setBody(ResponseBodyType body)
	{
		this.body = body;
	}

	public ResponseBodyType getBody()
	{
		return body;
	}

	public String getBodyJson()
	{
		// A missing body serialises to the text null.
		return GSON.toJson(getBody());
	}

	private void setStatusCode(int statusCode)
	{
	}

	public int getResponseCode()
	{
		return responseCode;
	}

	public boolean isSuccess()
	{
		// Only the code counts; the body is not checked.
		return getResponseCode() == 10000;
	}

	protected void setResponseCode(int errorCode)
	{
		responseCode = errorCode;
	}
}
