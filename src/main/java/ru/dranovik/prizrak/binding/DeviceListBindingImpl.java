/*
 * Binds a LoadingViewModel to the device list layout so that the empty container's visibility
 * follows the model's observable loading flag. The setters and the change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes all pending bits at once and
 * updates the views whose bits are set. The constructor calls invalidateAll, so the first pass
 * binds everything.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModel;

public class DeviceListBindingImpl extends DeviceListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array: textView7 goes to slot 2 and device_list to
     * slot 3. Slots 0 (root) and 1 (emptyContainer) are filled without an id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView7, 2);
        sViewsWithIds.put(R.id.device_list, 3);
    }
    // views
    private final ConstraintLayout root;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a four-slot array. The private constructor
        // casts each slot to the view type it expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag on the view that has no entry in sViewsWithIds, then on the root, so the
        // tags do not stay on those views after binding.
        this.emptyContainer.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Without this call the views would show layout defaults
        // until some variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which is part of the 0xb mask in
                // executeBindings, so the next pass refreshes every bound view.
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
        // Only ids 174 and 293 are accepted. Any other id returns false, so callers can tell the
        // variable is not used by this layout.
        if (174 == variableId) {
            setFragment((DeviceListFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(DeviceListFragment Fragment) {
    }
    @Override
    public void setViewModel(LoadingViewModel ViewModel) {
        // Observes the new model in slot 1. Its property changes then arrive in onFieldChange case
        // 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of 0xb, so the next pass reads loading again from the new model and
            // re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean registered during executeBindings. Slot 1 is the
                // view model itself.
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((LoadingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoadingViewModel viewModel, int fieldId) {
        // Field id 0 reports that every property of the model changed, so the model bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean loading, int fieldId) {
        // The ObservableBoolean reports its own value change with field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the pending bits and clears them inside the lock. Changes that arrive during
            // the view updates set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = null;
        LoadingViewModel viewModel = this.viewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxLoadingGet = false;

        // Mask 0xb covers loading (0x1), model (0x2) and full invalidation (0x8). For example,
        // dirtyFlags 0x1 after a loading toggle enters this block and re-reads the value.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.loading;
                }
                // Moves the slot 0 observation to whichever loading object is current, including
                // null when there is no model. The previous instance then no longer drives this
                // binding.
                updateRegistration(0, loading);

                if (loading != null) {
                    // read viewModel.loading.get()
                    androidDatabindingViewDataBindingSafeUnboxLoadingGet = loading.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // When there is no model or loading is null, false is passed to visibilityOf.
            this.emptyContainer.setVisibility(BindingBase.visibilityOf(androidDatabindingViewDataBindingSafeUnboxLoadingGet));
        }
    }
}
