/*
 * Binds a layout whose only mapped view is a root FrameLayout, with pending work tracked in a
 * dirty-flag word guarded by synchronizing on the binding. The constructor maps the root, clears
 * its tag and calls invalidateAll, which sets 0x8 and requests a rebind. hasPendingBindings
 * reports true until executeBindings zeroes the flags, and that pass writes nothing to any view.
 * setVariable routes three variable ids to typed setters.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EmptyTrackPlaceholder;
import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceBinding extends ActionBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = null;

  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x8.
   */
  private long dirtyFlags = -1;

  public DeviceBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings fills one slot, the root, since no included layouts or id-mapped views are
    // given.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes,
                         viewIdMap));
  }

  private DeviceBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0);
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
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
    // Any other id leaves this false, which tells the caller the layout has no such variable; a
    // value of the wrong type for a matched id fails the cast.
    boolean variableSet = true;
    // generated variable ids: 35 presenter, 61 status, 69 device
    if (35 == variableId) {
      setPresenter((OnTrackClickListener) variable);
    } else if (61 == variableId) {
      setStatus((EmptyTrackPlaceholder) variable);
    } else if (69 == variableId) {
      setDevice((Device) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(final OnTrackClickListener presenter) {
    this.mPresenter = presenter;
  }

  public void setStatus(final EmptyTrackPlaceholder status) {
  }

  public void setDevice(final Device device) {
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // The superclass is given zero local fields, so nothing is observed and every call returns
    // false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
