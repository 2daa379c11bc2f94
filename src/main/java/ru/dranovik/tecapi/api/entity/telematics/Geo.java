/*
 * Gson-mapped position with lat, lon and a gps_state string. The coordinates are boxed Doubles
 * that stay null when absent and can be changed locally, and toString returns the JSON form
 * produced by a new Gson.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class Geo implements Serializable {

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @SerializedName("gps_state")
    private String gpsState;

    public String getGpsState() {
        return gpsState;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    /**
     * No range check is made: any Double, including null, is stored as given.
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
