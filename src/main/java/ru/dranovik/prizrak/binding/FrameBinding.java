/*
 * Binds a layout whose single mapped view is a root FrameLayout, with pending work held in a
 * dirty-flag word guarded by synchronizing on the binding. invalidateAll sets 0x2 and requests a
 * rebind, and onChangeItem can add 0x1. executeBindings clears the word without touching any view,
 * after which hasPendingBindings reports false.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.rows.ListRow;

public class FrameBinding extends AbstractBinding {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1l;

  static {
    includes = null;
    viewIdMap = null;
  }

  public FrameBinding(final DataBindingComponent bindingComponent, final View root) {
    // One slot is mapped, the root layout; no includes or id lookups are configured.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
  }

  private FrameBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 1);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2l;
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
    // Only id 61 is accepted and any other id returns false; a non-ListRow value for id 61 fails
    // the cast.
    boolean variableSet = true;
    // 61 is the generated id of the bound item variable
    if (61 == variableId) {
      setItem((ListRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ListRow item) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((ListRow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(ListRow item, int fieldId) {
    // Field id 0 marks bit 0x1 and reports the change as handled; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
