/*
 * Binding for a settings row. It exposes its title text view and keeps a selection listener and a
 * title string as protected layout variables.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.car.info.diagnostics.errors.ItemSelectListener;

public abstract class SettingsItemBinding extends ViewDataBinding {

    protected ItemSelectListener item;

    protected String title;

    public final TextView titleView;

    /**
     * Forwards component, root and fieldCount to ViewDataBinding and keeps titleView as a public
     * field.
     */
    protected SettingsItemBinding(Object component, View root, int fieldCount, TextView titleView, ImageView arrowIcon) {
        super(component, root, fieldCount);
        this.titleView = titleView;
    }
}
