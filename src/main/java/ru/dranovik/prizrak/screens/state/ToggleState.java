/*
 * Holds one mutable enabled flag, which stays false until setEnabled is called.
 */
package ru.dranovik.prizrak.screens.state;

public class ToggleState {
    private boolean enabled = false;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
