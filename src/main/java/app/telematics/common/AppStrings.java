/*
 * Each constant is the generated R.string id, an int to pass to ResourceUtils.getString or
 * Context.getString.
 */
package app.telematics.common;

import ru.moslight.ghost.R;

/**
 * String resources used by the telematics and SMS layer.
 */
public class AppStrings {
    public static final int SMS_SENT_STATE = R.string.sms_sent_state;
    public static final int SMS_SENT_TOAST = R.string.sms_sent_toast;
    public static final int UNSUPPORTED_COMMAND = R.string.unsupported_command;
    public static final int request_failed = R.string.request_failed;
    public static final int error_not_connected = R.string.error_not_connected;
}
