package app.telematics.common;

import android.content.Context;

/**
 * Resource strings for code that holds no Context. The application sets the context once at start
 * with init().
 */
public class ResourceUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        return context.getString(id, args);
    }
}
