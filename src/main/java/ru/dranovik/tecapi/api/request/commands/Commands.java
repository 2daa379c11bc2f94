package ru.dranovik.tecapi.api.request.commands;

/**
 * Titles of the commands shown while they run.
 */
public class Commands {
    /**
     * The command's name, as the server knows it (for example "GuardOn"), is its title.
     */
    public static String getTitle(String commandId) {
        return commandId;
    }
}
