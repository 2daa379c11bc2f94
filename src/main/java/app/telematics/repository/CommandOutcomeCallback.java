/*
 * Reports a task deleted, or the error text of a failed delete.
 */
package app.telematics.repository;

public interface CommandOutcomeCallback {
    void onTaskDeleted();
    void onTaskDeleteError(String error);
}
