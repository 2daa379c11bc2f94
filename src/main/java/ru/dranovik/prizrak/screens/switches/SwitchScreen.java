/*
 * Holds three flags for a switch row (enabled, active, hidden), each notifying bound views only
 * when it actually changes; updateFromState derives enabled from the state's siren setting.
 */
package ru.dranovik.prizrak.screens.switches;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class SwitchScreen extends BindingBase {

    private boolean active;

    private boolean enabled;

    private boolean hidden;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        notifyChange();
    }

    /**
     * Views bind to visibility, the inverse of the hidden flag.
     */
    public boolean isVisible() {
        return !hidden;
    }

    public void setHidden(boolean hidden) {
        if (this.hidden == hidden) return;
        this.hidden = hidden;
        notifyChange();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        if (this.active == active) return;

        this.active = active;
        notifyChange();
    }

    public void updateFromState(DeviceState state){
        // Only the exact text "On" enables; null or any other value disables.
        boolean isOn = "On".equals(state.getSirenEnabled());;
        // Returns without notifying when the siren state already matches.
        if (this.enabled == isOn) return;

        this.enabled = isOn;
        notifyChange();
    }
}
