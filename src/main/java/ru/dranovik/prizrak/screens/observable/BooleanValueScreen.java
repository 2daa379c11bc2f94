package ru.dranovik.prizrak.screens.observable;

import androidx.databinding.i_2;
import ru.dranovik.prizrak.screens.base.BindingBase;

public class BooleanValueScreen extends BindingBase {

    public i_2 liveValue = new i_2(false);
    public i_2 auxValue = new i_2(false);
    private Boolean storedValue;

    /**
     * Stays false until a stored value exists. After that it is true while the live value differs
     * from it.
     */
    public boolean hasChanges() {
        if (storedValue != null) return !storedValue.equals(liveValue.i());
        return false;
    }

    /**
     * Null is ignored, so any earlier stored value is kept.
     */
    public void setStoredValue(Boolean value) {
        if (value == null) return;
        storedValue = value;
        liveValue.j(value);
    }

}
