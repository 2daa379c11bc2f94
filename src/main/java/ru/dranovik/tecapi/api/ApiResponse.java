package ru.dranovik.tecapi.api;

import com.google.gson.f_2;
import com.google.gson.g_2;

import retrofit2.q;

/**
 * A result held as a code: 10000 success with body, 10004 an unsuccessful reply, other codes from
 * ApiBase; body stays null unless successful.
 */
public class ApiResponse<ResponseBodyType>
{
	private final static f_2 GSON;

	static
	{
		g_2 builder = new g_2();
		builder.d();

		GSON = builder.b();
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

	static <ResponseBodyType> ApiResponse<ResponseBodyType> fromResponse(q<ResponseBodyType> response)
	{
		ApiResponse<ResponseBodyType> r = new ApiResponse<>();
		r.setStatusCode(response.b());

		// Only a successful reply keeps its body.
		if(response.d())
		{
			r.setResponseCode(10000);
			r.setBody(response.a());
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
		return GSON.t(getBody());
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
		return getResponseCode() == 10000;
	}

	protected void setResponseCode(int errorCode)
	{
		responseCode = errorCode;
	}
}
