package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

/**
 * Start the engine when the temperature falls to the chosen value or the battery to the chosen voltage.
 */
public class ConfigureAutolaunchStartConditions extends BaseRequest {
    /**
     * Sent to a unit; STATE_VALUES are the same choices as the unit reports them (same indexes).
     */
    public static final List<Integer> VALUES = Arrays.asList(-5, -10, -15, -20, -25, -30);
    public static final List<Integer> STATE_VALUES = Arrays.asList(-5, -10, -15, -20, -25, -30);

    /**
     * Version 1 units take the choice as a code.
     */
    public static final List<Integer> VALUES_V1 = Arrays.asList(1, 2, 3);
    public static final List<Integer> STATE_VALUES_V1 = Arrays.asList(-10, -20, -30);
    public static final List<Double> VOLTAGES = Arrays.asList(11.0, 11.1, 11.2, 11.3, 11.4, 11.5, 11.6, 11.7, 11.8, 11.9, 12.0, 12.1, 12.2, 12.3, 12.4);

    @SerializedName("temperature_from")
    private Integer temperatureFrom;

    @SerializedName("temperature_to")
    private Integer temperatureTo;

    public void setTemperatureFrom(Integer temperatureFrom) {
        this.temperatureFrom = temperatureFrom;
    }

    public void setTemperatureTo(Integer temperatureTo) {
        this.temperatureTo = temperatureTo;
    }

    /**
     * Index of the value in the list, -1 when it is not there.
     */
    public static int findIndex(Integer value, List<Integer> values) {
        return values.indexOf(value);
    }

    /**
     * Position of the value in the options counted from 1, as the voltage picker (minimum 1)
     * holds it; a value not offered gives the first.
     */
    public static int findVoltageIndex(Double value) {
        return Math.max(0, VOLTAGES.indexOf(value)) + 1;
    }

    public static List<String> getLabels() {
        return STATE_VALUES.stream().map(v -> v + " \u00b0C").collect(Collectors.toList());
    }

    public static List<String> getLabelsV1() {
        return STATE_VALUES_V1.stream().map(v -> v + " \u00b0C").collect(Collectors.toList());
    }

    public static List<String> getVoltageLabels(String unit) {
        return VOLTAGES.stream().map(v -> v + " " + unit).collect(Collectors.toList());
    }
}
