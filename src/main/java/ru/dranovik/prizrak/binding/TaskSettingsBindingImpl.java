/*
 * Binds one task row to three inputs: the shared TaskListState, which holds the selection mode and
 * the observable enabled flag; the TaskItem, which holds the text and the task; and a
 * TaskActionListener that receives the actions. The setters and the change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings combines selection mode and the enabled flag
 * into the visibility of the switch and the checkbox, and whether the row can be clicked. Row
 * clicks, switch clicks and checkbox changes all read the current listener and item when they
 * happen, and are forwarded as edit, toggle and selection callbacks.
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

public class TaskSettingsBindingImpl extends FormBindingBase implements CheckedChangeHandler.CheckedCallback, ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // taskUnderline takes slot 5 of the six-slot array. Slots 0 to 4 are filled without an id
        // entry.
        sViewsWithIds.put(R.id.taskUnderline, 5);
    }
    // views
    private final FrameLayout container;
    private final SwitchCompat enabledSwitch;
    private final CheckBox checkBox;
    // listeners
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private final View.OnClickListener clickListener;
    /**
     * Created with id 2, which matches case 2 in onItemClick. clickListener uses id 1, which
     * matches case 1.
     */
    private final View.OnClickListener switchClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TaskSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TaskSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 observable slots: 0 for the view model, 1 for the task item and 2 for the
        // view model's enabled field.
        super(bindingComponent, root, 3
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.enabledSwitch = (SwitchCompat) bindings[3];
        this.enabledSwitch.setTag(null);
        this.checkBox = (CheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedListener = new CheckedChangeHandler(this, 3);
        this.clickListener = new ItemClickListener(this, 1);
        this.switchClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask in executeBindings, so a full invalidation rebinds
                // every view and attaches the switch and checkbox listeners.
                mDirtyFlags = 256L;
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
        // Accepts ids 294, 35 and 61. Each matching setter repeats its id in
        // notifyPropertyChanged, and any other id returns false.
        if (294 == variableId) {
            setViewModel((TaskListState) variable);
        }
        else if (35 == variableId) {
            setListener((TaskActionListener) variable);
        }
        else if (61 == variableId) {
            setTask((TaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(TaskActionListener listener) {
        // The listener is stored in the base field commandsState. Its 0x8 bit is not in any mask
        // in executeBindings, because the callbacks read commandsState when the event happens.
        this.commandsState = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setTask(TaskItem task) {
        // Observes the item in slot 1, so changes to its text or inner task arrive through
        // onChangeTaskState.
        updateRegistration(1, task);
        this.labelsState = task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setViewModel(TaskListState viewModel) {
        // Observes the list state in slot 0. executeBindings then observes its enabled field in
        // slot 2.
        updateRegistration(0, viewModel);
        this.selectionState = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((TaskListState) object, fieldId);
            case 1 :
                return onChangeTaskState((TaskItem) object, fieldId);
            case 2 :
                return onChangeTimerFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(TaskListState viewModelState, int fieldId) {
        // Field id 0 means every property changed and sets the model bit. Id 68 sets the mode bit
        // 0x10. Id 239 sets 0x4, the same bit the enabled field itself uses.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskState(TaskItem taskState, int fieldId) {
        // Id 211 maps to 0x20, which only refreshes subtitleView (mask 0x122). Id 233 maps to
        // 0x40, which only refreshes titleView (mask 0x142). Id 269 maps to 0x80, which only
        // refreshes the switch's checked state (mask 0x182).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerFlag(ObservableField<Boolean> timerFlag, int fieldId) {
        // The enabled ObservableField reports its own value change as field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the pending bits and clears them inside the lock. Bits set later by other
            // threads wait for the next pass.
            mDirtyFlags = 0;
        }
        TaskListState viewModelState = selectionState;
        TaskItem taskState = labelsState;
        Boolean modeGet = null;
        boolean modeGetBoolean = false;
        boolean boolean2 = false;
        boolean boolean2Override = false;
        String beforeText = null;
        boolean androidDatabindingViewDataBindingSafeUnboxModeGetBoolean1 = false;
        ObservableField<Boolean> timerFlag = null;
        boolean timerFlag1 = false;
        String periodText = null;
        boolean timerFlag_1 = false;
        Task task = null;

        // 0x115 covers the model, the enabled flag, the mode and full invalidation. Only these
        // inputs decide the switch visibility, the checkbox visibility and whether the row is
        // clickable.
        if ((dirtyFlags & 0x115L) != 0) {
            // Runs when the model, the mode or full invalidation is dirty, but not for an
            // enabled-only change. For example, mode true gives modeGetBoolean true and a
            // click-enable value of false, so the row does not respond to clicks while selecting.
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModelState != null) {
                    // read viewModel.mode.get()
                    modeGet = viewModelState.getSelectionMode();
                }

                // read safeUnbox(viewModel.mode.get())
                modeGetBoolean = ViewDataBinding.safeUnbox(modeGet);
                // read !safeUnbox(viewModel.mode.get())
                boolean2 = !modeGetBoolean;
                androidDatabindingViewDataBindingSafeUnboxModeGetBoolean1 = ViewDataBinding.safeUnbox(boolean2);
            }

                if (viewModelState != null) {
                    // read viewModel.enabled
                    timerFlag = viewModelState.enabled;
                }
                // Points slot 2 at the current enabled field, or at null when there is no model.
                // Later enabled changes then arrive in onChangeTimerFlag.
                updateRegistration(2, timerFlag);

                // read safeUnbox(viewModel.enabled.get())
                timerFlag_1 = ViewDataBinding.safeUnbox(timerFlag != null ? timerFlag.get() : null);
            if((dirtyFlags & 0x115L) != 0) {
                // Records the enabled branch in the local copy: 0x400 when the switch may show,
                // 0x200 otherwise.
                if(timerFlag_1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x1e2L) != 0) {
                // A null item leaves beforeText null, and the title is then set to null.
                if ((dirtyFlags & 0x142L) != 0 && taskState != null) {
                    // read task.beforeText
                    beforeText = taskState.getBeforeText();
                }

                if ((dirtyFlags & 0x122L) != 0 && taskState != null) {
                    // read task.periodText
                    periodText = taskState.getPeriodText();
                }

            // 0x182 is the item, inner-task or full-invalidation bits. A missing item, task, or
            // enabled value unboxes to false, so the switch shows unchecked.
            if((dirtyFlags & 0x182L) != 0) {
                if (taskState != null) {
                    // read task.task
                    task = taskState.getTask();
                }

                // read safeUnbox(task.task.enabled)
                timerFlag1 = ViewDataBinding.safeUnbox(task != null ? task.getEnabled() : null);
            }
        }
        // Reads the selection mode again. When only the enabled flag changed (dirtyFlags 0x4), the
        // block above skipped the mode read, and without this re-read boolean2 would stay false.
        // Example: enabled true and mode false make boolean2 true.
        if ((dirtyFlags & 0x400L) != 0) {
                // read safeUnbox(viewModel.mode.get())
                modeGetBoolean = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.getSelectionMode() : modeGet);
                // read !safeUnbox(viewModel.mode.get())
                boolean2 = !modeGetBoolean;
        }
        // Shows the switch only when enabled is true and not selecting. With enabled false,
        // boolean2Override stays false and the switch is passed false for visibility.
        if((dirtyFlags & 0x115L) != 0 && timerFlag_1) {
                // read safeUnbox(viewModel.enabled.get()) ? !safeUnbox(viewModel.mode.get()) : false
                boolean2Override = boolean2;
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // ViewBindingAdapter.setOnClick attaches the listener and makes the container
            // clickable only when the third argument is true, which here means not in selection
            // mode.
            ViewBindingAdapter.setOnClick(this.container, this.clickListener, androidDatabindingViewDataBindingSafeUnboxModeGetBoolean1);
            // The checkbox is shown only in selection mode, the opposite of the container's
            // clickability.
            this.checkBox.setVisibility(BindingBase.visibilityOf(modeGetBoolean));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, timerFlag1);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These listener objects never change, so they are attached only on a full
            // invalidation.
            this.enabledSwitch.setOnClickListener(switchClickListener);
            this.checkBox.setOnCheckedChangeListener(checkedListener);
        }
        if ((dirtyFlags & 0x115L) != 0) {
            this.enabledSwitch.setVisibility(BindingBase.visibilityOf(boolean2Override));
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // titleView shows the item's beforeText and subtitleView shows its periodText, each
            // refreshed only by its own bit or a full invalidation.
            TextViewBindingAdapter.setText(this.titleView, beforeText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, periodText);
        }
    }

    @Override
    public final void onItemClick(int localFieldId, View view) {
        // Case 1 comes from the container click and opens the task for editing. Case 2 comes from
        // the switch click and toggles the task. Other ids are ignored.
        switch(localFieldId) {
            case 1: {
                // localize variables for thread safety
                TaskActionListener listener = commandsState;
                TaskItem localTaskState = labelsState;

                // Without a listener or an item the click does nothing. The inner task passed on
                // may still be null.
                if (listener != null && localTaskState != null) {
                    listener.onTaskEdit(localTaskState.getTask());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TaskActionListener listener = commandsState;
                TaskItem localTaskState = labelsState;

                if (listener != null && localTaskState != null) {
                    listener.onTaskEnabledToggled(localTaskState.getTask());
                }
                break;
            }
        }
    }

    @Override
    public final void onCheckedChanged(int localFieldId, CompoundButton view, boolean value) {
        // localize variables for thread safety
        TaskActionListener listener = commandsState;
        TaskItem localTaskState = labelsState;

        if (listener != null && localTaskState != null) {
            listener.onTaskSelectionChanged(localTaskState.getTask(), value);
        }
    }
}
