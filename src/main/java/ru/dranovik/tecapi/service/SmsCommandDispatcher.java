/*
 * Implements the command API over SMS: supported commands become SMS command objects handed to an
 * SmsProvider, and the other commands get an immediate "unsupported command" state. Each started
 * command's class name is queued in mInvokedCommands, and listeners get onCommandStarted. A later
 * state report removes the name and calls onCommandStateChanged. That report comes either from a
 * missing phone number or access code, or from the provider's onSmsSent or onSmsFailed callback.
 * Provider results carry no command name, so they are matched to the oldest queued name. State
 * reports are stamped with clock.now() and acted on only when that value still matches on
 * delivery.
 */
package ru.dranovik.tecapi.service;

import java.util.ArrayList;
import java.util.List;

import app.telematics.common.AppStrings;
import app.telematics.common.ResourceUtils;
import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.api.entity.telematics.CommandState;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.telematics.CommandStateResponse;
import ru.dranovik.tecapi.sms.SmsProvider;
import ru.dranovik.tecapi.sms.SmsProviderListener;
import ru.dranovik.tecapi.sms.commands.AlarmOff;
import ru.dranovik.tecapi.sms.commands.AlarmOn;
import ru.dranovik.tecapi.sms.commands.AllSensorsTillGuardOff;
import ru.dranovik.tecapi.sms.commands.AllSensorsTillGuardOn;
import ru.dranovik.tecapi.sms.commands.AutolaunchOff;
import ru.dranovik.tecapi.sms.commands.AutolaunchOn;
import ru.dranovik.tecapi.sms.commands.DvrOff;
import ru.dranovik.tecapi.sms.commands.DvrOn;
import ru.dranovik.tecapi.sms.commands.GsmBlockOff;
import ru.dranovik.tecapi.sms.commands.GsmBlockOn;
import ru.dranovik.tecapi.sms.commands.GuardOff;
import ru.dranovik.tecapi.sms.commands.GuardOn;
import ru.dranovik.tecapi.sms.commands.HeaterOff;
import ru.dranovik.tecapi.sms.commands.HeaterOn;
import ru.dranovik.tecapi.sms.commands.ParkingSearchOff;
import ru.dranovik.tecapi.sms.commands.ParkingSearchOn;
import ru.dranovik.tecapi.sms.commands.TrunkClose;
import ru.dranovik.tecapi.sms.commands.TrunkOpen;
import ru.dranovik.tecapi.sms.commands.UpdateLbs;
import ru.dranovik.tecapi.sms.commands.ValetOff;
import ru.dranovik.tecapi.sms.commands.ValetOn;
import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class SmsCommandDispatcher implements CommandApi, SmsProviderListener {
    private SessionStore clock;
    private TelematicsRepository deviceProvider;
    private SmsProvider smsProvider;
    private DeviceAccessRepository settings;

    /**
     * Names of commands started but not yet resolved, oldest first. The same name can appear twice
     * when a command is sent again before the first one resolves, and remove(Object) drops only
     * the earliest copy.
     */
    private List<String> mInvokedCommands = new ArrayList<>();
    /**
     * Registered listeners in the order they were added; addListener keeps each listener at most
     * once, compared by equals.
     */
    private ArrayList<CommandListener> mListeners = new ArrayList<>();

    public SmsCommandDispatcher(
            SessionStore clock,
            TelematicsRepository deviceProvider,
            SmsProvider smsProvider,
            DeviceAccessRepository settings
    ) {
        this.clock = clock;
        this.deviceProvider = deviceProvider;
        this.smsProvider = smsProvider;
        this.settings = settings;
        // Registers this dispatcher for send outcomes, so the provider drives onSmsSent and
        // onSmsFailed below after each sendCommand.
        this.smsProvider.setListener(this);
    }

    /**
     * Returns the oldest pending command name, or null when nothing is pending; the provider
     * callbacks rely on this first-in, first-out matching.
     */
    private String firstCommand() {
        if (mInvokedCommands.size() > 0) {
            return mInvokedCommands.get(0);
        } else {
            return null;
        }
    }

    private void sendCommand(ISmsCommand smsCommand) {
        // The simple class name, for example "GuardOn", is the key used in the pending list, in
        // listener callbacks and by cancelCommand.
        String command = smsCommand.getClass().getSimpleName();
        timber.log.Timber.d("invoke %s", command);
        // Listeners hear that the command started before the phone and access code are checked, so
        // a command that cannot be sent still gets a start followed by a state change carrying the
        // reason.
        notifyCommandInvoked(command);
        if (!hasPhoneNumber()) {
            reportCommandState(command, "Unknown phone");
        } else if (!hasAccessCode()) {
            reportCommandState(command, "Unknown access code");
        } else {
            // The number and code are pushed into the provider right before each send, so the
            // provider uses the values resolved for the current device at this moment.
            smsProvider.setPhoneNumber(getPhoneNumber());
            smsProvider.setAccessCode(getAccessCode());
            smsProvider.sendCommand(smsCommand.getCode(), smsCommand.getArgument(), smsCommand.getExtra());
        }
    }

    private void reportCommandState(String command, String state) {
        timber.log.Timber.d("invoke of " + command + " " + state);
        CommandState commandState = new CommandState();
        commandState.setCommand(command);
        commandState.setText(state);
        final CommandStateResponse commandStateResponse = new CommandStateResponse();
        // The device id is set from clock.now(), and handleCommandState compares it with a fresh
        // clock.now(), so the report goes through only if that value has not changed in between.
        commandStateResponse.setDeviceId(clock.now());
        commandStateResponse.setCommandState(commandState);
        handleCommandState(commandStateResponse);
    }

    /**
     * Treats null and "" alike as missing; getPhoneNumber applies it to every candidate number.
     */
    private static boolean isNonEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private void notifyCommandInvoked(String command) {
        Object loggedArgs[] = new Object[1];
        loggedArgs[0] = command;
        timber.log.Timber.d("notifyCommandInvoked %s", loggedArgs);
        // Appended at the tail, so firstCommand sees commands in the order they were started.
        mInvokedCommands.add(command);
        final ArrayList<CommandListener> listeners = mListeners;
        if (listeners != null) {
            // The listener count is read once, and listeners are called by index in registration
            // order.
            final int N = listeners.size();
            for (int i = 0; i < N; i++) {
                listeners.get(i).onCommandStarted(command);
            }
        } else {
            timber.log.Timber.d("notifyCommandInvoked mListeners is null");
        }
    }

    private void handleCommandState(CommandStateResponse resp) {
        // Responses whose device id differs from clock.now() at this point are dropped without any
        // callback, and the command stays pending.
        if (resp.getDeviceId() == clock.now()) {
            final String command = resp.getCommandState().getCommand();
            final String text = resp.getCommandState().getText();
            // Removes only the first occurrence. If the name is not pending, as with the "SMS"
            // reports from reportUnsupportedCommand, the list is unchanged but listeners are still
            // notified.
            mInvokedCommands.remove(command);
            final ArrayList<CommandListener> listeners = mListeners;
            if (listeners != null) {
                final int N = listeners.size();
                for (int i = 0; i < N; i++) {
                    listeners.get(i).onCommandStateChanged(command, text);
                }
            }
        }
    }

    private void reportUnsupportedCommand() {
        timber.log.Timber.d("unsupportedCommand");
        CommandState commandState = new CommandState();
        // Uses the fixed name "SMS" instead of the requested command, so listeners receive
        // onCommandStateChanged("SMS", ...) without a matching onCommandStarted and cannot tell
        // which call was refused.
        commandState.setCommand("SMS");
        commandState.setText(ResourceUtils.getString(AppStrings.UNSUPPORTED_COMMAND));
        final CommandStateResponse commandStateResponse = new CommandStateResponse();
        commandStateResponse.setDeviceId(clock.now());
        commandStateResponse.setCommandState(commandState);
        handleCommandState(commandStateResponse);
    }

    /**
     * Operations with no SMS form, like this one, only report an unsupported state through
     * reportUnsupportedCommand and send nothing.
     */
    @Override
    public void changeAccessCode(int oldAccessCode, int newAccessCode) {
        reportUnsupportedCommand();
    }

    @Override
    public void configureLimits(Integer rpm, Integer temperature, Integer voltage) {
        reportUnsupportedCommand();
    }

    @Override
    public void addTask(Task newTask) {
        reportUnsupportedCommand();
    }

    /**
     * Resolves the number for the current device, and returns null when there is no current device
     * or every candidate is empty. Example: take a DualSim device with SIM 1 active in settings,
     * an empty getSim1() and getSim2() "B". The first test fails on the empty SIM 1, and the
     * second is skipped because SIM 1 is active. The third fails as well, and the fourth returns
     * "B".
     */
    public String getPhoneNumber() {
        Device currentDevice = deviceProvider.getCurrentDevice();
        if (currentDevice != null) {
            // Devices without the "DualSim" function use their single getPhone() number, falling
            // back to the number stored in settings.
            if (currentDevice.hasFunction("DualSim")) {
                // Prefer the SIM selected in settings, then any known SIM, then the stored number
                if (settings.isSim1Active(currentDevice.getDeviceId()) && isNonEmpty(currentDevice.getSim1())) {
                    return currentDevice.getSim1();
                } else if (!settings.isSim1Active(currentDevice.getDeviceId()) && isNonEmpty(currentDevice.getSim2())) {
                    return currentDevice.getSim2();
                } else if (isNonEmpty(currentDevice.getSim1())) {
                    return currentDevice.getSim1();
                } else if (isNonEmpty(currentDevice.getSim2())) {
                    return currentDevice.getSim2();
                } else if (isNonEmpty(settings.getStoredPhone(currentDevice.getDeviceId()))) {
                    return settings.getStoredPhone(currentDevice.getDeviceId());
                }
            } else {
                if (isNonEmpty(currentDevice.getPhone())) {
                    return currentDevice.getPhone();
                } else if (isNonEmpty(settings.getStoredPhone(currentDevice.getDeviceId()))) {
                    return settings.getStoredPhone(currentDevice.getDeviceId());
                }
            }
        }
        return null;
    }

    @Override
    public void getState() {
        reportUnsupportedCommand();
    }

    @Override
    public void getStates() {
        reportUnsupportedCommand();
    }

    @Override
    public void enableValet(String puk, Integer pinCount) {
        sendCommand(new ValetOn());
    }

    @Override
    public void valetOff(String puk) {
        sendCommand(new ValetOff());
    }

    @Override
    public void configureHeater(int temperature, int time, String mode) {
        reportUnsupportedCommand();
    }

    @Override
    public void configureRoaming(Boolean policeControl, Boolean preDeparture, Boolean unauthorizedDriving, Boolean unauthorizedStart, Boolean autoDoorLock, Boolean autoDoorUnlock) {
        reportUnsupportedCommand();
    }

    @Override
    public void guardOn() {
        sendCommand(new GuardOn());
    }

    @Override
    public void guardOff() {
        sendCommand(new GuardOff());
    }

    @Override
    public void configureUser2Notifications(String phone, String email) {
        reportUnsupportedCommand();
    }

    @Override
    public void configureUser1Notifications(String phone, String email) {
        reportUnsupportedCommand();
    }

    @Override
    public void configureUser3Notifications(String phone, String email) {
        reportUnsupportedCommand();
    }

    @Override
    public void fanProlongate() {
        reportUnsupportedCommand();
    }

    @Override
    public void deleteTask(Integer taskId) {
        reportUnsupportedCommand();
    }

    @Override
    public void queryCoords() {
        reportUnsupportedCommand();
    }

    @Override
    public void alarmOn() {
        sendCommand(new AlarmOn());
    }

    @Override
    public void configureSensors(String phone, Boolean action1, Integer delay1, Boolean action2, Integer delay2) {
        reportUnsupportedCommand();
    }

    @Override
    public void heaterProlongate() {
        reportUnsupportedCommand();
    }

    @Override
    public void trunkOpen() {
        sendCommand(new TrunkOpen());
    }

    @Override
    public void trunkClose() {
        sendCommand(new TrunkClose());
    }

    @Override
    public void allSensorsTillGuardOn() {
        sendCommand(new AllSensorsTillGuardOn());
    }

    @Override
    public void allSensorsTillGuardOff() {
        sendCommand(new AllSensorsTillGuardOff());
    }

    @Override
    public void configureStartConditions(Integer voltage, Integer temperature) {
        reportUnsupportedCommand();
    }

    @Override
    public void autolaunchOn() {
        sendCommand(new AutolaunchOn());
    }

    @Override
    public void autolaunchOff() {
        sendCommand(new AutolaunchOff());
    }

    @Override
    public void autolaunchProlongate() {
        reportUnsupportedCommand();
    }

    @Override
    public void configurePreHeater(Integer time, Integer temperature, Integer delay) {
        reportUnsupportedCommand();
    }

    @Override
    public void configureFan(Integer level) {
        reportUnsupportedCommand();
    }

    @Override
    public void onSmsSent() {
        // A send result is attributed to the oldest pending command. With an empty queue, the
        // result is ignored. The command stays in progress: the car's SMS reply completes it.
        if (firstCommand() != null) {
            // reportCommandState goes through handleCommandState, which removes this name from the
            // pending list when the clock check passes, so the next provider result is matched to
            // the following command.
            reportCommandState(firstCommand(), ResourceUtils.getString(AppStrings.SMS_SENT_STATE));
        }
    }

    @Override
    public void onSmsFailed(String error) {
        if (firstCommand() != null) {
            // The provider's error text becomes the state text; it may be null when the exception
            // carried no message.
            reportCommandState(firstCommand(), error);
        }
    }

    /**
     * Re-reads the code from settings on every call; nothing is cached in this class.
     */
    public boolean hasAccessCode() {
        return getAccessCode() != null && !getAccessCode().isEmpty();
    }

    @Override
    public void heaterOn() {
        sendCommand(new HeaterOn());
    }

    @Override
    public void heaterOff() {
        sendCommand(new HeaterOff());
    }

    @Override
    public void cancelCommand(String command) {
        // Drops only the earliest copy of the name and notifies no listener; a later provider
        // result is then matched to the next pending command.
        if (command != null && mInvokedCommands.contains(command)) {
            mInvokedCommands.remove(command);
        }
    }

    @Override
    public void preHeatOn() {
        reportUnsupportedCommand();
    }

    @Override
    public void preHeatOff() {
        reportUnsupportedCommand();
    }

    @Override
    public void gsmBlockOn() {
        sendCommand(new GsmBlockOn());
    }

    public boolean hasPhoneNumber() {
        // Calls getPhoneNumber up to twice, repeating the device and settings lookups each time.
        return getPhoneNumber() != null && !getPhoneNumber().isEmpty();
    }

    @Override
    public void gsmBlockOff() {
        sendCommand(new GsmBlockOff());
    }

    @Override
    public void videoRecorderOn() {
        sendCommand(new DvrOn());
    }

    @Override
    public void videoRecorderOff() {
        sendCommand(new DvrOff());
    }

    @Override
    public void checkControlRequestErrors() {
        reportUnsupportedCommand();
    }

    @Override
    public void soundAlarmOn() {
        reportUnsupportedCommand();
    }

    @Override
    public void soundAlarmOff() {
        reportUnsupportedCommand();
    }

    @Override
    public void fanOn() {
        reportUnsupportedCommand();
    }

    @Override
    public void modifyTask(Task newTask) {
        reportUnsupportedCommand();
    }

    @Override
    public void fanOff() {
        reportUnsupportedCommand();
    }

    @Override
    public void updateLbs() {
        sendCommand(new UpdateLbs());
    }

    @Override
    public void sendSeasonComfortOn() {
        reportUnsupportedCommand();
    }

    @Override
    public void sendSeasonComfortOff() {
        reportUnsupportedCommand();
    }

    @Override
    public void configureAutolaunch(int stopTemperature, int stopTime, String mode) {
        reportUnsupportedCommand();
    }

    public void removeListener(CommandListener commandListener) {
        final ArrayList<CommandListener> listeners = mListeners;
        if (listeners != null) {
            // Removes the first entry equal to the given listener; a listener that was never added
            // is ignored.
            int i = listeners.indexOf(commandListener);
            if (i >= 0) {
                listeners.remove(i);
            }
        }
    }

    @Override
    public void configureSeasonalComfort(String noVacationPort,
                                         String ignition3Port,
                                         String gsmBlockPort,
                                         String guardArmedPort,
                                         String dropLowPort,
                                         String dropHighPort,
                                         String dropEventPort,
                                         String triggerPort,
                                         String triggerEventPort,
                                         String powerPort,
                                         String powerEventPort,
                                         String passwordPort,
                                         String passwordEventPort,
                                         String joltPort,
                                         String joltEventPort,
                                         String lowVoltagePort,
                                         String preventArmingPort) {
        reportUnsupportedCommand();
    }

    @Override
    public void parkingSearchOn() {
        sendCommand(new ParkingSearchOn());
    }

    @Override
    public void checkControlErase() {
        reportUnsupportedCommand();
    }

    @Override
    public void configureStartTemperature(Integer temperature) {
        reportUnsupportedCommand();
    }

    public void addListener(CommandListener commandListener) {
        // Registering the same listener twice has no effect, so each registered listener gets each
        // callback once.
        if (!mListeners.contains(commandListener)) {
            mListeners.add(commandListener);
        }
    }

    @Override
    public void autoCheckErrorOn() {
        reportUnsupportedCommand();
    }

    @Override
    public void autoCheckErrorOff() {
        reportUnsupportedCommand();
    }

    @Override
    public void clearTracksAndEvents() {
        reportUnsupportedCommand();
    }

    @Override
    public void parkingSearchOff() {
        sendCommand(new ParkingSearchOff());
    }

    @Override
    public void alarmOff() {
        sendCommand(new AlarmOff());
    }

    public String getAccessCode() {
        // Looks up the access code keyed by clock.now(), the same value that stamps state reports.
        return settings.getAccessCode(clock.now());
    }
}
