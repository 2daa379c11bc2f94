/*
 * Declares the public color selector view and a protected view-model field that a concrete binding
 * fills through the abstract setters. DeviceColorBindingImpl supplies the selector from its mapped
 * views and reads the device field when it binds.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceColorFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSelectionViewModel;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView;

public abstract class DeviceColorBinding extends ViewDataBinding {
  public final DeviceColorSelectorView colorSelector;

  protected NewDeviceSelectionViewModel device;

  protected DeviceColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceColorSelectorView colorSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorSelector = colorSelector;
  }

  public abstract void setFragment(ModifyDeviceColorFragment fragment);

  public abstract void setDevice(NewDeviceSelectionViewModel device);
}
