/*
 * Gson-mapped record of a current track with a start time, a state string and a track id; it
 * declares no accessors.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentTrack implements Serializable {
    @SerializedName("start_time")
    private String startTime;

    @SerializedName("state")
    private String state;

    @SerializedName("track_id")
    private Long trackId;
}
