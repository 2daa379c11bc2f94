/*
 * Posts the runnable to the main looper's queue; it runs later, even when posted from the main
 * thread.
 */
package ru.dranovik.tecapi.api;

import android.os.Handler;
import android.os.Looper;

public class ApiUtils {
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
