/*
 * Binds one IEvent to a row's icon, description and time text. setEvent stores the event, sets
 * dirty bit 0x1 and requests a rebind. executeBindings clears the bits and, when 0x1 or the
 * full-rebind bit 0x4 is set, passes the event to the two DeviceEventBindings helpers and writes
 * its text into timeText. A Device given to setVariable changes no view.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.status.binding.DeviceEventBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class ItemTrackDetailParkingLastBindingImpl extends ItemTrackDetailParkingLastBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The two vertical bars are found by id into slots 4 and 5, matching the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.view_vert_bar, 4);
    sViewsWithIds.put(R.id.view_vert_bar_white, 5);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView timeText;

  /**
   * Bit 0x1 is the event and 0x4 a full rebind. The field starts with every bit set until
   * invalidateAll replaces it.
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
      // 4 is the full-rebind bit. The 0x5 tests include it, so the next pass reapplies the current
      // event.
      mDirtyFlags = 4;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (61 == variableId) {
        setEvent((IEvent) variable);
      }
      else
      if (69 == variableId) {
        setDevice((Device) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
  public void setEvent(@Nullable IEvent event) {
    this.event = event;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    String eventTime = null;
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so an event set during the pass schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IEvent event = this.event;

    if ((dirtyFlags & 0x5L) != 0) {
      // With a null event, eventTime stays null, which clears the text. The two helpers are
      // called with null.
      if (event != null) {
        eventTime = event.getText();
      }
    }

    // Uses the same mask as the read above: the text is read first, then all three views are
    // updated together.
    if ((dirtyFlags & 0x5L) != 0) {
      DeviceEventBindings.setEventImage(this.iconView, event);
      DeviceEventBindings.setEventLabel(this.descriptionView, event);
      TextViewBindingAdapter.setText(this.timeText, eventTime);
    }
  }


  public ItemTrackDetailParkingLastBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills six slots: 0 the root, 1 the icon, 2 the description, 3 the time text, and
    // 4 and 5 the bars.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTrackDetailParkingLastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[4]
        , (View) bindings[5]
        );
    this.iconView.setTag(null);
    this.descriptionView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeText = (TextView) bindings[3];
    this.timeText.setTag(null);
    setRootTag(root);
    // Queues a first bind with bit 4 set, so the row is applied once even if setEvent is never
    // called.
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
  public void setDevice(@Nullable Device device) {
  }
}
