package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureFan extends BaseRequest {
    public static final List<Integer> TIMES = Arrays.asList(10, 20, 30);

    @SerializedName("level")
    private Integer level;

    public void setLevel(Integer level) {
        this.level = level;
    }

    public static List<String> getTimeLabels(String unit) {
        return TIMES.stream().map(v -> v + " " + unit).collect(Collectors.toList());
    }

    /**
     * Position of the value in the options counted from 1, as the settings pickers (minimum 1)
     * hold it; a value not offered gives the first.
     */
    public static int getTimeIndex(Integer value) {
        return Math.max(0, TIMES.indexOf(value)) + 1;
    }
}
