/*
 * Request bounding events by "start" and "to" strings; the strings go out exactly as set, with no
 * format check here.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class GetEventsByDates extends BaseRequest {
    @SerializedName("start")
    private String start;

    @SerializedName("to")
    private String to;

    public void setStart(String start) {
        this.start = start;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
