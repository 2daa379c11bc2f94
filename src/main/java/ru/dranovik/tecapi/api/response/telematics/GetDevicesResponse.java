/*
 * Reply with two Device lists, "devices" and "registrations", both read with the same Device type;
 * each getter returns the parsed list itself.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetDevicesResponse extends BaseResponse {
    @SerializedName("devices")
    private List<Device> devices;

    /**
     * This is null, not empty, when the reply has no "registrations" key.
     */
    @SerializedName("registrations")
    private List<Device> registrations;

    public List<Device> getDevices() {
        return devices;
    }

    public List<Device> getRegistrations() {
        return registrations;
    }
}
