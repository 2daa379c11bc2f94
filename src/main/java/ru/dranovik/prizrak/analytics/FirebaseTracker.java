/*
 * Sends app analytics to Firebase Analytics through the Analytics interface. The constructor
 * obtains the FirebaseAnalytics instance once, and each track method turns its arguments into a
 * Bundle and logs one named event. If the Application is null or getInstance throws, analytics
 * stays null and every track method quietly does nothing. Custom parameters are deduplicated per
 * index: a value equal to the last one stored for that index is not logged again.
 */
package ru.dranovik.prizrak.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.app.core.analytics.Analytics;
import logging.debug.DebugLog;

public class FirebaseTracker implements Analytics {
    private FirebaseAnalytics analytics;
    /**
     * Holds the last normalized value reported per parameter index. The key is the raw index, so
     * unknown indices 0 and 10 are remembered separately even though both report as PARAM_UNKNOWN.
     */
    private Map<Integer, String> customParams = new ConcurrentHashMap<>();

    public FirebaseTracker(Application application) {
        if (analytics == null && application != null) {
            try {
                analytics = FirebaseAnalytics.getInstance(application);
            } catch (Exception e) {
                DebugLog.logError(e);
            }
        }
    }

    /**
     * Collapses every value that begins with "Enabled" to exactly "Enabled". For example, "Enabled
     * 5" and "Enabled 10" then count as the same value for deduplication, while null and other
     * values pass through unchanged.
     */
    private static String normalizeValue(String value) {
        return value != null && value.startsWith("Enabled") ? "Enabled" : value;
    }

    @Override
    public void trackEvent(String category, String action, String label) {
        if (analytics != null) {
            DebugLog.log("trackEvent %s %s %s", category, action, label);
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("action", action);
            bundle.putString("label", label);
            analytics.logEvent("trackEvent", bundle);
        }
    }

    @Override
    public void trackCustomParam(int index, String value) {
        // A null value is dropped up front, since the normalized value is stored in a
        // ConcurrentHashMap, which rejects null values.
        if ((analytics != null) && (value != null)) {
            // Repeated values are compared in normalized form, but the raw value is reported
            String normalized = normalizeValue(value);
            if (!customParams.containsKey(index) || !normalized.equals(customParams.get(index))) {
                DebugLog.log("trackCustomParam %s %s", paramName(index), normalized);
                customParams.put(index, normalized);
                Bundle bundle = new Bundle();
                bundle.putString("customParam", paramName(index));
                bundle.putString("customParamValue", value);
                analytics.logEvent("trackCustomParam", bundle);
            }
        }
    }

    @Override
    public void trackScreen(String screen) {
        if (analytics != null) {
            DebugLog.log("trackScreen %s", screen);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screen);
            bundle.putString("screen_class", "MainActivity");
            analytics.logEvent("screen_view", bundle);
        }
    }

    private String paramName(int index) {
        // Indices 1 to 9 have names; any other index, including 0 and negatives, reports
        // PARAM_UNKNOWN.
        if (index == 1)
            return "PARAM_AUTOLAUNCH";
        else if (index == 2)
            return "PARAM_HEATER";
        else if (index == 3)
            return "PARAM_GPS";
        else if (index == 4)
            return "PARAM_NUMBER_OF_DEVICES";
        else if (index == 5)
            return "PARAM_AUTOLAUNCH_STOP_CONDITION";
        else if (index == 6)
            return "PARAM_HEATER_STOP_CONDITION";
        else if (index == 7)
            return "PARAM_APPLICATION_MODE";
        else if (index == 8)
            return "PARAM_MAP_TYPE";
        else if (index == 9)
            return "PARAM_LK_TYPE";
        else
            return "PARAM_UNKNOWN";
    }
}
