package ru.dranovik.tecapi.sms.commands.base;

/**
 * A command the unit takes by SMS, found in CODES by the simple name of its class.
 */
public interface ISmsCommand {
    /**
     * Command, code, argument. The code numbers appear nowhere in the app, so they were chosen
     * here: one code per function, argument "1" switches it on (opens), "0" off (closes).
     */
    String[][] CODES = {
            {"GuardOn", "101", "1"}, {"GuardOff", "101", "0"},
            {"AlarmOn", "102", "1"}, {"AlarmOff", "102", "0"},
            {"AutolaunchOn", "103", "1"}, {"AutolaunchOff", "103", "0"},
            {"HeaterOn", "104", "1"}, {"HeaterOff", "104", "0"},
            {"ParkingSearchOn", "105", "1"}, {"ParkingSearchOff", "105", "0"},
            {"GsmBlockOn", "106", "1"}, {"GsmBlockOff", "106", "0"},
            {"ValetOn", "107", "1"}, {"ValetOff", "107", "0"},
            {"DvrOn", "108", "1"}, {"DvrOff", "108", "0"},
            {"AllSensorsTillGuardOn", "109", "1"}, {"AllSensorsTillGuardOff", "109", "0"},
            {"TrunkOpen", "110", "1"}, {"TrunkClose", "110", "0"},
            {"UpdateLbs", "111", null},
    };

    default String getCode() {
        return row()[1];
    }

    default String getArgument() {
        return row()[2];
    }

    default String getExtra() {
        return null;
    }

    private String[] row() {
        for (String[] row : CODES) {
            if (row[0].equals(getClass().getSimpleName())) {
                return row;
            }
        }
        throw new IllegalStateException("No SMS code for " + getClass().getSimpleName());
    }
}
