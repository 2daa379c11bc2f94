/*
 * Declares a binding base with no view fields that holds a NewDeviceLoginViewModel and a
 * ModifyDevicePhoneFragment in protected fields, which an implementing subclass assigns through
 * the two abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.fragment.ModifyDevicePhoneFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceLoginViewModel;

public abstract class ModifyDevicePhoneBinding extends ViewDataBinding {
    protected NewDeviceLoginViewModel viewModel;
    protected ModifyDevicePhoneFragment fragment;

    protected ModifyDevicePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceLoginViewModel ViewModel);
    public abstract void setFragment(ru.dranovik.prizrak.screens.devices.fragment.ModifyDevicePhoneFragment Fragment);
}
