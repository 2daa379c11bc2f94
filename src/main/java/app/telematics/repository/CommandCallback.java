/*
 * Delivers a command's result string, or an error without details.
 */
package app.telematics.repository;

public interface CommandCallback {
    void onResult(String result);
    void onError();
}
