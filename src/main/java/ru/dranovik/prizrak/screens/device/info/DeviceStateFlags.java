package ru.dranovik.prizrak.screens.device.info;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

/**
 * Boolean bindings derived from a DeviceState.
 */
public class DeviceStateFlags extends BindingBase {
    public final ObservableBoolean powerOn;
    public final ObservableBoolean tagAbsent;
    public final ObservableBoolean tagEmpty;
    public final ObservableBoolean tagPresent;

    public DeviceStateFlags() {
        powerOn = new ObservableBoolean();
        tagAbsent = new ObservableBoolean();
        tagEmpty = new ObservableBoolean();
        tagPresent = new ObservableBoolean();
    }

    /**
     * state must not be null. Power is only updated when its state is known; otherwise powerOn
     * keeps its previous value.
     */
    public void updateState(DeviceState state) {
        if (State.isKnown(state.getAutoCheckErrors())) {
            powerOn.set("On".equals(state.getAutoCheckErrors()));
        }

        // After every update exactly one tag flag is true: a null list means absent, an empty list
        // means empty, and anything else means present.
        if (state.getObdiiErrors() == null) {
            tagAbsent.set(true);
            tagEmpty.set(false);
            tagPresent.set(false);
        } else {
            tagAbsent.set(false);
            tagEmpty.set(state.getObdiiErrors().isEmpty());
            tagPresent.set(!state.getObdiiErrors().isEmpty());
        }

        notifyChange();
    }

    public boolean isSupported() {
        return false;
    }
}
