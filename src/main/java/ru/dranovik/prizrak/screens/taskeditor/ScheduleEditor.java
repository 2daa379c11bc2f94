/*
 * Backs a schedule editing screen. setTask loads a Task and snapshots its hour, minute, run-once
 * flag and day list. The toggle, time picker and day setters then write straight into that Task
 * and raise a binding notification. hasChanges compares the live Task against the snapshot, so
 * setTask must come before any edits. Without a task, the getters return defaults and the setters
 * only notify.
 */
package ru.dranovik.prizrak.screens.taskeditor;

import android.widget.CompoundButton;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.dranovik.prizrak.app.ListUtils;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class ScheduleEditor extends BindingBase {

    private Task task;
    private boolean busy;

    private int hour;
    private int minute;
    private List<Integer> days = new ArrayList<>();
    private Boolean single;


    /**
     * Pads both fields to two digits, so 7 and 5 become "07:05". The fixed locale keeps the digits
     * ASCII whatever the device settings are.
     */
    private String formatTime(int hour, int minute) {
        return String.format(Locale.UK, "%02d:%02d", hour, minute);
    }

    public Task getTask() {
        return this.task;
    }

    public int getHour() {
        return task != null ? task.getHour() : 0;
    }

    public int getMinute() {
        return task != null ? task.getMinute() : 0;
    }

    public void setDays(List <Integer> days) {
        if (task != null) task.setDays(days);
        notifyPropertyChanged(152);
    }

    /**
     * Stores the inverse of the switch state: checked means runOnce is false.
     */
    public void onSingleToggled(CompoundButton button, boolean isChecked) {
        if (task != null) task.setRunOnce(!isChecked);
        notifyPropertyChanged(152);
    }

    /**
     * The picked time reaches the Task only as formatted text, not as separate hour and minute
     * values.
     */
    public void onTimeChanged(TimePicker picker, int hour, int minute) {
        if (task != null) task.setTime(formatTime(hour, minute));
        notifyPropertyChanged(152);
    }

    public void setBusy(boolean b) {
        this.busy = b;
        notifyPropertyChanged(163);
    }

    // Remembers the initial values so that later edits can be detected.
    public void setTask(Task task) {
        this.task = task;
        if (task != null) {
            this.hour = this.task.getHour();
            this.minute = this.task.getMinute();
            this.single = this.task.getRunOnce();
            // A copy, so later changes to the Task's own list object don't leak into the snapshot;
            // a null day list is snapshotted as empty.
            this.days = new ArrayList<>();
            if (this.task.getDays() != null) {
                this.days = new ArrayList<>(this.task.getDays());
            }
            // Refreshes every bound property at once; with a null task nothing is stored in the
            // snapshot and nothing is notified.
            notifyChange();
        }
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Returns true at the first field that differs from the setTask snapshot, checking hour, then
     * minute, then the run-once flag, then days; with no task it reports no changes.
     */
    public boolean hasChanges() {
        boolean changed = false;

        if (task != null) {
            if (this.hour != this.task.getHour()) return true;

            if (this.minute != this.task.getMinute()) return true;

            if (this.single != this.task.getRunOnce()) return true;
            if (!ListUtils.areEqual(this.days, this.task.getDays())) return true;
        }

        return changed;
    }

    public List<Integer> getDays() {
        return task != null ? task.getDays() : null;
    }

    /**
     * A null run-once flag counts as not periodic, so only an explicit false returns true.
     */
    public boolean isPeriodic() {
        return task != null && task.getRunOnce() != null && !task.getRunOnce();
    }

}
