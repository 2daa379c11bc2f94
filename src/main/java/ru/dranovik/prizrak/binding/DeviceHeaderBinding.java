/*
 * Shows an EventDateSubheader as the text of one TextView inside a FrameLayout. setModel stores
 * the model, sets bit 0x1 and requests a rebind, and executeBindings hands the model to
 * DeviceEventBindings.setEventText. No object is observed, so the text changes only after setModel
 * or invalidateAll.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventDateSubheader;
import ru.dranovik.prizrak.screens.status.binding.DeviceEventBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceHeaderBinding extends SingleViewModelBinding {

    // views with ids
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // view bindings
    private final FrameLayout rootLayout;
    private final TextView titleView;

    public DeviceHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are collected: index 0 is the root FrameLayout and index 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DeviceHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit 0x4, contained in the 0x5 mask used by executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 69 is accepted and reported as set even though setDevice keeps nothing, so callers
        // see no error.
        if (61 == variableId) {
            setModel((EventDateSubheader) variable);
        } else if (69 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(EventDateSubheader model) {
        // The model goes into the viewModel field inherited from SingleViewModelBinding, which
        // executeBindings reads back.
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setDevice(Device device) {
        // not used
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        EventDateSubheader model = viewModel;

        // 0x5 is the model bit 0x1 plus the full-refresh bit 0x4; a null model is passed through
        // to setEventText as null.
        if ((dirtyFlags & 0x5L) != 0) {

            DeviceEventBindings.setEventText(this.titleView, model);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
