/*
 * Binds a support screen whose root ScrollView and a title TextView are mapped, with the TextView
 * passed up to TitleBinding. Nothing is observed, so invalidateAll just sets bit 0x1 and requests
 * a rebind. hasPendingBindings stays true until executeBindings clears the flags, and that pass
 * writes no views.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;

public class SupportBinding extends TitleBinding {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    // The view with id supportBlock is found by id and stored in slot 1, which the constructor
    // hands to TitleBinding as its TextView; slot 0 is the root.
    viewIdMap.put(R.id.supportBlock, 1);
  }

  private final ScrollView supportScrollView;

  private long dirtyFlags = -1;

  public SupportBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes,
                         viewIdMap));
  }

  private SupportBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero local fields are reserved, so no observable is registered and onFieldChange returns
    // false for every call.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    supportScrollView = (ScrollView) bindings[0];
    supportScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
