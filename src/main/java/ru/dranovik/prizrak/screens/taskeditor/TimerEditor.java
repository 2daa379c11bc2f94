/*
 * Backs the timer editing screen. setTask stores the Task and snapshots its duration and run-once
 * flag. The mode radio group and the duration picker write into the Task, and hasChanges compares
 * the Task against the snapshot. getHeader picks a title string from the run-once flag and the
 * action name, and isRunOnceAllowed decides which actions may use single mode. Duration is kept as
 * whole minutes and split into hours and minutes for display.
 */
package ru.dranovik.prizrak.screens.taskeditor;

import android.widget.RadioGroup;
import android.widget.TimePicker;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TimerEditor extends BindingBase {

    private Task task;
    private boolean busy;

    private Integer durationMinutes;
    private Boolean single;


    public Task getTask() {
        return this.task;
    }


    /**
     * Uses the single-run strings only when runOnce is true, and the periodic strings otherwise,
     * including when the flag is null. StartAutolaunch and StartPreheater share the engine text.
     * An unknown action or a null task yields an empty string.
     */
    public String getHeader() {

        String result = "";
        if (this.task != null) {

            if (this.task.getRunOnce() != null && this.task.getRunOnce()) {
                if ("StartAutolaunch".equals(this.task.getAction())) {
                    result = getString(R.string.settings_task_manager_timer_single_header_engine);
                } else if ("StartHeater".equals(this.task.getAction())) {
                    result = getString(R.string.settings_task_manager_timer_single_header_heater);
                } else if ("StartPreheater".equals(this.task.getAction())) {
                    result = getString(R.string.settings_task_manager_timer_single_header_engine);
                } else if ("StartFan".equals(this.task.getAction())) {
                    result = getString(R.string.settings_task_manager_timer_single_header_ventilation);
                }
            } else {
                if ("StartAutolaunch".equals(this.task.getAction())) {
                    result = getString(R.string.settings_task_manager_timer_periodically_engine);
                } else if ("StartHeater".equals(this.task.getAction())) {
                    result = getString(R.string.settings_task_manager_timer_periodically_header);
                } else if ("StartPreheater".equals(this.task.getAction())) {
                    result = getString(R.string.settings_task_manager_timer_periodically_engine);
                } else if ("StartFan".equals(this.task.getAction())) {
                    result = getString(R.string.settings_task_manager_timer_periodically_ventilation);
                }
            }
        }

        return result;
    }

    /**
     * Duration is stored in minutes: 135 gives 2 here and 15 in getMinutes.
     */
    public int getHours() {
        return (task != null && task.getDuration() != null)? (task.getDuration()/60) : 0;
    }

    public int getMinutes() {
        return (task != null && task.getDuration() != null)? (task.getDuration()%60) : 0;
    }

    /**
     * Radio ids other than the two mode buttons leave the Task untouched, but both notifications
     * still fire.
     */
    public void onModeChanged(RadioGroup radioGroup, int checkedId) {
        if (task != null) {
            if (checkedId == R.id.singleCheck) task.setRunOnce(true);
            if (checkedId == R.id.periodicallyCheck) task.setRunOnce(false);
        }
        notifyPropertyChanged(152);
        notifyPropertyChanged(279);
    }

    /**
     * Combines the picker into total minutes, so 1 h 30 m is stored as 90.
     */
    public void onDurationChanged(TimePicker picker, int hour, int minute) {
        if (task != null) task.setDuration(hour*60 + minute);
        notifyPropertyChanged(152);
    }


    public void setBusy(boolean b) {
        this.busy = b;
        notifyPropertyChanged(163);
    }

    /**
     * A null task leaves the previous snapshot in place and sends no notification.
     */
    public void setTask(Task task) {
        this.task = task;
        if (task != null) {
            this.durationMinutes = this.task.getDuration();
            this.single = this.task.getRunOnce();
            notifyChange();
        }
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean hasChanges() {

        boolean changed = false;

        if (task != null) {

            // A periodic timer without a duration is not treated as a change.
            if (!Boolean.TRUE.equals(task.getRunOnce()) && (task.getDuration() == null || task.getDuration() == 0)) return false;

            // Duration is compared before the run-once flag; a difference in either one reports a
            // change.
            if (!BindingBase.valuesEqual(durationMinutes, task.getDuration())) return true;

            if (this.single != this.task.getRunOnce()) return true;
        }

        return changed;
    }

    /**
     * Falls back to FALSE without a task, but passes a null flag from the Task through unchanged.
     */
    public Boolean isSingle() {
        return task != null ? task.getRunOnce() : Boolean.FALSE;
    }

    /**
     * Only StartHeater and StartFan are refused single mode; any other action, or no task at all,
     * allows it.
     */
    public Boolean isRunOnceAllowed() {

        Boolean result = Boolean.TRUE;
        if (task != null) {
            if ("StartHeater".equals(this.task.getAction())) {
                result = false;
            } else if ("StartFan".equals(this.task.getAction())) {
                result = false;
            }
        }

        return result;
    }

}
