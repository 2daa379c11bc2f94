/*
 * Wraps a Task for display in the list, turning its day numbers, duration and time shift into
 * localized text. createItems filters a raw task list down to Schedule and Timer tasks, the two
 * types the adapter has layouts for. The Application is kept as the Context used to look up string
 * resources.
 */
package ru.dranovik.prizrak.screens.taskmodel;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.CarIconUris;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TaskItem extends BindingBase {

    private Context context;
    private Task task = new Task();

    /**
     * Null or empty input gives an empty list; tasks of other types are dropped rather than
     * rejected.
     */
    public static List<TaskItem> createItems(Application app, List<Task> taskList) {

        List<TaskItem> items = new ArrayList<>();

        if (taskList != null && !taskList.isEmpty()) {

            for (Task task : taskList) {

                if ("Schedule".equals(task.getType()) || "Timer".equals(task.getType())) {
                    items.add(new TaskItem(app, task));
                }
            }
        }

        return items;
    }


    private TaskItem(Application app, Task task) {
        this.context = app;
        this.task = task;
    }


    // Lists day names, breaking the line after the third one.
    private String formatDays(List<Integer> days) {

        StringBuilder daysText = new StringBuilder();

        if (days != null && !days.isEmpty()) {

            // Sorts the Task's own list in place, so the days print in ascending order: [5, 1, 3]
            // is shown as days 1, 3, 5.
            Collections.sort(days);

            int count = 0;
            for (Integer day: days) {

                // Null values and values outside 1..7 are skipped. A day without a matching days_N
                // string resource is skipped too and does not count toward the line break.
                if (day != null && day >= 1 && day <= 7) {

                    String resName = "days_" + day;
                    int resId = CarIconUris.getResourceId(context, resName, "string");
                    if (resId > 0) {
                        daysText.append(getString(resId)); daysText.append(' ');
                        count++;
                        // The break comes after the third printed name only; the final trim
                        // removes the space left after the last name.
                        if (count == 3) daysText.append('\n');
                    }
                }
            }
        }

        return daysText.toString().trim();
    }


    public Task getTask() {
        return task;
    }

    public String getDaysText() {
        return formatDays(getTask().getDays());
    }

    /**
     * Duration is in minutes, so 95 is passed to the format string as 1 hour and 35 minutes.
     */
    public String getPeriodText() {
        Integer minute = (getTask().getDuration() % 60);
        Integer hour = (getTask().getDuration() / 60);

        return context.getResources().getString(R.string.settings_task_manager_timer_time_period_info,
                hour, minute);
    }

    /**
     * Returns an empty string unless the task is marked as before; the shift is split the same
     * way, so 30 gives 0 hours and 30 minutes.
     */
    public String getBeforeText() {

        String result = "";
        if (getTask().isBefore()) {
            Integer minute = (getTask().getTimeShift() % 60);
            Integer hour = (getTask().getTimeShift() / 60);

            result = context.getResources().getString(R.string.settings_task_manager_timer_time_before_info,
                    hour, minute);
        }

        return result;
    }

    /**
     * Unlike getBeforeText, this always formats the shift without checking any flag.
     */
    public String getAfterText() {
        Integer minute = (getTask().getTimeShift() % 60);
        Integer hour = (getTask().getTimeShift() / 60);

        return context.getResources().getString(R.string.settings_task_manager_timer_time_after_info,
                hour, minute);
    }
}
