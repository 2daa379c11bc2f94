/*
 * Holds the observable UI state of the task list screen. It keeps loading flags for the device and
 * task fetches, an enabled flag, selection mode with the ids of selected tasks, and three device
 * status strings taken from a DeviceState. Setters write the ObservableField and also raise a
 * binding notification, so derived getters such as isLoading refresh. Entering or leaving
 * selection mode always clears the current selection.
 */
package ru.dranovik.prizrak.screens.taskmodel;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class TaskListState extends BindingBase {

    public final ObservableField<Boolean> fetchingDevice;
    public final ObservableField<Boolean> fetchingTasks;
    public final ObservableField<Boolean> enabled;
    public final ObservableField<Boolean> selectionMode;

    // Device status values
    public final ObservableField<String> statusOne = new ObservableField<>();
    public final ObservableField<String> statusTwo = new ObservableField<>();
    public final ObservableField<String> statusThree = new ObservableField<>();

    /**
     * A plain list, so the same id added twice is kept twice and removeSelected then drops only
     * one copy.
     */
    private List<Integer> selectedIds;


    public TaskListState() {
        this.fetchingDevice = new ObservableField<>(Boolean.FALSE);
        this.fetchingTasks = new ObservableField<>(Boolean.FALSE);
        this.enabled = new ObservableField<>(Boolean.TRUE);
        this.selectionMode = new ObservableField<>(Boolean.FALSE);
        this.selectedIds = new ArrayList<>();
    }

    /**
     * Either fetch in progress counts as loading; the constructor starts both flags at FALSE, so
     * they are set before first use.
     */
    public boolean isLoading() {
        return fetchingDevice.get() || fetchingTasks.get();
    }

    public boolean hasSelection() {
        return !selectedIds.isEmpty();
    }

    public void addSelected(Integer taskId) {
        selectedIds.add(taskId);
        notifyPropertyChanged(165);
    }

    public void removeSelected(Integer taskId) {
        // Because taskId is an Integer, remove matches by value rather than by index.
        selectedIds.remove(taskId);
        notifyPropertyChanged(165);
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * A status counts as active only if State recognizes it and it is not Disabled.
     */
    public static boolean isActiveStatus(String state) {

        return State.isKnown(state)
                && !"Disabled".equals(state);
    }

    /**
     * A null DeviceState clears all three statuses; otherwise they take the autolaunch, heater and
     * fan values, in that order.
     */
    public void updateStatus(DeviceState deviceState) {

        if (deviceState == null) {
            statusOne.set(null);
            statusTwo.set(null);
            statusThree.set(null);
        } else {
            statusOne.set(deviceState.getAutolaunch());
            statusTwo.set(deviceState.getHeater());
            statusThree.set(deviceState.getFan());
        }
    }

    public boolean isStatusOneActive() {
        return isActiveStatus(statusOne.get());
    }

    public boolean isStatusTwoActive() {
        return isActiveStatus(statusTwo.get());
    }

    public boolean isStatusThreeActive() {
        return isActiveStatus(statusThree.get());
    }

    public boolean areStatusOneAndTwoActive() { return isStatusOneActive() && isStatusTwoActive(); }

    public Boolean getSelectionMode() {
        return selectionMode.get();
    }

    public void setFetchingDevice(boolean enabled) {
        timber.log.Timber.d("setIsFetchDeviceInProgress:" + enabled);
        this.fetchingDevice.set(enabled);
        notifyPropertyChanged(157);
    }

    public void setFetchingTasks(boolean enabled) {
        timber.log.Timber.d("setIsFetchTasksInProgress:" + enabled);
        this.fetchingTasks.set(enabled);
        notifyPropertyChanged(158);
    }

    /**
     * The selection is emptied before the mode flips, so either direction starts with nothing
     * selected.
     */
    public void setSelectionMode(boolean mode) {
        selectedIds.clear();
        this.selectionMode.set(mode);
        notifyPropertyChanged(68);
    }
}
