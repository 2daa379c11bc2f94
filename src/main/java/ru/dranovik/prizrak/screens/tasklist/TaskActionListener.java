/*
 * Callbacks from task list rows for toggling a task on or off, opening it for editing, and
 * selection changes.
 */
package ru.dranovik.prizrak.screens.tasklist;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public interface TaskActionListener {

    void onTaskEnabledToggled(Task task);

    void onTaskEdit(Task task);

    void onTaskSelectionChanged(Task task, boolean selected);
}
