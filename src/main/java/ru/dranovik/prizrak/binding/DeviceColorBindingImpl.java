/*
 * Keeps a color selector and a hint container in step with a NewDeviceSelectionViewModel.
 * setDevice registers the model for change callbacks, stores it and marks bit 0x1. onChangeDevice
 * turns field notifications into further bits, and executeBindings snapshots the bits and updates
 * only the views whose bits are set. Bit 0x8 comes from invalidateAll and forces every view update
 * on the first pass.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceColorFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSelectionViewModel;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;

public class DeviceColorBindingImpl extends DeviceColorBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = null;

  private final FrameLayout colorContainer;

  private final FrameLayout hintContainer;

  private long dirtyFlags = -1;

  public DeviceColorBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // Three slots are mapped from the layout: 0 is the root container, 1 the color selector, 2 the
    // hint container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes,
                         viewIdMap));
  }

  private DeviceColorBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // One local field is reserved, matching the updateRegistration(0, ...) call in setDevice.
    super(bindingComponent, root, 1, (DeviceColorSelectorView) bindings[1]);
    colorSelector.setTag(null);
    colorContainer = (FrameLayout) bindings[0];
    colorContainer.setTag(null);
    hintContainer = (FrameLayout) bindings[2];
    hintContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // generated variable ids: 174 fragment, 293 device
    if (174 == variableId) {
      setFragment((ModifyDeviceColorFragment) variable);
    } else if (293 == variableId) {
      setDevice((NewDeviceSelectionViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(final ModifyDeviceColorFragment fragment) {
  }

  @Override
  public void setDevice(final NewDeviceSelectionViewModel device) {
    // Registering before storing moves observation to the new model, so its later field changes
    // arrive in onFieldChange as local field 0.
    updateRegistration(0, device);
    this.device = device;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(293);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDevice((NewDeviceSelectionViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeDevice(final NewDeviceSelectionViewModel device, final int fieldId) {
    // Field id 0 means the whole model changed and redoes both views. Field id 176 sets 0x4, which
    // only the 0xd mask includes, so it refreshes the hint visibility and leaves the color alone.
    // Other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1;
      }
      return true;
    } else if (fieldId == 176) {
      synchronized (this) {
        dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String deviceColor = null;
    boolean editing = false;
    synchronized (this) {
      // Copying and clearing under the lock lets a change that arrives mid-pass set fresh bits and
      // schedule another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final NewDeviceSelectionViewModel device = this.device;

    // 0xd is 0x1, 0x4 and 0x8, while 0x9 omits 0x4. Example: after setDevice only 0x1 is set, so
    // both editing and the color are read. With a null model the selector gets a null color and
    // the hint gets visibilityOf(false).
    if ((dirtyFlags & 0xdL) != 0) {
      if (device != null) {
        // read device.editing
        editing = device.isEditing();
      }
      if ((dirtyFlags & 0x9L) != 0) {
        // read device.newDevice.color
        NewDevice newDevice = device != null ? device.getDevice() : null;
        if (newDevice != null) {
          deviceColor = newDevice.getColor();
        }
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      colorSelector.setDeviceColor(deviceColor);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      hintContainer.setVisibility(BindingBase.visibilityOf(editing));
    }
  }
}
