/*
 * Binds a single Track into a track details layout. setTrack stores the track and marks bit 1, and
 * invalidateAll marks bit 2. executeBindings writes the end date, title, date range and comment
 * text when either bit is set, and turns off nested scrolling of the comments list only on a full
 * rebind. mapBindings fills eleven slots, slots 6 to 10 through the static id map and the rest
 * from binding tags.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackDetailsBindingImpl extends TrackDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final TextView trackDateView;
    private final LinearLayout rootLayout;
    /**
     * The initial value -1L keeps every bit pending until the constructor's invalidateAll sets it
     * to 2.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.track_date_duration, 6);
        viewIdMap.put(R.id.divider, 7);
        viewIdMap.put(R.id.track_details_scroll_view, 8);
        viewIdMap.put(R.id.divider_bottom, 9);
        viewIdMap.put(R.id.apply_track_comment, 10);
    }

    public TrackDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object objectValue) {
        boolean myVarListener = false;
        // Only id 281 is handled; any other id returns false, so the caller knows this layout has
        // no such variable.
        if (281 == variableId) {
            setTrack((Track) objectValue);
            myVarListener = true;
        }
        return myVarListener;
    }

    @Override
    public void setTrack(Track track) {
        this.track = track;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setTrack during the pass sets bit 1 again for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Track trackVar = track;
        String commentsText = null;


        // Mask 3 means track (1) or full (2); for example, setTrack alone gives 1 & 3 = 1. A null
        // track leaves commentsText null, and that null is what setText receives.
        if ((dirtyFlags & 3) != 0) {

            if (trackVar != null) {

                commentsText = trackVar.getComment();
            }
        }

        if ((dirtyFlags & 3) != 0) {

            TrackBindings.setTrackEndDate(this.trackDateView, trackVar);
            TextViewBindingAdapter.setText(this.commentField, commentsText);
            TrackBindings.setTrackTitle(this.titleText, trackVar);
            TrackBindings.setTrackDateRange(this.dateText, trackVar);
        }
        // This runs only on a full rebind (flags 2). setNestedScrollingEnabled exists on View only
        // from API 21, hence the SDK check.
        if ((dirtyFlags & 2) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.commentsList.setNestedScrollingEnabled(false);
            }
        }
    }
    private TrackDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (View) bindings[7]
                , (View) bindings[9]
                , (EditText) bindings[5]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[4]
                , (NestedScrollView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is kept here rather than passed to the superclass, and it receives the track's
        // end date.
        this.trackDateView = (TextView) bindings[3];
        this.trackDateView.setTag(null);
        this.commentField.setTag(null);
        this.commentsList.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
