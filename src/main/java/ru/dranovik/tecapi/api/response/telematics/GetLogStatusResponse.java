/*
 * Reply with an "enabled" Boolean; because it is a wrapper, the getter returns null, not false,
 * when the key is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetLogStatusResponse extends BaseResponse {
    @SerializedName("enabled")
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }
}
