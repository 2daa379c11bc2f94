/*
 * Abstract data-binding holder for the device list screen. It exposes the RecyclerView and the
 * empty-state container, and it keeps the LoadingViewModel that a concrete subclass observes to
 * show or hide the empty container.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModel;

public abstract class DeviceListBinding extends ViewDataBinding {

  public final RecyclerView deviceList;

  public final FrameLayout emptyContainer;

  /**
   * Filled by the subclass's setViewModel, which also registers the model for change
   * notifications.
   */
  protected LoadingViewModel viewModel;

  /**
   * The textView7 view is found in the layout but is not stored in any field.
   */
  protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList, FrameLayout emptyContainer, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.emptyContainer = emptyContainer;
  }

  public abstract void setFragment(DeviceListFragment fragment);

  public abstract void setViewModel(LoadingViewModel viewModel);
}
