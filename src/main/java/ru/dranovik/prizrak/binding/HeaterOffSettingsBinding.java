/*
 * Binds a heater-off settings screen to a HeaterOffSettingsViewModel in both directions. Setters
 * and observed view-model fields OR bits into dirtyFlags and request a rebind. executeBindings
 * then takes and clears the flags and re-reads only the getters whose bits are set. It pushes
 * those values into three check boxes, four number pickers, two rows, the content frame and the
 * save button. User edits flow back through the inverse listeners into view-model setters, and a
 * save-button click reaches onItemClick, which calls the fragment.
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
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.heater.HeaterOffSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterOffSettingsFragment;

public class HeaterOffSettingsBinding extends HeaterOffSettingsFragmentBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built in the constructor with this binding as handler and id 1. Only a full bind attaches it
     * to saveButton, and its clicks arrive at onItemClick.
     */
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    private final CheckBox firstCheckBox;
    private final View firstSeparator;
    private final NumberPicker firstPicker;
    private final NumberPicker secondPicker;
    private final View secondSeparator;
    private final NumberPicker thirdPicker;
    private final CheckBox secondCheckBox;
    private final View thirdSeparator;
    private final NumberPicker fourthPicker;
    private final CheckBox thirdCheckBox;

    /**
     * Runs when the user toggles firstCheckBox and writes the checked state to setModeTime. With
     * no view model the change is dropped. Every inverse listener below follows the same pattern:
     * read the view, check for a view model, call one setter.
     */
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean b = HeaterOffSettingsBinding.this.firstCheckBox.isChecked();
            HeaterOffSettingsViewModel thisVar = HeaterOffSettingsBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setModeTime(b);
            }
        }
    };
    /**
     * firstPicker and thirdPicker both write setTimeValue, so either picker moves the other on the
     * next bind.
     */
    private InverseBindingListener firstPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int temp = HeaterOffSettingsBinding.this.firstPicker.getValue();
            HeaterOffSettingsViewModel thisVar = HeaterOffSettingsBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setTimeValue(temp);
            }
        }
    };
    /**
     * secondPicker and fourthPicker both write setTempValue, like the time pair.
     */
    private InverseBindingListener secondPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int temp = HeaterOffSettingsBinding.this.secondPicker.getValue();
            HeaterOffSettingsViewModel thisVar = HeaterOffSettingsBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setTempValue(temp);
            }
        }
    };
    /**
     * Second writer of setTimeValue, paired with firstPickerListener, so an edit on either time
     * picker lands in the same view-model value.
     */
    private InverseBindingListener thirdPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int temp = HeaterOffSettingsBinding.this.thirdPicker.getValue();
            HeaterOffSettingsViewModel thisVar = HeaterOffSettingsBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setTimeValue(temp);
            }
        }
    };
    /**
     * Each check box writes its own mode setter. executeBindings reads the modes back through
     * isTimeMode, isTempMode and isTimeTempMode, which also decide which pickers are visible.
     */
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean b = HeaterOffSettingsBinding.this.secondCheckBox.isChecked();
            HeaterOffSettingsViewModel thisVar = HeaterOffSettingsBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setModeTemp(b);
            }
        }
    };
    private InverseBindingListener fourthPickerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int temp = HeaterOffSettingsBinding.this.fourthPicker.getValue();
            HeaterOffSettingsViewModel thisVar = HeaterOffSettingsBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setTempValue(temp);
            }
        }
    };
    private InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean b = HeaterOffSettingsBinding.this.thirdCheckBox.isChecked();
            HeaterOffSettingsViewModel thisVar = HeaterOffSettingsBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setModeTimeTemp(b);
            }
        }
    };

    /**
     * Pending-work bits, always read and written under synchronized (this). 0x1 means a new view
     * model or all of its fields changed, 0x2 the fragment, 0x4 to 0x800 single view-model fields
     * from markFieldDirty, and 0x1000 a full bind. Zero means nothing is pending.
     */
    private long dirtyFlags;

    // Views with ids that are not bound, mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
        sViewsWithIds.put(R.id.guideline3, 17);
        sViewsWithIds.put(R.id.linearLayout2, 18);
    }

    public HeaterOffSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has 19 binding slots. Indexes 0 to 14 are the views cast in the private
        // constructor, and 15 to 18 are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HeaterOffSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the save button, content frame, three guidelines, a LinearLayout
        // and the two rows. localFieldCount 1 gives a single observable slot, which setViewModel
        // fills.
        super(bindingComponent, root, 1, (Button) bindings[13], (FrameLayout) bindings[14], (Guideline) bindings[15],
                (Guideline) bindings[16], (Guideline) bindings[17], (LinearLayout) bindings[18],
                (LinearLayout) bindings[4], (LinearLayout) bindings[8]);
        // Overwritten by invalidateAll at the end of this constructor, so the first pass sees
        // exactly 0x1000.
        this.dirtyFlags = -1;
        this.saveButton.setTag(null);
        this.contentFrame.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[1];
        this.firstCheckBox.setTag(null);
        this.firstSeparator = (View) bindings[10];
        this.firstSeparator.setTag(null);
        this.firstPicker = (NumberPicker) bindings[11];
        this.firstPicker.setTag(null);
        this.secondPicker = (NumberPicker) bindings[12];
        this.secondPicker.setTag(null);
        this.secondSeparator = (View) bindings[2];
        this.secondSeparator.setTag(null);
        this.thirdPicker = (NumberPicker) bindings[3];
        this.thirdPicker.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[5];
        this.secondCheckBox.setTag(null);
        this.thirdSeparator = (View) bindings[6];
        this.thirdSeparator.setTag(null);
        this.fourthPicker = (NumberPicker) bindings[7];
        this.fourthPicker.setTag(null);
        this.thirdCheckBox = (CheckBox) bindings[9];
        this.thirdCheckBox.setTag(null);
        this.setRootTag(root);
        // Created only after every view field is assigned. onItemClick ignores the id and position
        // it receives, so any click routed here saves.
        this.clickListener = new ItemClickListener((ItemClickListener.ItemClickHandler) this, 1);
        // Schedules the first full bind, which attaches the listeners and sets the picker ranges.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, and again after any
            // setter or field change until the next pass.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. 0x1000 alone is enough because every mask in
            // executeBindings contains it, so all getters are re-read and all listeners and ranges
            // are applied again.
            this.dirtyFlags = 4096;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel. Returning true tells the
        // framework to schedule a rebind, and false ignores the notification.
        switch (localFieldId) {
            case 0: {
                return this.markFieldDirty((HeaterOffSettingsViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Maps each observed field id to one dirty bit, which executeBindings tests to pick the
     * getters it re-reads. For example, field 277 sets 0x10, which appears only in mask 0x1011. So
     * only getTimeValue is re-read and both time pickers are updated. Ids not listed return false
     * and schedule nothing.
     */
    private boolean markFieldDirty(HeaterOffSettingsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as assigning a new view model, so it refreshes every
            // value.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            }
            case 266: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            }
            case 277: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }
                return true;
            }
            case 278: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
            }
            case 31: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40;
                }
                return true;
            }
            case 271: {
                synchronized (this) {
                    this.dirtyFlags |= 0x80;
                }
                return true;
            }
            case 274: {
                synchronized (this) {
                    this.dirtyFlags |= 0x100;
                }
                return true;
            }
            case 33: {
                synchronized (this) {
                    this.dirtyFlags |= 0x200;
                }
                return true;
            }
            case 39: {
                synchronized (this) {
                    this.dirtyFlags |= 0x400;
                }
                return true;
            }
            case 235: {
                synchronized (this) {
                    this.dirtyFlags |= 0x800;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 174 and 293 route to the fragment and view-model setters. Any other id returns false
        // so the caller knows the variable was not accepted. A value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 174: {
                this.setFragment((HeaterOffSettingsFragment) variable);
                return variableSet;
            }
            case 293: {
                this.setViewModel((HeaterOffSettingsViewModel) variable);
                return variableSet;
            }
        }
        return false;
    }

    @Override
    public void setFragment(HeaterOffSettingsFragment fragment) {
        // Bit 0x2 is in no mask that executeBindings tests, so setting the fragment updates no
        // view. The fragment is only read when the save button is clicked.
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HeaterOffSettingsViewModel viewModel) {
        // Re-registers local field 0 so that change notifications come from the new view model and
        // stop coming from the previous one.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every view mask except the full-bind block. A new view model therefore
            // refreshes all ten values but does not reattach listeners.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Copies the field into a local so the null check and the call use the same reference.
        // Without a fragment the click does nothing.
        HeaterOffSettingsFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.applyHeaterOff();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps any bits set while this pass runs for
        // the next pass instead of losing them. The getters below are called outside the lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaterOffSettingsViewModel viewModel = this.viewModel;
        boolean contentFrameVisible = false;
        boolean optionsAvailable;
        String[] weekDayNames;
        int month;
        int weekDay;
        boolean saveEnabled;
        boolean firstChecked;
        boolean thirdChecked;
        String[] monthNames;
        boolean secondChecked;
        // 0x1ffd is the union of all value masks. When none matches, for example when only the
        // fragment bit 0x2 is set, every value keeps its default and no view block below runs.
        if ((dirtyFlags & 0x1ffd) != 0) {
            if ((dirtyFlags & 0x1011) != 0 && viewModel != null) {
                // Each value is read only when its own field bit, 0x1 or 0x1000 is set and a view
                // model exists. Otherwise it falls back to 0, false or null, and the matching view
                // block still pushes that default. month holds getTimeValue.
                month = viewModel.getTimeValue();
            } else {
                month = 0;
            }
            if ((dirtyFlags & 0x1009) != 0 && viewModel != null) {
                optionsAvailable = viewModel.isActive();
            } else {
                optionsAvailable = false;
            }
            if ((dirtyFlags & 0x1101) != 0 && viewModel != null) {
                weekDayNames = viewModel.getTempOptions();
            } else {
                weekDayNames = null;
            }
            if ((dirtyFlags & 0x1801) != 0 && viewModel != null) {
                contentFrameVisible = viewModel.isEnabled();
            } else {
                contentFrameVisible = false;
            }
            if ((dirtyFlags & 0x1021) != 0 && viewModel != null) {
                monthNames = viewModel.getTimeOptions();
            } else {
                monthNames = null;
            }
            if ((dirtyFlags & 0x1401) != 0 && viewModel != null) {
                saveEnabled = viewModel.isChanged();
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x1041) != 0 && viewModel != null) {
                secondChecked = viewModel.isTempMode();
            } else {
                secondChecked = false;
            }
            if ((dirtyFlags & 0x1005) != 0 && viewModel != null) {
                firstChecked = viewModel.isTimeMode();
            } else {
                firstChecked = false;
            }
            if ((dirtyFlags & 0x1201) != 0 && viewModel != null) {
                thirdChecked = viewModel.isTimeTempMode();
            } else {
                thirdChecked = false;
            }
            if ((dirtyFlags & 0x1081) != 0 && viewModel != null) {
                weekDay = viewModel.getTempValue();
            } else {
                weekDay = 0;
            }
        } else {
            weekDayNames = null;
            monthNames = null;
            saveEnabled = false;
            firstChecked = false;
            optionsAvailable = false;
            month = 0;
            weekDay = 0;
            thirdChecked = false;
            secondChecked = false;
        }
        // The save button is enabled from isChanged, refreshed on bit 0x400, a new view model or a
        // full bind.
        if ((dirtyFlags & 0x1401) != 0) {
            this.saveButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x1000) != 0) {
            // Runs only on a full bind. The listeners and ranges set here stay in place through
            // later partial passes.
            this.saveButton.setOnClickListener(this.clickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckListener);
            this.firstPicker.setDescendantFocusability(393216);
            NumberPickerBindingAdapter.setListeners(this.firstPicker, null, this.firstPickerListener);
            this.secondPicker.setDescendantFocusability(393216);
            NumberPickerBindingAdapter.setListeners(this.secondPicker, null, this.secondPickerListener);
            this.thirdPicker.setDescendantFocusability(393216);
            NumberPickerBindingAdapter.setListeners(this.thirdPicker, null, this.thirdPickerListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckListener);
            this.fourthPicker.setDescendantFocusability(393216);
            NumberPickerBindingAdapter.setListeners(this.fourthPicker, null, this.fourthPickerListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, this.thirdCheckListener);
            // Picker ranges, like the displayed names further down, are applied only when the
            // build SDK level is 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Time options run 1 to 12 and temperature options 1 to 7. Each max is set before its min.
                this.firstPicker.setMaxValue(12);
                this.firstPicker.setMinValue(1);
                this.secondPicker.setMaxValue(7);
                this.secondPicker.setMinValue(1);
                this.thirdPicker.setMaxValue(12);
                this.thirdPicker.setMinValue(1);
                this.fourthPicker.setMaxValue(7);
                this.fourthPicker.setMinValue(1);
            }
        }
        if ((dirtyFlags & 0x1801) != 0) {
            // The content frame's visibility follows isEnabled.
            this.contentFrame.setVisibility(BindingBase.visibilityOf(contentFrameVisible));
        }
        if ((dirtyFlags & 0x1009) != 0) {
            // isActive shows or hides both rows together and also enables or disables
            // firstCheckBox.
            this.firstRow.setVisibility(BindingBase.visibilityOf(optionsAvailable));
            this.secondRow.setVisibility(BindingBase.visibilityOf(optionsAvailable));
            this.firstCheckBox.setEnabled(optionsAvailable);
        }
        if ((dirtyFlags & 0x1005) != 0) {
            // isTimeMode checks firstCheckBox and shows secondSeparator and thirdPicker, so
            // thirdPicker serves the time-only mode.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, firstChecked);
            this.secondSeparator.setVisibility(BindingBase.visibilityOf(firstChecked));
            this.thirdPicker.setVisibility(BindingBase.visibilityOf(firstChecked));
        }
        if ((dirtyFlags & 0x1201) != 0) {
            // isTimeTempMode checks thirdCheckBox and shows firstSeparator together with
            // firstPicker and secondPicker, the pickers of the combined mode.
            this.firstSeparator.setVisibility(BindingBase.visibilityOf(thirdChecked));
            this.firstPicker.setVisibility(BindingBase.visibilityOf(thirdChecked));
            this.secondPicker.setVisibility(BindingBase.visibilityOf(thirdChecked));
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, thirdChecked);
        }
        if ((dirtyFlags & 0x1011) != 0) {
            // Both time pickers take the same value.
            NumberPickerBindingAdapter.setValue(this.firstPicker, month);
            NumberPickerBindingAdapter.setValue(this.thirdPicker, month);
        }
        // Displayed values are indexed from the minimum, so time names need 12 entries and
        // temperature names need 7. Null shows plain numbers.
        if ((dirtyFlags & 0x1021) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            // monthNames holds getTimeOptions and is shared by both time pickers. On a full bind
            // the ranges set in the 0x1000 block above are already in place when these names are
            // applied.
            this.firstPicker.setDisplayedValues(monthNames);
            this.thirdPicker.setDisplayedValues(monthNames);
        }
        if ((dirtyFlags & 0x1081) != 0) {
            // weekDay holds getTempValue and goes to both temperature pickers, mirroring the time
            // pair. An edit on either one therefore moves the other on the next pass.
            NumberPickerBindingAdapter.setValue(this.secondPicker, weekDay);
            NumberPickerBindingAdapter.setValue(this.fourthPicker, weekDay);
        }
        if ((dirtyFlags & 0x1101) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            // weekDayNames holds getTempOptions for the two temperature pickers.
            this.secondPicker.setDisplayedValues(weekDayNames);
            this.fourthPicker.setDisplayedValues(weekDayNames);
        }
        if ((dirtyFlags & 0x1041) != 0) {
            // isTempMode checks secondCheckBox and shows thirdSeparator and fourthPicker, the
            // temperature-only mode.
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, secondChecked);
            this.thirdSeparator.setVisibility(BindingBase.visibilityOf(secondChecked));
            this.fourthPicker.setVisibility(BindingBase.visibilityOf(secondChecked));
        }
    }
}
