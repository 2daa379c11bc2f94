/*
 * Request body that sets, for one notification "type", whether sms, push and email delivery are
 * on.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureUserNotifications extends BaseRequest {
    @SerializedName("type")
    private String type;

    /**
     * These are Boolean wrappers, so each channel is true, false or null when its setter is never
     * called.
     */
    @SerializedName("sms")
    private Boolean sms;

    @SerializedName("push")
    private Boolean push;

    @SerializedName("email")
    private Boolean email;

    public void setType(String type) {
        this.type = type;
    }

    public void setSms(Boolean sms) {
        this.sms = sms;
    }

    public void setPush(Boolean push) {
        this.push = push;
    }

    public void setEmail(Boolean email) {
        this.email = email;
    }
}
