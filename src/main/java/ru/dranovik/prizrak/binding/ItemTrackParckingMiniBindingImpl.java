/*
 * Binds one track row: three text views show a track's start time, end time and date range, and a
 * click on the container goes to the current track handler together with the current track.
 * setTrack and setTrackHandler store their values in TrackItemBindingBase fields, set a dirty bit
 * and request a rebind; executeBindings writes the texts and attaches the click listener. The
 * listener reads the handler and the track when the click happens, so replacing either one takes
 * effect on the next click without reattaching anything.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * Track row binding. Bits: 0x1 is the handler, 0x2 is the track and 0x8 is a full invalidate.
 * Container clicks come back through ItemClickListener to onItemClick.
 */
public class ItemTrackParckingMiniBindingImpl extends TrackItemBindingBase implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * imageView3 has an id but no binding expression, so it is found by id and placed in slot 4.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.imageView3, 4);
    }
    // views
    @NonNull
    private final FrameLayout container;
    // listeners
    private final View.OnClickListener clickListener;
    // the device variable is accepted but not used by this layout
    public void setTrackDevice(@Nullable Device Device) {
    }
    /**
     * Starts at -1 so a pass is reported as pending before invalidateAll sets the full-invalidate
     * bit.
     */
    private long dirtyFlags = -1L;
    public ItemTrackParckingMiniBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 the speed text, 2 the name text and 3 the date text,
        // all found by binding tag, and 4 is the image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ItemTrackParckingMiniBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.trackName.setTag(null);
        this.trackDate.setTag(null);
        this.trackSpeed.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        // The click listener is built once above with source id 1 and this binding as its handler,
        // and onItemClick ignores that id. It is assigned before invalidateAll, and
        // executeBindings attaches it only when it sees the full-invalidate bit.
        invalidateAll();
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
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognised ids return false.
        if (35 == variableId) {
            setTrackHandler((OnTrackClickListener) variable);
        }
        else if (61 == variableId) {
            setTrack((Track) variable);
        }
        else if (69 == variableId) {
            setTrackDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setTrackHandler(@Nullable OnTrackClickListener TrackHandler) {
        this.trackListener = TrackHandler;
        synchronized(this) {
            // The handler bit is part of no mask in executeBindings, so the pass this triggers
            // changes no view; onItemClick picks up the new handler when a click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setTrack(@Nullable Track Track) {
        this.track = Track;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        // trackHandler != null
        boolean trackHandlerJavaLangObjectNull = false;
        // Both fields are copied to locals, so the null check and the call use the same handler
        // even if a setter runs in between.
        OnTrackClickListener trackHandler = trackListener;
        Track track = this.track;



        trackHandlerJavaLangObjectNull = (trackHandler) != (null);
        // With no handler the click is dropped; a null track is still passed to a handler that is
        // present.
        if (trackHandlerJavaLangObjectNull) {



            trackHandler.onTrackSelected(track);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        Track track = this.track;

        // Only the full-invalidate bit attaches the listener, because the listener object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        // Mask 0xa is the track bit or the full-invalidate bit. Example: after setTrack alone the
        // flags are 0x2, so the three texts are rewritten and the listener is left alone; a null
        // track is passed to the helpers as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            TrackBindings.setTrackStartTime(this.trackName, track);
            TrackBindings.setTrackEndTime(this.trackDate, track);
            TrackBindings.setTrackDateRange(this.trackSpeed, track);
        }
    }
}
