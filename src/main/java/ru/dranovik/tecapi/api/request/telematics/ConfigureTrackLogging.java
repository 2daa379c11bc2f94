/*
 * Request with one boxed enabled flag; while null it is left out of the JSON by default.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureTrackLogging extends BaseRequest {
    @SerializedName("enabled")
    private Boolean enabled;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
