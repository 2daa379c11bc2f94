/*
 * Holds time and temperature toggles plus a master enabled switch. The toggle getters report true
 * only when the master switch is also on. The raw choices are kept, so turning enabled back on
 * restores them. Every setter notifies unconditionally.
 */
package ru.dranovik.prizrak.screens.toggles;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class DataTransferViewModel extends BindingBase {
    private boolean byTime;
    private boolean byTemp;
    private boolean enabled;

    /**
     * For example, byTemp true with enabled false gives false.
     */
    public boolean isTempEnabled() {
        return byTemp && enabled;
    }

    public boolean isTimeEnabled() {
        return byTime && enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setByTemp(boolean byTemp) {
        this.byTemp = byTemp;
        notifyChange();
    }

    public void setByTime(boolean byTime) {
        this.byTime = byTime;
        notifyChange();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChange();
    }
}
