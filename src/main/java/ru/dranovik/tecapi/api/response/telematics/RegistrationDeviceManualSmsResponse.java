/*
 * Carries the reply to a device registration by manual SMS. Gson fills sms, login and password
 * from the JSON keys of the same names, on top of BaseResponse.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class RegistrationDeviceManualSmsResponse extends BaseResponse {
    @SerializedName("sms")
    private String sms;

    @SerializedName("login")
    private String login;

    @SerializedName("password")
    private String password;

    public String getSms() {
        return sms;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
