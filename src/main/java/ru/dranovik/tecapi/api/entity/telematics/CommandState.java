/*
 * Gson-mapped holder of a command name and its text; both have setters, so an instance can be
 * filled in locally as well as read from JSON.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class CommandState implements Serializable {
    @SerializedName("command")
    private String command;

    @SerializedName("text")
    private String text;

    public String getCommand() {
        return command;
    }

    public String getText() {
        return text;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setText(String text) {
        this.text = text;
    }
}
