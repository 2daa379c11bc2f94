package ru.dranovik.tecapi.api.response.base;

import com.google.gson.annotations.SerializedName;

/**
 * Every reply carries a result code ("system.Ok" on success) and may carry a reason.
 */
public class BaseResponse {
    @SerializedName("result")
    private String result;

    @SerializedName("reason")
    private String reason;

    public String getReason() {
        return reason;
    }

    public String getResult() {
        return result;
    }
}
