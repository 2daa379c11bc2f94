package lib.app.core.util;

import timber.log.Timber;

/**
 * Reports caught errors that the app survives. No crash service is attached, so they go to the log.
 */
public class ErrorReporter {
    public static void report(Throwable e) {
        Timber.e(e, "Reported error");
    }
}
