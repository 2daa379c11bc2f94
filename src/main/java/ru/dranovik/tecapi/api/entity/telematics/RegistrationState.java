package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

/**
 * A registration whose state changed, as the server pushes it.
 */
public class RegistrationState {
    @SerializedName("registration")
    private Device device;

    public Device getDevice() {
        return device;
    }
}
