/*
 * Gson-mapped pair of a command name and its result string, with getters only.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommandCompletion implements Serializable {
    @SerializedName("command")
    private String command;

    @SerializedName("result")
    private String result;

    public String getCommand() {
        return command;
    }

    public String getResult() {
        return result;
    }
}
