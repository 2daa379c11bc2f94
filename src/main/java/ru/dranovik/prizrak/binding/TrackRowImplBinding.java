/*
 * Binds one track row without device styling. setTrack and setViewModel store their values and
 * mark bits 4 and 2, and invalidateAll marks bit 8. executeBindings applies TrackBindings
 * formatters to six text views when the track or full bit is set. A click on the row root goes
 * through ItemClickListener to onItemClick, which passes the stored track to the listener.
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

public class TrackRowImplBinding extends TrackRowBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Four ids map to slots 7 to 10; slots 1 to 6 come from binding tags and slot 0 is the root,
     * which gives the 11 passed to mapBindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final FrameLayout rootLayout;

    private final TextView startText2;

    private final TextView endText2;

    /**
     * Bits are 2 = viewModel, 4 = track and 8 = full rebind; bit 1 is never set in this class. The
     * initial value -1L keeps everything pending until invalidateAll sets it to 8.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    static {
        viewIds.put(R.id.view_vert_bar, 7);
        viewIds.put(R.id.track_end_ic, 8);
        viewIds.put(R.id.track_start_ic, 9);
        viewIds.put(R.id.track_parking, 10);
    }

    public TrackRowImplBinding(DataBindingComponent bindingComponent, View root) {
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (69 == variableId) {
            setDevice((Device) variable);
        } else if (35 == variableId) {
            setViewModel((OnTrackClickListener) variable);
        } else if (61 == variableId) {
            setTrack((Track) variable);
        } else {
            // Unknown ids return false. Id 69 still returns true, even though setDevice stores
            // nothing.
            variableSet = false;
        }
        return variableSet;
    }

    // this layout does not bind the device
    public void setDevice(Device device) {
    }

    public void setViewModel(OnTrackClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No branch of executeBindings tests bit 2; onItemClick reads viewModel when the row
            // is clicked.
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

    @Override
    public final void onItemClick(int position, View view) {
        // viewModel
        OnTrackClickListener viewModel = this.viewModel;
        // track
        Track track = this.track;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Only the listener is null-checked. The track goes through as stored, null until
        // setTrack, and position and view are not read.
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
        // Copying and clearing under the lock means a setter racing with this pass re-marks its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // track
        Track track = this.track;
        // The click listener is attached only on a full rebind; it reads the fields at click time,
        // so it needs no rebinding.
        if ((dirtyFlags & 8) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // Mask 12 means track (4) or full (8). For example, setViewModel alone gives 2 & 12 = 0,
        // so no view is touched.
        if ((dirtyFlags & 12) != 0) {

            // Views get these formatters regardless of their field names; for example, speedText
            // shows the start time and distanceText the duration.
            TrackBindings.setTrackOccurrence(this.startText2, track);
            TrackBindings.setTrackDistance(this.endText2, track);
            TrackBindings.setTrackTitle(this.startText, track);
            TrackBindings.setTrackEndTime(this.endText, track);
            TrackBindings.setTrackStartTime(this.speedText, track);
            TrackBindings.setTrackDuration(this.distanceText, track);
        }
    }

    private TrackRowImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows TrackRowBinding's parameters, and of these slots the superclass stores
        // only the TextViews from slots 5, 2, 1 and 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (View) bindings[8]
                , (TextView) bindings[2]
                , (ImageView) bindings[10]
                , (View) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[7]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 4 and 6 stay private to this class and receive the occurrence and distance text.
        this.startText2 = (TextView) bindings[4];
        this.startText2.setTag(null);
        this.endText2 = (TextView) bindings[6];
        this.endText2.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.speedText.setTag(null);
        this.distanceText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }


}
