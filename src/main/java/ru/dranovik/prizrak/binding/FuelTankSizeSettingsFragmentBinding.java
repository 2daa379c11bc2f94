/*
 * Keeps a fuel tank size settings screen in step with a FuelTankSizeViewModel and forwards its
 * button click to a FuelTankSizeSettingsFragment. Setters and observed view model changes set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits and calls only the view model getters whose bits are set. The two checkboxes and the edit
 * text are linked both ways: inverse listeners write view changes back through setPercentMode and
 * setVolumeText. The button click reaches applyTankSize through ItemClickListener, and all
 * listeners are attached only on the pass that follows invalidateAll.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.fuel.FuelTankSizeViewModel;
import ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragment;

/**
 * The button, container, fragment and viewModel fields used here come from the base class; the
 * extra views held below come from the same mapped array.
 */
public class FuelTankSizeSettingsFragmentBinding extends FuelTankSizeSettingsBinding implements ItemClickListener.ItemClickHandler {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps ids of views that have no binding expressions to their slots in the array that
     * mapBindings returns; it is filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    
    private final ConstraintLayout mRootView;
    
    private final CheckBox checkBox1;
    
    private final CheckBox checkBox2;
    
    private final TextView textView;
    
    private final EditText editText;
    
    /**
     * A single listener, created in the constructor and attached to the button on the initial
     * pass; clicks come back through onItemClick.
     */
    private final View.OnClickListener mCallback;
    
    // bit 0: view model, bit 1: fragment, bits 2-4: view model properties, bit 5: initial binding
    private long mDirtyFlags = -1L;
    
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use. Any
        // nonzero value counts as pending, including the all-ones start value.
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
            // Replaces the flags with bit 5 alone rather than ORing it in. Every mask in
            // executeBindings includes 0x20, so the next pass rereads all view model values and
            // attaches the listeners again.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. Any id other than 174 or 293 returns false,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (174 == variableId) {
            setFragment((FuelTankSizeSettingsFragment) variable);
        } else if (293 == variableId) {
            setViewModel((FuelTankSizeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setFragment(FuelTankSizeSettingsFragment Fragment) {
        // No mask in executeBindings tests bit 1, because the fragment is read when the button is
        // clicked, not during binding.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(FuelTankSizeViewModel ViewModel) {
        // Moves observation from the previous view model to the new one under local field 0, so
        // its notifications reach onFieldChange with localFieldId 0. Passing null only stops
        // observation.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0 is part of every view-model mask, so swapping the view model refreshes all
            // bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }
    
    /**
     * Turns a property id reported by the view model into a dirty bit: 0 sets bit 0, 258 sets bit
     * 2, 39 sets bit 3 and 235 sets bit 4. Any other id returns false and marks nothing dirty.
     */
    private boolean onChangeViewModel(FuelTankSizeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed, matching the
        // count of 1 passed to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FuelTankSizeViewModel) object, fieldId);
        }
        return false;
    }
    
    @Override
    public final void onItemClick(int position, View v) {
        // Copies the field to a local so the null check and the call use the same reference.
        // Without a fragment the click does nothing, and both arguments are ignored.
        FuelTankSizeSettingsFragment fragment = this.fragment;
        Boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            
            fragment.applyTankSize();
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so bits set while this pass runs
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChecked2Value = false;
        boolean viewModelEnableds = false;
        java.lang.String viewModelText = null;
        java.lang.String viewModelError = null;
        boolean viewModelViewimportantViewGONEViewVISIBLE = false;
        FuelTankSizeViewModel viewModel = this.viewModel;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxViewModelChecked = false;
        // 0x3d covers every bit except bit 1. With a null view model the defaults above stay in
        // place (false and null).
        if ((dirtyFlags & 0x3dL) != 0) {
                    if ((dirtyFlags & 0x21L) != 0) {
                            if (viewModel != null) {
                                viewModelError = viewModel.getErrorMessage();
                                viewModelText = viewModel.getVolumeText();
                            }
                    }
                    // Bit 2 drives percent mode. The negation runs even when the view model is
                    // null, so the second checkbox then ends up checked and the text view enabled.
                    if ((dirtyFlags & 0x25L) != 0) {
                            if (viewModel != null) {
                                viewModelChecked2Value = viewModel.isPercentMode();
                            }
                            AndroidxDatabindingViewDataBindingSafeUnboxViewModelChecked = !viewModelChecked2Value;
                    }
                    // Bit 4 drives the container's visibility and bit 3 drives whether the button
                    // is enabled.
                    if ((dirtyFlags & 0x31L) != 0) {
                            if (viewModel != null) {
                                viewModelViewimportantViewGONEViewVISIBLE = viewModel.isVisible();
                            }
                    }
                    if ((dirtyFlags & 0x29L) != 0) {
                            if (viewModel != null) {
                                viewModelEnableds = viewModel.isChanged();
                            }
                    }

        }
        if ((dirtyFlags & 0x29L) != 0) {
            
            this.button.setEnabled(viewModelEnableds);
        }
        // Listeners are attached only when bit 5 is set. They read the viewModel field at event
        // time, so a later view model swap needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            
            this.button.setOnClickListener(mCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox1, null, this.mCheckBox1Listener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, this.mCheckBox2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.mEditTextListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            
            this.container.setVisibility(ru.dranovik.prizrak.screens.base.BindingBase.visibilityOf(viewModelViewimportantViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            
            // Example: with isPercentMode true, checkBox1 is checked and not clickable, checkBox2
            // is unchecked and clickable, and textView is disabled. With false it is the mirror
            // image, so exactly one box is checked and only the unchecked one can be clicked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox1, viewModelChecked2Value);
            this.checkBox1.setClickable(AndroidxDatabindingViewDataBindingSafeUnboxViewModelChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox2, AndroidxDatabindingViewDataBindingSafeUnboxViewModelChecked);
            this.checkBox2.setClickable(viewModelChecked2Value);
            this.textView.setEnabled(AndroidxDatabindingViewDataBindingSafeUnboxViewModelChecked);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            
            // TextViewBindingAdapter.setText skips unchanged text, so text written back by
            // mEditTextListener does not set the field again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelText);
            // A null error message clears the error indicator.
            this.editText.setError(viewModelError);
        }
    }
    private InverseBindingListener mCheckBox1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the first checkbox state back to the view model
            
            boolean checked2Value = FuelTankSizeSettingsFragmentBinding.this.checkBox1.isChecked();
            
            FuelTankSizeViewModel viewModel = FuelTankSizeSettingsFragmentBinding.this.viewModel;
            Boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the new checkbox state is dropped and is overwritten by the next
            // pass.
            if (viewModelJavaLangObjectNull) {
                viewModel.setPercentMode(checked2Value);
            }
        }
    };
    private InverseBindingListener mCheckBox2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The second checkbox holds the inverted state
            
            boolean checked2Value = FuelTankSizeSettingsFragmentBinding.this.checkBox2.isChecked();
            
            FuelTankSizeViewModel viewModel = FuelTankSizeSettingsFragmentBinding.this.viewModel;
            Boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Checking this box turns percent mode off, which the next pass shows by
                // unchecking checkBox1.
                viewModel.setPercentMode(!checked2Value);
            }
        }
    };
    private InverseBindingListener mEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back to the view model
            
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FuelTankSizeSettingsFragmentBinding.this.editText);
            
            FuelTankSizeViewModel viewModel = FuelTankSizeSettingsFragmentBinding.this.viewModel;
            Boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each edit reaches setVolumeText; with no view model the text stays only in the view.
            if (viewModelJavaLangObjectNull) {
                viewModel.setVolumeText(textValue
                );
            }
        }
    };
    
    public FuelTankSizeSettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array from the root view. Slots 7 to 11 come from
        // sViewsWithIds and the rest from the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FuelTankSizeSettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 here is the number of observed local fields, matching the single slot
        // used by updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (CardView) bindings[10]
            , (CardView) bindings[11]
            , (FrameLayout) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            );
        // Tags used to locate these views are cleared once the views are held in fields.
        this.button.setTag(null);
        this.container.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.checkBox1 = (CheckBox) bindings[1];
        this.checkBox1.setTag(null);
        this.checkBox2 = (CheckBox) bindings[2];
        this.checkBox2.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        this.editText = (EditText) bindings[4];
        this.editText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first pass has a listener to attach to the
        // button.
        mCallback = new ItemClickListener(this, 1);
        // Ensure we get a first valid invalidation.
        invalidateAll();
    }
    static {
        sIncludes = null;
        // Slot numbers given here must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.cardView2, 11);
    }
    
}
