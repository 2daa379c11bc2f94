/*
 * Keeps five editable on/off options mirroring the state's roaming flags for critical voice,
 * critical SMS, info voice, info SMS and internet. updateFromState copies each flag the
 * DeviceState provides, snapshots all five into saved* fields and sets extraOption; setters then
 * edit the current values, and hasChanges compares them with the snapshot.
 */
package ru.dranovik.prizrak.screens.options;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class MultiOptionSettingsScreen extends BindingBase {

    private boolean option1;
    private boolean option2;
    private boolean option3;
    private boolean option4;
    private boolean option5;
    /**
     * Set true by the first updateFromState with a non-null state; no setter changes it.
     */
    private boolean extraOption;
    /**
     * Load-time copies used only by hasChanges.
     */
    private boolean savedOption1;
    private boolean savedOption2;
    private boolean savedOption3;
    private boolean savedOption4;
    private boolean savedOption5;

    public MultiOptionSettingsScreen() {}

    public boolean isOption1() {
        return option1;
    }

    public void setOption1(boolean option1) {
        if (this.option1 == option1) return;
        this.option1 = option1;
        notifyChange();
    }

    public boolean isOption2() {
        return option2;
    }

    public void setOption2(boolean option2) {
        if (this.option2 == option2) return;
        this.option2 = option2;
        notifyChange();
    }

    public boolean isOption3() {
        return option3;
    }

    public void setOption3(boolean option3) {
        if (this.option3 == option3) return;
        this.option3 = option3;
        notifyChange();
    }

    public boolean isOption4() {
        return option4;
    }

    public void setOption4(boolean option4) {
        if (this.option4 == option4) return;
        this.option4 = option4;
        notifyChange();
    }

    public boolean isOption5() {
        return option5;
    }

    public void setOption5(boolean option5) {
        if (this.option5 == option5) return;
        this.option5 = option5;
        notifyChange();
    }

    public boolean isExtraOption() {
        return extraOption;
    }

    /**
     * Plain primitive comparison of the five options; extraOption plays no part.
     */
    public boolean hasChanges() {
        return ((savedOption1 != option1)
                || (savedOption2 != option2)
                || (savedOption3 != option3)
                || (savedOption4 != option4)
                || (savedOption5 != option5));
    }


    public void updateFromState(DeviceState state){

        // A null state leaves every field, the snapshot and extraOption untouched and sends no
        // notification.
        if (state == null) return;

        // A null flag keeps the option's previous value, false before any load, rather than
        // overwriting it.
        if (state.getRoamingCriticalVoice() != null) option1 = state.getRoamingCriticalVoice();
        if (state.getRoamingCriticalSms() != null) option2 = state.getRoamingCriticalSms();
        if (state.getRoamingInfoVoice() != null) option3 = state.getRoamingInfoVoice();
        if (state.getRoamingInfoSms() != null) option4 = state.getRoamingInfoSms();
        if (state.getRoamingInternet() != null) option5 = state.getRoamingInternet();

        // Snapshot after copying, so right after a load all five saved values equal the current
        // ones.
        savedOption1 = option1;
        savedOption2 = option2;
        savedOption3 = option3;
        savedOption4 = option4;
        savedOption5 = option5;
        extraOption = true;

        notifyChange();
    }
}
