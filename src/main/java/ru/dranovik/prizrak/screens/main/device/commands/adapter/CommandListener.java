/*
 * A no-argument callback that CommandItem stores and returns for each of its actions.
 */
package ru.dranovik.prizrak.screens.main.device.commands.adapter;

public interface CommandListener {
    void execute();
}
