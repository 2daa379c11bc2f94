/*
 * Maps current session and preference state to fixed string labels for analytics; each method is a
 * pure lookup over its argument's getters.
 */
package ru.dranovik.prizrak.analytics;

import lib.app.core.util.SessionStore;

import ru.dranovik.prizrak.app.PreferencesStore;

public class StateLabels {
    public static String describeIlkState(SessionStore tracker) {
        // Demo mode is checked first, so a demo session reports None even when isLkActive is true.
        if (tracker.isDemoMode()) {
            return "None";
        }
        if (tracker.isLkActive()) {
            if (tracker.isIlk()) {
                return "ILK";
            } else {
                return "NILK";
            }
        }
        return "None";
    }

    public static String describeMapType(PreferencesStore preferences) {
        // Only map id 2 yields OpenStreetMap; every other value, including 0, falls to YandexMap.
        if (preferences.getSelectedMap() == 2) {
            return "OpenStreetMap";
        } else {
            return "YandexMap";
        }
    }

    public static String describeConnectionMode(SessionStore tracker) {
        if (tracker.isDemoMode()) {
            return "DemoMode";
        }
        if (tracker.isSmsMode()) {
            return "SmsMode";
        }
        return "InternetMode";
    }

}
