// Stand-in for androidx.databinding.adapters.NumberPickerBindingAdapter (databinding-adapters, not served).
package androidx.databinding.adapters;

import android.widget.NumberPicker;

import androidx.databinding.InverseBindingListener;

/** Value binding helpers for NumberPicker. */
public class NumberPickerBindingAdapter {

    private NumberPickerBindingAdapter() {
    }

    /**
     * Unlike the library, where this method is the binding adapter for android:value, this stub
     * gives it no annotation.
     */
    public static void setValue(NumberPicker view, int value) {
        if (view.getValue() != value) {
            view.setValue(value);
        }
    }

    /** Sets a listener that calls listener, then tells attrChange the value changed. */
    public static void setListeners(NumberPicker view, final NumberPicker.OnValueChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnValueChangedListener(listener);
            return;
        }
        view.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onValueChange(picker, oldVal, newVal);
                }
                attrChange.onChange();
            }
        });
    }
}
