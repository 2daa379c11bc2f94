/*
 * Request carrying one "device_token" string; RequestBuilder.hideDeviceRegistrationRequest builds
 * it and stamps the session and device.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class HideDeviceRegistration extends BaseRequest {
    @SerializedName("device_token")
    private String deviceToken;

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
