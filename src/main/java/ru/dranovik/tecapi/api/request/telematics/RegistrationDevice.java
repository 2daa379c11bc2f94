/*
 * Request with a "code" string and an "active" flag; because the flag is a Boolean wrapper,
 * "active" stays null when setActive is never called.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class RegistrationDevice extends BaseRequest {
    @SerializedName("code")
    private String code;

    @SerializedName("active")
    private Boolean active;

    public void setCode(String code) {
        this.code = code;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
