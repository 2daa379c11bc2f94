/*
 * Binds one NavItem to a row of icon and label inside a LinearLayout. setViewModel stores the
 * item, raises dirty bit 0x1 and schedules a rebind; executeBindings then reads the title, icon,
 * icon flag and dummy-fragment flag and writes them to the views. The item is not registered as an
 * observable, so changes inside a NavItem appear only after it is set again or the binding is
 * invalidated.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;

public class StatusItemBinding extends StatusItemBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Pending-work bits: 0x1 item replaced, 0x2 full invalidate; executeBindings acts on either
   * through its 0x3 mask.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final ImageView icon;
  private final TextView label;
  public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects three views: index 0 root layout, 1 icon, 2 label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange below has no cases and always
    // returns false.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.label = (TextView) bindings[2];
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (61 == variableId) {
          setViewModel((NavItem) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setViewModel(NavItem ViewModel) {
    this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setViewModel racing with this pass sets a fresh bit
    // and gets its own rebind.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        int viewModelIconRes = 0;
        int viewModelTitleRes = 0;
        boolean viewModelDummyFragment = false;
        boolean viewModelHasIcon = false;
        int labelAndroidColorColorBlack = 0;
        NavItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no item the defaults stay: resource ids 0, hasIcon false and dummyFragment
                // false, so the label color resolves to black.
                if (viewModel != null) {
                    // read viewModel.titleRes
                    viewModelTitleRes = viewModel.getTitleRes();
                    // read viewModel.dummyFragment
                    viewModelDummyFragment = viewModel.isDummyFragment();
                    // read viewModel.hasIcon
                    viewModelHasIcon = viewModel.hasIcon();
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.getIconRes();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDummyFragment) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read viewModel.dummyFragment ? @color/colorYellow : @color/colorBlack
                    labelAndroidColorColorBlack = ViewDataBinding.getColorFromResource(this.label, viewModelDummyFragment ? R.color.colorYellow : R.color.colorBlack);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // BindingBase helpers load the icon resource and turn hasIcon into the visibility
            // value passed to setVisibility.
            BindingBase.bindImageResource(this.icon, viewModelIconRes);
            this.icon.setVisibility(BindingBase.visibilityOf(viewModelHasIcon));
            this.label.setText(viewModelTitleRes);
            // Example: dummyFragment true gives the yellow color resolved against the label above,
            // false gives black.
            this.label.setTextColor(labelAndroidColorColorBlack);
        }
  }
}
