/*
 * Reports a task added, or the error text of a failed add.
 */
package app.telematics.repository;

public interface TaskUpdateCallback {
    void onTaskAdded();
    void onTaskAddError(String error);
}
