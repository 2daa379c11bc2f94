package app.telematics.core.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import timber.log.Timber;

/**
 * Serializable objects kept as files in the app's cache directory, one file per key. The system may
 * delete them, so a read can always come back null.
 */
public class ObjectCache {
    private static File file(Context context, String key) {
        return new File(new File(context.getCacheDir(), "objects"), key);
    }

    public static Object read(Context context, String key) {
        File file = file(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public static void write(Context context, String key, Object value) {
        File file = file(context, key);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
