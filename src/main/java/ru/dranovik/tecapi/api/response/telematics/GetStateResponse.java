package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

/**
 * The state of one device as the server pushes it; later pushes may carry only the changed fields.
 */
public class GetStateResponse {
    @SerializedName("device_id")
    private long deviceId;

    @SerializedName("connection_state")
    private String connectionState;

    @SerializedName("device_state")
    private DeviceState deviceState;

    public String getConnectionState() {
        return connectionState;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    /**
     * Merges a later push into this object: only the fields the JSON carries change, and the
     * device state object stays the same instance.
     */
    public void updateFrom(String json) {
        JsonObject update = JsonParser.parseString(json).getAsJsonObject();
        if (update.has("connection_state") && !update.get("connection_state").isJsonNull()) {
            connectionState = update.get("connection_state").getAsString();
        }
        if (update.has("device_state") && update.get("device_state").isJsonObject()) {
            if (deviceState == null) {
                deviceState = new DeviceState();
            }
            DeviceState target = deviceState;
            new GsonBuilder()
                    .registerTypeAdapter(DeviceState.class, (InstanceCreator<DeviceState>) type -> target)
                    .create()
                    .fromJson(update.get("device_state"), DeviceState.class);
        }
    }
}
