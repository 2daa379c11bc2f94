/*
 * Request made of seven optional string fields, each written by Gson under the key in its
 * annotation; none of them is checked or trimmed here.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class RegistrationDeviceFromBridge extends BaseRequest {
    @SerializedName("phone")
    private String phone;

    /**
     * Written as "pin_code", the same key that RegistrationDeviceManualSms uses.
     */
    @SerializedName("pin_code")
    private String pinCode;

    @SerializedName("device_token")
    private String deviceToken;

    /**
     * Written as "serial_no"; like every field here, it stays null until its setter runs.
     */
    @SerializedName("serial_no")
    private String serialNo;

    /**
     * The password is held as a plain String field and goes into the request body exactly as
     * given.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("login")
    private String login;

    @SerializedName("color")
    private String color;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
