/*
 * Binds one event row made of an icon, a label and a title, showing whichever IEvent was last set.
 * setEvent stores the event in the inherited mEvent field, marks bit 0x1 dirty and requests a
 * rebind. executeBindings then hands the event to DeviceEventBindings for the icon and label and
 * shows its text as the title. Nothing is observed, so changes inside an event that is already set
 * appear only after setEvent or invalidateAll runs again.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.status.binding.DeviceEventBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class EventItemBindingImpl extends ItemTrackDetailParkingBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // view_vert_bar has no binding expression and is found by id at slot 4; the tagged views
        // take slots 0 to 3.
        sViewsWithIds.put(R.id.view_vert_bar, 4);
    }
    // views
    private final ConstraintLayout mRoot;
    /**
     * The base class has no field for the title view, so this binding keeps its own reference.
     */
    private final TextView title;

    private long mDirtyFlags = -1L;

    public EventItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is ever registered, so onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
                );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the invalidation bit; the 0x5 masks in executeBindings match both it and
                // the event bit 0x1.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 61 selects the event; any id other than 61 or 69 returns false.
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

    public void setEvent(IEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setDevice(Device Device) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventTitle = null;
        IEvent event = this.mEvent;
        java.lang.String eventEventName = null;

        // With no event the title becomes null, and the null event is still passed on to
        // setEventImage and setEventLabel.
        if ((dirtyFlags & 0x5L) != 0) {

                if (event != null) {
                    // read event.eventName
                    eventEventName = event.getText();
                }

                eventTitle = eventEventName;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            DeviceEventBindings.setEventImage(this.icon, event);
            DeviceEventBindings.setEventLabel(this.label, event);
            TextViewBindingAdapter.setText(this.title, eventTitle);
        }
    }
}
