/*
 * Request with three boxed limits. A limit left unset stays null, and Gson's default settings
 * leave null fields out of the JSON, so only the limits given a value are sent.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureLimits extends BaseRequest {
    @SerializedName("guard_agps_limit")
    private Integer guardAGpsLimit;

    @SerializedName("engine_agps_limit")
    private Integer engineAGpsLimit;

    @SerializedName("device_agps_limit")
    private Integer deviceAGpsLimit;

    public void setGuardAGpsLimit(Integer guardAGpsLimit) {
        this.guardAGpsLimit = guardAGpsLimit;
    }

    public void setEngineAGpsLimit(Integer engineAGpsLimit) {
        this.engineAGpsLimit = engineAGpsLimit;
    }

    public void setDeviceAGpsLimit(Integer deviceAGpsLimit) {
        this.deviceAGpsLimit = deviceAGpsLimit;
    }
}
