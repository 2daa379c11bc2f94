/*
 * Reply with a "date_time" string and its own "error" string, separate from BaseResponse's result
 * and reason; both stay null when absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetDateTimeResponse extends BaseResponse {
    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("error")
    private String error;

    public String getDateTime() {
        return dateTime;
    }

    public String getError() {
        return error;
    }
}
