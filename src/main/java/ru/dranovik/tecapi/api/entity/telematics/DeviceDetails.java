/*
 * Gson-mapped custom fields of a device, holding sim_1, sim_2, their sim_name values, gov_number
 * and vin. Device and NewDevice both hold it under custom_fields, and only the two sim values have
 * getters.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceDetails implements Serializable {
    @SerializedName("sim_1")
    private String sim1;

    @SerializedName("sim_2")
    private String sim2;

    @SerializedName("sim_name_1")
    private String simName1;

    @SerializedName("sim_name_2")
    private String simName2;

    @SerializedName("gov_number")
    private String govNumber;

    @SerializedName("vin")
    private String vin;

    public String getSim1() {
        return sim1;
    }

    public String getSim2() {
        return sim2;
    }

    /**
     * Serializes to JSON with a new Gson on each call, dropping null fields.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
