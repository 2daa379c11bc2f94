/*
 * Static helpers that pass messages to Timber. log and debug both write at debug level, and
 * logError writes a throwable at error level.
 */
package logging.debug;

import timber.log.Timber;

/**
 * Debug logging through Timber.
 */
public class DebugLog {
    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void logError(Throwable e) {
        Timber.e(e);
    }
}
