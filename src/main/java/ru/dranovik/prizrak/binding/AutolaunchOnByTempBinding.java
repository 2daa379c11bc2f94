/*
 * Binds a settings screen's on/off switch, delay NumberPicker, save button and container to an
 * AutolaunchConditionsState, keeping views and view model in sync both ways. Setter calls and
 * view-model change notifications set bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which snapshots and clears those bits and updates only the views whose bits are
 * set. User edits flow back into the view model through the two InverseBindingListeners. A save
 * click goes through ItemClickListener to onItemClick, which asks the fragment to apply settings,
 * and listeners plus the picker's fixed properties are installed only on a full invalidation,
 * which the constructor triggers.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchConditionsState;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOnByTempSettingsFragment;

public class AutolaunchOnByTempBinding extends AutolaunchSettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 of the bindings array are found by these view ids; the other views are found by
     * their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final SwitchCompat autoLaunchSwitch;
    private final NumberPicker delayPicker;
    // variables
    private final View.OnClickListener mCallback1;
    // pushes the switch state back into the view model
    private InverseBindingListener switchCheckedListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Each check change of the switch lands here once executeBindings has installed this
            // listener; with no view model bound, the change is not stored anywhere.
            boolean ViewModChange = AutolaunchOnByTempBinding.this.autoLaunchSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AutolaunchConditionsState ViewModel = AutolaunchOnByTempBinding.this.viewModel;

            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ViewModel.setPrimaryEnabled(ViewModChange);
            }
        }
    };
    // pushes the picked delay index back into the view model
    private InverseBindingListener pickerValueListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // The picker's raw value is stored as the selected index, since the picker range
            // starts at 0.
            int delayPickerGetValue = AutolaunchOnByTempBinding.this.delayPicker.getValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AutolaunchConditionsState ViewModel = AutolaunchOnByTempBinding.this.viewModel;

            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ViewModel.setSelectedIndex(delayPickerGetValue);
            }
        }
    };
    /**
     * Bits: 0x1 view-model reference or all its properties, 0x2 fragment, 0x4 to 0x80 fields 83,
     * 273, 274, 179, 39 and 235 in that order, 0x100 full invalidation. The starting -1 is
     * replaced by 0x100 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AutolaunchOnByTempBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AutolaunchOnByTempBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only the view model uses one, slot 0 in
        // setViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (FrameLayout) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (LinearLayout) bindings[8]
            );
        this.saveButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoLaunchSwitch = (SwitchCompat) bindings[1];
        this.autoLaunchSwitch.setTag(null);
        this.delayPicker = (NumberPicker) bindings[2];
        this.delayPicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Makes the first pass run the 0x100 branch, which attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because every mask tested in executeBindings
                // contains 0x100.
                mDirtyFlags = 0x100L;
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
        // Any id other than 174 (fragment) or 293 (view model) returns false, telling the caller
        // this layout has no such variable.
        if (174 == variableId) {
            setFragment((AutolaunchOnByTempSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((AutolaunchConditionsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(AutolaunchOnByTempSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests 0x2; the fragment is only read when a save click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AutolaunchConditionsState ViewModel) {
        // Moves the change listener to this view model under slot 0; with null, the next pass
        // writes defaults (false, 0, null) into the views.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AutolaunchConditionsState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AutolaunchConditionsState ViewModel, int fieldId) {
        // Field 0 means all properties changed and maps to 0x1, which every read mask includes;
        // unlisted ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int ViewModelMaxDelayIndex = 0;
        int ViewModelUserDelayIndex = 0;
        boolean ViewModelHasChanges = false;
        boolean ViewModelConditionsActive = false;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String[] ViewModelDelayValues = null;
        boolean ViewModelLoading = false;
        AutolaunchConditionsState ViewModel = this.viewModel;

        // 0x1fd is every bit but the fragment's 0x2. Example: a field-273 notification sets 0x8;
        // only 0x109 contains it, so only getSelectedIndex is read and only the picker value is
        // written.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.delayValues
                    ViewModelDelayValues = ViewModel.getLabels();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.offTempAutoTurnsValue
                    ViewModelLoading = ViewModel.isLoading();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.userDelayIndex
                    ViewModelUserDelayIndex = ViewModel.getSelectedIndex();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.maxDelayIndex
                    ViewModelMaxDelayIndex = ViewModel.getMaxIndex();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.hasChanges
                    ViewModelHasChanges = ViewModel.isChanged();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.conditionsActive
                    ViewModelConditionsActive = ViewModel.isPrimaryEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Save is enabled only while isChanged is true, and stays disabled while no view model
            // is bound.
            this.saveButton.setEnabled(ViewModelHasChanges);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.saveButton.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.autoLaunchSwitch, null, AutolaunchOnByTempBinding.this.switchCheckedListener);
            // Stops the picker's inner text field taking focus, so values are chosen by scrolling,
            // not typing.
            this.delayPicker.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.delayPicker, null, AutolaunchOnByTempBinding.this.pickerValueListener);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                // The minimum and no-wrap are fixed once; the maximum follows getMaxIndex, giving
                // a range of 0 to getMaxIndex.
                this.delayPicker.setMinValue(0);
                this.delayPicker.setWrapSelectorWheel(false);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.container.setVisibility(BindingBase.visibilityOf(ViewModelLoading));
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The adapter writes only when the state differs, so a toggle reported by
            // switchCheckedListener is not written back.
            CompoundButtonBindingAdapter.setChecked(this.autoLaunchSwitch, ViewModelConditionsActive);
        }
        if ((dirtyFlags & 0x111L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.delayPicker.setDisplayedValues(ViewModelDelayValues);
        }
        if ((dirtyFlags & 0x121L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.delayPicker.setMaxValue(ViewModelMaxDelayIndex);
        }
        // The value goes after the bounds, which would clamp a value set before them.
        if ((dirtyFlags & 0x109L) != 0) {
            // The adapter skips the write when the picker already holds the value, so a scroll is
            // not echoed back through pickerValueListener.
            NumberPickerBindingAdapter.setValue(this.delayPicker, ViewModelUserDelayIndex);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        AutolaunchOnByTempSettingsFragment Fragment = fragment;

        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // The index is ignored since the save button is the only view given this handler;
            // without a fragment the click does nothing.
            Fragment.applySettings();
        }
    }
}
