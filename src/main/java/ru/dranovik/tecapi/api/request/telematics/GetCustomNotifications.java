/*
 * Request with optional "limit" and "offset" integers; either stays null until its setter runs.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class GetCustomNotifications extends BaseRequest {
    /**
     * This is a boxed Integer, so an unset value differs from 0.
     */
    @SerializedName("limit")
    private Integer limit;

    @SerializedName("offset")
    private Integer offset;

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }
}
