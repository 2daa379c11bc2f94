package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A trip or a parking between two times; its points come separately (GetPointsOfTracks).
 */
public class Track implements Serializable {
    @SerializedName("track_id")
    private Long id;

    /**
     * "Trip" or "Parking".
     */
    @SerializedName("state")
    private String state;

    @SerializedName("begin_time")
    private String beginTime;

    @SerializedName("end_time")
    private String endTime;

    /**
     * Kilometres.
     */
    @SerializedName("distance")
    private Double distance;

    @SerializedName("event_count")
    private Integer eventCount;

    @SerializedName("comment")
    private String comment;

    /**
     * The track still being recorded.
     */
    @SerializedName("current")
    private Boolean current;

    private transient List<PointOfTrack> points;

    /**
     * Gives each track its points from the map, keyed by track id.
     */
    public static void attachPoints(List<Track> tracks, LinkedHashMap<Long, List<PointOfTrack>> pointsOfTracks) {
        for (Track track : tracks) {
            track.points = pointsOfTracks.get(track.getId());
        }
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getComment() {
        return comment;
    }

    public Double getDistance() {
        return distance;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getEventCount() {
        return eventCount;
    }

    public Long getId() {
        return id;
    }

    /**
     * A route needs at least two attached points.
     */
    public boolean hasRoute() {
        return points != null && points.size() > 1;
    }

    public boolean isCurrent() {
        return Boolean.TRUE.equals(current);
    }

    public boolean isStationary() {
        return !isTrip();
    }

    public boolean isTrip() {
        return "Trip".equals(state);
    }
}
