/*
 * Gson target for a per-device command result; it does not extend BaseResponse, so it has no
 * result or reason.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.entity.telematics.CommandCompletion;

/**
 * The outcome of a command on one device.
 */
public class CommandCompletionResponse {
    /**
     * This is a primitive long, so a missing "device_id" reads as 0.
     */
    @SerializedName("device_id")
    private long deviceId;

    @SerializedName("command_completion")
    private CommandCompletion commandCompletion;

    public CommandCompletion getCommandCompletion() {
        return commandCompletion;
    }

    public long getDeviceId() {
        return deviceId;
    }
}
