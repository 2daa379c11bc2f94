/*
 * Binds a preheat delay screen to a PreHeaterDelayScreen. A NumberPicker with a fixed range of 1
 * to 5 shows the delay using labels from the view model, the save button is enabled while the
 * delay has changed, and a container's visibility follows isMinutesEnabled. Scrolling the picker
 * writes back through pickerValueListener into setDelay. A save click goes through
 * ItemClickListener to onItemClick, which asks the fragment to send the delay, and setters and
 * field notifications set bits in mDirtyFlags that executeBindings snapshots to refresh only the
 * affected views.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.preheater.PreHeaterDelayScreen;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment;

public class PreheatDelayBinding extends PreheatDelaySettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Guidelines and the linear layout sit at slots 4 to 7 by id; the root, picker, save button
     * and container are found by tag at 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final NumberPicker delayPicker;
    // variables
    private final View.OnClickListener mCallback1;
    // pushes the picked delay index back into the view model
    private InverseBindingListener pickerValueListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // The picker value goes to setDelay unchanged, so with the fixed range only 1 to 5 can
            // arrive; with no view model the scroll is not stored.
            int delayPickerGetValue = PreheatDelayBinding.this.delayPicker.getValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PreHeaterDelayScreen ViewModel = PreheatDelayBinding.this.viewModel;

            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ViewModel.setDelay(delayPickerGetValue);
            }
        }
    };
    /**
     * Bits: 0x1 view-model reference or all properties, 0x2 fragment, 0x4 field 66, 0x8 field 67,
     * 0x10 field 39, 0x20 field 235, 0x40 full invalidation; the constructor replaces -1 with
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public PreheatDelayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PreheatDelayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; only the view model uses it, at slot 0.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (FrameLayout) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (LinearLayout) bindings[7]
            );
        this.saveButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.delayPicker = (NumberPicker) bindings[1];
        this.delayPicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x40, so this one bit refreshes every
                // view.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            // Any id other than 174 (fragment) or 293 (view model) returns false.
            setFragment((PreheatDelaySettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((PreHeaterDelayScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(PreheatDelaySettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2; onItemClick reads the fragment when the click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PreHeaterDelayScreen ViewModel) {
        // Registration moves to the new object, so a replaced view model stops driving this
        // screen; with null, the next pass sends defaults (false, 0, null) to the views.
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
                return onChangeViewModel((PreHeaterDelayScreen) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PreHeaterDelayScreen ViewModel, int fieldId) {
        // Field 0 sets 0x1, which all four read masks include, so every value is reread; unlisted
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 67) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String[] ViewModelDelayValues = null;
        boolean ViewModelHasChanges = false;
        boolean ViewModelHeaderVisibility = false;
        int ViewModelUserDelayIndex = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during this pass set new bits for the next
            // one.
            mDirtyFlags = 0;
        }
        PreHeaterDelayScreen ViewModel = this.viewModel;

        // Example: a field-39 notification sets 0x10; only 0x51 contains it, so just
        // isDelayChanged is read and only the save button's enabled state changes. The fragment
        // bit 0x2 lies outside 0x7d.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.userDelayIndex
                    ViewModelUserDelayIndex = ViewModel.getDelay();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.hasChanges
                    ViewModelHasChanges = ViewModel.isDelayChanged();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.delayValues
                    ViewModelDelayValues = ViewModel.getDelayOptions();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.headerVisibility
                    ViewModelHeaderVisibility = ViewModel.isMinutesEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.saveButton.setEnabled(ViewModelHasChanges);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.saveButton.setOnClickListener(mCallback1);
            // Blocks focus on the picker's inner text field so the delay is chosen by scrolling,
            // not typing.
            this.delayPicker.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.delayPicker, null, PreheatDelayBinding.this.pickerValueListener);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                // The range is fixed here rather than taken from the view model, and is set only
                // on full invalidation.
                this.delayPicker.setMaxValue(5);
                this.delayPicker.setMinValue(1);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.container.setVisibility(BindingBase.visibilityOf(ViewModelHeaderVisibility));
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The adapter writes only when the value differs from the picker's, so a scroll
            // reported through pickerValueListener is not written back.
            NumberPickerBindingAdapter.setValue(this.delayPicker, ViewModelUserDelayIndex);
        }
        if ((dirtyFlags & 0x49L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            // A null labels array, as with no view model, leaves the picker showing plain numbers.
            this.delayPicker.setDisplayedValues(ViewModelDelayValues);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        PreheatDelaySettingsFragment Fragment = fragment;

        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // The click index is ignored; without a fragment the click does nothing.
            Fragment.sendPreheatDelay();
        }
    }
}
