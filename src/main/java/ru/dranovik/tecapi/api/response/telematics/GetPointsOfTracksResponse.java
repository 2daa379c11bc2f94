/*
 * Reply mapping Long keys to PointOfTrack lists under "points".
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetPointsOfTracksResponse extends BaseResponse {
    /**
     * Gson turns the JSON object's string keys into Long, and the LinkedHashMap keeps them in the
     * order they appear in the reply.
     */
    @SerializedName("points")
    private LinkedHashMap<Long, List<PointOfTrack>> points;

    public LinkedHashMap<Long, List<PointOfTrack>> getPoints() {
        return points;
    }
}
