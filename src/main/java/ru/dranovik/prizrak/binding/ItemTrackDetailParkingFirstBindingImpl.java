/*
 * Fills one track-detail parking row from an IEvent: an icon and title held by the superclass,
 * plus a second TextView kept here. setEvent stores the event, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then copies and clears the flags under the lock, and when bit 0x1 or the
 * full-invalidate bit 0x4 is set it passes the event to DeviceEventBindings for the icon and label
 * and shows the event text in the extra TextView. setDevice accepts a Device and keeps nothing.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.status.binding.DeviceEventBindings;

public class ItemTrackDetailParkingFirstBindingImpl extends ItemTrackDetailParkingFirstBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The two bar views map to slots 4 and 5, which the constructor passes to the superclass
        // as plain Views.
        viewIds.put(R.id.view_vert_bar, 4);
        viewIds.put(R.id.view_vert_bar_white, 5);
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;

    public ItemTrackDetailParkingFirstBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 6 covers slots 0 through 5, all read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }
    private ItemTrackDetailParkingFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[4], (android.view.View) bindings[5]
        );
        icon.setTag(null);
        title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // Setting 0x4 here makes the first executeBindings write all three views even if no event
        // was set; the event is then null, DeviceEventBindings receives null and titleView gets
        // null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setEvent and invalidateAll ever mark this row
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // generated binding variable ids
        if (61 == variableId) {
            setEvent((ru.dranovik.tecapi.api.entity.telematics.IEvent) variable);
        }
        else if (69 == variableId) {
            setDevice((ru.dranovik.tecapi.api.entity.telematics.Device) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(ru.dranovik.tecapi.api.entity.telematics.Device Device) {
    }
    public void setEvent(ru.dranovik.tecapi.api.entity.telematics.IEvent Event) {
        // The field is stored before the flag is set, so the executeBindings that follows reads
        // the new event.
        this.event = Event;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 61, the same id that setVariable routes to setEvent.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setEvent arriving during
            // the update sets a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ru.dranovik.tecapi.api.entity.telematics.IEvent event = this.event;
        java.lang.String eventNameToShow = null;

        // Mask 0x5 joins bit 0x1 from setEvent with bit 0x4 from invalidateAll; e.g. flags 0x1 &
        // 0x5 = 0x1, nonzero, so the text is read, while a null event leaves eventNameToShow null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (event != null) {
                    eventNameToShow = event.getText();
                }
        }
        // The same mask guards the view writes, so the icon, label and text are updated together
        // or not at all.
        if ((dirtyFlags & 0x5L) != 0) {
            DeviceEventBindings.setEventImage(this.icon, event);
            DeviceEventBindings.setEventLabel(this.title, event);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, eventNameToShow);
        }
    }

}
