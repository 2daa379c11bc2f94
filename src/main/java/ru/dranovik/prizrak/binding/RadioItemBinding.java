/*
 * Binds one radio button in a SIM selection list to a DeviceViewModel item, a list position and a
 * SimSelectionListener. The button shows the item's label and is checked when the item's slot
 * index equals the bound position; a tap passes the item to the listener. The item is observed
 * through local field 0, and bits in mDirtyFlags (1 item, 2 position, 4 listener, 8 property 275,
 * 16 property 255, 32 full invalidation) decide what executeBindings refreshes.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.sim.list.SimSelectionListener;
import ru.dranovik.prizrak.screens.toggles.DeviceViewModel;

public class RadioItemBinding extends ViewModelBindingBase implements ItemClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final RadioButton mboundView0;

    private RadioItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        mboundView0 = (RadioButton)bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    public RadioItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RadioButton is itself the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private boolean onItemChanged(final DeviceViewModel item, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 255) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((DeviceViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (248 == variableId) {
            // Unboxed to int for setPosition, so a null value fails here.
            setPosition((Integer) variable);
        }
        else if (35 == variableId) {
            setListener((SimSelectionListener) variable);
        }
        else if (61 == variableId) {
            setItem((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable SimSelectionListener listener) {
        // Stored in the model field that onItemClick reads.
        this.model = listener;
        synchronized (this) {
            // Bit 4 is in no mask, so a new listener redraws nothing; it is read at click time.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setItem(@Nullable DeviceViewModel item) {
        // Switches observation to the new item so its property changes reach onItemChanged.
        updateRegistration(0, item);
        this.viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    // This method is used to link listener callback to event handler
    @Override
    public final void onItemClick(int value, View view) {
        // The item may be null; it is passed as is whenever a listener is set.
        SimSelectionListener listener = model;
        DeviceViewModel item = this.viewModel;

        boolean lEmpty0_listene = listener != null;
        if (lEmpty0_listene) {
            listener.onSimSelected(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String label = null;
        int iItemPosition = this.position;
        DeviceViewModel iItemViewModel = this.viewModel;
        // 0x33 covers item, position, property 255 and full invalidation.
        long checkedFlags = dirtyFlags & 0x33L;
        boolean booleanValue = false;

        if ((dirtyFlags & 0x3BL) != 0) {
            // checked when the item's position equals the bound position
            if (checkedFlags != 0 && (iItemViewModel != null ? iItemViewModel.getSlotIndex() : 0) == iItemPosition) {
                booleanValue = true;
            }
            // 0x29 covers item, property 275 and full invalidation.
            if ((dirtyFlags & 0x29L) != 0 && iItemViewModel != null) {
                label = iItemViewModel.getLabel();
            }
        }

        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, label);
        }

        // Skipped when only the label changed, so the checked state is not reset to false.
        if (checkedFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(mboundView0, booleanValue);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidation; the same listener object is reused.
            mboundView0.setOnClickListener(mCallback1);
        }
    }

    private final View.OnClickListener mCallback1;
}
