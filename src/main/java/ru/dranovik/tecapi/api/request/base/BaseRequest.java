package ru.dranovik.tecapi.api.request.base;

import com.google.gson.annotations.SerializedName;

/**
 * Every request carries the telematics session and the device it is about.
 */
public class BaseRequest {
    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("device_id")
    private Long deviceId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
}
