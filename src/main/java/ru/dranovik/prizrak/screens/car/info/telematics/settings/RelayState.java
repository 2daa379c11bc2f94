/*
 * Holds two relay on/off flags for data binding. Each setter stores its value and notifies its own
 * property id; relayOne is read through getRefreshing and relayTwo through getPlaceholder.
 */
package ru.dranovik.prizrak.screens.car.info.telematics.settings;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class RelayState extends BindingBase {
    //region Relay
    private boolean relayOne;

    private boolean relayTwo;
    //endregion

    public boolean getRefreshing() {
        return relayOne;
    }

    public void setRelayOne(boolean relayOne) {
        this.relayOne = relayOne;
        notifyPropertyChanged(163);
    }

    public boolean getPlaceholder() {
        return relayTwo;
    }

    public void setRelayTwo(boolean relayTwo) {
        this.relayTwo = relayTwo;
        notifyPropertyChanged(164);
    }
}
