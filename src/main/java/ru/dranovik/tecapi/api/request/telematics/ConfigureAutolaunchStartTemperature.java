/*
 * Request with one boxed temperature, plus a fixed list of negative choices and their labels for a
 * picker.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureAutolaunchStartTemperature extends BaseRequest {
    public static final List<Integer> TEMPERATURE_VALUES = Arrays.asList(-5, -10, -15, -20, -25, -30);

    @SerializedName("temperature")
    private Integer temperature;

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public static List<String> getTemperatureLabels() {
        // Labels follow TEMPERATURE_VALUES in order and carry no plus sign, so -5 becomes "-5 °C"
        // and -30 becomes "-30 °C".
        return TEMPERATURE_VALUES.stream().map(v -> v + " \u00b0C").collect(Collectors.toList());
    }
}
