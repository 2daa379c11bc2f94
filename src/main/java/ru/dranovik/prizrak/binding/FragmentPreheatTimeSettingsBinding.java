/*
 * Binds a number picker for a delay and a save button to a PreHeaterTimerScreen view model, and
 * sends the click to PreheatTimeSettingsFragment. Setters and view-model notifications set bits in
 * mDirtyFlags. executeBindings re-reads only the delay, its option labels, the changed flag and
 * the enabled flag whose masks match. It then updates the picker, the save button's enabled state
 * and the content frame's visibility. Moving the picker sends its value back through setDelay. The
 * full-rebind bit 0x40, set by the constructor's invalidateAll, configures the picker's range,
 * focus and listeners.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreen;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTimeSettingsFragment;

public class FragmentPreheatTimeSettingsBinding extends PreheatTimeSettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 hold the guidelines and a layout, which go only to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.NumberPicker mValuePicker;
    // listeners
    private final android.view.View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mPickerValueListener = new androidx.databinding.InverseBindingListener() {
        // Fires when the picker's value changes and passes the new int to setDelay. With no view
        // model bound, the value is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.delay
            //         is viewModel.setDelay((int) callbackArg_0)
            int callbackArg0 = mValuePicker.getValue();
            PreHeaterTimerScreen viewModel1 = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel1 != null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setDelay(callbackArg0);
            }
        }
    };

    // pending changes as bit flags
    private long mDirtyFlags = -1L;
    public FragmentPreheatTimeSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array size of 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPreheatTimeSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.saveButton.setTag(null);
        this.contentFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mValuePicker = (android.widget.NumberPicker) bindings[1];
        this.mValuePicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Sets only 0x40, which every mask includes, so the first pass reads all four values and
        // sets up the picker.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Variable id 174 routes to setFragment and 293 to setViewModel; anything else returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((PreheatTimeSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((PreHeaterTimerScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is outside 0x7d and every other mask, so a new fragment writes no views.
     */
    @Override
    public void setFragment(PreheatTimeSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    /**
     * Registers the view model as local field 0. Its bit 0x1 sits in every read mask, so all four
     * values are re-read.
     */
    @Override
    public void setViewModel(PreHeaterTimerScreen ViewModel) {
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
                return onChangeViewModel((PreHeaterTimerScreen) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 277 sets 0x4 for the delay, 278 sets 0x8 for the option labels, 39 sets 0x10 for the
     * changed flag and 235 sets 0x20 for the enabled flag. fieldId 0 marks the whole object, and
     * unknown ids return false.
     */
    private boolean onChangeViewModel(PreHeaterTimerScreen ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and cleared under the lock, so changes made during the writes below set
     * bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] viewModelPreheatDelayOptions = null;
        boolean viewModelDelayChanged = false;
        boolean viewModelEnabled = false;
        int viewModelPreheatDelay = 0;
        PreHeaterTimerScreen viewModel = this.viewModel;

        // 0x7d is every bit except the fragment's 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {

                if(viewModel != null) {
                    // read viewModel.preheatDelayOptions
                    viewModelPreheatDelayOptions = viewModel.getDelayOptions();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if(viewModel != null) {
                    // read viewModel.delayChanged
                    viewModelDelayChanged = viewModel.isDelayChanged();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if(viewModel != null) {
                    // read viewModel.preheatDelay
                    viewModelPreheatDelay = viewModel.getDelay();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                // The enabled flag comes from isMinutesEnabled and controls the content frame.
                if(viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isMinutesEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The save button is enabled only while delayChanged is true; with no view model it
            // stays false and the button is disabled.
            this.saveButton.setEnabled(viewModelDelayChanged);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.saveButton.setOnClickListener(mCallback);
            // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking focus, so
            // the value changes by scrolling or tapping rather than typing.
            this.mValuePicker.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.mValuePicker, null, mPickerValueListener);

            // The NumberPicker range methods exist from API level 11. The range is fixed at 1 to 4
            // and set on the full-rebind pass, ahead of the value and label writes later in that
            // same pass.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                this.mValuePicker.setMaxValue(4);
                this.mValuePicker.setMinValue(1);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.contentFrame.setVisibility(BindingBase.visibilityOf(viewModelEnabled));
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // NumberPicker shows displayedValues[value - minValue]. For example, a delay of 3 with
            // minimum 1 shows option index 2.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.mValuePicker, viewModelPreheatDelay);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The label array is applied only when the options, the view model or a full rebind
            // changed; with no view model it is null.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                this.mValuePicker.setDisplayedValues(viewModelPreheatDelayOptions);
            }
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because the save button is the only click source. With no fragment
        // bound, the click does nothing.
        PreheatTimeSettingsFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = (fragment != null);
        if (fragmentJavaLangObjectNull) {
            fragment.sendPreheatTime();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.preheatDelay
        flag 3 (0x8L): viewModel.preheatDelayOptions
        flag 4 (0x10L): viewModel.delayChanged
        flag 5 (0x20L): viewModel.enabled
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
