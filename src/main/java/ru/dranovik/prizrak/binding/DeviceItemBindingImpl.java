/*
 * Binds a single text row to a TrackDateSubheader. setUiState stores the value, marks bit 0x2 and
 * asks for a rebind. executeBindings later takes and clears the dirty bits, and passes the
 * subheader to TrackBindings.setSubheader when bit 0x2 or the full-invalidate bit 0x8 is set. The
 * mUiState and mViewModel fields it uses come from ViewModelBaseBinding. setVariable routes ids
 * 35, 61 and 69 to their typed setters and returns false for any other id.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.prizrak.screens.track.events.TrackDateSubheader;
import ru.dranovik.prizrak.screens.status.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceItemBindingImpl extends ViewModelBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    
    private final FrameLayout rootLayout;

    
    private final TextView valueText;

    
    private long dirtyFlags;

    public DeviceItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Two binding slots are used: slot 0 is the root frame and slot 1 the value text. With no
        // includes and no id-only views, both lookup tables are null.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private DeviceItemBindingImpl(DataBindingComponent _bindingComponent,
                                          View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);

        this.dirtyFlags = -1L;

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);

        setRootTag(_root);
        // Replaces the initial -1 with the full-invalidate bit 8. The first executeBindings pass
        // therefore sets the subheader even if setUiState was never called, in which case it
        // passes null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit a setter sets after this read
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackDateSubheader trackDateSubheader = this.mUiState;
        // 0xa is 0x8 | 0x2. For example, after setUiState the flags are 0x2, and 0x2 & 0xa = 2, so
        // the text is rebound.
        if ((dirtyFlags & 0xaL) != 0) {
            TrackBindings.setSubheader(this.valueText, trackDateSubheader);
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
        if (35 == variableId) {
            setViewModel((OnTrackClickListener) variable);
        }
        else if (61 == variableId) {
            setUiState((TrackDateSubheader) variable);
        }
        else if (69 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OnTrackClickListener ViewModel) {
        // Stores the listener without setting a dirty bit or requesting a rebind, and no bind step
        // reads it.
        this.mViewModel = ViewModel;
    }

    public void setUiState(TrackDateSubheader UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    
    public void setDevice(Device Device) {
    }

    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
