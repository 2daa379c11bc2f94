/*
 * Binds one Device and its Track into a track list row and forwards row clicks. Each setter stores
 * its value, sets its own bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views that depend on them. The
 * container's click goes through an ItemClickListener to onItemClick, which hands the current
 * track to the OnTrackClickListener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class DeviceTrackBindingImpl extends DeviceTrackBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;
    private final FrameLayout container;

    public DeviceTrackBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DeviceTrackBindingImpl(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Index order of the mapped views is 6 image, 5 icon, 3 name, 4 date, 1 distance and 2
        // status; index 0 is the root FrameLayout, which is kept privately below.
        super(bindingComponent, root, 0, (ImageView) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (View) bindings[2]);
        this.deviceImage.setTag(null);
        this.deviceIcon.setTag(null);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        this.trackName.setTag(null);
        this.trackDate.setTag(null);
        this.trackDistance.setTag(null);
        this.deviceStatus.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. It lies in every mask tested by executeBindings, so all
            // views and the click listener are rebound.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (the local field count is 0), so property changes
        // inside Track or Device never trigger a rebind; only the setters do.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false without touching any state.
        if (35 == variableId) {
            setTrackListener((OnTrackClickListener) variable);
        } else if (61 == variableId) {
            setTrack((Track) variable);
        } else if (69 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTrackListener(final OnTrackClickListener TrackListener) {
        // The listener gets bit 0x1, which no mask in executeBindings tests. It changes no view,
        // because onItemClick reads the field at click time.
        this.trackListener = TrackListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setTrack(final Track Track) {
        this.track = Track;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setDevice(final Device Device) {
        this.device = Device;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, final View view) {
        final OnTrackClickListener trackListener = this.trackListener;
        final Track track = this.track;

        // Only a missing listener suppresses the call; a null track is still passed through to
        // onTrackSelected.
        final int trackListenerNull = ((trackListener != null) ? 1 : 0);

        if (trackListenerNull != 0) {
            trackListener.onTrackSelected(track);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter called while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Track trackTrack = this.track;
        Device deviceDevice = this.device;
        // 0xc covers device (0x4) and full refresh (0x8). For example, after only setDevice the
        // flags are 0x4: the icons and tint update, while 0x4 & 0xa is 0, so the text views stay
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            TrackBindings.setDeviceIcon(this.deviceImage, deviceDevice);
            TrackBindings.setDeviceIcon(this.deviceIcon, deviceDevice);
            TrackBindings.setDeviceTint(this.deviceStatus, deviceDevice);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TrackBindings.setTrackStartTime(this.trackName, trackTrack);
            TrackBindings.setTrackEndTime(this.trackDate, trackTrack);
            TrackBindings.setTrackDateRange(this.trackDistance, trackTrack);
        }
    }
}
