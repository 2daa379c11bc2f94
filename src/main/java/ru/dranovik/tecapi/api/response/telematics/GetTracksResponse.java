/*
 * Reply holding a Track list under "tracks"; the getter hands back the parsed list itself, or null
 * if the key is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Track;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetTracksResponse extends BaseResponse {
    @SerializedName("tracks")
    private List<Track> tracks;

    public List<Track> getTracks() {
        return tracks;
    }
}
