/*
 * Declares the command contract between the telematics client and its callers. It holds a fixed
 * list of command names, one fire-and-forget method per device command or configuration step, and
 * a listener through which progress and results come back. Every command method returns void, so a
 * caller learns the outcome only from CommandListener callbacks keyed by command name. The
 * listener also carries state snapshots, connection changes and device registration updates. This
 * lets one implementation, such as CommandIndirectlyCompletionHandler, follow a command from start
 * to completion.
 */
package ru.dranovik.tecapi.service;

import java.util.Arrays;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public interface CommandApi {
    /**
     * Interface fields are implicitly public static final. Arrays.asList gives a fixed-size list,
     * so add or remove throws UnsupportedOperationException, while set still replaces entries.
     * Several names, such as AutolaunchOn or GuardOff, equal the simple names of request classes.
     * CommandIndirectlyCompletionHandler compares command strings against those class names.
     */
    List<String> KNOWN_COMMANDS = Arrays.asList(
            "GetState", "GetStates",
            "ValetOn", "ValetOff",
            "GuardOn", "GuardOff",
            "AlarmOn", "AlarmOff",
            "ParkingSearchOn", "ParkingSearchOff",
            "TrunkOpen", "TrunkClose",
            "AllSensorsTillGuardOn", "AllSensorsTillGuardOff",
            "AutolaunchOn", "AutolaunchOff", "AutolaunchProlongate",
            "HeaterOn", "HeaterOff", "HeaterProlongate",
            "PreHeatOn", "PreHeatOff",
            "FanOn", "FanOff", "FanProlongate",
            "GsmBlockOn", "GsmBlockOff",
            "VideoRecorderOn", "VideoRecorderOff",
            "SeasonalComfortOn", "SeasonalComfortOff",
            "SoundAlarmOn", "SoundAlarmOff",
            "AutoCheckErrorOn", "AutoCheckErrorOff",

            "ChangeAccessCode",
            "ConfigureProfile",
            "ConfigureTrackLogging",
            "ClearTracksAndEvents",

            "AddTask", "ModifyTask", "DeleteTask",

            "ConfigureLimits",
            "ConfigureAutolaunch",
            "ConfigureAutolaunchStartConditions",
            "ConfigureHeater",
            "ConfigurePreHeater",
            "ConfigureFan",
            "ConfigureVacation",
            "ConfigureNotifications",
            "ConfigureNotificationsUser1",
            "ConfigureNotificationsUser2",
            "ConfigureNotificationsUser3",
            "ConfigureSeasonalComfort",
            "ConfigureRoaming",
            "ConfigureSensors",

            "CheckControlRequestErrors",

            "CheckControlErase",
            "UpdateLbs"
    );

    void getState();

    void getStates();

    /**
     * Enabling valet mode takes a puk and a pin count, while valetOff takes only the puk. The
     * method names also differ from the ValetOn and ValetOff spelling used in the list.
     */
    void enableValet(String puk, Integer pinCount);

    void valetOff(String puk);

    void guardOn();

    void guardOff();

    void alarmOn();

    void alarmOff();

    void trunkOpen();

    void trunkClose();

    void allSensorsTillGuardOn();

    void allSensorsTillGuardOff();

    void autolaunchOn();

    void autolaunchOff();

    void autolaunchProlongate();

    void heaterOn();

    void heaterOff();

    void heaterProlongate();

    /**
     * The user cancelled the progress of a command that is still pending.
     */
    void cancelCommand(String command);

    void preHeatOn();

    void preHeatOff();

    void gsmBlockOn();

    void gsmBlockOff();

    void videoRecorderOn();

    void videoRecorderOff();

    void soundAlarmOn();

    void soundAlarmOff();

    void fanOn();

    void fanOff();

    void fanProlongate();

    void sendSeasonComfortOn();

    void sendSeasonComfortOff();

    /**
     * Access codes are primitive ints, so unlike the Integer parameters elsewhere they cannot be
     * null.
     */
    void changeAccessCode(int oldCode, int newCode);

    void parkingSearchOn();

    void parkingSearchOff();

    void autoCheckErrorOn();

    void autoCheckErrorOff();

    void addTask(Task task);

    /**
     * Integer parameters, as here, accept null, unlike the int parameters of configureAutolaunch,
     * configureHeater and changeAccessCode.
     */
    void configureLimits(Integer minLevel, Integer tempLevel, Integer maxLevel);

    void configureAutolaunch(int stopTemperature, int stopTime, String mode);

    void configureStartConditions(Integer voltage, Integer temperature);

    void configureStartTemperature(Integer temperature);

    void configureHeater(int temperature, int time, String mode);

    void configurePreHeater(Integer time, Integer temperature, Integer delay);

    void configureFan(Integer fanTime);

    /**
     * All seventeen settings are Strings, so the compiler cannot catch two arguments passed in the
     * wrong order. Call sites must follow the declaration order exactly.
     */
    void configureSeasonalComfort(String voiceCall, String eventEcall, String scenarios, String alarm, String alarmDo, String videoRecorder, String voltageChange, String gsmBlocking, String engine, String evacuation, String shock, String areaLeave, String areaEnter, String outdatedLbs, String timeBlock, String eventTemp, String tempRange);

    /**
     * The three user notification methods share one signature and differ only in the user number
     * in their names. This matches the ConfigureNotificationsUser1 to ConfigureNotificationsUser3
     * entries in the list.
     */
    void configureUser1Notifications(String phone, String email);

    void configureUser2Notifications(String phone, String email);

    void configureUser3Notifications(String phone, String email);

    void configureRoaming(Boolean policeControl, Boolean preDeparture, Boolean unauthorizedDriving, Boolean unauthorizedStart, Boolean autoDoorLock, Boolean autoDoorUnlock);

    void configureSensors(String phone, Boolean action1, Integer delay1, Boolean action2, Integer delay2);

    void checkControlErase();

    void checkControlRequestErrors();

    void modifyTask(Task task);

    void deleteTask(Integer taskId);

    void clearTracksAndEvents();

    void updateLbs();

    /**
     * queryCoords has no entry in KNOWN_COMMANDS.
     */
    void queryCoords();

    /**
     * Callbacks identify commands by name. CommandIndirectlyCompletionHandler needs
     * onCommandStarted before the state updates it checks, because that call is what sets the
     * command it watches.
     */
    interface CommandListener {
        void onCommandStarted(String commandName);

        /**
         * Completion of a command: result "completed" on success, otherwise the error result
         * (timeout_error, cannot_complete_error ...).
         */
        void onCommandCompleted(String commandName, String result);

        /**
         * A state of a command in progress, or the reason it could not be sent.
         */
        void onCommandStateChanged(String commandName, String message);

        /**
         * Carries a full state snapshot. CommandIndirectlyCompletionHandler reads its DeviceState
         * to decide whether a watched command has already taken effect.
         */
        void onStateUpdated(GetStateResponse state);

        /**
         * Whether the device is connected to the server.
         */
        void onLoggingChanged(long deviceId, boolean connected);

        /**
         * The registration state of a device changed.
         */
        void onDeviceUpdated2(Device device);
    }
}
