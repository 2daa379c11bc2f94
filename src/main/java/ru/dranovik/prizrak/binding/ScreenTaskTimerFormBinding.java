/*
 * Connects a timer form layout to a TimerEditor view model and a TaskTimerFormFragment. The model
 * supplies the header text, the hour and minute of a 24-hour duration picker, which of two mode
 * radios is checked, the visibility of the mode group and of an optional container, and whether
 * saving is enabled. Setters and observable-field callbacks set bits in mDirtyFlags, and
 * executeBindings takes them and updates only the views whose inputs changed. Two small adapter
 * classes forward radio and time edits back to the model, and the save button's click calls save
 * on the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.taskeditor.TimerEditor;
import ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragment;

public class ScreenTaskTimerFormBinding extends TaskTimerFormBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No unbound views carry ids, so all eight slots of the bindings array hold bound views.
        sViewsWithIds = null;
    }

    public ScreenTaskTimerFormBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 container, 1 mode group, 2 and 3 radio buttons, 4 text view, 5 duration
        // picker, 6 save button, 7 optional container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is the full-refresh bit, and every mask executeBindings tests includes
            // it, so one pass sets every view and listener.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 294 and 174 are the variable ids this layout accepts; any other id is reported with
        // false.
        if (294 == variableId) {
            setViewModel((TimerEditor) variable);
        } else if (174 == variableId) {
            setFragment((TaskTimerFormFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each observed field id gets its own bit: 0 (whole object) 0x1, 161 0x4, 238 0x8, 279 0x10,
     * 141 0x20, 180 0x40, 152 0x80, 163 0x100. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(TimerEditor ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 279) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 152) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 163) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object and is registered in setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TimerEditor) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFragment(TaskTimerFormFragment Fragment) {
        // Bit 0x2 is in no executeBindings mask; the fragment is used only when the save click
        // arrives.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TimerEditor ViewModel) {
        // Makes this binding the observer of the new model in slot 0, replacing any earlier
        // registration, so its property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them under the lock, so changes arriving during the pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TimerEditor viewModel = this.viewModel;

        int viewModelHours = 0;
        // These locals hold the model's listener adapters; both stay null when the model is null,
        // and the null value then detaches the listeners below.
        CheckedChangeListener viewModelModeChangedAndroidWidgetRadioGroupJavaLangObjectAndroidWidgetRadioGroupInt = null;
        int viewModelMinutes = 0;
        TimeChangedListener viewModelOnDurationChangedAndroidWidgetTimePickerJavaLangObjectIntInt = null;
        boolean viewModelIsSingle = false;
        boolean viewModelRunOnceAllowed2 = false;
        boolean viewModelHasChanges = false;
        String viewModelHeader = null;
        boolean viewModelIsBusy = false;
        // Boxed results go through safeUnbox, which turns null into false, so a missing model
        // reads as not single and run-once not allowed.
        Boolean viewModelIsSingle2 = null;
        boolean viewModelIsSingleNot = false;
        Boolean viewModelRunOnceAllowed1 = null;

        // 0x3fd is every bit except the fragment's 0x2, and each inner mask is 0x1 plus 0x200 plus
        // one field bit. Example: a change to field 180 sets 0x40, which only 0x241 matches, so
        // only the minutes are read and only setCurrentMinute runs.
        if ((dirtyFlags & 0x3fdL) != 0) {

                if (((dirtyFlags & 0x209L) != 0)) {
                    if (viewModel != null) {
                        viewModelIsSingle2 = viewModel.isSingle();
                    }
            // With a null model isSingle2 stays null, so isSingle becomes false and isSingleNot
            // true; firstRadio is then checked and secondRadio cleared.
            viewModelIsSingle = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSingle2);
            viewModelIsSingleNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsSingle);
                }
                if (((dirtyFlags & 0x201L) != 0)) {
                    if (viewModel != null) {
                        // One adapter of each kind is created on first use and reused on later
                        // passes; setValue only repoints it at the current model.
                        viewModelModeChangedAndroidWidgetRadioGroupJavaLangObjectAndroidWidgetRadioGroupInt = (((checkedChangeListener == null) ? (checkedChangeListener = new CheckedChangeListener()) : checkedChangeListener).setValue(viewModel));
                        viewModelOnDurationChangedAndroidWidgetTimePickerJavaLangObjectIntInt = (((timeChangedListener == null) ? (timeChangedListener = new TimeChangedListener()) : timeChangedListener).setValue(viewModel));
                    }
                }
                if (((dirtyFlags & 0x221L) != 0)) {
                    if (viewModel != null) {
                        // read ViewModel.hours
                        viewModelHours = viewModel.getHours();
                    }
                }
                if (((dirtyFlags & 0x241L) != 0)) {
                    if (viewModel != null) {
                        // read ViewModel.minutes
                        viewModelMinutes = viewModel.getMinutes();
                    }
                }
                if (((dirtyFlags & 0x205L) != 0)) {
                    if (viewModel != null) {
                        // read ViewModel.runOnceAllowed
                        viewModelRunOnceAllowed1 = viewModel.isRunOnceAllowed();
                    }
            viewModelRunOnceAllowed2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRunOnceAllowed1);
                }
                if (((dirtyFlags & 0x281L) != 0)) {
                    if (viewModel != null) {
                        // read ViewModel.hasChanges
                        viewModelHasChanges = viewModel.hasChanges();
                    }
                }
                if (((dirtyFlags & 0x211L) != 0)) {
                    if (viewModel != null) {
                        // read ViewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                }
                if (((dirtyFlags & 0x301L) != 0)) {
                    if (viewModel != null) {
                        // read ViewModel.busy
                        viewModelIsBusy = viewModel.isBusy();
                    }
                }
        }
        if ((dirtyFlags & 0x281L) != 0) {

                this.saveButton.setEnabled(viewModelHasChanges);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.saveButton.setOnClickListener(this.clickListener);
        // 24-hour mode is fixed and set only on full refresh, together with the save listener.
        BindingBase.setTimePickerIs24Hour(this.durationPicker, true);
        }
        if ((dirtyFlags & 0x205L) != 0) {

                this.modeGroup.setVisibility(BindingBase.visibilityOf(viewModelRunOnceAllowed2));
        }
        if ((dirtyFlags & 0x201L) != 0) {

                // Runs on model replacement or full refresh; a null adapter removes the previous
                // listener from the group and the picker.
                this.modeGroup.setOnCheckedChangeListener(viewModelModeChangedAndroidWidgetRadioGroupJavaLangObjectAndroidWidgetRadioGroupInt);
                this.durationPicker.setOnTimeChangedListener(viewModelOnDurationChangedAndroidWidgetTimePickerJavaLangObjectIntInt);
        }
        if ((dirtyFlags & 0x221L) != 0) {

                this.durationPicker.setCurrentHour(viewModelHours);
        }
        if ((dirtyFlags & 0x241L) != 0) {

                this.durationPicker.setCurrentMinute(viewModelMinutes);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // The optional container's visibility follows isBusy through
                // BindingBase.visibilityOf.
                this.optionalContainer.setVisibility(BindingBase.visibilityOf(viewModelIsBusy));
        }
        if ((dirtyFlags & 0x209L) != 0) {

                // The two radios always get opposite states from isSingle: secondRadio is checked
                // for single, firstRadio otherwise.
                CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelIsSingleNot);
                CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelIsSingle);
        }
        if ((dirtyFlags & 0x211L) != 0) {

                TextViewBindingAdapter.setText(this.titleText, viewModelHeader);
        }
    }

    private final View.OnClickListener clickListener;

    @Override
    public final void onItemClick(int itemId, View view) {
        TaskTimerFormFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.save();
        }
    }

    /**
     * Adapts RadioGroup checked-change events to the model's onModeChanged; value must be set
     * before the listener is attached.
     */
    public static class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

        private TimerEditor value;

        public CheckedChangeListener setValue(TimerEditor value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to the
            // view, which clears the listener instead of attaching one with no model to call.
            if (value == null)
                return null;
            return this;
        }

        @Override
        public void onCheckedChanged(RadioGroup groupView, int i) {
            value.onModeChanged(groupView, i);
        }
    }

    /**
     * Same adapter for TimePicker changes, forwarding the picker, hour and minute to
     * onDurationChanged.
     */
    public static class TimeChangedListener implements TimePicker.OnTimeChangedListener{

        private TimerEditor value;

        public TimeChangedListener setValue(TimerEditor value) {
            this.value = value;
            if (value == null)
                return null;
            return this;
        }

        @Override
        public void onTimeChanged(TimePicker timePicker, int i, int i1) {
            value.onDurationChanged(timePicker, i, i1);
        }
    }

    private ScreenTaskTimerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the Button, RadioButton, TextView and RadioButton from slots 6,
        // 3, 4 and 2; the other views are assigned here.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[6], (android.widget.RadioButton) bindings[3], (android.widget.TextView) bindings[4], (android.widget.RadioButton) bindings[2]
        );
        this.saveButton.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.modeGroup = (android.widget.RadioGroup) bindings[1];
        this.modeGroup.setTag(null);
        this.durationPicker = (android.widget.TimePicker) bindings[5];
        this.durationPicker.setTag(null);
        this.optionalContainer = (android.widget.FrameLayout) bindings[7];
        this.optionalContainer.setTag(null);
        this.firstRadio.setTag(null);
        this.titleText.setTag(null);
        this.secondRadio.setTag(null);
        setRootTag(root);
        // Id 1 is the one onItemClick receives; executeBindings attaches this listener to
        // saveButton on full refresh.
        this.clickListener = new ItemClickListener(this, 1);
        // Overwrites the initial -1 with 0x200 and schedules the first bind.
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout container;
    private final android.widget.TimePicker durationPicker;

    private final android.widget.RadioGroup modeGroup;
    private final android.widget.FrameLayout optionalContainer;
    /**
     * Created on first use in executeBindings and kept, together with the next field, for the life
     * of the binding.
     */
    private CheckedChangeListener checkedChangeListener;
    private TimeChangedListener timeChangedListener;

}
