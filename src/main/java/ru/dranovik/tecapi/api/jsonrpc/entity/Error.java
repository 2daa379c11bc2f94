package ru.dranovik.tecapi.api.jsonrpc.entity;

import android.content.Context;

import ru.moslight.ghost.R;

/**
 * Error codes of the account server (JSON-RPC); negative codes mean the server was not reached.
 */
public class Error {
    public static String getMessage(Context context, int code) {
        return context.getString(code < 0 ? R.string.error_not_connected : R.string.general_error);
    }
}
