/*
 * Binds a settings screen of three checkboxes and four number pickers to an
 * AutolaunchOffSettingsFragment and an AutolaunchModeState view model. The setters and
 * property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the getters behind them and pushes the results
 * into the views. User edits travel the other way, through InverseBindingListener fields that call
 * the view model's setters. The fragment is read only when the confirm button is clicked, which
 * calls its saveSettings.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchOffSettingsFragment;

/**
 * Implements ItemClickHandler so that the ItemClickListener built in the constructor can call back
 * into onItemClick with its id of 1.
 */
public class AutolaunchOffSettingsBindingImpl extends AutolaunchOffSettingsBinding implements ItemClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots in the array that mapBindings fills. Slots 13 to 18 hold the
     * guidelines and linear layouts handed to the super constructor, and slots 0 to 12 are the
     * other views the constructor picks out.
     */
    private static final SparseIntArray sViewsWithIds;
    @Override
    public final void onItemClick(int type, View view) {
        AutolaunchOffSettingsFragment fragment = this.fragment;
        if ((fragment != null)) {
            fragment.saveSettings();
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
        sViewsWithIds.put(R.id.linearLayout2, 16);
        sViewsWithIds.put(R.id.linearLayout3, 17);
        sViewsWithIds.put(R.id.linearLayout4, 18);
    }
    /**
     * These views stay private to this class, while confirmButton and container are fields set by
     * the super constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final CheckBox firstCheckBox;
    private final NumberPicker firstPicker;
    private final android.view.View firstDivider;
    private final NumberPicker secondPicker;
    private final CheckBox secondCheckBox;
    private final android.view.View secondDivider;
    private final NumberPicker thirdPicker;
    private final CheckBox thirdCheckBox;
    private final android.view.View thirdDivider;
    private final NumberPicker fourthPicker;
    /**
     * Created once in the constructor and attached only during a full-rebind pass; it routes
     * confirm button clicks to onItemClick.
     */
    private final android.view.View.OnClickListener clickListener;
    // one bit per view model property that needs rebinding; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    public AutolaunchOffSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 19-slot array, indexes 0 to 18, which the
        // private constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AutolaunchOffSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot 0
        // that setViewModel uses. The views are assigned before the tags are cleared because
        // superclass fields such as confirmButton exist only after this call.
        super(bindingComponent, root, 1, (Button) bindings[11], (FrameLayout) bindings[12], (Guideline) bindings[13], (Guideline) bindings[14],
                (Guideline) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (LinearLayout) bindings[18]);
        this.confirmButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[1];
        this.firstCheckBox.setTag(null);
        this.firstPicker = (NumberPicker) bindings[10];
        this.firstPicker.setTag(null);
        this.firstDivider = (View) bindings[2];
        this.firstDivider.setTag(null);
        this.secondPicker = (NumberPicker) bindings[3];
        this.secondPicker.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[4];
        this.secondCheckBox.setTag(null);
        this.secondDivider = (View) bindings[5];
        this.secondDivider.setTag(null);
        this.thirdPicker = (NumberPicker) bindings[6];
        this.thirdPicker.setTag(null);
        this.thirdCheckBox = (CheckBox) bindings[7];
        this.thirdCheckBox.setTag(null);
        this.thirdDivider = (View) bindings[8];
        this.thirdDivider.setTag(null);
        this.fourthPicker = (NumberPicker) bindings[9];
        this.fourthPicker.setTag(null);
        setRootTag(root);
        // Instance field initializers, including the inverse listeners below, run right after
        // super returns, so every listener exists before invalidateAll schedules the first pass
        // that installs them.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The lock matches the one used by every writer of
        // mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel. A true result lets the base
        // class schedule a rebind, and a false one ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((AutolaunchModeState) object, fieldId);
            }
        return false;
    }
    /**
     * Turns a changed property id into one dirty bit, to be matched by a mask in executeBindings.
     * For example, fieldId 277 sets bit 8, so mask 0x809 re-reads getMinuteIndex and both minute
     * pickers are moved. fieldId 0 sets bit 1, which every view-model mask contains, so all
     * getters are re-read. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModelField(AutolaunchModeState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        else if (fieldId == 271) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only ids 174 (fragment) and 293 (view model) and returns false for any other id
        // without touching state.
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((AutolaunchOffSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((AutolaunchModeState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setFragment(AutolaunchOffSettingsFragment fragment) {
        // Bit 2 is in no mask in executeBindings, so this changes no view. The new fragment
        // matters only because onItemClick reads the field at click time.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AutolaunchModeState ViewModel) {
        // updateRegistration moves observation from the previous view model to this one, so that
        // changes from the old object stop setting bits. Setting bit 1 then forces every getter to
        // be re-read. With null, every value falls back to the defaults of 0, false and null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing the flags under the lock means that changes arriving while
            // views are updated set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutolaunchModeState viewModel = this.viewModel;
        int viewModelMinuteIndex = 0;
        java.lang.String[] viewModelTemperatureItems = null;
        boolean viewModelIsReady = false;
        java.lang.String[] viewModelMinuteItems = null;
        boolean viewModelIsChanged = false;
        boolean viewModelIsByTemp = false;
        boolean viewModelIsByTime = false;
        boolean viewModelIsByTimeOrTemp = false;
        int viewModelTemperatureIndex = 0;
        // 0xffd is the union of all the view-model masks and leaves out only bit 2, the fragment
        // bit.
        if ((dirtyFlags & 0xffdL) != 0) {
            // Each inner mask is bit 1 (whole view model) plus 0x800 (full rebind) plus one
            // property bit. For example, 0x809 is 1 + 8 + 0x800, for the minute index.
            if ((dirtyFlags & 0x809L) != 0) {
                if (viewModel != null) {
                    viewModelMinuteIndex = viewModel.getMinuteIndex();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (viewModel != null) {
                    viewModelTemperatureItems = viewModel.getTemperatureItems();
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    viewModelIsReady = viewModel.isReady();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (viewModel != null) {
                    viewModelMinuteItems = viewModel.getMinuteItems();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (viewModel != null) {
                    viewModelIsChanged = viewModel.isChanged();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (viewModel != null) {
                    viewModelIsByTemp = viewModel.isByTemp();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (viewModel != null) {
                    viewModelIsByTime = viewModel.isByTime();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (viewModel != null) {
                    viewModelIsByTimeOrTemp = viewModel.isByTimeOrTemp();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (viewModel != null) {
                    viewModelTemperatureIndex = viewModel.getTemperatureIndex();
                }
            }
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.confirmButton.setEnabled(viewModelIsChanged);
        }
        // This block runs only on a full rebind. It attaches the click and inverse listeners once,
        // keeps the pickers' child views from taking focus, and sets the fixed ranges of 1 to 14
        // for the temperature pickers and 1 to 12 for the minute pickers.
        if ((dirtyFlags & 0x800L) != 0) {
            this.confirmButton.setOnClickListener(this.clickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null,autolaunchCheckListener);
            this.firstPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.firstPicker, null,firstPickerListener);
            this.secondPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.secondPicker, null,secondPickerListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null,secondCheckListener);
            this.thirdPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.thirdPicker, null,thirdPickerListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null,thirdCheckListener);
            this.fourthPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            NumberPickerBindingAdapter.setListeners(this.fourthPicker, null,fourthPickerListener);
            // On a full rebind this block runs before the displayed-values blocks below, so each
            // picker has its range set before its label array is assigned.
            if ((getBuildSdkInt()) >= 11) {
                this.firstPicker.setMaxValue(14);
                this.firstPicker.setMinValue(1);
                this.secondPicker.setMaxValue(12);
                this.secondPicker.setMinValue(1);
                this.thirdPicker.setMaxValue(14);
                this.thirdPicker.setMinValue(1);
                this.fourthPicker.setMaxValue(12);
                this.fourthPicker.setMinValue(1);
            }
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.container.setVisibility(BindingBase.visibilityOf(viewModelIsReady));
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // isByTime alone decides the first checkbox state and the visibility of firstDivider
            // and secondPicker.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox,viewModelIsByTime);
            this.firstDivider.setVisibility(BindingBase.visibilityOf(viewModelIsByTime));
            this.secondPicker.setVisibility(BindingBase.visibilityOf(viewModelIsByTime));
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // One temperature index drives both the first and third pickers. Their inverse
            // listeners both call setTemperatureIndex, so moving one changes the shared value, and
            // if the view model reports field 271 (bit 0x40), the next pass moves the other picker
            // to match.
            NumberPickerBindingAdapter.setValue(this.firstPicker,viewModelTemperatureIndex);
            NumberPickerBindingAdapter.setValue(this.thirdPicker,viewModelTemperatureIndex);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // isByTimeOrTemp controls the first picker's visibility together with the third
            // checkbox, third divider and fourth picker.
            this.firstPicker.setVisibility(BindingBase.visibilityOf(viewModelIsByTimeOrTemp));
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox,viewModelIsByTimeOrTemp);
            this.thirdDivider.setVisibility(BindingBase.visibilityOf(viewModelIsByTimeOrTemp));
            this.fourthPicker.setVisibility(BindingBase.visibilityOf(viewModelIsByTimeOrTemp));
        }
        // Labels are assigned only when the build SDK is 11 or higher. The same temperature array
        // feeds both temperature pickers.
        if (((dirtyFlags & 0x881L) != 0) && ((getBuildSdkInt()) >= 11)) {
            this.firstPicker.setDisplayedValues(viewModelTemperatureItems);
            this.thirdPicker.setDisplayedValues(viewModelTemperatureItems);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The shared minute index works like the temperature index, with the second and fourth
            // pickers both writing setMinuteIndex.
            NumberPickerBindingAdapter.setValue(this.secondPicker,viewModelMinuteIndex);
            NumberPickerBindingAdapter.setValue(this.fourthPicker,viewModelMinuteIndex);
        }
        if (((dirtyFlags & 0x811L) != 0) && ((getBuildSdkInt()) >= 11)) {
            this.secondPicker.setDisplayedValues(viewModelMinuteItems);
            this.fourthPicker.setDisplayedValues(viewModelMinuteItems);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // isByTemp drives the second checkbox, second divider and third picker's visibility.
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox,viewModelIsByTemp);
            this.secondDivider.setVisibility(BindingBase.visibilityOf(viewModelIsByTemp));
            this.thirdPicker.setVisibility(BindingBase.visibilityOf(viewModelIsByTemp));
        }
    }
    // two-way bindings: push the checkbox and picker values back to the view model
    private InverseBindingListener autolaunchCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the first checkbox after the user toggles it and writes it to setByTime. With
            // no view model set, the edit is dropped.
            boolean callbackArg0 = firstCheckBox.isChecked();
            AutolaunchModeState viewModel = AutolaunchOffSettingsBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setByTime(callbackArg0);
            }
        }
    };
    private InverseBindingListener firstPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the first picker's value as the temperature index, the same setter the third
            // picker uses.
            int callbackArg0 = firstPicker.getValue();
            AutolaunchModeState viewModel = AutolaunchOffSettingsBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setTemperatureIndex(callbackArg0);
            }
        }
    };
    private InverseBindingListener secondPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the second picker's value as the minute index, shared with the fourth picker.
            int callbackArg0 = secondPicker.getValue();
            AutolaunchModeState viewModel = AutolaunchOffSettingsBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setMinuteIndex(callbackArg0);
            }
        }
    };
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Sends the second checkbox state to setByTemp. A null view model drops it.
            boolean callbackArg0 = secondCheckBox.isChecked();
            AutolaunchModeState viewModel = AutolaunchOffSettingsBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setByTemp(callbackArg0);
            }
        }
    };
    private InverseBindingListener thirdPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The third picker also writes setTemperatureIndex, so it and the first picker edit
            // one value.
            int callbackArg0 = thirdPicker.getValue();
            AutolaunchModeState viewModel = AutolaunchOffSettingsBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setTemperatureIndex(callbackArg0);
            }
        }
    };
    private InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Sends the third checkbox state to setByTimeOrTemp.
            boolean callbackArg0 = thirdCheckBox.isChecked();
            AutolaunchModeState viewModel = AutolaunchOffSettingsBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setByTimeOrTemp(callbackArg0);
            }
        }
    };
    private InverseBindingListener fourthPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The fourth picker writes setMinuteIndex, the same value as the second picker.
            int callbackArg0 = fourthPicker.getValue();
            AutolaunchModeState viewModel = AutolaunchOffSettingsBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setMinuteIndex(callbackArg0);
            }
        }
    };
}
