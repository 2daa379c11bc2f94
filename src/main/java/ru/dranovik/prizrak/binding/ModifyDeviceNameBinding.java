/*
 * Declares the fragment and NewDeviceSerialViewModel variables for the device name layout; it
 * keeps no view references and leaves both setters to a subclass.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceNameFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSerialViewModel;

public abstract class ModifyDeviceNameBinding extends ViewDataBinding {

    /**
     * Fragment
     */
    protected ModifyDeviceNameFragment fragment;

    /**
     * View model
     */
    protected NewDeviceSerialViewModel viewModel;

    /**
     * Constructor
     */
    protected ModifyDeviceNameBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is how many observable objects the subclass tracks; the implementation
        // passes 1, for the view model.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFragment(@Nullable ModifyDeviceNameFragment fragment);

    public abstract void setViewModel(@Nullable NewDeviceSerialViewModel viewModel);
}
