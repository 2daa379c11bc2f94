/*
 * Gson-mapped cached device state, read from Device's state key. It binds JSON keys such as icc_1,
 * imei, accum_voltage, connected, guard and heater to typed fields and nests a Firmware object.
 * The class declares no accessors.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceCachedState implements Serializable {
    @SerializedName("icc_1")
    private String icc1;

    @SerializedName("icc_2")
    private String icc2;

    @SerializedName("imei")
    private String imei;

    @SerializedName("accum_voltage")
    private Double accumVoltage;

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("connected")
    private Boolean connected;

    /**
     * Held as a String, unlike connected, which is a Boolean, so the JSON text is kept as it
     * arrives.
     */
    @SerializedName("check_control_enabled")
    private String checkControlEnabled;

    @SerializedName("ignition_switch")
    private String ignitionSwitch;

    @SerializedName("guard")
    private String guard;

    @SerializedName("firmware")
    private Firmware firmware;

    @SerializedName("autolaunch")
    private String autolaunch;

    @SerializedName("heater")
    private String heater;

    @SerializedName("coordinates_source")
    private String coordinatesSource;

    @SerializedName("dvr")
    private String dvr;
}
