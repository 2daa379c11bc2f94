package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

/**
 * Engine stop settings of the autolaunch; the option lists are what the unit accepts.
 */
public class ConfigureAutolaunch extends BaseRequest {
    public static final List<Integer> STOP_TIMES = Arrays.asList(5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60);
    public static final List<Integer> STOP_TEMPERATURES = Arrays.asList(20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85);

    @SerializedName("delta_t")
    private int deltaT;

    @SerializedName("radius")
    private int radius;

    @SerializedName("missing_parts")
    private String missingParts;

    public void setDeltaT(int deltaT) {
        this.deltaT = deltaT;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setMissingParts(String missingParts) {
        this.missingParts = missingParts;
    }

    public static List<String> getStopTemperatureLabels() {
        return STOP_TEMPERATURES.stream().map(v -> "+" + v + " \u00b0C").collect(Collectors.toList());
    }

    public static List<String> getStopTimeLabels(String unit) {
        return STOP_TIMES.stream().map(v -> v + " " + unit).collect(Collectors.toList());
    }

    /**
     * Position of the value in the options counted from 1, as the settings pickers (minimum 1)
     * hold it; a value not offered gives the first.
     */
    public static int findStopTemperatureIndex(Integer value) {
        return Math.max(0, STOP_TEMPERATURES.indexOf(value)) + 1;
    }

    public static int findStopTimeIndex(Integer value) {
        return Math.max(0, STOP_TIMES.indexOf(value)) + 1;
    }
}
