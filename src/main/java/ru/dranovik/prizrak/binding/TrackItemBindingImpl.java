/*
 * Binds one track row. setTrack stores the Track, marks bit 0x2 and requests a rebind, after which
 * executeBindings fills the three texts through TrackBindings. The whole row is wired to one
 * ItemClickListener. Its onItemClick callback hands the current Track to the stored
 * OnTrackClickListener. setVariable maps ids 35, 61 and 69 to the listener, track and device
 * setters.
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
import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackItemBindingImpl extends TrackItemBinding implements ItemClickListener.ItemClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    
    private final FrameLayout rootLayout;

    
    private final TextView titleText;

    
    
    private long dirtyFlags;

    private final android.view.View.OnClickListener clickHandler;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_vert_bar, 4);
        sViewsWithIds.put(R.id.track_end_ic, 5);
        sViewsWithIds.put(R.id.track_start_ic, 6);
        sViewsWithIds.put(R.id.track_parking, 7);
    }

    public TrackItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Eight slots are used: 0 is the root, 1 to 3 are the three texts bound by expression, and
        // 4 to 7 are the id-only views listed above.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
    }

    private TrackItemBindingImpl(DataBindingComponent _bindingComponent,
                                          View _root, Object[] bindings) {
        // Slot 2 becomes distanceText and slot 1 durationText, because arguments follow the base
        // constructor's order.
        super(_bindingComponent, _root, 0
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (ImageView) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );

        this.dirtyFlags = -1L;

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.distanceText.setTag(null);
        this.durationText.setTag(null);

        // Created before invalidateAll so the bind it requests attaches a non-null listener.
        this.clickHandler = new ItemClickListener(this, 1);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Track track = this.mTrack;
        // 0xa is 0x8 | 0x2. After setTrack the flags are 0x2, and 0x2 & 0xa = 2, so all three
        // texts refresh. A null track is passed to TrackBindings as is.
        if ((dirtyFlags & 0xaL) != 0) {
            TrackBindings.setTrackOccurrence(this.titleText, track);
            // distanceText is filled by setTrackDuration, and durationText by setTrackStartTime.
            TrackBindings.setTrackDuration(this.distanceText, track);
            TrackBindings.setTrackStartTime(this.durationText, track);
        }
        // Only invalidateAll sets 0x8, so setTrack and setClickListener alone never reattach the
        // click listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 61 means the Track here, while DeviceItemBindingImpl uses the same id for a
        // TrackDateSubheader. A value of the other type makes the cast throw ClassCastException.
        if (35 == variableId) {
            setClickListener((OnTrackClickListener) variable);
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

    public void setClickListener(OnTrackClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No bind step tests bit 0x1. The listener is read only when a click arrives, so no
            // view needs updating.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setTrack(Track Track) {
        this.mTrack = Track;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    
    public void setDevice(Device Device) {
    }

    @Override
    public final void onItemClick(int position, View view) {
        
        
        // Both fields are copied to locals so the call uses one consistent pair. Without a
        // listener the click is ignored, and a null track is still passed on.
        OnTrackClickListener clickListener = mClickListener;
        
        Track track = mTrack;
        
        
        boolean clickListenerJavaLangObjectNull = false;
        
        
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            
            clickListener.onTrackSelected(track);
        }
    }

    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
