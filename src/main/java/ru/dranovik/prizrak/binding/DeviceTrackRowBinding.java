/*
 * Binds one track row that also shows device styling. A Device, a Track and an
 * OnTrackClickListener arrive through setVariable or the typed setters, and each setter records
 * its change as a bit in dirtyFlags. On executeBindings, only the affected views are refreshed
 * through TrackBindings. A click on the row root goes through ItemClickListener to onItemClick,
 * which hands the stored track to the listener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class DeviceTrackRowBinding extends ItemTrackBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private final FrameLayout rootLayout;

    private final TextView durationText2;

    private final TextView speedText2;

    private final TextView timeText2;

    /**
     * Bits are 1 = device, 2 = viewModel, 4 = track and 8 = full rebind. The initial value -1L
     * keeps everything pending until the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public DeviceTrackRowBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, the eleven slots are filled from the layout's binding tags; slot 0 holds
        // the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 8 alone reaches every branch of
            // executeBindings: masks 8, 12 and 9 all contain it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than these three returns false, telling the caller this layout has no such
        // variable.
        if (69 == variableId) {
            setDevice((Device) variable);
        } else if (35 == variableId) {
            setViewModel((OnTrackClickListener) variable);
        } else if (61 == variableId) {
            setTrack((Track) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OnTrackClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No branch of executeBindings tests bit 2. onItemClick reads viewModel at click time,
            // so a new listener takes effect without touching any view.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setTrack(Track track) {
        this.track = track;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setDevice(Device device) {
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // viewModel
        OnTrackClickListener viewModel = this.viewModel;
        // track
        Track track = this.track;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Only the listener is null-checked. The track is passed on as stored, which is null until
        // setTrack is called, and position and view are not read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTrackSelected(track);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass re-marks its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // device
        Device device = this.device;
        // track
        Track track = this.track;
        // The click listener is attached only on a full rebind; it reads the fields when clicked,
        // so later setter calls need not reattach it.
        if (((dirtyFlags & 8) != 0)) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // Mask 12 means track (4) or full (8). For example, after only setTrack the flags are 4: 4
        // & 12 = 4 updates these seven views, while 4 & 9 = 0 skips the device branch.
        if (((dirtyFlags & 12) != 0)) {

            // Each view gets the formatter shown here whatever its field name says; for example,
            // speedText2 shows the occurrence and timeText the start time.
            TrackBindings.setTrackDistance(this.durationText2, track);
            TrackBindings.setTrackOccurrence(this.speedText2, track);
            TrackBindings.setTrackEndDate(this.timeText2, track);
            TrackBindings.setTrackTitle(this.trackName, track);
            TrackBindings.setTrackEndTime(this.speedText, track);
            TrackBindings.setTrackStartTime(this.timeText, track);
            TrackBindings.setTrackDuration(this.durationText, track);
        }
        // Mask 9 means device (1) or full (8). Both icons receive the same device icon, and the
        // divider receives the device tint.
        if (((dirtyFlags & 9) != 0)) {

            TrackBindings.setDeviceIcon(this.statusIcon, device);
            TrackBindings.setDeviceIcon(this.directionIcon, device);
            TrackBindings.setDeviceTint(this.divider, device);
        }
    }

    private DeviceTrackRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match ItemTrackBinding's constructor. Each cast has to agree
        // with the view type in that slot.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (View) bindings[1]
        );
        // Clearing each view's tag after mapping removes the binding markers that mapBindings used
        // to find it.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText2 = (TextView) bindings[10];
        this.durationText2.setTag(null);
        this.speedText2 = (TextView) bindings[7];
        this.speedText2.setTag(null);
        this.timeText2 = (TextView) bindings[9];
        this.timeText2.setTag(null);
        this.trackName.setTag(null);
        this.statusIcon.setTag(null);
        this.speedText.setTag(null);
        this.directionIcon.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }


}
