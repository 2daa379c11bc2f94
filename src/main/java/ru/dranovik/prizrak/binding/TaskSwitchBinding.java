/*
 * Binds one task row: the task's days text, its title, an on/off switch and a selection checkbox.
 * Three observables are watched: TaskListState as local field 0, TaskItem as 1 and the list
 * state's enabled ObservableField as 2. Each change sets bits in mDirtyFlags, and executeBindings
 * uses them to recompute only the affected views. The switch shows only when enabled holds true
 * and selection mode is off; the checkbox shows only in selection mode, and the container is
 * clickable only outside it. Clicks and checkbox changes go to the TaskActionListener together
 * with the item's Task.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.CheckedChangeHandler;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.tasklist.TaskActionListener;
import ru.dranovik.prizrak.screens.taskmodel.TaskItem;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TaskSwitchBinding extends TitledTextBinding  implements ItemClickListener.ItemClickHandler, CheckedChangeHandler.CheckedCallback {

    // views with ids
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // taskUnderline has no binding expression but still needs a slot, index 5, so mapBindings
        // finds it and it can be passed to the superclass.
        sViewsWithIds.put(R.id.taskUnderline, 5);
    }

    // view bindings
    private final CheckBox taskCheckBox;

    private final SwitchCompat taskSwitch;
    private final FrameLayout container;
    private final android.view.View.OnClickListener switchClickListener;
    private final android.view.View.OnClickListener checkBoxClickListener;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public TaskSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are collected, indices 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TaskSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: list state, task item and the enabled field.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.taskSwitch = (SwitchCompat) bindings[3];
        this.taskSwitch.setTag(null);
        taskCheckBox = (CheckBox) bindings[4];
        taskCheckBox.setTag(null);
        detailView.setTag(null);
        setRootTag(root);
        // listeners
        switchClickListener = new ItemClickListener(this, 2);
        checkedChangeListener = new CheckedChangeHandler(this, 3);
        checkBoxClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 list state, 0x2 task item, 0x4 enabled field or list field id 239, 0x8 callback,
     * 0x10 list field id 68, 0x20 item field id 269, 0x40 item field id 65, 0x80 full refresh.
     * 0x100 and 0x200 are added only to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the full-refresh bit that every mask contains.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TaskListState) object, fieldId);
            case 1:
                return onChangeItem((TaskItem) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TaskListState viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        // Field id 239 shares bit 0x4 with changes to the enabled field, so either one recomputes
        // switch visibility.
        if (fieldId == 239) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(TaskItem taskItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        if (fieldId == 269) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (294 == variableId) {
            setViewModel((TaskListState) variable);
        } else if (35 == variableId) {
            // The callback bit 0x8 is in no mask, so a new callback updates no views; the click
            // handlers read actionViewModel at click time.
            setCallback((TaskActionListener) variable);
        } else if (61 == variableId) {
            setTask((TaskItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TaskListState viewModel) {
        updateRegistration(0, viewModel);
        this.formViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    public void setTask(TaskItem task) {
        // Registers the task item as local field 1, replacing observation of the previous item.
        updateRegistration(1, task);
        this.stateViewModel = task;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setCallback(TaskActionListener callback) {
        this.actionViewModel = callback;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelSelectionMode = false;
        boolean viewModelSelectionModeNot = false;
        ObservableField<Boolean> Enabled = null;
        String taskTitleTitle = null;
        Boolean taskTitleEnabled = null;
        boolean viewModelSelectionModeInverseInvert = false;
        TaskListState viewModel = formViewModel;
        String taskActions = null;
        boolean EnabledGet = false;
        boolean taskChecked = false;
        TaskItem task1 = stateViewModel;
        ObservableField<Boolean> viewModelSelectionModeInverse = null;
        boolean viewModelSelectionModeInverseGet = false;
        Boolean viewModelSelectionModeGet = null;
        Task taskTitle = null;


        // 0x95 covers list-state replacement, the enabled field, field id 68 and full refresh,
        // which together decide switch and checkbox visibility.
        if ((dirtyFlags & 0x95L) != 0) {


            // 0x91 is 0x80 | 0x10 | 0x1. A null view model or null Boolean unboxes to false, so
            // selection mode counts as off.
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    viewModelSelectionModeGet = viewModel.getSelectionMode();
                }
                viewModelSelectionMode = ViewDataBinding.safeUnbox(viewModelSelectionModeGet);
                viewModelSelectionModeNot = !viewModelSelectionMode;
                viewModelSelectionModeInverseInvert = ViewDataBinding.safeUnbox(viewModelSelectionModeNot);
            }
            if (viewModel != null) {
                viewModelSelectionModeInverse = viewModel.enabled;
            }
            // The enabled field is registered again on every pass, so replacing the list state
            // moves observation to its field; a null field ends observation.
            updateRegistration(2, viewModelSelectionModeInverse);


            if (viewModelSelectionModeInverse != null) {
                Enabled = viewModelSelectionModeInverse;
            }

            // A null field or a null value gives false, which hides the switch.
            EnabledGet = ViewDataBinding.safeUnbox(Enabled != null ? Enabled.get() : null);
            // The outcome is recorded only in the local copy: 0x200 when enabled, 0x100 when not.
            if ((dirtyFlags & 0x95L) != 0) {
                if (EnabledGet) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }


        if ((dirtyFlags & 0xe2L) != 0) {


            // When the task item or its Task is null, the switch is unchecked and the title text
            // is null.
            if ((dirtyFlags & 0xa2L) != 0) {
                if (task1 != null) {
                    taskTitle = task1.getTask();
                }


                if (taskTitle != null) {
                    taskTitleEnabled = taskTitle.getEnabled();
                    taskTitleTitle = taskTitle.getTitle();
                }

                taskChecked = ViewDataBinding.safeUnbox(taskTitleEnabled);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (task1 != null) {
                    taskActions = task1.getDaysText();
                }
            }
        }

        // Selection mode is re-read here because the 0x91 block may have been skipped. Example:
        // only bit 0x4 set (enabled turned true) means 0x91 fails, so without this read
        // viewModelSelectionModeNot would keep its default false and the switch would stay hidden.
        if ((dirtyFlags & 0x200L) != 0) {


            if (viewModel != null) {
                viewModelSelectionModeGet = viewModel.getSelectionMode();
            }
            viewModelSelectionMode = ViewDataBinding.safeUnbox(viewModelSelectionModeGet);
            viewModelSelectionModeNot = !viewModelSelectionMode;

        }


        // the switch is shown only when switches are enabled and selection mode is off
        if ((dirtyFlags & 0x95L) != 0 && EnabledGet) {
            viewModelSelectionModeInverseGet = viewModelSelectionModeNot;
        } else {
            viewModelSelectionModeInverseGet = false;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The days text goes into titleView, and the Task title goes into detailView further
            // down.
            TextViewBindingAdapter.setText(this.titleView, taskActions);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The container gets the source-1 listener and is made clickable only when selection
            // mode is off.
            ViewBindingAdapter.setOnClick(this.container, checkBoxClickListener, viewModelSelectionModeInverseInvert);
            this.taskCheckBox.setVisibility(BindingBase.visibilityOf(viewModelSelectionMode));
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The switch follows Task.getEnabled; null counts as unchecked.
            CompoundButtonBindingAdapter.setChecked(this.taskSwitch, taskChecked);
            TextViewBindingAdapter.setText(this.detailView, taskTitleTitle);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on a full refresh and stay attached.
            this.taskSwitch.setOnClickListener(switchClickListener);
            this.taskCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        }
        if ((dirtyFlags & 0x95L) != 0) {

            this.taskSwitch.setVisibility(BindingBase.visibilityOf(viewModelSelectionModeInverseGet));
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View currentView) {
        // Source 1 (container click) requests an edit, and source 2 (switch click) reports a
        // toggle. Both need a callback and a task item; without either the click is ignored. The
        // switch's checked state is set again from the task on the next rebind.
        if (sourceId == 1) {
            TaskActionListener viewModelCallback = this.actionViewModel;
            TaskItem viewModelTask = this.stateViewModel;

            boolean viewModelCallbackTaskNotNull = (viewModelCallback != null) && (viewModelTask != null);
            if (viewModelCallbackTaskNotNull) {
                viewModelCallback.onTaskEdit(viewModelTask.getTask());
            }
        } else if (sourceId == 2) {
            TaskActionListener viewModelCallback1 = this.actionViewModel;
            TaskItem viewModelTask2 = this.stateViewModel;

            boolean viewModelCallbackTaskNotNull2 = (viewModelCallback1 != null) && (viewModelTask2 != null);
            if (viewModelCallbackTaskNotNull2) {
                viewModelCallback1.onTaskEnabledToggled(viewModelTask2.getTask());
            }
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is ignored because only the checkbox uses this handler; the new checked state
        // is passed on with the task.
        TaskActionListener viewModelCallback2 = this.actionViewModel;
        TaskItem viewModelTask4 = this.stateViewModel;

        boolean viewModelCallbackTaskNotNull4 = (viewModelCallback2 != null) && (viewModelTask4 != null);
        if (viewModelCallbackTaskNotNull4) {
            viewModelCallback2.onTaskSelectionChanged(viewModelTask4.getTask(), callbackArg_1);
        }
    }

}
