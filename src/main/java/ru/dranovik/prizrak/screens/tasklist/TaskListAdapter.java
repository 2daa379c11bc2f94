/*
 * Adapts TaskItem objects into list rows. It picks a row layout from each task's type and run-once
 * flag, and hands every bound row the shared listener and list state.
 */
package ru.dranovik.prizrak.screens.tasklist;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.taskmodel.TaskItem;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TaskListAdapter extends ObjectListAdapter {

    private TaskActionListener listener;
    private TaskListState state;

    public TaskListAdapter(TaskActionListener listener, TaskListState state, List<TaskItem> items) {
        // The items are copied into a new array for the base adapter, so later changes to the
        // passed list are not seen.
        super(items.toArray());
        this.listener = listener;
        this.state = state;
    }

    @Override
    protected void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // Set on every bind, after the base binding of the item itself, so every row reaches the
        // same listener and TaskListState.
        holder.binding.setVariable(35, listener);
        holder.binding.setVariable(294, state);
    }

    /**
     * Schedule tasks use one layout. Timer tasks split on runOnce: only an explicit true picks the
     * run-once layout, while false or null falls through to the plain timer layout. Any other
     * type, or an item that is not a TaskItem, throws.
     */
    @Override
    public int getItemLayoutRes(int position) {

        Object item = getItem(position);

        if (item instanceof TaskItem) {

            Task task = ((TaskItem) item).getTask();
            if ("Schedule".equals(task.getType())) {
                return R.layout.item_task_schedule;
            } else if ("Timer".equals(task.getType()) && task.getRunOnce() != null && task.getRunOnce()) {
                return R.layout.item_task_timer_run_once;
            } else if ("Timer".equals(task.getType())) {
                return R.layout.item_task_timer;
            }
        }

        throw new IllegalArgumentException("unknown item type " + item);
    }

}
