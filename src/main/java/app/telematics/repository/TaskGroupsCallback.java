/*
 * Delivers seven task lists, one per group from autolaunch to second channel, or an error.
 */
package app.telematics.repository;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public interface TaskGroupsCallback {
    void onTaskGroupsLoaded(List<Task> autolaunch, List<Task> preheater, List<Task> heater, List<Task> fan, List<Task> balance, List<Task> firstChannel, List<Task> secondChannel);
    void onTaskGroupsError();
}
