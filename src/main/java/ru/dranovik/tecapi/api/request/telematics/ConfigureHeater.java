/*
 * Request with deltaT, radius and missingParts, plus two fixed option lists, TEMPERATURES and
 * TIMES. Each list has a label builder and a 1-based index lookup for settings pickers. All three
 * request fields are independent of the static lists.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ConfigureHeater extends BaseRequest {
    public static final List<Integer> TEMPERATURES = Arrays.asList(40, 45, 50, 55, 60, 65, 70);
    public static final List<Integer> TIMES = Arrays.asList(10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120);

    /**
     * Primitive ints, so deltaT and radius are sent as 0 when never set.
     */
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

    /**
     * Each value gets a plus sign and degree mark, so 40 becomes "+40 °C".
     */
    public static List<String> getTempLabels() {
        return TEMPERATURES.stream().map(v -> "+" + v + " \u00b0C").collect(Collectors.toList());
    }

    /**
     * The caller's unit is appended after a space, so getTimeLabels("min") starts with "10 min".
     */
    public static List<String> getTimeLabels(String unit) {
        return TIMES.stream().map(v -> v + " " + unit).collect(Collectors.toList());
    }

    /**
     * Position of the value in the options counted from 1, as the settings pickers (minimum 1)
     * hold it; a value not offered gives the first.
     */
    public static int getTempIndex(Integer value) {
        // For example, 50 sits at index 2 and gives 3. A value of 42 or null gives indexOf -1,
        // which is raised to 0, so it yields 1, the same as 40.
        return Math.max(0, TEMPERATURES.indexOf(value)) + 1;
    }

    public static int getTimeIndex(Integer value) {
        // 120 is at index 11, so it gives 12.
        return Math.max(0, TIMES.indexOf(value)) + 1;
    }
}
