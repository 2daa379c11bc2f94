/*
 * Request of six optional fields, five strings and one Boolean, each sent under its annotated key
 * and null until set.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class RegistrationDeviceManualSms extends BaseRequest {
    @SerializedName("name")
    private String name;

    @SerializedName("color")
    private String color;

    @SerializedName("phone")
    private String phone;

    @SerializedName("pin_code")
    private String pinCode;

    /**
     * This is a Boolean wrapper, so force is true, false, or null when setForce is never called.
     */
    @SerializedName("force")
    private Boolean force;

    /**
     * The image travels as a String; any encoding of it is left to the caller.
     */
    @SerializedName("image")
    private String image;

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
