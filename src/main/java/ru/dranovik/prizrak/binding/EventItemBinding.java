/*
 * Binds one event row: an event and a device drive an icon, a title, an event text and a divider.
 * Each setter stores its value in a field inherited from EventItemBindingBase, sets a dirty bit
 * under the object lock and requests a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed. Bit 0x1 is the event, 0x2 the device and 0x4 a full
 * invalidate, so the first pass after construction writes all four views. No observable fields are
 * tracked, so a change inside an event or device reaches the views only when its setter is called
 * again.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.screens.status.binding.DeviceEventBindings;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class EventItemBinding extends EventItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    /**
     * Slot 4 of the mapped views; the base class does not expose it, so only this binding writes
     * its text.
     */
    private final TextView eventText;
    /**
     * Starts at -1 so hasPendingBindings already reports true before invalidateAll in the
     * constructor replaces it with the full-invalidate bit.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public EventItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a five-slot array from the views' binding tags;
        // no ids are looked up because viewIds is null. Slot 0 is the root, 1 the divider, 2 the
        // icon, 3 the title and 4 the event text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clears the layout's binding markers from these views; setRootTag then ties the root view
        // to this binding.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eventText = (TextView) bindings[4];
        this.eventText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings writes every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller setting variables by id can tell this layout does
        // not declare them.
        boolean variableSet = true;
        // 61 and 69 are BR ids. ItemTrackParckingMiniBindingImpl uses the same numbers for its track and device.
        if (61 == variableId) {
            setEvent((IEvent) variable);
        }
        else if (69 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable IEvent Event) {
        this.event = Event;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the same
            // field in one synchronized step; a bit set while a pass is running is kept for the
            // next pass.
            dirtyFlags |= 0x1L;
        }
        // Listeners registered for property id 61 are notified before the rebind is scheduled.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setDevice(@Nullable Device Device) {
        this.device = Device;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags together means bits set by setters after this point start
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        IEvent event = this.event;
        Device device = this.device;
        // event != null ? event.getText() : null
        java.lang.String eventEventJavaLangStringNull = null;


        // Mask 0x5 is the event bit or the full-invalidate bit. Example: after only setEvent the
        // flags are 0x1, so this block and the one below run while the device block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null event leaves the text null, which clears the event text view.
                if (event != null) {
                    eventEventJavaLangStringNull = event.getText();
                }
        }
        // Mask 0x6 is the device bit or the full-invalidate bit; the icon background and the
        // divider tint are redrawn from the current device, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            DeviceEventBindings.setDeviceBackground(this.icon, device);
            TrackBindings.setDeviceTint(this.divider, device);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When both bits are set, this call runs after setDeviceBackground on the same view, so its
            // result is applied last.
            DeviceEventBindings.setEventImage(this.icon, event);
            DeviceEventBindings.setEventLabel(this.title, event);
            TextViewBindingAdapter.setText(this.eventText, eventEventJavaLangStringNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
