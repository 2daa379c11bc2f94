/*
 * Binds one TaskItem row of a task list: a title, an enable switch, a selection checkbox and a
 * clickable container. Setters and observed changes on the item, the list state and its enabled
 * field each set bits in dirtyFlags. executeBindings snapshots those bits and refreshes only the
 * views whose masks match. User input flows the other way: a container click calls onTaskEdit, a
 * switch click calls onTaskEnabledToggled and a checkbox change calls onTaskSelectionChanged, each
 * only when both the listener and the item are set.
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
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.tasklist.TaskActionListener;
import ru.dranovik.prizrak.screens.taskmodel.TaskItem;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;
import ru.dranovik.prizrak.listeners.CheckedChangeHandler;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class PaymentBindingImpl extends PaymentBinding
        implements CheckedChangeHandler.CheckedCallback, ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The underline is found by its id and placed at index 4 of the mapped array, after the
        // four bound views at indices 0 to 3.
        sViewsWithIds.put(R.id.taskUnderline, 4);
    }

    private final FrameLayout container;
    private final CheckBox checkBox;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private final View.OnClickListener startClickListener;
    private final View.OnClickListener stopClickListener;
    private final TextView titleText;
    private final SwitchCompat toggleSwitch;
    /**
     * The bits are 0x1 enabled field, 0x2 view model, 0x4 item, 0x8 listener, 0x10 a view model
     * property, 0x20 and 0x40 item properties, and 0x80 full refresh. 0x100 and 0x200 are set only
     * on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public PaymentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentBindingImpl(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three local fields are observed: 0 is the view model's enabled ObservableField, 1 the
        // TaskListState and 2 the TaskItem. onFieldChange dispatches on these numbers.
        super(bindingComponent, root, 3, (View) bindings[4]);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        toggleSwitch = (SwitchCompat) bindings[2];
        toggleSwitch.setTag(null);
        checkBox = (CheckBox) bindings[3];
        checkBox.setTag(null);
        setRootTag(root);
        // listeners
        checkedChangeListener = new CheckedChangeHandler(this, 3);
        stopClickListener = new ItemClickListener(this, 2);
        startClickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Property 0 (any change) dirties the whole item. The other two ids touch only the title
     * (0x20, in mask 0xa4) or only the switch checked state (0x40, in mask 0xc4).
     */
    private boolean onChangeItem(final TaskItem object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 240) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 269) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 68 sets 0x10, which lies in 0x92 and 0x93, so it rebinds the container click, the
     * checkbox and the switch visibility. Id 239 shares bit 0x1 with the enabled field.
     */
    private boolean onChangeViewModel(final TaskListState object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 239) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(final ObservableField<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask tested by executeBindings and is the only bit that attaches
            // the three listeners, so invalidateAll is what wires them up after construction.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChecked((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((TaskListState) object, fieldId);
            case 2:
                return onChangeItem((TaskItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters; anything else is
        // reported as not set.
        if (294 == variableId) {
            setViewModel((TaskListState) variable);
        } else if (35 == variableId) {
            setListener((TaskActionListener) variable);
        } else if (61 == variableId) {
            setItem((TaskItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(final TaskItem Item) {
        // Registering under local field 2 moves the observer from the old item to the new one, so
        // later property changes on it reach onChangeItem.
        updateRegistration(2, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setListener(final TaskActionListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Listener changes alter no view, since bit 0x8 is in no mask; the callbacks read the
            // listener field when the user acts.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setViewModel(final TaskListState ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so that changes arriving during binding set fresh
            // bits for the next pass.
            this.dirtyFlags = 0;
        }
        final TaskListState viewModel = this.viewModel;
        final TaskItem item = this.item;
        Boolean selectionMode = null;
        boolean selectionModeGetValue = false;
        boolean selectionModeGetValueNegation = false;
        boolean enabledEnabledGetValue = false;
        boolean containerClickable = false;
        boolean toggleSwitchVisible = false;
        String taskTypeItemAfterText = null;
        boolean taskEnabled = false;
        if ((dirtyFlags & 0x93L) != 0) {
            if ((dirtyFlags & 0x92L) != 0) {
                if (viewModel != null) {
                    selectionMode = viewModel.getSelectionMode();
                }
                // safeUnbox turns a null selection mode, as when there is no view model, into
                // false. The container then stays clickable and the checkbox gets
                // visibilityOf(false).
                selectionModeGetValue = safeUnbox(selectionMode);
                selectionModeGetValueNegation = !selectionModeGetValue;
                containerClickable = safeUnbox(selectionModeGetValueNegation);
            }
            ObservableField<Boolean> viewModelEnabled = null;
            if (viewModel != null) {
                viewModelEnabled = viewModel.enabled;
            }
            // This re-registers on every pass through the block, so when the view model changes,
            // the observer follows its current enabled field; a null field just drops the old
            // registration.
            updateRegistration(0, viewModelEnabled);
            Boolean booleanInput = null;
            if (viewModelEnabled != null) {
                booleanInput = viewModelEnabled.get();
            }
            enabledEnabledGetValue = safeUnbox(booleanInput);
            if ((dirtyFlags & 0x93L) != 0) {
                // The enabled value is carried forward as a derived bit: 0x200 when true and 0x100
                // when false.
                if (enabledEnabledGetValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            if ((dirtyFlags & 0xa4L) != 0) {
                if (item != null) {
                    taskTypeItemAfterText = item.getAfterText();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                Task itemTask = null;
                if (item != null) {
                    itemTask = item.getTask();
                }
                // A missing item, a missing task or a null getEnabled all unbox to false, which
                // leaves the switch unchecked.
                taskEnabled = safeUnbox(itemTask != null ? itemTask.getEnabled() : null);
            }
        }
        // The selection mode is needed for the switch visibility whenever the task list is enabled
        if ((dirtyFlags & 0x200L) != 0) {
            selectionModeGetValue = safeUnbox(viewModel != null ? viewModel.getSelectionMode() : selectionMode);
            selectionModeGetValueNegation = !selectionModeGetValue;
        }
        // Worked case: enabled true and selection mode false give toggleSwitchVisible true. With
        // enabled false, toggleSwitchVisible keeps its false default whatever the selection mode.
        if ((dirtyFlags & 0x93L) != 0 && enabledEnabledGetValue) {
            toggleSwitchVisible = selectionModeGetValueNegation;
        }
        if ((dirtyFlags & 0x92L) != 0L) {
            // ViewBindingAdapter.setOnClick also sets clickable, so in selection mode the
            // container keeps its listener but ignores taps while the checkbox gets
            // visibilityOf(true).
            ViewBindingAdapter.setOnClick(this.container, this.startClickListener, containerClickable);
            this.checkBox.setVisibility(BindingBase.visibilityOf(selectionModeGetValue));
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, taskTypeItemAfterText);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The switch's checked state comes only from the item's task. A tap on the switch
            // reports through onTaskEnabledToggled, and the next pass that matches 0xc4 overwrites
            // the switch with the task's enabled value.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, taskEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // These listeners are attached only on full refresh, because the listener objects
            // never change after construction.
            this.toggleSwitch.setOnClickListener(this.stopClickListener);
            this.checkBox.setOnCheckedChangeListener(this.checkedChangeListener);
        }
        if ((dirtyFlags & 0x93L) != 0L) {
            this.toggleSwitch.setVisibility(BindingBase.visibilityOf(toggleSwitchVisible));
        }
    }

    @Override
    public final void onCheckedChanged(int callbackId, final CompoundButton button,
                                       final boolean checked) {
        TaskActionListener viewModelListener = listener;
        TaskItem taskItem = item;

        final int viewModelListenerNull = ((viewModelListener != null) ? 1 : 0);

        final boolean taskItemVoid = (taskItem == null);

        final boolean taskItemVoidNot = !taskItemVoid;

        // The callback runs only when both a listener and an item are present, and then receives
        // the item's task with the new checked state.
        final int validateOne = ((viewModelListenerNull) & ((taskItemVoidNot) ? 1 : 0));

        if (validateOne != 0) {
            viewModelListener.onTaskSelectionChanged(taskItem.getTask(), checked);
        }
    }

    @Override
    public final void onItemClick(int callbackId, final View view) {
        // Callback 1 is the container listener and 2 the switch listener, as created in the
        // constructor; other ids do nothing.
        switch (callbackId) {
            case 1: {
                TaskActionListener viewModelListener = listener;
                TaskItem taskItem = item;

                final int viewModelListenerNull = ((viewModelListener != null) ? 1 : 0);

                final boolean taskItemVoid = (taskItem == null);

                final boolean taskItemVoidNot = !taskItemVoid;

                final int validateOne = ((viewModelListenerNull) & ((taskItemVoidNot) ? 1 : 0));

                if (validateOne != 0) {
                    viewModelListener.onTaskEdit(taskItem.getTask());
                }
                break;
            }
            case 2: {
                TaskActionListener viewModelListener = listener;
                TaskItem taskItem = item;

                final int viewModelListenerNull = ((viewModelListener != null) ? 1 : 0);

                final boolean taskItemVoid = (taskItem == null);

                final boolean taskItemVoidNot = !taskItemVoid;

                final int validateOne = ((viewModelListenerNull) & ((taskItemVoidNot) ? 1 : 0));

                if (validateOne != 0) {
                    viewModelListener.onTaskEnabledToggled(taskItem.getTask());
                }
                break;
            }
        }
    }
}
