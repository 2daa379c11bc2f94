/*
 * Binds a clickable header row: a title string goes into titleView, and a click on the root layout
 * reports that title to an ItemSelectListener. setHandler and setTitle store into inherited fields
 * and set dirty bits 1 and 2. executeBindings applies the title and, only on a full rebind,
 * attaches the single ItemClickListener. The click reads the handler and title when it happens, so
 * later changes to either take effect without reattaching anything.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.car.info.diagnostics.errors.ItemSelectListener;

public class TitleHeaderBinding extends SettingsItemBinding implements ItemClickListener.ItemClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the logo is found by id, into slot 2.
    sViewsWithIds.put(R.id.title_header_logo, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;

  private final View.OnClickListener clickListener;

  /**
   * Bit 1 is the handler, 2 the title and 4 a full rebind; the field starts with every bit set.
   */
  private long mDirtyFlags = -1;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (35 == variableId) {
        setHandler((ItemSelectListener) variable);
      }
      else
      if (61 == variableId) {
        setTitle((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores into the item field. Bit 1 is in neither test of executeBindings: flags 0x1 give 0x1 &
   * 0x6 = 0 and 0x1 & 0x4 = 0, so the pass touches no view. The new handler is used from the next
   * click on.
   */
  public void setHandler(@Nullable ItemSelectListener handler) {
    this.item = handler;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int view, View clickedView) {
    // The id is ignored because this binding has one listener. A null handler drops the click, and
    // a null title is passed on unchanged.
    ItemSelectListener item = this.item;
    String title = this.title;
    if (item != null) {
      item.onItemSelected(title);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = this.title;

    // 0x6 covers a title change or a full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    // The listener is attached on the full rebind that the constructor's invalidateAll requests.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }


  public TitleHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: 0 the root layout, 1 the title view, and 2 the logo found by
    // id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TitleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so nothing is observed and every call returns
    // false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
