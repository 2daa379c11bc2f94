package ru.dranovik.tecapi.api.response.constant;

import android.content.Context;

import ru.moslight.ghost.R;

/**
 * Result codes of the telematics server: "system.Ok" on success, otherwise "field.Reason".
 */
public class Result {
    public static boolean isSuccess(String result) {
        return "system.Ok".equals(result);
    }

    /**
     * The text for "field.Reason" is the string resource field_Reason; an unknown code gets the
     * general error text.
     */
    public static String getMessage(Context context, String result) {
        int id = result == null ? 0 : context.getResources().getIdentifier(result.replace('.', '_'), "string", context.getPackageName());
        return context.getString(id != 0 ? id : R.string.general_error);
    }
}
