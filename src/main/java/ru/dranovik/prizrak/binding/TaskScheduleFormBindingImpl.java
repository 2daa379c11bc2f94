/*
 * Binds a schedule form layout to a ScheduleEditor and a TaskScheduleFormFragment through AndroidX
 * data binding. The editor is the only registered observable (slot 0). Its property-change ids set
 * separate dirtyFlags bits, and executeBindings re-reads only the getters those bits cover to
 * update the time picker, day selector, enabled switch, save button and repeat container. User
 * edits travel back through three small listener classes that forward to the editor, and
 * saveButton's click reaches the fragment's save().
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import java.util.List;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;
import ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment;
import ru.dranovik.prizrak.views.DaysOfWeekSelector;

@SuppressWarnings("unchecked")
public class TaskScheduleFormBindingImpl extends TaskScheduleFormBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; all six slots are filled from the layout's binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Views held only here; saveButton and enabledSwitch are handed to the superclass constructor.
     */
    private final FrameLayout scheduleContainer;
    private final TimePicker timePicker;
    private final DaysOfWeekSelector daysOfWeekSelector;
    private final FrameLayout repeatContainer;

    private final View.OnClickListener clickListener;

    /**
     * The three listener fields are created lazily on the first full or model rebind and reused
     * afterwards; bind only repoints the same instance at the current editor.
     */
    private DaysChangedListener dayListener;

    private CheckedChangeListener checkListener;

    private TimeChangedListener timeListener;

    // One bit per observed property; 0x100 requests a full rebind including listeners
    private long dirtyFlags = -1;
    /**
     * mapBindings fills a 6-slot array (0 to 5) that the private constructor casts.
     */
    public TaskScheduleFormBindingImpl(DataBindingComponent context, View root) {
        this(context, root, mapBindings(context, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super is the single registration slot, used by the editor.
     */
    private TaskScheduleFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (SwitchCompat) bindings[3]
        );
        this.saveButton.setTag(null);
        this.scheduleContainer = (FrameLayout) bindings[0];
        this.scheduleContainer.setTag(null);
        this.timePicker = (TimePicker) bindings[1];
        this.timePicker.setTag(null);
        this.daysOfWeekSelector = (DaysOfWeekSelector) bindings[2];
        this.daysOfWeekSelector.setTag(null);
        this.repeatContainer = (FrameLayout) bindings[5];
        this.repeatContainer.setTag(null);
        this.enabledSwitch.setTag(null);
        setRootTag(root);
        // Only click id 1 exists, and onItemClick ignores the id.
        clickListener = new ItemClickListener(this, 1);
        // Overwrites the initial -1 with 0x100; every mask in executeBindings includes 0x100, so
        // the first pass binds everything, including the listeners and 24-hour mode.
        invalidateAll();
    }

    /**
     * fieldId 0 (whole object) sets 0x1, which is in every read mask. Each other id sets one bit
     * that executeBindings pairs with one getter: 141 with getHour (0x4), 180 with getMinute
     * (0x8), 247 with getDays (0x10), 234 with isPeriodic (0x20), 152 with hasChanges (0x40) and
     * 163 with isBusy (0x80). An unrecognised id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(ScheduleEditor variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 141) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 247) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 234) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 152) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 163) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ScheduleEditor) object, fieldId);
        }
        return false;
    }

    @Override

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {

            setFragment((TaskScheduleFormFragment) variable);
        }
        else if (294 == variableId) {

            setViewModel((ScheduleEditor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(TaskScheduleFormFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ScheduleEditor ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int clickId, View clickView) {
        TaskScheduleFormFragment fragment = this.fragment;
        boolean fragmentNotNull = (fragment != null);
        if (fragmentNotNull) {
            fragment.save();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelScheduleChecked = false;
        CheckedChangeListener viewModelEnabledCheckSwitch = null;
        DaysOfWeekSelector.DaysSelectionListener viewModelSetDaysObjectToViewModelSetDays = null;
        TimePicker.OnTimeChangedListener viewModelOnTimeChanged = null;
        List<Integer> viewModelSelectedDays = null;
        int viewModelHour = 0;
        ScheduleEditor viewModel = this.viewModel;

        int viewModelMinute = 0;
        boolean viewModelIsValid = false;
        boolean viewModelRepeatShown = false;
        if ((dirtyFlags & 0x1fdL) != 0) {
                if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                    // bind returns null for a null editor, but this block already requires a
                    // non-null one, so each listener handed to a view has an editor to forward to.
                    viewModelSetDaysObjectToViewModelSetDays = (((dayListener == null) ? (dayListener = new DaysChangedListener()) : dayListener).bind(viewModel));
                    viewModelEnabledCheckSwitch = (((checkListener == null) ? (checkListener = new CheckedChangeListener()) : checkListener).bind(viewModel));
                    viewModelOnTimeChanged = (((timeListener == null) ? (timeListener = new TimeChangedListener()) : timeListener).bind(viewModel));
                }
                if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                    viewModelHour = viewModel.getHour();
                }
                if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                    viewModelMinute = viewModel.getMinute();
                }
                if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                    viewModelIsValid = viewModel.hasChanges();
                }
                if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                    viewModelRepeatShown = viewModel.isBusy();
                }
                if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                    viewModelScheduleChecked = viewModel.isPeriodic();
                }
                if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                    viewModelSelectedDays = viewModel.getDays();
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.saveButton.setEnabled(viewModelIsValid);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.saveButton.setOnClickListener(this.clickListener);
            // 24-hour mode is set only on a full rebind, since no editor property feeds it.
            BindingBase.setTimePickerIs24Hour(this.timePicker, true);
        }
        // Hour and minute are pushed before the time listener is attached below, so on the first
        // pass any callback these setters raise cannot reach the editor; on later passes the
        // listener is already attached.
        if ((dirtyFlags & 0x105L) != 0) {

            this.timePicker.setCurrentHour(viewModelHour);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.timePicker.setCurrentMinute(viewModelMinute);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.timePicker.setOnTimeChangedListener(viewModelOnTimeChanged);
            this.daysOfWeekSelector.setOnSelectionChangedListener(viewModelSetDaysObjectToViewModelSetDays);
            this.enabledSwitch.setOnCheckedChangeListener(viewModelEnabledCheckSwitch);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.daysOfWeekSelector.setSelectedDaysOfWeek(viewModelSelectedDays);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.repeatContainer.setVisibility(BindingBase.visibilityOf(viewModelRepeatShown));
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // This runs after the switch listener is attached, so when isPeriodic differs from the
            // switch state the change fires onCheckedChanged and calls the editor's
            // onSingleToggled.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, viewModelScheduleChecked);
        }
    }
    /**
     * Forwards time changes to the editor; bind returns this only for a non-null editor, so
     * passing its result to a view clears the listener when there is none.
     */
    public static class TimeChangedListener implements TimePicker.OnTimeChangedListener {
        private ScheduleEditor value;
        public TimeChangedListener bind(ScheduleEditor value) { 
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTimeChanged(TimePicker arg0, int arg1, int arg2) { 
            this.value.onTimeChanged(arg0, arg1, arg2);
        }}
    /**
     * Forwards switch toggles to the editor's onSingleToggled, with the same null-returning bind.
     */
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private ScheduleEditor value;
        public CheckedChangeListener bind(ScheduleEditor value) { 
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) { 
            this.value.onSingleToggled(arg0, arg1);
        }}
    /**
     * Forwards the selected day list to the editor's setDays, with the same bind contract as the
     * other two listeners.
     */
    public static class DaysChangedListener implements DaysOfWeekSelector.DaysSelectionListener {
        private ScheduleEditor value;
        @Override
        public void onSelectionChanged(List<Integer> days) { 
            this.value.setDays(days);
        }
        public DaysChangedListener bind(ScheduleEditor value) { 
            this.value = value;
            return value == null ? null : this;
        }}
}
