/*
 * Request with three boxed limits (limit_high, limit_low, analog_guard_limit) that are sent as the
 * caller sets them. It also offers three fixed option lists for pickers, each with a label builder
 * and a 1-based index lookup. The static lists are not tied in code to the request fields.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigurePreHeater extends BaseRequest {
    public static final List<Integer> STOP_TIMES = Arrays.asList(15, 30, 45, 60);
    public static final List<Integer> ENGINE_DELAYS = Arrays.asList(0, 5, 10, 15, 20);
    public static final List<Integer> STOP_TEMPERATURES = Arrays.asList(40, 45, 50, 55, 60, 65, 70, 75, 80, 85);

    /**
     * Boxed Integers, so any limit not set stays null and is left out of the JSON by Gson's
     * default settings.
     */
    @SerializedName("limit_high")
    private Integer limitHigh;

    @SerializedName("limit_low")
    private Integer limitLow;

    @SerializedName("analog_guard_limit")
    private Integer analogGuardLimit;

    public void setLimitHigh(Integer limitHigh) {
        this.limitHigh = limitHigh;
    }

    public void setLimitLow(Integer limitLow) {
        this.limitLow = limitLow;
    }

    public void setAnalogGuardLimit(Integer analogGuardLimit) {
        this.analogGuardLimit = analogGuardLimit;
    }

    /**
     * Labels keep list order with the caller's unit after a space, so "u" gives "15 u" through "60
     * u".
     */
    public static List<String> stopTimeOptions(String unit) {
        return STOP_TIMES.stream().map(v -> v + " " + unit).collect(Collectors.toList());
    }

    /**
     * The first option is 0, labelled "0 " plus the unit.
     */
    public static List<String> engineDelayOptions(String unit) {
        return ENGINE_DELAYS.stream().map(v -> v + " " + unit).collect(Collectors.toList());
    }

    /**
     * A plus sign and degree mark are added, from "+40 °C" to "+85 °C".
     */
    public static List<String> stopTempOptions() {
        return STOP_TEMPERATURES.stream().map(v -> "+" + v + " \u00b0C").collect(Collectors.toList());
    }

    /**
     * Position of the value in the options counted from 1, as the settings pickers (minimum 1)
     * hold it; a value not offered gives the first.
     */
    public static int stopTimeIndex(Integer value) {
        // A value of 45 is at index 2 and gives 3; a value not offered gives 1.
        return Math.max(0, STOP_TIMES.indexOf(value)) + 1;
    }

    public static int engineDelayIndex(Integer value) {
        // Here 0 is a real choice, and it gives 1. A value not offered, such as 7, also gives 1,
        // so the two cannot be told apart from the index.
        return Math.max(0, ENGINE_DELAYS.indexOf(value)) + 1;
    }

    public static int stopTempIndex(Integer value) {
        // 85 is the last of ten options and gives 10.
        return Math.max(0, STOP_TEMPERATURES.indexOf(value)) + 1;
    }
}
