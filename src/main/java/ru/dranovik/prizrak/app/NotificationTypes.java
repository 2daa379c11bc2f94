/*
 * Sorts vehicle event type names into four public category lists and maps each type name to a
 * display string resource. The lists and the map are independent. Every name in the lists has its
 * own map entry, but the map also holds names that no list contains: the PUK, fan and "Unknown"
 * entries. getStringResourceId builds the map on its first call and returns the "Unknown" resource
 * for any name the map lacks.
 */
package ru.dranovik.prizrak.app;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.moslight.ghost.R;

public class NotificationTypes {
    /**
     * Alarm events. Arrays.asList gives a fixed-size list, so set works but add or remove throw
     * UnsupportedOperationException. The field is not final, so the whole list can be replaced.
     */
    public static List<String> alarmEvents = Arrays.asList("PerimeterAlarm",
            "EngineStartingAlarm",
            "SensorsTriggered",
            "SensorsWarning",
            "Immobilizer",
            "AntiHiJackAlarm",
            "RegularSafeGuardSystemAlarm",
            "SafeGuardOff");

    /**
     * Auto-start and heater events. Names are matched literally, including the spelling
     * "Windsreen"; a differently spelled name would not match here and would get the fallback
     * resource in the map.
     */
    public static List<String> autoStartEvents = Arrays.asList("AutoStartEngine",
            "EnginePreOffWarning",
            "AutoStartEngineOff",
            "AutoStartEngineFailure",
            "WindsreenWiperOnPreAutoStartWarning",
            "WindsreenWiperOnAutoStartWarning",
            "AutoStartExternalHeater",
            "ExternalHeaterPreOffWarning",
            "ExternalHeaterOff",
            "ExternalHeaterFailure");

    /**
     * Limit and threshold events, such as temperature, voltage, speed, balance and fuel.
     */
    public static List<String> limitEvents = Arrays.asList("OverspeedLimit",
            "LowBatteryVoltage",
            "RfidBatteryLowVoltage",
            "LowEngineTemperature",
            "HighEngineTemperature",
            "LowInsideTemperature",
            "HighInsideTemperature",
            "LowBalance",
            "LowFuelLevel");

    /**
     * General notification events that fit none of the other three lists.
     */
    public static List<String> notificationEvents = Arrays.asList("DateTimeUninitialized",
            "CheckLockNotification",
            "FactoryPinCodeNotification",
            "WorkingModeChangedOrServiceModeMoving",
            "GsmCommunicationRestored",
            "WrongAccessCode",
            "BlockAccessCode",
            "SettingsChanged",
            "PhoneRemoved",
            "IncomingSmsCommand",
            "RoamingModeChanged"
    );

    /**
     * Null until the first lookup, then filled once and reused.
     */
    private static Map<String, Integer> resourceIdByName;

    /**
     * Example: "PerimeterAlarm" gives settings_notifications_n_17, while an unlisted name such as
     * "FanSpeed" gives settings_notifications_n_255.
     */
    public static int getStringResourceId(String notificationTypeName) {
        initResourceMap();
        // HashMap.get returns null for a null or unknown key, so both fall through to the fallback
        // below.
        Integer resId = resourceIdByName.get(notificationTypeName);
        if (resId != null) {
            return resId;
        } else {
            // The same resource that the "Unknown" entry maps to, so an explicit "Unknown" and a
            // missing name look the same to callers.
            return R.string.settings_notifications_n_255;
        }
    }

    private static void initResourceMap() {
        // Later calls see a non-null field and return at once, so the entries are put only once.
        if (resourceIdByName == null) {
            resourceIdByName = new HashMap<>();
            // Each of the 45 entries has its own resource; no two names share one.
            resourceIdByName.put("WrongAccessCode", R.string.settings_notifications_n_0);
            resourceIdByName.put("BlockAccessCode", R.string.settings_notifications_n_1);
            resourceIdByName.put("RoamingModeChanged", R.string.settings_notifications_n_2);
            resourceIdByName.put("WrongPukCode", R.string.settings_notifications_n_3);
            resourceIdByName.put("SafeGuardOff", R.string.settings_notifications_n_4);
            resourceIdByName.put("BlockPukCode", R.string.settings_notifications_n_5);
            resourceIdByName.put("SensorsTriggered", R.string.settings_notifications_n_6);
            resourceIdByName.put("SensorsWarning", R.string.settings_notifications_n_12);
            resourceIdByName.put("RegularSafeGuardSystemAlarm", R.string.settings_notifications_n_16);
            resourceIdByName.put("PerimeterAlarm", R.string.settings_notifications_n_17);
            resourceIdByName.put("EngineStartingAlarm", R.string.settings_notifications_n_24);
            resourceIdByName.put("FanStart", R.string.settings_notifications_n_25);
            resourceIdByName.put("AntiHiJackAlarm", R.string.settings_notifications_n_26);
            resourceIdByName.put("WorkingModeChangedOrServiceModeMoving", R.string.settings_notifications_n_28);
            resourceIdByName.put("FanStop", R.string.settings_notifications_n_29);
            resourceIdByName.put("RfidBatteryLowVoltage", R.string.settings_notifications_n_31);
            resourceIdByName.put("LowBatteryVoltage", R.string.settings_notifications_n_32);
            resourceIdByName.put("LowEngineTemperature", R.string.settings_notifications_n_33);
            resourceIdByName.put("HighEngineTemperature", R.string.settings_notifications_n_34);
            resourceIdByName.put("LowInsideTemperature", R.string.settings_notifications_n_35);
            resourceIdByName.put("HighInsideTemperature", R.string.settings_notifications_n_36);
            resourceIdByName.put("FanFailure", R.string.settings_notifications_n_37);
            resourceIdByName.put("SettingsChanged", R.string.settings_notifications_n_38);
            resourceIdByName.put("FanPreOffWarning", R.string.settings_notifications_n_39);
            resourceIdByName.put("PhoneRemoved", R.string.settings_notifications_n_40);
            resourceIdByName.put("LowBalance", R.string.settings_notifications_n_41);
            resourceIdByName.put("LowFuelLevel", R.string.settings_notifications_n_44);
            resourceIdByName.put("CheckLockNotification", R.string.settings_notifications_n_45);
            resourceIdByName.put("OverspeedLimit", R.string.settings_notifications_n_46);
            resourceIdByName.put("AutoStartEngine", R.string.settings_notifications_n_47);
            resourceIdByName.put("EnginePreOffWarning", R.string.settings_notifications_n_48);
            resourceIdByName.put("AutoStartEngineOff", R.string.settings_notifications_n_49);
            resourceIdByName.put("AutoStartEngineFailure", R.string.settings_notifications_n_50);
            resourceIdByName.put("WindsreenWiperOnPreAutoStartWarning", R.string.settings_notifications_n_51);
            resourceIdByName.put("WindsreenWiperOnAutoStartWarning", R.string.settings_notifications_n_52);
            resourceIdByName.put("Immobilizer", R.string.settings_notifications_n_53);
            resourceIdByName.put("GsmCommunicationRestored", R.string.settings_notifications_n_59);
            resourceIdByName.put("IncomingSmsCommand", R.string.settings_notifications_n_60);
            resourceIdByName.put("FactoryPinCodeNotification", R.string.settings_notifications_n_61);
            resourceIdByName.put("DateTimeUninitialized", R.string.settings_notifications_n_62);
            resourceIdByName.put("AutoStartExternalHeater", R.string.settings_notifications_n_63);
            resourceIdByName.put("ExternalHeaterPreOffWarning", R.string.settings_notifications_n_64);
            resourceIdByName.put("ExternalHeaterOff", R.string.settings_notifications_n_65);
            resourceIdByName.put("ExternalHeaterFailure", R.string.settings_notifications_n_66);
            resourceIdByName.put("Unknown", R.string.settings_notifications_n_255);
        }
    }
}
