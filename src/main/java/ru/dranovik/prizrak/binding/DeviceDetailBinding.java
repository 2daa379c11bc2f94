/*
 * Declares a binding base that exposes no views as fields and holds a DeviceViewModel and a
 * DeviceDetailFragment in protected fields, which an implementing subclass fills through the two
 * abstract setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel;

public abstract class DeviceDetailBinding extends ViewDataBinding {
    protected DeviceDetailFragment fragment;
    protected DeviceViewModel viewModel;

    protected DeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel ViewModel);
    public abstract void setFragment(ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment Fragment);
}
