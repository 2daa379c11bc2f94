/*
 * Tracks one bound boolean toggle against a stored baseline; setStoredValue sets both, and
 * hasChanges reports when the live value has moved away.
 */
package ru.dranovik.prizrak.screens.observable;

import androidx.databinding.ObservableBoolean;
import ru.dranovik.prizrak.screens.base.BindingBase;

public class BooleanValueScreen extends BindingBase {

    public ObservableBoolean liveValue = new ObservableBoolean(false);
    public ObservableBoolean auxValue = new ObservableBoolean(false);
    private Boolean storedValue;

    public boolean hasChanges() {
        // With no stored value yet, nothing counts as changed.
        if (storedValue != null) return !storedValue.equals(liveValue.get());
        return false;
    }

    public void setStoredValue(Boolean value) {
        // A null value is ignored, keeping the previous baseline and live value.
        if (value == null) return;
        storedValue = value;
        liveValue.set(value);
    }

}
