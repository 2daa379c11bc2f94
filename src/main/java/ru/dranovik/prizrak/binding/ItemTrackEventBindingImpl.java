/*
 * Binds one track event row: a title, an icon and a subtitle taken from an IEvent, plus an icon
 * background taken from a Device. setEvent sets bit 1 and setDevice bit 2 in mDirtyFlags,
 * invalidateAll sets bit 4, and executeBindings redraws only the views whose bits are pending. The
 * title, icon and background are drawn by DeviceEventBindings helpers, the subtitle by
 * TextViewBindingAdapter.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.screens.status.binding.DeviceEventBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class ItemTrackEventBindingImpl extends ItemTrackEventBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView subtitleText;

    private ItemTrackEventBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        rootView = (FrameLayout)bindings[0];
        rootView.setTag(null);
        titleText = (TextView)bindings[1];
        titleText.setTag(null);
        iconImage = (ImageView)bindings[2];
        iconImage.setTag(null);
        subtitleText = (TextView)bindings[3];
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemTrackEventBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root FrameLayout at 0 and the title, icon and subtitle at 1 to 3;
        // sViewsWithIds is null since every view here takes a binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks used by executeBindings, so a full invalidation redraws every
            // view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no observable fields are registered, so field changes are never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 selects the event and 69 the device; other ids return false.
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

    public void setEvent(@Nullable IEvent event) {
        this.event = event;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setDevice(@Nullable Device device) {
        this.device = device;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        IEvent iEventEvent = this.event;
        Device iEventDevice = this.device;
        // Stays null when the event is null, so the subtitle is then set with null text.
        String javaLangStringSubtitle = null;

        // 0x5 is event (1) or full (4). Example: setDevice alone leaves flags at 2; 2 & 0x5 is 0,
        // so title, icon and subtitle are untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if (iEventEvent != null) {
                javaLangStringSubtitle = iEventEvent.getText();
            }

            // Called even with a null event, leaving the helper to decide what a null event shows.
            DeviceEventBindings.setEventLabel(this.titleText, iEventEvent);
            DeviceEventBindings.setEventImage(this.iconImage, iEventEvent);
            TextViewBindingAdapter.setText(this.subtitleText, javaLangStringSubtitle);
        }
        // 0x6 is device (2) or full (4): setEvent alone gives 1 & 0x6 = 0, so the background is
        // left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            DeviceEventBindings.setDeviceBackground(this.iconImage, iEventDevice);
        }
    }
}
