/*
 * Holds one snapshot of a telematics device's reported state and turns its raw string flags into
 * yes/no answers and display strings. Gson fills the fields from the JSON keys named in each
 * @SerializedName. Every field is a reference type, so a key missing from the JSON stays null.
 * Every string test puts the literal first ("On".equals(x)), so a null field reads as false
 * instead of throwing. Several checks defer to State.isKnown and, for device features, to
 * Device.hasFunction on a Device the caller supplies. Balance text picks one of the two Balance
 * fields by activeSlotNumber and is built by Balance.formatBalance, while the fuel helpers convert
 * between litres and percent through fueltankSize.
 */
package ru.dranovik.tecapi.api.entity.telematics.state;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Balance;
import ru.dranovik.tecapi.api.entity.telematics.CurrentTrack;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Geo;

/**
 * Apart from connected and connectionState, which have setters, no method here changes a field, so
 * the derived answers depend only on what was parsed. Serialization of an instance also serializes
 * any non-null Geo, CurrentTrack, Balance and List values it holds, so those must be serializable
 * at run time.
 */
public class DeviceState extends BaseState implements Serializable {

    /**
     * Boxed, so null means the key was absent. Unlike most fields, setConnected can overwrite it
     * after parsing.
     */
    @SerializedName("connected")
    private Boolean connected;
    @SerializedName("coordinates_source")
    private String coordinatesSource;
    /**
     * Written by Gson and also through setConnectionState.
     */
    @SerializedName("connection_state")
    private String connectionState;
    @SerializedName("geo")
    private Geo geo;
    @SerializedName("current_track")
    private CurrentTrack currentTrack;
    @SerializedName("sim_work_mode")
    private String simWorkMode;
    /**
     * Chooses the balance in formatBalanceByMode. 0 selects balance, 1 selects balanceSim2, and
     * null or any other number falls back to balance.
     */
    @SerializedName("active_slot_number")
    private Integer activeSlotNumber;
    @SerializedName("gsm_block")
    private String gsmBlock;
    @SerializedName("gsm_level")
    private Integer gsmLevel;
    @SerializedName("imsi_1")
    private String imsi1;
    @SerializedName("imsi_2")
    private String imsi2;
    @SerializedName("icc_1")
    private String icc1;
    @SerializedName("icc_2")
    private String icc2;
    /**
     * Read by formatPrimaryBalance; when it is null, that method returns an empty string instead
     * of calling Balance.formatBalance.
     */
    @SerializedName("balance")
    private Balance balance;
    /**
     * Read by formatSecondaryBalance, which also returns an empty string when this is null.
     */
    @SerializedName("balance_sim2")
    private Balance balanceSim2;
    @SerializedName("operator_name")
    private String operatorName;
    @SerializedName("gsm_connect_state")
    private String gsmConnectState;
    @SerializedName("gsm_connect_state_symbol")
    private String gsmConnectStateSymbol;
    @SerializedName("mcc_code")
    private String mccCode;
    @SerializedName("internet_enabled")
    private Boolean internetEnabled;
    /**
     * getObdiiErrors returns this list reference directly, so callers see null when the key is
     * missing and share the same list otherwise.
     */
    @SerializedName("obdii_errors")
    private List<String> obdiiErrors;
    @SerializedName("speed")
    private Integer speed;
    @SerializedName("engine_temp")
    private Integer engineTemp;
    @SerializedName("inside_temp")
    private Integer insideTemp;
    @SerializedName("outside_temp")
    private Integer outsideTemp;
    @SerializedName("outside_temp_enable")
    private String outsideTempEnable;
    /**
     * The unit of this number is given by fuelLevelDim. getFuelLitres, getFuelPercent and
     * formatFuelLevel all check that unit before using the value.
     */
    @SerializedName("fuel_level")
    private Integer fuelLevel;
    @SerializedName("avr_fuel_cons")
    private Integer avrFuelCons;
    @SerializedName("route")
    private Double route;
    @SerializedName("rpm")
    private Integer rpm;
    @SerializedName("motohour")
    private Double motohour;
    @SerializedName("accum_voltage")
    private Double accumVoltage;
    /**
     * Tank capacity used to convert between litres and percent. getFuelPercent divides by it, so
     * that method checks for zero first.
     */
    @SerializedName("fueltank_size")
    private Integer fueltankSize;
    @SerializedName("fuel_tank_size_setting")
    private Integer fuelTankSizeSetting;
    @SerializedName("left_indicator")
    private String leftIndicator;
    @SerializedName("right_indicator")
    private String rightIndicator;
    @SerializedName("front_foglight")
    private String frontFoglight;
    @SerializedName("rear_foglight")
    private String rearFoglight;
    @SerializedName("lower_headlight")
    private String lowerHeadlight;
    @SerializedName("parking_lights")
    private String parkingLights;
    @SerializedName("warning_light")
    private String warningLight;
    @SerializedName("brake")
    private String brake;
    @SerializedName("driver_door")
    private String driverDoor;
    @SerializedName("front_pass_door")
    private String frontPassDoor;
    @SerializedName("rear_left_door")
    private String rearLeftDoor;
    @SerializedName("rear_right_door")
    private String rearRightDoor;
    @SerializedName("driver_seatbelt")
    private String driverSeatbelt;
    @SerializedName("hood")
    private String hood;
    @SerializedName("trunk")
    private String trunk;
    @SerializedName("trunk_open_permit")
    private String trunkOpenPermit;
    @SerializedName("trunk_close_permit")
    private String trunkClosePermit;
    @SerializedName("engine_block")
    private String engineBlock;
    @SerializedName("engine_block_reason")
    private String engineBlockReason;
    @SerializedName("trunk_lock")
    private String trunkLock;
    @SerializedName("central_lock")
    private String centralLock;
    @SerializedName("unit_config_mode")
    private String unitConfigMode;
    @SerializedName("parking_brake")
    private String parkingBrake;
    @SerializedName("engine_glowplug_alert")
    private String engineGlowplugAlert;
    @SerializedName("engine_criticalcoolant_alert")
    private String engineCriticalcoolantAlert;
    @SerializedName("engine_criticaloil_alert")
    private String engineCriticaloilAlert;
    @SerializedName("engine_criticaltemp_alert")
    private String engineCriticaltempAlert;
    @SerializedName("engine_temp_affected")
    private String engineTempAffected;
    @SerializedName("inside_temp_affected")
    private String insideTempAffected;
    @SerializedName("car_speed_affected")
    private String carSpeedAffected;
    @SerializedName("fan")
    private String fan;
    @SerializedName("fan_start_code")
    private String fanStartCode;
    @SerializedName("fan_prolong_minutes")
    private Integer fanProlongMinutes;
    @SerializedName("fan_start_minutes")
    private Integer fanStartMinutes;
    @SerializedName("fan_stop_minutes")
    private Integer fanStopMinutes;
    @SerializedName("fan_stop_seconds")
    private Integer fanStopSeconds;
    @SerializedName("fan_stop_cond")
    private String fanStopCond;
    @SerializedName("fan_power")
    private String fanPower;
    @SerializedName("fan_memory")
    private String fanMemory;
    @SerializedName("fan_stop_settings_minutes")
    private Integer fanStopSettingsMinutes;
    @SerializedName("fan_start_delay_minutes")
    private Integer fanStartDelayMinutes;
    @SerializedName("fan_start_temp")
    private Integer fanStartTemp;
    @SerializedName("heater")
    private String heater;
    @SerializedName("heater_memory")
    private String heaterMemory;
    @SerializedName("heater_remaining_time")
    private Integer heaterRemainingTime;
    @SerializedName("heat_power")
    private String heatPower;
    @SerializedName("heater_operating_time")
    private Integer heaterOperatingTime;
    @SerializedName("heater_start_code")
    private String heaterStartCode;
    @SerializedName("heater_fault_code")
    private String heaterFaultCode;
    @SerializedName("heater_in_preheat_mode_is_active")
    private String heaterInPreheatModeIsActive;
    @SerializedName("heater_stop_alert_enable")
    private String heaterStopAlertEnable;
    @SerializedName("preheat_stop_temp_setting")
    private Integer preheatStopTempSetting;
    @SerializedName("preheat_engine_delay_setting")
    private Integer preheatEngineDelaySetting;
    @SerializedName("preheat_engine_delay_is_active")
    private String preheatEngineDelayIsActive;
    @SerializedName("preheat_stop_time_setting")
    private Integer preheatStopTimeSetting;
    @SerializedName("preheat_engine_delay_remaining_time")
    private Integer preheatEngineDelayRemainingTime;
    @SerializedName("heater_stop_condition")
    private String heaterStopCondition;
    /**
     * The engine and autolaunch helpers compare this against "Unknown", "Disabled",
     * "EnabledStarting" and "EnabledStarted", so changing how any of those values is spelled
     * affects several methods at once.
     */
    @SerializedName("autolaunch")
    private String autolaunch;
    @SerializedName("autolaunch_ready")
    private String autolaunchReady;
    @SerializedName("autolaunch_not_ready_code")
    private String autolaunchNotReadyCode;
    @SerializedName("autolaunch_operating_time")
    private Integer autolaunchOperatingTime;
    @SerializedName("autolaunch_remaining_time")
    private Integer autolaunchRemainingTime;
    @SerializedName("autolaunch_fault_code")
    private String autolaunchFaultCode;
    @SerializedName("autolaunch_stop_condition")
    private String autolaunchStopCondition;
    @SerializedName("autostarts_enable")
    private String autostartsEnable;
    @SerializedName("heater_delay_enable")
    private String heaterDelayEnable;
    @SerializedName("heater_stop_temp_setting")
    private Integer heaterStopTempSetting;
    @SerializedName("heater_stop_time_setting")
    private Integer heaterStopTimeSetting;
    @SerializedName("stopengine_temp_enable")
    private String stopengineTempEnable;
    @SerializedName("heat_setting_gradation")
    private String heatSettingGradation;
    @SerializedName("cool_setting_gradation")
    private String coolSettingGradation;
    @SerializedName("autolaunch_stop_temp_setting")
    private Integer autolaunchStopTempSetting;
    @SerializedName("autolaunch_stop_time_setting")
    private Integer autolaunchStopTimeSetting;
    @SerializedName("heater_heat_mode")
    private String heaterHeatMode;
    @SerializedName("autolaunch_start_temp_setting")
    private Integer autolaunchStartTempSetting;
    @SerializedName("autolaunch_start_voltage_setting")
    private Double autolaunchStartVoltageSetting;
    @SerializedName("autolaunch_prolong_time_setting")
    private Integer autolaunchProlongTimeSetting;
    @SerializedName("heater_prolong_time_setting")
    private Integer heaterProlongTimeSetting;
    @SerializedName("check_control_enabled")
    private String checkControlEnabled;
    @SerializedName("auto_check_errors")
    private String autoCheckErrors;
    @SerializedName("autolaunch_task_by_temp_enabled")
    private String autolaunchTaskByTempEnabled;
    @SerializedName("autolaunch_task_by_volt_enabled")
    private String autolaunchTaskByVoltEnabled;
    @SerializedName("fueltank_mode")
    private String fueltankMode;
    /**
     * The methods here recognise "Litre", "Percent" and "ReferenceUnit". Any other value,
     * including null, makes both fuel conversions return null and gives formatFuelLevel a
     * two-space suffix.
     */
    @SerializedName("fuel_level_dim")
    private String fuelLevelDim;
    @SerializedName("fuel_level_affected")
    private String fuelLevelAffected;
    @SerializedName("regular_security_alarm")
    private String regularSecurityAlarm;
    @SerializedName("guard_silent_permit")
    private String guardSilentPermit;
    @SerializedName("antihijack")
    private String antihijack;
    @SerializedName("immobilizer")
    private String immobilizer;
    @SerializedName("alarm")
    private String alarm;
    @SerializedName("alarm_reason")
    private String alarmReason;
    @SerializedName("alarm_btn_enable")
    private String alarmBtnEnable;
    @SerializedName("valet")
    private String valet;
    @SerializedName("valet_on_distance")
    private Integer valetOnDistance;
    @SerializedName("puk_required_on_valet")
    private Boolean pukRequiredOnValet;
    /**
     * Read by isGuardActive through State.isKnown, and by isSafeGuardOn, which accepts only
     * "SafeGuardOn" and "SafeGuardOnWithEngine".
     */
    @SerializedName("guard")
    private String guard;
    @SerializedName("alarm_base_guard")
    private String alarmBaseGuard;
    @SerializedName("safe")
    private String safe;
    @SerializedName("verification_mode")
    private String verificationMode;
    @SerializedName("general_system_state_update_time")
    private String generalSystemStateUpdateTime;
    @SerializedName("service_state_update_time")
    private String serviceStateUpdateTime;
    @SerializedName("sensor_states_update_time")
    private String sensorStatesUpdateTime;
    @SerializedName("general_system_state_ext_update_time")
    private String generalSystemStateExtUpdateTime;
    @SerializedName("service_state_ext_update_time")
    private String serviceStateExtUpdateTime;
    @SerializedName("service_state_ext2_update_time")
    private String serviceStateExt2UpdateTime;
    @SerializedName("all_sensors")
    private String allSensors;
    @SerializedName("tilt_sens_trig_enable")
    private String tiltSensTrigEnable;
    @SerializedName("tilt_sens_trig_sensitivity")
    private Integer tiltSensTrigSensitivity;
    @SerializedName("tilt_sens_temp_off")
    private String tiltSensTempOff;
    @SerializedName("tilt_sens_public_order")
    private String tiltSensPublicOrder;
    @SerializedName("sh_sens_trig_enable")
    private String shSensTrigEnable;
    @SerializedName("sh_sens_warn_enable")
    private String shSensWarnEnable;
    @SerializedName("sh_sens_warn_sensitivity")
    private Integer shSensWarnSensitivity;
    @SerializedName("sh_sens_trig_sensitivity")
    private Integer shSensTrigSensitivity;
    @SerializedName("sh_sens_temp_off")
    private String shSensTempOff;
    @SerializedName("sh_sens_public_order")
    private String shSensPublicOrder;
    @SerializedName("vol_sens_trig_enable")
    private String volSensTrigEnable;
    @SerializedName("vol_sens_warn_enable")
    private String volSensWarnEnable;
    @SerializedName("vol_sens_warn_sensitivity")
    private Integer volSensWarnSensitivity;
    @SerializedName("vol_sens_trig_sensitivity")
    private Integer volSensTrigSensitivity;
    @SerializedName("vol_sens_temp_off")
    private String volSensTempOff;
    @SerializedName("vol_sens_public_order")
    private String volSensPublicOrder;
    @SerializedName("extra_sens_1_trig_enable")
    private String extraSens1TrigEnable;
    @SerializedName("extra_sens_1_warn_enable")
    private String extraSens1WarnEnable;
    @SerializedName("extra_sens_1_temp_off")
    private String extraSens1TempOff;
    @SerializedName("extra_sens_1_public_order")
    private String extraSens1PublicOrder;
    @SerializedName("extra_sens_2_trig_enable")
    private String extraSens2TrigEnable;
    @SerializedName("extra_sens_2_warn_enable")
    private String extraSens2WarnEnable;
    @SerializedName("extra_sens_2_temp_off")
    private String extraSens2TempOff;
    @SerializedName("extra_sens_2_public_order")
    private String extraSens2PublicOrder;
    @SerializedName("overspeed_control_enable")
    private String overspeedControlEnable;
    @SerializedName("parking_search")
    private String parkingSearch;
    @SerializedName("relay")
    private String relay;
    @SerializedName("channel1")
    private String channel1;
    @SerializedName("channel2")
    private String channel2;
    @SerializedName("prizrak_button_id")
    private Integer prizrakButtonId;
    @SerializedName("seasonal_comfort")
    private String seasonalComfort;
    @SerializedName("seasonal_comfort_setting")
    private String seasonalComfortSetting;
    @SerializedName("seasonal_comfort_turn_mode")
    private String seasonalComfortTurnMode;
    @SerializedName("driver_seat_heating")
    private String driverSeatHeating;
    @SerializedName("front_pass_seat_heating")
    private String frontPassSeatHeating;
    @SerializedName("rear_left_seat_heating")
    private String rearLeftSeatHeating;
    @SerializedName("rear_right_seat_heating")
    private String rearRightSeatHeating;
    @SerializedName("driver_seat_cooling")
    private String driverSeatCooling;
    @SerializedName("front_pass_seat_cooling")
    private String frontPassSeatCooling;
    @SerializedName("rear_left_seat_cooling")
    private String rearLeftSeatCooling;
    @SerializedName("rear_right_seat_cooling")
    private String rearRightSeatCooling;
    @SerializedName("mirror_heating")
    private String mirrorHeating;
    @SerializedName("wheel_heating")
    private String wheelHeating;
    @SerializedName("rear_window_heating")
    private String rearWindowHeating;
    @SerializedName("front_window_heating")
    private String frontWindowHeating;
    @SerializedName("extra_heating")
    private String extraHeating;
    @SerializedName("comfort_window_enable")
    private String comfortWindowEnable;
    @SerializedName("wiper")
    private String wiper;
    @SerializedName("general_battery")
    private String generalBattery;
    @SerializedName("dop_battery_enable")
    private String dopBatteryEnable;
    @SerializedName("full_headlight")
    private String fullHeadlight;
    @SerializedName("dvr")
    private String dvr;
    @SerializedName("balance_request_period_hours_sim1")
    private Integer balanceRequestPeriodHoursSim1;
    @SerializedName("balance_request_period_hours_sim2")
    private Integer balanceRequestPeriodHoursSim2;
    @SerializedName("payed_actions_period_days_sim_1")
    private Integer payedActionsPeriodDaysSim1;
    @SerializedName("payed_actions_period_days_sim_2")
    private Integer payedActionsPeriodDaysSim2;
    @SerializedName("doors_digit")
    private String doorsDigit;
    /**
     * Compared against "EngineStarted", "EngineStarting", "EngineOffKeyOnAcc" and
     * "EngineOffKeyOnIgnition" by the engine-state methods. A null value matches none of them.
     */
    @SerializedName("ignition_switch")
    private String ignitionSwitch;
    @SerializedName("system_mode")
    private String systemMode;
    @SerializedName("gear_type")
    private String gearType;
    @SerializedName("gear_in_park_mode")
    private String gearInParkMode;
    @SerializedName("auth_by_pin")
    private Boolean authByPin;
    @SerializedName("auth_by_rfid")
    private Boolean authByRfid;
    @SerializedName("auth_by_puk")
    private Boolean authByPuk;
    @SerializedName("siren_enabled")
    private String sirenEnabled;
    /**
     * Exposed through getDefaultAccessCode, because the field name already begins with "is".
     */
    @SerializedName("is_default_access_code")
    private Boolean isDefaultAccessCode;
    @SerializedName("language")
    private String language;
    @SerializedName("units_enable")
    private String unitsEnable;
    @SerializedName("radiochip_enable")
    private String radiochipEnable;
    @SerializedName("gps_enable")
    private String gpsEnable;
    @SerializedName("gps_date_autocorrect")
    private Boolean gpsDateAutocorrect;
    /**
     * The JSON key keeps its uppercase PUK, and Gson matches keys case-sensitively, so the key
     * must be spelled exactly as in the annotation.
     */
    @SerializedName("servicemode_PUK_enable")
    private String servicemodePukEnable;
    @SerializedName("pass_cardserial_en")
    private String passCardserialEn;
    @SerializedName("driver_passenger_exist")
    private String driverPassengerExist;
    @SerializedName("user1_phone")
    private String user1Phone;
    @SerializedName("user1_profile")
    private String user1Profile;
    @SerializedName("user1_vacation_notify")
    private Boolean user1VacationNotify;
    @SerializedName("user2_phone")
    private String user2Phone;
    @SerializedName("user2_profile")
    private String user2Profile;
    @SerializedName("user2_vacation_notify")
    private Boolean user2VacationNotify;
    @SerializedName("user3_phone")
    private String user3Phone;
    @SerializedName("user3_profile")
    private String user3Profile;
    @SerializedName("user3_vacation_notify")
    private Boolean user3VacationNotify;
    @SerializedName("roaming_info_sms")
    private Boolean roamingInfoSms;
    @SerializedName("roaming_critical_sms")
    private Boolean roamingCriticalSms;
    @SerializedName("roaming_info_voice")
    private Boolean roamingInfoVoice;
    @SerializedName("roaming_critical_voice")
    private Boolean roamingCriticalVoice;
    @SerializedName("roaming_internet")
    private Boolean roamingInternet;
    @SerializedName("roaming_internet_sim2")
    private Boolean roamingInternetSim2;

    /**
     * Returns an empty string, never null, when no primary balance was parsed. Otherwise it passes
     * the balance's value and currency, together with the caller's four formatting strings,
     * unchanged to Balance.formatBalance, which builds the text.
     */
    public String formatPrimaryBalance(String currencySuffix, String decimalSeparator, String positiveSign, String negativeSign) {
        if (getBalance() != null) {
            return Balance.formatBalance(getBalance().getValue(), getBalance().getCurrency(), currencySuffix, decimalSeparator, positiveSign, negativeSign);
        }
        return "";
    }

    public Integer getGsmLevel() {
        return gsmLevel;
    }

    public String getSeasonalComfort() {
        return seasonalComfort;
    }

    /**
     * Mirrors formatPrimaryBalance but reads balanceSim2. It returns "" when the second SIM's
     * balance is absent, even if the primary balance exists.
     */
    public String formatSecondaryBalance(String currencySuffix, String decimalSeparator, String positiveSign, String negativeSign) {
        if (getBalanceSim2() != null) {
            return Balance.formatBalance(getBalanceSim2().getValue(), getBalanceSim2().getCurrency(), currencySuffix, decimalSeparator, positiveSign, negativeSign);
        }
        return "";
    }

    public String getGuard() {
        return guard;
    }

    /**
     * True only for the exact strings "On" or "Off". Null, different casing or any other value
     * gives false, which in turn makes isWinterMode and isSummerMode false.
     */
    public boolean isSeasonalComfortOnOrOff() {
        return "On".equals(getSeasonalComfort()) || "Off".equals(getSeasonalComfort());
    }

    public Balance getBalanceSim2() {
        return balanceSim2;
    }

    /**
     * The guard field counts as active exactly when State.isKnown accepts its string. Whether the
     * guard is actually on is checked separately by isSafeGuardOn.
     */
    public boolean isGuardActive() {
        return State.isKnown(getGuard());
    }

    /**
     * The seasonal-comfort switch only has to hold a recognised value, not "On", so a comfort of
     * "Off" with setting "WinterMode" still returns true. This reports the configured season,
     * while isSeasonalComfortOn reports whether the feature is running.
     */
    public boolean isWinterMode() {
        return isSeasonalComfortOnOrOff() && "WinterMode".equals(getSeasonalComfortSetting());
    }

    /**
     * Chooses a SIM by slot number. For example, slot 0 gives the primary text and slot 1 the
     * secondary text, while slot 2 or a null slot falls through to the primary. When slot 1 is
     * active but balanceSim2 is null, the result is "", with no fallback to the primary balance.
     * The comparison with 0 unboxes the Integer, which is only reached after the null check.
     */
    public String formatBalanceByMode(String currencySuffix, String decimalSeparator, String positiveSign, String negativeSign) {
        if (getActiveSlotNumber() != null) {
            if (getActiveSlotNumber() == 0) {
                return formatPrimaryBalance(currencySuffix, decimalSeparator, positiveSign, negativeSign);
            } else if (getActiveSlotNumber() == 1) {
                return formatSecondaryBalance(currencySuffix, decimalSeparator, positiveSign, negativeSign);
            }
        }
        return formatPrimaryBalance(currencySuffix, decimalSeparator, positiveSign, negativeSign);
    }

    /**
     * Either of the two listed guard strings counts, so a guard that also involves the engine is
     * reported as on too. Every other value, including null, is false.
     */
    public boolean isSafeGuardOn() {
        return "SafeGuardOn".equals(getGuard()) || "SafeGuardOnWithEngine".equals(getGuard());
    }

    public boolean isSeasonalComfortOn() {
        return "On".equals(getSeasonalComfort());
    }

    public String getCentralLock() {
        return centralLock;
    }

    public String getHeatPower() {
        return heatPower;
    }

    public String getSeasonalComfortSetting() {
        return seasonalComfortSetting;
    }

    public String getCheckControlEnabled() {
        return checkControlEnabled;
    }

    public String getHeatSettingGradation() {
        return heatSettingGradation;
    }

    public String getSeasonalComfortTurnMode() {
        return seasonalComfortTurnMode;
    }

    public Boolean getConnected() {
        return connected;
    }

    public String getHeater() {
        return heater;
    }

    /**
     * Same rule as isWinterMode, but it matches "SummerMode". A comfort switch of "Off" still
     * counts.
     */
    public boolean isSummerMode() {
        return isSeasonalComfortOnOrOff() && "SummerMode".equals(getSeasonalComfortSetting());
    }

    public String getCoolSettingGradation() {
        return coolSettingGradation;
    }

    /**
     * Available means the heater string is present and is neither "Unknown" nor "Disabled". The
     * literal-first equals calls already tolerate null, so the trailing null test is what excludes
     * a missing value.
     */
    public boolean isHeaterAvailable() {
        final String heater = getHeater();

        return !"Unknown".equals(heater) && !"Disabled".equals(heater) && heater != null;
    }

    public String getShSensTrigEnable() {
        return shSensTrigEnable;
    }

    public String getCoordinatesSource() {
        return coordinatesSource;
    }

    public String getHeaterInPreheatModeIsActive() {
        return heaterInPreheatModeIsActive;
    }

    public Integer getShSensTrigSensitivity() {
        return shSensTrigSensitivity;
    }

    public String getDriverDoor() {
        return driverDoor;
    }

    /**
     * Matches only "EnabledStarted", so a heater that is present but idle, or still starting,
     * gives false.
     */
    public boolean isHeaterEnabledStarted() {
        return "EnabledStarted".equals(getHeater());
    }

    public String getShSensWarnEnable() {
        return shSensWarnEnable;
    }

    /**
     * Only the exact string "Open" counts. Null or any other door value reads as closed.
     */
    public boolean isDriverDoorOpen() {
        return "Open".equals(getDriverDoor());
    }

    public Integer getHeaterOperatingTime() {
        return heaterOperatingTime;
    }

    public Integer getShSensWarnSensitivity() {
        return shSensWarnSensitivity;
    }

    public String getDriverSeatCooling() {
        return driverSeatCooling;
    }

    public Integer getHeaterProlongTimeSetting() {
        return heaterProlongTimeSetting;
    }

    public String getSirenEnabled() {
        return sirenEnabled;
    }

    /**
     * The device is dereferenced first, so a null Device throws NullPointerException. The checks
     * then run in order and stop at the first false. The device must list "HeaterProlongate",
     * State.isKnown must accept the heater string, and autolaunch must not be "Disabled". A null
     * autolaunch passes that last test.
     */
    public boolean canProlongHeater(Device device) {
        return device.hasFunction("HeaterProlongate")
                && State.isKnown(getHeater())
                && !"Disabled".equals(getAutolaunch());
    }

    public String getDriverSeatHeating() {
        return driverSeatHeating;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getDvr() {
        return dvr;
    }

    public Integer getHeaterRemainingTime() {
        return heaterRemainingTime;
    }

    public String getSystemMode() {
        return systemMode;
    }

    /**
     * isDvrActive asks whether State.isKnown accepts the DVR state, whereas isDvrOn requires the
     * exact string "On".
     */
    public boolean isDvrActive() {
        return State.isKnown(getDvr());
    }

    public String getHeaterStopCondition() {
        return heaterStopCondition;
    }

    public String getTiltSensTrigEnable() {
        return tiltSensTrigEnable;
    }

    public boolean isDvrOn() {
        return "On".equals(getDvr());
    }

    public Integer getHeaterStopTempSetting() {
        return heaterStopTempSetting;
    }

    public Integer getTiltSensTrigSensitivity() {
        return tiltSensTrigSensitivity;
    }

    public String getEngineBlock() {
        return engineBlock;
    }

    public Integer getHeaterStopTimeSetting() {
        return heaterStopTimeSetting;
    }

    public String getTrunk() {
        return trunk;
    }

    /**
     * True when either source reports a running engine: autolaunch "EnabledStarted" or ignition
     * "EngineStarted". Unlike isEngineStarted, it does not exclude engines that autolaunch
     * started.
     */
    public boolean isEngineOrAutolaunchStarted() {
        final String autolaunch = getAutolaunch();
        final String ignition = getIgnitionSwitch();

        return "EnabledStarted".equals(autolaunch) || "EngineStarted".equals(ignition);
    }

    public String getHood() {
        return hood;
    }

    public boolean isTrunkOpen() {
        return "Open".equals(getTrunk());
    }

    /**
     * Reports an engine started through the ignition only. For example, ignition "EngineStarted"
     * with autolaunch "EnabledStarted" gives false, because autolaunch owns that start. The same
     * ignition with a null or any other autolaunch value gives true.
     */
    public boolean isEngineStarted() {
        final String autolaunch = getAutolaunch();

        return "EngineStarted".equals(getIgnitionSwitch())
                && !"EnabledStarting".equals(autolaunch)
                && !"EnabledStarted".equals(autolaunch);
    }

    public boolean isHoodOpen() {
        return "Open".equals(getHood());
    }

    public String getValet() {
        return valet;
    }

    /**
     * The same exclusion as isEngineStarted, applied to ignition "EngineStarting". While
     * autolaunch is "EnabledStarting" or "EnabledStarted", this stays false.
     */
    public boolean isEngineStarting() {
        final String autolaunch = getAutolaunch();

        return "EngineStarting".equals(getIgnitionSwitch())
                && !"EnabledStarting".equals(autolaunch)
                && !"EnabledStarted".equals(autolaunch);
    }

    public String getIgnitionSwitch() {
        return ignitionSwitch;
    }

    /**
     * Active means State.isKnown accepts the valet value, while isValetOn requires exactly "On".
     */
    public boolean isValetActive() {
        return State.isKnown(getValet());
    }

    public Integer getEngineTemp() {
        return engineTemp;
    }

    public String getImmobilizer() {
        return immobilizer;
    }

    public boolean isValetOn() {
        return "On".equals(getValet());
    }

    public String getExtraHeating() {
        return extraHeating;
    }

    public Integer getInsideTemp() {
        return insideTemp;
    }

    public String getWheelHeating() {
        return wheelHeating;
    }

    public String getExtraSens1TrigEnable() {
        return extraSens1TrigEnable;
    }

    /**
     * Returns the boxed flag unchanged, so it is null when the key was absent.
     */
    public Boolean getDefaultAccessCode() {
        return isDefaultAccessCode;
    }

    /**
     * Reads the field directly and accepts only "On".
     */
    public boolean isAutolaunchReady() {
        return "On".equals(autolaunchReady);
    }

    public String getExtraSens1WarnEnable() {
        return extraSens1WarnEnable;
    }

    public String getMirrorHeating() {
        return mirrorHeating;
    }

    /**
     * Enabled only for the exact string "Yes", unlike the "On" flags elsewhere in this class.
     */
    public boolean isAutolaunchTaskByTempEnabled() {
        return "Yes".equals(autolaunchTaskByTempEnabled);
    }

    public String getExtraSens2TrigEnable() {
        return extraSens2TrigEnable;
    }

    public List<String> getObdiiErrors() {
        return obdiiErrors;
    }

    /**
     * Also uses "Yes" as its only true value. Null or any other string is false.
     */
    public boolean isAutolaunchTaskByVoltEnabled() {
        return "Yes".equals(autolaunchTaskByVoltEnabled);
    }

    public String getExtraSens2WarnEnable() {
        return extraSens2WarnEnable;
    }

    public Integer getOutsideTemp() {
        return outsideTemp;
    }

    /**
     * Both the trigger flag and the warning flag must pass State.isKnown. If either one is missing
     * or rejected, the sensor counts as inactive.
     */
    public boolean isExtraSens1Active() {
        return State.isKnown(getExtraSens1TrigEnable()) && State.isKnown(getExtraSens1WarnEnable());
    }

    public Double getAccumVoltage() {
        return accumVoltage;
    }

    public String getFan() {
        return fan;
    }

    public String getParkingBrake() {
        return parkingBrake;
    }

    /**
     * Same two-flag rule as isExtraSens1Active, applied to the second extra sensor's fields.
     */
    public boolean isExtraSens2Active() {
        return State.isKnown(getExtraSens2TrigEnable()) && State.isKnown(getExtraSens2WarnEnable());
    }

    public Integer getActiveSlotNumber() {
        return activeSlotNumber;
    }

    /**
     * Present and not "Disabled". State.isKnown alone is not relied on to reject "Disabled".
     */
    public boolean isFanEnabled() {
        return State.isKnown(getFan()) && !"Disabled".equals(getFan());
    }

    public String getParkingSearch() {
        return parkingSearch;
    }

    /**
     * Requires State.isKnown to accept both shSensTrigEnable and shSensWarnEnable.
     */
    public boolean isShSensActive() {
        return State.isKnown(getShSensTrigEnable()) && State.isKnown(getShSensWarnEnable());
    }

    public String getAlarm() {
        return alarm;
    }

    /**
     * Reads the field directly and matches only "EnabledStarted". A fan that is present but not
     * running gives false.
     */
    public boolean isFanEnabledStarted() {
        return "EnabledStarted".equals(fan);
    }

    public boolean isParkingSearchActive() {
        return State.isKnown(getParkingSearch());
    }

    /**
     * True only for "On" in stopengineTempEnable.
     */
    public boolean isStopEngineTempOn() {
        return "On".equals(stopengineTempEnable);
    }

    public String getAlarmBaseGuard() {
        return alarmBaseGuard;
    }

    public String getFanPower() {
        return fanPower;
    }

    public boolean isParkingSearchOn() {
        return "On".equals(getParkingSearch());
    }

    /**
     * Checks only the trigger flag. The class declares no warning-enable field for the tilt
     * sensor, unlike the shock, volume and extra sensors.
     */
    public boolean isTiltSensActive() {
        return State.isKnown(getTiltSensTrigEnable());
    }

    public boolean isAlarmActive() {
        return State.isKnown(getAlarm());
    }

    public Integer getFanProlongMinutes() {
        return fanProlongMinutes;
    }

    /**
     * True if either parkingSearch or alarmBaseGuard is exactly "On". Both fields are read, even
     * though the second is not needed when the first already matches.
     */
    public boolean isParkingOrGuardOn() {
        final String parkingSearch = getParkingSearch();
        final String alarmBaseGuard = getAlarmBaseGuard();

        return "On".equals(parkingSearch) || "On".equals(alarmBaseGuard);
    }

    public void setConnected(Boolean connected) {
        this.connected = connected;
    }

    public boolean isAlarmOn() {
        return "On".equals(getAlarm());
    }

    /**
     * Combines the isFanEnabled rule with a device capability check. The device is dereferenced
     * first, so a null Device throws NullPointerException before the fan state is examined.
     */
    public boolean canProlongFan(Device device) {
        return device.hasFunction("FanProlongate") && State.isKnown(getFan()) && !"Disabled".equals(getFan());
    }

    /**
     * Combines the rules of isAutolaunchAvailable and isHeaterAvailable. Both strings must be
     * non-null and neither may be "Unknown" or "Disabled", so one missing subsystem makes the
     * result false.
     */
    public boolean isEngineAndHeaterAvailable() {
        final String autolaunch = getAutolaunch();
        final String heater = getHeater();
        return !"Unknown".equals(autolaunch)
                && !"Disabled".equals(autolaunch)
                && autolaunch != null
                && !"Unknown".equals(heater)
                && !"Disabled".equals(heater)
                && heater != null;
    }

    public void setConnectionState(String connectionState) {
        this.connectionState = connectionState;
    }

    public String getAllSensors() {
        return allSensors;
    }

    public Integer getFanStartMinutes() {
        return fanStartMinutes;
    }

    /**
     * Preheat mode counts as active only when the field is the exact string "Yes".
     */
    public boolean isPreheatModeActive() {
        return "Yes".equals(getHeaterInPreheatModeIsActive());
    }

    /**
     * The device must list "AllSensorsOnOffTillGuard" and State.isKnown must accept allSensors. A
     * null device throws before the state is checked.
     */
    public boolean isAllSensorsControlEnabled(Device device) {
        return device.hasFunction("AllSensorsOnOffTillGuard") && State.isKnown(getAllSensors());
    }

    public Integer getFanStopMinutes() {
        return fanStopMinutes;
    }

    public Integer getPreheatEngineDelaySetting() {
        return preheatEngineDelaySetting;
    }

    public boolean isAllSensorsOn() {
        return "On".equals(getAllSensors());
    }

    public Integer getFanStopSettingsMinutes() {
        return fanStopSettingsMinutes;
    }

    public Integer getPreheatStopTempSetting() {
        return preheatStopTempSetting;
    }

    public String getAntihijack() {
        return antihijack;
    }

    public String getFrontPassDoor() {
        return frontPassDoor;
    }

    public Integer getPreheatStopTimeSetting() {
        return preheatStopTimeSetting;
    }

    public String getAutoCheckErrors() {
        return autoCheckErrors;
    }

    public boolean isFrontPassDoorOpen() {
        return "Open".equals(getFrontPassDoor());
    }

    public Boolean getPukRequiredOnValet() {
        return pukRequiredOnValet;
    }

    public String getAutolaunch() {
        return autolaunch;
    }

    public String getFrontPassSeatCooling() {
        return frontPassSeatCooling;
    }

    public String getRearLeftDoor() {
        return rearLeftDoor;
    }

    /**
     * Present and neither "Unknown" nor "Disabled". Any other string, including "EnabledStarting"
     * or "EnabledStarted", counts as available.
     */
    public boolean isAutolaunchAvailable() {
        final String autolaunch = getAutolaunch();

        return !"Unknown".equals(autolaunch) && !"Disabled".equals(autolaunch) && autolaunch != null;
    }

    public String getFrontPassSeatHeating() {
        return frontPassSeatHeating;
    }

    public boolean isRearLeftDoorOpen() {
        return "Open".equals(getRearLeftDoor());
    }

    /**
     * Works out to: autolaunch must be non-null and none of "Unknown", "Disabled",
     * "EnabledStarting" or "EnabledStarted", and ignition must be none of "EngineStarted",
     * "EngineStarting", "EngineOffKeyOnAcc" or "EngineOffKeyOnIgnition". For example, a usable
     * autolaunch value with ignition null returns true, while the same value with ignition
     * "EngineOffKeyOnAcc" returns false. So a stopped engine is only reported when autolaunch is
     * known.
     */
    public boolean isEngineStopped() {
        final String autolaunch = getAutolaunch();
        final String ignition = getIgnitionSwitch();

        return !isEngineStarted()
                && !isEngineStarting()
                && autolaunch != null
                && !"Unknown".equals(autolaunch)
                && !"Disabled".equals(autolaunch)
                && !"EnabledStarting".equals(autolaunch)
                && !"EnabledStarted".equals(autolaunch)
                && !"EngineOffKeyOnAcc".equals(ignition)
                && !"EngineOffKeyOnIgnition".equals(ignition)
                && !"EngineStarting".equals(ignition);
    }

    public String getFrontWindowHeating() {
        return frontWindowHeating;
    }

    public String getRearLeftSeatCooling() {
        return rearLeftSeatCooling;
    }

    public boolean isAutolaunchStarted() {
        return "EnabledStarted".equals(getAutolaunch());
    }

    public Integer getFuelLevel() {
        return fuelLevel;
    }

    public String getRearLeftSeatHeating() {
        return rearLeftSeatHeating;
    }

    public Integer getAutolaunchOperatingTime() {
        return autolaunchOperatingTime;
    }

    public String getFuelLevelDim() {
        return fuelLevelDim;
    }

    public String getRearRightDoor() {
        return rearRightDoor;
    }

    public Integer getAutolaunchProlongTimeSetting() {
        return autolaunchProlongTimeSetting;
    }

    /**
     * A "Litre" reading is returned as is, including null. For "Percent", it multiplies before
     * dividing by 100. For example, a 60-litre tank at 45 percent gives 2700 / 100 = 27, and at 33
     * percent gives 1980 / 100 = 19, truncated. Dividing by the constant 100 cannot fail, so no
     * zero check is needed. "ReferenceUnit", unknown units, or a missing tank size or level return
     * null.
     */
    public Integer getFuelLitres() {
        final Integer fueltankSize = getFueltankSize();
        final Integer fuelLevel = getFuelLevel();
        final String fuelLevelDim = getFuelLevelDim();

        if ("Litre".equals(fuelLevelDim)) {
            return fuelLevel;
        }
        else if (fueltankSize != null && fuelLevel != null && "Percent".equals(fuelLevelDim)) {
            return (fueltankSize * fuelLevel) / 100;
        }

        return null;
    }

    public boolean isRearRightDoorOpen() {
        return "Open".equals(getRearRightDoor());
    }

    /**
     * "Disabled" is rejected explicitly, alongside State.isKnown, before autolaunch can be
     * prolonged. The device must also list "AutolaunchProlongate".
     */
    public boolean canProlongAutolaunch(Device device) {
        return device.hasFunction("AutolaunchProlongate")
                && State.isKnown(getAutolaunch())
                && !"Disabled".equals(getAutolaunch());
    }

    /**
     * A "Percent" reading is returned as is. The zero check on the tank size matters here, because
     * Integer division by zero throws ArithmeticException, which getFuelLitres does not risk since
     * it divides only by 100.
     */
    public Integer getFuelPercent() {
        final Integer fueltankSize = getFueltankSize();
        final Integer fuelLevel = getFuelLevel();
        final String fuelLevelDim = getFuelLevelDim();

        if ("Percent".equals(fuelLevelDim)) {
            return fuelLevel;
        }
        else if (fueltankSize != null && fueltankSize != 0 && fuelLevel != null && "Litre".equals(fuelLevelDim)) {
            // Converts litres to a percentage of the tank, multiplying before dividing so integer
            // division keeps precision. For example, 27 litres in a 60-litre tank gives 2700 / 60
            // = 45, and 20 litres gives 2000 / 60 = 33, truncated toward zero. The conversion runs
            // only when both numbers are known, the tank size is not zero and the unit is "Litre";
            // every other case falls through to null.
            return (fuelLevel * 100) / fueltankSize;
        }

        return null;
    }

    public String getRearRightSeatCooling() {
        return rearRightSeatCooling;
    }

    public String getAutolaunchReady() {
        return autolaunchReady;
    }

    /**
     * A null level returns null whatever the preference. Otherwise it first builds the native text
     * from the level and its unit: " " plus suffixLitre for "Litre", " %" for "Percent", " u" for
     * "ReferenceUnit", and two spaces for anything else. A non-null preference then asks for the
     * converted form. For example, 45 "Percent" with a 60-litre tank and bUsePercent false gives
     * "27 " plus suffixLitre. With no tank size the conversion is null, and the method falls back
     * to "45 %".
     */
    public String formatFuelLevel(String suffixLitre, Boolean bUsePercent) {
        final Integer fuelLevel = getFuelLevel();
        final String fuelLevelDim = getFuelLevelDim();

        if (fuelLevel == null) {
            return null;
        }

        final String fuelLevelSuffix = "Litre".equals(fuelLevelDim) ? " " + suffixLitre :
                "Percent".equals(fuelLevelDim) ? " %" :
                "ReferenceUnit".equals(fuelLevelDim) ? " u" : "  ";
        final String fuelLevelFormatted = fuelLevel + fuelLevelSuffix;

        final Integer fuelPercent = getFuelPercent();
        final Integer fuelLitres = getFuelLitres();
        // Testing bUsePercent for null first is what makes the unboxing in the next two conditions
        // safe. A null preference always keeps the native text.
        if (bUsePercent != null) {
            if (bUsePercent && fuelPercent != null) {
                return fuelPercent + " %";
            }
            else if (!bUsePercent && fuelLitres != null) {
                return fuelLitres + " " + suffixLitre;
            }
        }

        return fuelLevelFormatted;
    }

    public String getRearRightSeatHeating() {
        return rearRightSeatHeating;
    }

    public Integer getAutolaunchRemainingTime() {
        return autolaunchRemainingTime;
    }

    public Integer getFueltankSize() {
        return fueltankSize;
    }

    public String getRearWindowHeating() {
        return rearWindowHeating;
    }

    public Integer getAutolaunchStartTempSetting() {
        return autolaunchStartTempSetting;
    }

    public String getGearType() {
        return gearType;
    }

    public Boolean getRoamingCriticalSms() {
        return roamingCriticalSms;
    }

    public Double getAutolaunchStartVoltageSetting() {
        return autolaunchStartVoltageSetting;
    }

    public Geo getGeo() {
        return geo;
    }

    public Boolean getRoamingCriticalVoice() {
        return roamingCriticalVoice;
    }

    public String getAutolaunchStopCondition() {
        return autolaunchStopCondition;
    }

    public String getGpsEnable() {
        return gpsEnable;
    }

    public Boolean getRoamingInfoSms() {
        return roamingInfoSms;
    }

    public Integer getAutolaunchStopTempSetting() {
        return autolaunchStopTempSetting;
    }

    public String getGsmBlock() {
        return gsmBlock;
    }

    public Boolean getRoamingInfoVoice() {
        return roamingInfoVoice;
    }

    public Integer getAutolaunchStopTimeSetting() {
        return autolaunchStopTimeSetting;
    }

    /**
     * Active means State.isKnown accepts the gsmBlock string. isGuardingActive below reads the
     * same field but matches two specific values.
     */
    public boolean isGsmBlockActive() {
        return State.isKnown(getGsmBlock());
    }

    public Boolean getRoamingInternet() {
        return roamingInternet;
    }

    public Balance getBalance() {
        return balance;
    }

    /**
     * Decided by the gsmBlock field, not by guard. Only "OnWithEngineLocked" and "OnWithGuarding"
     * count, so a guard that is on while gsmBlock holds another value still gives false.
     */
    public boolean isGuardingActive() {
        return "OnWithEngineLocked".equals(getGsmBlock()) || "OnWithGuarding".equals(getGsmBlock());
    }

    public Integer getRpm() {
        return rpm;
    }

    public String getParkingLights() {
        return parkingLights;
    }

    public String getLowerHeadlight() {
        return lowerHeadlight;
    }

    /**
     * Each of the three user phone getters returns its raw string, which is null when the device
     * sent no such key.
     */
    public String getUser1Phone() {
        return user1Phone;
    }

    public String getUser2Phone() {
        return user2Phone;
    }

    public String getUser3Phone() {
        return user3Phone;
    }
}
