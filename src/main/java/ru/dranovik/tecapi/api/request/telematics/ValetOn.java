/*
 * Valet-on request carrying a "value" string and a "flag" integer, plus static helpers that turn
 * DISTANCES into request values and menu labels.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ValetOn extends BaseRequest {
    /**
     * Kilometres after which the valet mode ends by itself; the first, 0, means never.
     */
    public static final List<Integer> DISTANCES = Arrays.asList(0, 10, 20, 50, 100, 200, 500);

    @SerializedName("value")
    private String value;

    @SerializedName("flag")
    private Integer flag;

    public void setValue(String value) {
        this.value = value;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    /**
     * Index 3 gives "50"; an index outside 0 to 6 throws IndexOutOfBoundsException, and a null
     * index throws on unboxing.
     */
    public static String formatDistance(Integer index) {
        return String.valueOf(DISTANCES.get(index));
    }

    /**
     * Positions match DISTANCES, so with unit "km" the list is never, "10 km" through "500 km",
     * and the chosen position can be passed to formatDistance.
     */
    public static List<String> getDistanceOptions(String unit, String never) {
        return DISTANCES.stream().map(v -> v == 0 ? never : v + " " + unit).collect(Collectors.toList());
    }
}
