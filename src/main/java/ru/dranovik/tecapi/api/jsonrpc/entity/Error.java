/*
 * Turns a numeric error code from the account server into a localized message taken from the app's
 * string resources, so a Context is needed for every call.
 */
package ru.dranovik.tecapi.api.jsonrpc.entity;

import android.content.Context;

import ru.moslight.ghost.R;

/**
 * Error codes of the account server (JSON-RPC); negative codes mean the server was not reached.
 */
public class Error {
    public static final int UNKNOWN_LOGIN = 3;
    public static final int WRONG_PASSWORD = 5;
    public static final int WRONG_CODE = 10;
    public static final int CODE_EXPIRED = 11;

    public static String getMessage(Context context, int code) {
        switch (code) {
            case UNKNOWN_LOGIN:
                return context.getString(R.string.login_not_valid);
            case WRONG_PASSWORD:
                return context.getString(R.string.password_WrongPassword);
            case WRONG_CODE:
            // Both a wrong and an expired code show the same message.
            case CODE_EXPIRED:
                return context.getString(R.string.code_confirm_invalid);
            default:
                // Codes not listed split on sign: -1 gives error_not_connected, while 0 or 7 gives
                // general_error.
                return context.getString(code < 0 ? R.string.error_not_connected : R.string.general_error);
        }
    }
}
