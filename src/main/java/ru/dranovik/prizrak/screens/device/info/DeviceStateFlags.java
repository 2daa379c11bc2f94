/*
 * Turns a DeviceState into observable flags for power and for the presence of OBD errors.
 * updateState sets the ObservableBoolean fields and then calls notifyChange for the remaining
 * bindings. After each call, exactly one of the three error flags is true.
 */
package ru.dranovik.prizrak.screens.device.info;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class DeviceStateFlags extends BindingBase {
    public final ObservableBoolean observablePowerOn;
    public final ObservableBoolean observableAbsent;
    public final ObservableBoolean observableEmpty;
    public final ObservableBoolean observablePresent;

    public DeviceStateFlags() {
        observablePowerOn = new ObservableBoolean();
        observableAbsent = new ObservableBoolean();
        observableEmpty = new ObservableBoolean();
        observablePresent = new ObservableBoolean();
    }

    /**
     * state must not be null. Power is only updated when its state is known; otherwise
     * observablePowerOn keeps its previous value.
     */
    public void updateState(DeviceState state) {
        // For example, "On" sets power on, and any other known value sets it off.
        if (State.isKnown(state.getAutoCheckErrors())) {
            observablePowerOn.set("On".equals(state.getAutoCheckErrors()));
        }

        // A null error value means absent, an empty one means empty, and a non-empty one means
        // present.
        if (state.getObdiiErrors() == null) {
            observableAbsent.set(true);
            observableEmpty.set(false);
            observablePresent.set(false);
        } else {
            observableAbsent.set(false);
            observableEmpty.set(state.getObdiiErrors().isEmpty());
            observablePresent.set(!state.getObdiiErrors().isEmpty());
        }

        notifyChange();
    }

    public boolean isSupported() {
        return false;
    }
}
