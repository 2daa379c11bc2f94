/*
 * Binds a fan speed screen's views to a FanTimeSettingsViewModel and a FanTimeSettingsFragment.
 * The setters and the view-model property callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and refreshes only the
 * views whose masks match. The number picker sends its value back through valueChangedListener
 * into setSpeed, and clicks on the save button go through onItemClick to the fragment. Listener
 * wiring and the picker's 1 to 3 range are applied only on a pass that follows invalidateAll.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.fan.FanTimeSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.fan.fragment.FanTimeSettingsFragment;

public class FanTimeSettingsBindingImpl extends FanTimeSettingsBinding implements ru.dranovik.prizrak.listeners.ItemClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NumberPicker timePicker;

    /**
     * Built once in the constructor with id 1 and attached to the save button only during the 0x40
     * setup pass.
     */
    private final View.OnClickListener clickListener;

    /**
     * Runs when the picker's value changes and copies it into setSpeed; when no view model is set,
     * the new value is not stored anywhere.
     */
    private InverseBindingListener valueChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int number = FanTimeSettingsBindingImpl.this.timePicker.getValue();

            FanTimeSettingsViewModel viewModel = FanTimeSettingsBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setSpeed(number);
            }
        }
    };

    /**
     * Pending-update bits: 0x1 means the view model was replaced, 0x2 the fragment was replaced,
     * 0x4, 0x8, 0x10 and 0x20 each mark one view-model property, and 0x40 means full setup. It
     * starts as all ones, and invalidateAll in the constructor narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps views that have ids but no bound expression to binding slots 4 to 7, after the four
        // tagged views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
    }

    public FanTimeSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the four tagged views (0 to 3) plus the four id-mapped views (4 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FanTimeSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and setViewModel uses slot 0 for the view
        // model.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (FrameLayout) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (LinearLayout) bindings[7]
        );
        // The layout tags used to locate these views are cleared once they are mapped.
        this.saveButton.setTag(null);
        this.progressContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timePicker = (NumberPicker) bindings[1];
        this.timePicker.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Sets dirtyFlags to 0x40, so the first executeBindings also wires the listeners and sets
        // the picker range.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of ORing into them. This loses no update because
            // 0x40 is in every mask executeBindings checks.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is registered, so other slots return false; a true result lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FanTimeSettingsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id to its dirty bit. For example, id 277 sets 0x4, and 0x4 matches only mask
     * 0x45, so the next pass rereads getSpeed and resets the picker value without touching the
     * other views. Id 0 sets 0x1, so everything is reread. Unlisted ids return false and trigger
     * no rebind.
     */
    private boolean onChangeViewModel(FanTimeSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 277) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 174 and 293 return false; an object of the wrong class fails on the cast.
        if (174 == variableId) {
            setFragment((FanTimeSettingsFragment) variable);
        } else if (293 == variableId) {
            setViewModel((FanTimeSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable FanTimeSettingsFragment Fragment) {
        // Bit 0x2 is in none of the masks in executeBindings, because the fragment is read only at
        // click time, so the rebind requested here changes no view.
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FanTimeSettingsViewModel ViewModel) {
        // Moves the slot-0 property listener to the new view model so that its changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every view mask, so all view-model-driven views are reread; with a
            // null model they fall back to null, false and 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    /**
     * The id is not checked, since only one click listener exists; without a fragment the click
     * does nothing.
     */
    @Override
    public final void onItemClick(int id, android.view.View view) {
        boolean fragmentJavaLangObjectNull = false;

        FanTimeSettingsFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.applyFanSettings();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so bits set while this pass runs are kept
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String[] viewModelDisplayedValues = null;
        boolean viewModelVisible = false;
        boolean viewModelEnabled = false;
        int viewModelValue = 0;

        FanTimeSettingsViewModel viewModel = mViewModel;

        // 0x7d is every bit except 0x2, so a change that only replaces the fragment skips all
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayedValues
                    viewModelDisplayedValues = viewModel.getSpeedOptions();
                }
            }
            // The progress container's visibility is taken from isEnabled(), reread when bit 0x20,
            // 0x1 or 0x40 is set.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.isEnabled();
                }
            }
            // The save button's enabled state is taken from isChanged(), reread for bit 0x10, 0x1
            // or 0x40.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isChanged();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getSpeed();
                }
            }
        }


        if ((dirtyFlags & 0x51L) != 0) {

            this.saveButton.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.saveButton.setOnClickListener(clickListener);
            // Blocks focus on the picker's inner text field, so the value changes by scrolling
            // rather than by typing.
            this.timePicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The inverse listener is attached before setValue runs below. NumberPicker.setValue
            // does not call value-change listeners, so binding the model's speed does not write
            // back into setSpeed.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.timePicker, (android.widget.NumberPicker.OnValueChangeListener) null, valueChangedListener);
            if (getBuildSdkInt() >= 11) {
                // The range is set in this block before setValue runs later in the same pass, so
                // the bound speed is checked against 1 to 3 rather than the picker's default
                // range.
                this.timePicker.setMaxValue(3);
                this.timePicker.setMinValue(1);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.progressContainer.setVisibility(BindingBase.visibilityOf(viewModelVisible));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.timePicker, viewModelValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            if (getBuildSdkInt() >= 11) {
                // With a 1 to 3 range, the picker shows displayedValues[value - 1], so the speed
                // options need at least three labels; a null array leaves plain numbers.
                this.timePicker.setDisplayedValues(viewModelDisplayedValues);
            }
        }
    }

}
