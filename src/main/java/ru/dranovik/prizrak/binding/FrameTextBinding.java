/*
 * Binds a single TextView, inside a root FrameLayout, to the date of a DateRow. Setting the row,
 * or an observed change to it, marks dirty bits and schedules a rebind; executeBindings then
 * copies getDate() into the label, and a null row clears the text. Every flag read and write takes
 * a lock on this, so updates that arrive during a bind stay set for the next pass.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.screens.events.rows.DateRow;

public class FrameTextBinding extends SimpleTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit set of pending work: 0x1 row replaced or fully changed, 0x2 one observed property changed,
   * 0x4 full invalidate; any of the three triggers the label update through the 0x7 mask.
   */
  private long dirtyFlags = -1L;
  private final FrameLayout rootLayout;
  public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects two views: index 0 is the root FrameLayout and index 1 becomes the
    // label passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
    this.label.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 falls inside the 0x7 mask checked by executeBindings, so the first bind always
        // writes the label.
        dirtyFlags = 4L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onViewModelChanged((DateRow) object, fieldId);
    }
    return false;
    }
  private boolean onViewModelChanged(DateRow ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (61 == variableId) {
          setViewModel((DateRow) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setViewModel(DateRow ViewModel) {
    // Registers this binding as observer on local field 0, so later property changes on the row
    // reach onFieldChange and onViewModelChanged.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        String viewModelDate = null;
        DateRow viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelDate);
        }
  }
}
