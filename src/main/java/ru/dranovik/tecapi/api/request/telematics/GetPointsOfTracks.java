/*
 * Request listing Long track ids under "tracks"; the list is kept by reference, so later changes
 * to it are sent.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class GetPointsOfTracks extends BaseRequest {
    @SerializedName("tracks")
    private List<Long> tracks;

    public void setTracks(List<Long> tracks) {
        this.tracks = tracks;
    }
}
