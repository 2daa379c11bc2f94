/*
 * Holds the two map setting radio buttons and the MapSettingsFragment for a data binding subclass,
 * which implements setFragment.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment;

public abstract class MapSettingsBinding extends ViewDataBinding {

    /**
     * Bound views
     */
    public final RadioButton firstRadioButton;
    /**
     * Set once in the constructor from the inflated layout.
     */
    public final RadioButton secondRadioButton;

    /**
     * Fragment
     */
    protected MapSettingsFragment fragment;

    /**
     * Constructor
     */
    protected MapSettingsBinding(Object bindingComponent, View root, int localFieldCount, RadioButton firstRadioButton, RadioButton secondRadioButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }

    /**
     * Implemented by the subclass to store the fragment, which may be null, and schedule a rebind.
     */
    public abstract void setFragment(@Nullable MapSettingsFragment fragment);
}
