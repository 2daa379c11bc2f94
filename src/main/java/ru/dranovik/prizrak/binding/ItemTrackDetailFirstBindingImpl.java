/*
 * Binds a track-detail row to an IEvent and a Device. The event supplies the icon image, the label
 * and the text line, and the device supplies the icon background and the divider tint. setEvent
 * and setDevice each set their own dirty bit and request a rebind, and executeBindings updates
 * only the view group whose bit is set. Bit 0x4, set by invalidateAll, forces both groups. Neither
 * object is observed, so changes inside the event or device appear only after a setter or
 * invalidateAll runs again.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.prizrak.screens.status.binding.DeviceEventBindings;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;

public class ItemTrackDetailFirstBindingImpl extends DeviceEventBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();

    static {
        // One view is found by id into slot 5, and the superclass constructor receives it as its
        // fourth view argument.
        viewsWithIds.put(R.id.view_vert_bar_white, 5);
    }

    private final ConstraintLayout rootLayout;

    private final TextView eventText;

    /**
     * -1 sets every bit. After that, 0x1 marks an event change, 0x2 marks a device change and 0x4
     * marks a full rebind.
     */
    private long dirtyFlags = -1;

    public ItemTrackDetailFirstBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ItemTrackDetailFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the superclass: 2 is the icon, 3 is the title, 1 is the divider and
        // 5 is the view found by id.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[1]
                , (View) bindings[5]
        );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eventText = (TextView) bindings[4];
        this.eventText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 61 sets the event and id 69 sets the device. Any other id returns false.
        if (61 == variableId) {
            setEvent((IEvent) variable);
        } else if (69 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(IEvent event) {
        this.event = event;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setDevice(Device device) {
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays null when the event is null, and that null is what gets pushed to the eventText
        // view.
        java.lang.String eventText = null;
        IEvent event = this.event;
        Device device = this.device;
        // 0x5 is the event bit plus the full-rebind bit. After only setDevice (0x2), this test
        // fails and the event text keeps its current value.
        if ((dirtyFlags & 0x5L) != 0) {
            if (event != null) {
                eventText = event.getText();
            }
        }
        // 0x6 is the device bit plus the full-rebind bit. The helpers receive the device even when
        // it is null.
        if ((dirtyFlags & 0x6L) != 0) {

            {
                DeviceEventBindings.setDeviceBackground(this.iconImage, device);
            }
            {
                TrackBindings.setDeviceTint(this.divider, device);
            }
        }
        // On a full rebind, the device background is applied to iconImage before the event image
        // is set on the same view.
        if ((dirtyFlags & 0x5L) != 0) {
            {
                DeviceEventBindings.setEventImage(this.iconImage, event);
            }
            {
                DeviceEventBindings.setEventLabel(this.titleText, event);
            }
            {
                TextViewBindingAdapter.setText(this.eventText, eventText);
            }
        }
    }
}
