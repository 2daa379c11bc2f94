/*
 * Request with six boxed Boolean switches. Each one has three possible states, because a switch
 * never set stays null, and Gson's default settings leave it out of the JSON. So a request can
 * send only the switches the caller touched, while false is still sent explicitly.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureRoaming extends BaseRequest {
    @SerializedName("police_control")
    private Boolean policeControl;

    @SerializedName("pre_departure")
    private Boolean preDeparture;

    @SerializedName("unauthorized_driving")
    private Boolean unauthorizedDriving;

    @SerializedName("unauthorized_start")
    private Boolean unauthorizedStart;

    /**
     * The two door switches are separate keys, so lock and unlock can be sent apart.
     */
    @SerializedName("auto_door_lock")
    private Boolean autoDoorLock;

    @SerializedName("auto_door_unlock")
    private Boolean autoDoorUnlock;

    public void setPoliceControl(Boolean policeControl) {
        this.policeControl = policeControl;
    }

    public void setPreDeparture(Boolean preDeparture) {
        this.preDeparture = preDeparture;
    }

    public void setUnauthorizedDriving(Boolean unauthorizedDriving) {
        this.unauthorizedDriving = unauthorizedDriving;
    }

    public void setUnauthorizedStart(Boolean unauthorizedStart) {
        this.unauthorizedStart = unauthorizedStart;
    }

    public void setAutoDoorLock(Boolean autoDoorLock) {
        this.autoDoorLock = autoDoorLock;
    }

    public void setAutoDoorUnlock(Boolean autoDoorUnlock) {
        this.autoDoorUnlock = autoDoorUnlock;
    }
}
