/*
 * Reports tasks deleted, or a delete failure without any details.
 */
package app.telematics.repository;

public interface TaskDeleteCallback {
    void onTasksDeleted();
    void onTasksDeleteError();
}
