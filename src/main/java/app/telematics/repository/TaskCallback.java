/*
 * Reports a task sent, or the error text of a failed send.
 */
package app.telematics.repository;

public interface TaskCallback {
    void onTaskSent();
    void onTaskSendError(String error);
}
