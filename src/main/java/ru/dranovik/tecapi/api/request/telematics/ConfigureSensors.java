/*
 * Request with a phone number and two numbered pairs, each a Boolean action with an Integer delay.
 * The pairs are independent, and any field left null is omitted by Gson's default settings.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureSensors extends BaseRequest {
    @SerializedName("phone")
    private String phone;

    /**
     * action1 goes with delay1 and action2 with delay2.
     */
    @SerializedName("action1")
    private Boolean action1;

    @SerializedName("delay1")
    private Integer delay1;

    @SerializedName("action2")
    private Boolean action2;

    @SerializedName("delay2")
    private Integer delay2;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAction1(Boolean action1) {
        this.action1 = action1;
    }

    public void setDelay1(Integer delay1) {
        this.delay1 = delay1;
    }

    public void setAction2(Boolean action2) {
        this.action2 = action2;
    }

    public void setDelay2(Integer delay2) {
        this.delay2 = delay2;
    }
}
