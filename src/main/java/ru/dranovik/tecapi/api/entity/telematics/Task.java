/*
 * A Gson-mapped task slot. Boxed fields stay null when the server leaves them out, and most
 * getters return them unchanged. isEnabled and isBefore treat null as false. getHour and getMinute
 * split "HH:mm" into two ints, giving 0 when the time is missing or has no colon after its first
 * character. toString serialises the whole object with a new Gson.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One of the unit's task slots: an action ("StartAutolaunch", "StartHeater" ...) run by schedule or
 * timer, or on a condition ("Voltage", "Temperature"). The slot number doubles as the task id.
 */
public class Task implements Serializable {
    /**
     * Zero, the int default and also the value when the field is absent, marks an empty slot;
     * isDefined checks for it.
     */
    @SerializedName("number")
    private int number;

    @SerializedName("type")
    private String type;

    @SerializedName("action")
    private String action;

    @SerializedName("condition")
    private String condition;

    @SerializedName("title")
    private String title;

    @SerializedName("enabled")
    private Boolean enabled;

    @SerializedName("heater_mode")
    private Boolean heaterMode;

    /**
     * "HH:mm".
     */
    @SerializedName("time")
    private String time;

    @SerializedName("days")
    private List<Integer> days;

    /**
     * Minutes.
     */
    @SerializedName("duration")
    private Integer duration;

    @SerializedName("run_once")
    private Boolean runOnce;

    /**
     * Minutes before (before = true) or after the set time.
     */
    @SerializedName("time_shift")
    private Integer timeShift;

    @SerializedName("before")
    private Boolean before;

    public String getAction() {
        return action;
    }

    public String getCondition() {
        return condition;
    }

    public List<Integer> getDays() {
        return days;
    }

    public Integer getDuration() {
        return duration;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public int getHour() {
        // For example, "07:30" has its colon at index 2, so this gives 7, and "7:05" also gives 7.
        // A time that starts with ':' or has no colon gives 0. A non-numeric hour throws
        // NumberFormatException.
        return time != null && time.indexOf(':') > 0 ? Integer.parseInt(time.substring(0, time.indexOf(':'))) : 0;
    }

    public Integer getId() {
        // The id is the slot number boxed, so an undefined task has id 0, never null.
        return number;
    }

    public int getMinute() {
        // Everything after the first colon is parsed, so "07:30" gives 30 but "07:30:00" throws
        // NumberFormatException.
        return time != null && time.indexOf(':') > 0 ? Integer.parseInt(time.substring(time.indexOf(':') + 1)) : 0;
    }

    public int getNumber() {
        return number;
    }

    public Boolean getRunOnce() {
        return runOnce;
    }

    public Integer getTimeShift() {
        return timeShift;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isBefore() {
        // Null counts as false here, unlike the raw Boolean fields returned by the other getters.
        return Boolean.TRUE.equals(before);
    }

    /**
     * A task that holds one of the unit's slots.
     */
    public boolean isDefined() {
        return number > 0;
    }

    public boolean isEnabled() {
        // Null counts as false, while getEnabled returns the raw Boolean, which may be null.
        return Boolean.TRUE.equals(enabled);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeaterMode(boolean heaterMode) {
        this.heaterMode = heaterMode;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRunOnce(boolean runOnce) {
        this.runOnce = runOnce;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Gson leaves null fields out by default, so fields the server did not send are absent
        // from this text.
        return new Gson().toJson(this);
    }
}
