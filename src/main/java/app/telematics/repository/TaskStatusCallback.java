/*
 * Delivers a task with its enabled flag, or a status error.
 */
package app.telematics.repository;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public interface TaskStatusCallback {
    void onTaskStatus(boolean enabled, Task task);
    void onTaskStatusError();
}
