/*
 * Request with one "date_time" string, the same key that GetDateTimeResponse reads back; there is
 * no format check here.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class SetDateTime extends BaseRequest {
    @SerializedName("date_time")
    private String dateTime;

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
