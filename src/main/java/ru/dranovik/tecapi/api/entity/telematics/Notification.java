/*
 * Gson-mapped notification settings for one type, made of a type string and three boxed Boolean
 * channel flags for sms, push and email. Each flag has a getter and a setter and stays null when
 * its key is missing; the type has no accessor.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class Notification implements Serializable {
    @SerializedName("type")
    private String type;

    @SerializedName("sms")
    private Boolean sms;

    @SerializedName("push")
    private Boolean push;

    @SerializedName("email")
    private Boolean email;

    public Boolean getEmail() {
        return email;
    }

    public Boolean getPush() {
        return push;
    }

    public Boolean getSms() {
        return sms;
    }

    public void setEmail(Boolean email) {
        this.email = email;
    }

    public void setPush(Boolean push) {
        this.push = push;
    }

    public void setSms(Boolean sms) {
        this.sms = sms;
    }
}
