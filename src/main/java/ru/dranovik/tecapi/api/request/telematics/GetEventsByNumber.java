/*
 * Request with optional "offset" and "limit" integers, the same two keys as
 * GetCustomNotifications; unset ones stay null.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class GetEventsByNumber extends BaseRequest {
    @SerializedName("offset")
    private Integer offset;

    @SerializedName("limit")
    private Integer limit;

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
