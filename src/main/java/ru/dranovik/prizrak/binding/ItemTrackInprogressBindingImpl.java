/*
 * Binds one in-progress track row. It shows track labels and device styling, and it forwards a row
 * click to an OnTrackClickListener. Each of setTrack, setDevice and setViewModel stores its value
 * in the base class field, sets its own dirty bit and requests a rebind. executeBindings then
 * calls the matching TrackBindings helpers for whichever bits are pending. The click handler reads
 * the current listener and track at click time, so changing the listener needs no rebind.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class ItemTrackInprogressBindingImpl extends TrackItemBaseBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // track_end_ic takes slot 8. Slots 0 to 7 are filled without an id entry and are cast in
        // the private constructor.
        sViewsWithIds.put(R.id.track_end_ic, 8);
    }
    // views
    private final FrameLayout container;
    private final TextView titleText2;
    private final TextView subtitleText2;
    private final TextView statusText;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTrackInprogressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemTrackInprogressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, because none of the three variables is observed for property
        // changes. That is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (View) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleText2 = (TextView) bindings[4];
        this.titleText2.setTag(null);
        this.subtitleText2 = (TextView) bindings[6];
        this.subtitleText2.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        // Views held by the base class are cleared here as well, after the private ones.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks used in executeBindings (0x8, 0xa, 0xc), so a
                // full invalidation reattaches the click listener and refreshes the track and
                // device views.
                mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts ids 35, 61 and 69. Each setter passes the same id to notifyPropertyChanged, and
        // any other id returns false.
        if (35 == variableId) {
            setViewModel((OnTrackClickListener) variable);
        }
        else if (61 == variableId) {
            setTrack((Track) variable);
        }
        else if (69 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OnTrackClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so a new listener changes no view. The click
            // handler picks it up the next time it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setTrack(Track track) {
        this.track = track;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setDevice(Device device) {
        this.device = device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        Track track = this.track;
        Device device = this.device;

        // Attaches the listener only on a full invalidation, because the listener object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // 0xa is the track bit plus full invalidation. A new Track refreshes all five text views
        // and leaves the device views alone.
        if ((dirtyFlags & 0xaL) != 0) {
            TrackBindings.setTrackTypeLabel(this.titleText2, track);
            TrackBindings.setTrackDistance(this.subtitleText2, track);
            TrackBindings.setTrackOccurrence(this.statusText, track);
            TrackBindings.setTrackDuration(this.titleText, track);
            TrackBindings.setTrackStartTime(this.subtitleText, track);
        }
        // 0xc is the device bit plus full invalidation. It drives the icon and the tint of the
        // divider view.
        if ((dirtyFlags & 0xcL) != 0) {
            TrackBindings.setDeviceIcon(this.icon, device);
            TrackBindings.setDeviceTint(this.divider, device);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (slot count 0), so there are no field changes to
        // report.
        return false;
    }

    @Override
    public final void onItemClick(int localFieldId, View view) {
        // localize variables for thread safety
        OnTrackClickListener viewModel = this.viewModel;
        // Both values are read into locals once, so the call below uses one consistent pair even
        // if a setter runs at the same time.
        Track track = this.track;

        // With no listener set the click is ignored. A null track is still passed through to the
        // listener.
        if (viewModel != null) {
            viewModel.onTrackSelected(track);
        }
    }
}
