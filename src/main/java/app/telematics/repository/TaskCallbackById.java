/*
 * Delivers one loaded Task, or signals that loading it failed.
 */
package app.telematics.repository;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public interface TaskCallbackById {
    void onTaskLoaded(Task task);
    void onTaskError();
}
