/*
 * Request with seventeen string fields, each sent under the JSON key in its annotation. Even
 * values that look numeric, such as port and the two periods, are strings, so callers pass them as
 * text and they go out as JSON strings. Null fields are left out by Gson's default settings.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureSeasonalComfort extends BaseRequest {
    /**
     * The key spellings differ from field to field, seat_belt here but seatbelt_time below, so
     * each annotation must be kept exactly as it is.
     */
    @SerializedName("seat_belt")
    private String seatBelt;

    @SerializedName("handbrake")
    private String handbrake;

    @SerializedName("alarm")
    private String alarm;

    @SerializedName("seatbelt_time")
    private String seatbeltTime;

    @SerializedName("power_off")
    private String powerOff;

    @SerializedName("handbrake_time")
    private String handbrakeTime;

    @SerializedName("scenes")
    private String scenes;

    /**
     * A key of its own, alarm_ev, separate from alarm.
     */
    @SerializedName("alarm_ev")
    private String alarmEv;

    @SerializedName("dtc")
    private String dtc;

    @SerializedName("vin")
    private String vin;

    @SerializedName("input4")
    private String input4;

    /**
     * Network fields (apn, server, protocol, port) are plain text, with no format checked here.
     */
    @SerializedName("apn")
    private String apn;

    @SerializedName("server")
    private String server;

    @SerializedName("protocol")
    private String protocol;

    @SerializedName("port")
    private String port;

    /**
     * Two separate keys, req_period and rep_period, each set through its own setter.
     */
    @SerializedName("req_period")
    private String reqPeriod;

    @SerializedName("rep_period")
    private String repPeriod;

    public void setSeatBelt(String seatBelt) {
        this.seatBelt = seatBelt;
    }

    public void setHandbrake(String handbrake) {
        this.handbrake = handbrake;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setSeatbeltTime(String seatbeltTime) {
        this.seatbeltTime = seatbeltTime;
    }

    public void setPowerOff(String powerOff) {
        this.powerOff = powerOff;
    }

    public void setHandbrakeTime(String handbrakeTime) {
        this.handbrakeTime = handbrakeTime;
    }

    public void setScenes(String scenes) {
        this.scenes = scenes;
    }

    public void setAlarmEv(String alarmEv) {
        this.alarmEv = alarmEv;
    }

    public void setDtc(String dtc) {
        this.dtc = dtc;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setInput4(String input4) {
        this.input4 = input4;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setReqPeriod(String reqPeriod) {
        this.reqPeriod = reqPeriod;
    }

    public void setRepPeriod(String repPeriod) {
        this.repPeriod = repPeriod;
    }
}
