/*
 * Binds one event row. An IEvent and a Device, both plain variables rather than observables, feed
 * an icon, a label, a title text and a tint. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and refreshes only
 * the views fed by the input that changed.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.status.binding.DeviceEventBindings;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class EventDeviceBinding extends ItemTrackDetailLastBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    private final TextView titleView;
    /**
     * Bits: 1 means the event was set, 2 the device was set, and 4 is a full invalidate.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public EventDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private EventDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots because neither variable is observed, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[1], (View) bindings[5]);
        this.dirtyFlags = -1L;

        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);

        this.rootView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks (5 and 6), so a full invalidate redraws both the event views
            // and the device views.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // 61 selects the event and 69 the device. Any other id is rejected with false and nothing
        // is stored.
        if (61 == variableId) {
            this.setEvent((IEvent) value);
        } else {
            if (69 != variableId) {
                return false;
            }

            this.setDevice((Device) value);
        }

        return true;
    }

    public void setEvent(IEvent event) {

        this.event = event;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setDevice(Device device) {

        this.device = device;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        String titleText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        IEvent event = this.event;
        Device device = this.device;
        // 5 is the event bit plus the full-invalidate bit. Example: after only setDevice, flags
        // are 2 and 5 & 2 is 0, so the event image, label and title keep their current values.
        // Meanwhile 6 & 2 is nonzero, so the device background and tint are redone.
        long bitsInEvent = 5L & dirtyFlags;
        if (bitsInEvent != 0L) {
            if (event != null) {
                titleText = event.getText();
            } else {
                titleText = null;
            }
        } else {
            titleText = null;
        }

        // The device background and tint are recomputed even when device is null; the binding
        // methods receive the value as it is.
        if ((dirtyFlags & 6L) != 0L) {

            DeviceEventBindings.setDeviceBackground(this.iconView, device);
            TrackBindings.setDeviceTint(this.rootView, device);
        }

        if (bitsInEvent != 0L) {

            DeviceEventBindings.setEventImage(this.iconView, event);
            DeviceEventBindings.setEventLabel(this.labelView, event);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    static {
        includedLayouts = null;
        // Maps the white vertical bar's id to index 5, so mapBindings places that view at
        // bindings[5], which the constructor passes to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_vert_bar_white, 5);
    }
}
