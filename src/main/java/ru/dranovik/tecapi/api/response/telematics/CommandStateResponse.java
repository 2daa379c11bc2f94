/*
 * Gson target for per-device command progress, outside BaseResponse; unlike
 * CommandCompletionResponse it has setters, so code can also build or change one.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.entity.telematics.CommandState;

/**
 * Progress of a command on one device.
 */
public class CommandStateResponse {
    /**
     * This is a primitive long, so an absent key leaves 0, not null.
     */
    @SerializedName("device_id")
    private long deviceId;

    @SerializedName("command_state")
    private CommandState commandState;

    public CommandState getCommandState() {
        return commandState;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setCommandState(CommandState commandState) {
        this.commandState = commandState;
    }
}
