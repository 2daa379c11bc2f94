package ru.dranovik.tecapi.service;

import java.util.Arrays;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Device command operations. Commands are identified by the name strings below, and each method
 * returns nothing to its caller.
 */
public interface CommandApi {
    /**
     * Arrays.asList gives a fixed-size list: add or remove throws UnsupportedOperationException.
     * As an interface field it is public static final. The list is kept separately from the
     * methods, and names and methods do not map one to one.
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

    void valetOn();

    void valetOff();

    void guardOn();

    void guardOff();

    void alarmOn();

    void trunkOpen();

    void trunkClose();

    void allSensorsTillGuardOn();

    void allSensorsTillGuardOff();

    void autolaunchOn();

    void autolaunchOff();

    void autolaunchProlongate();

    void heaterOn();

    void heaterOff();

    void heaterProlongate(String password);

    void preHeatOn();

    void preHeatOff();

    void gsmBlockOn(String gsmBlockTime, Integer soundAlarmOnGsmBlock);

    void gsmBlockOff();

    void videoRecorderOn();

    void videoRecorderOff(Integer videorecorderSecond);

    void soundAlarmOn();

    void soundAlarmOff();

    void fanOn();

    void fanOff();

    void seasonalComfortOn();

    void seasonalComfortOff();

    void changeAccessCode(String oldPass, String newPass);

    void parkingSearchOn();

    void autoCheckErrorOn();

    void autoCheckErrorOff();

    void addTaskCommand(Task task);

    void configureLimits(Integer minLevel, Integer tempLevel, Integer maxLevel);

    void configureAutolaunch(Integer autolaunchTime, Integer autolaunchCount);

    void configureHeater(Integer heaterTime, Integer heaterCalibration, Integer fanCalibration);

    void configurePreHeater(String startTime, String stopTime);

    void configureFan(Integer fanTime);

    /**
     * These are primitive int and cannot be null, unlike the Integer parameters elsewhere.
     */
    void configureVacation(int vacationDays, int vacationHours);

    void configureNotifications(String voiceCall, String eventEcall, String scenarios, String alarm, String alarmDo, String videoRecorder, String voltageChange, String gsmBlocking, String engine, String evacuation, String shock, String areaLeave, String areaEnter, String outdatedLbs, String timeBlock, String eventTemp, String tempRange);

    void configureNotificationsUser(String config, String phone);

    void configureRoaming();

    void configureSensors();

    void configureSwitches(Boolean option1, Boolean option2, Boolean option3, Boolean option4, Boolean option5, Boolean option6);

    void checkControlErase(int timers, int erase, String plateNumber);

    void checkControlRequestErrors(int timers, int err, String plateNumber);

    void configureAutolaunchStart(String start, Boolean onlySeason, Integer calibrationMinTemp, Boolean toGuard, Integer tempToStart);

    void configureAutolaunchStopConditions();

    void configureFanLevel(Integer level);

    void modifyTaskCommand(Task task);

    void clearTracksAndEvents();

    void updateLbs(String ssid);

    /**
     * Receives command lifecycle and state events, with commands named by string.
     * CommandIndirectlyCompletionHandler implements it.
     */
    interface CommandListener {
        void onCommandStarted(String commandName);

        void onCommandFailed(String commandName, String errorMessage);

        void onCommandSucceeded(String commandName, String message);

        /**
         * The handler tolerates a null getDeviceState() here.
         */
        void onStateUpdated(GetStateResponse state);

        void onLoggingChanged(long endTimestamp, boolean success);

        void onDeviceUpdated(Device device);
    }
}
