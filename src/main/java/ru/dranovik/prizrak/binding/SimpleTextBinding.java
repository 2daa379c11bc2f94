/*
 * Base binding for a single-label row, keeping the label view and a DateRow model for a subclass
 * to bind.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.rows.DateRow;

public abstract class SimpleTextBinding extends ViewDataBinding {
    // views
    public final TextView label;
    // variables
    protected DateRow mViewModel;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
