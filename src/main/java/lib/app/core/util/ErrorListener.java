/*
 * Callback that hands a caught exception to whoever registered for it.
 */
package lib.app.core.util;

public interface ErrorListener {
    void onError(Exception e);
}
