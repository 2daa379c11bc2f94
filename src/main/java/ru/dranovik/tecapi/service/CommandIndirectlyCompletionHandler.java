/*
 * Detects from device state snapshots that a command has taken effect, and reports it to a
 * CompletionCallback after a fixed delay. onCommandStarted arms watching for one command name.
 * Each onStateUpdated checks the DeviceState against that name; the first match posts a delayed
 * task on an Android Handler, and later matches are ignored. The task fires the callback and
 * clears the watch. A direct state or completion message for the watched command, a new command
 * start, or ON_STOP also clears it and cancels the pending task.
 */
package ru.dranovik.tecapi.service;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOff;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.FanOff;
import ru.dranovik.tecapi.api.request.telematics.FanOn;
import ru.dranovik.tecapi.api.request.telematics.GuardOff;
import ru.dranovik.tecapi.api.request.telematics.GuardOn;
import ru.dranovik.tecapi.api.request.telematics.HeaterOff;
import ru.dranovik.tecapi.api.request.telematics.HeaterOn;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOff;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOn;
import ru.dranovik.tecapi.api.request.telematics.PreHeatOff;
import ru.dranovik.tecapi.api.request.telematics.PreHeatOn;
import ru.dranovik.tecapi.api.request.telematics.SeasonalComfortOff;
import ru.dranovik.tecapi.api.request.telematics.SeasonalComfortOn;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Resetting on ON_STOP needs this object added as an observer to a lifecycle, besides being
 * registered as a command listener. Fields are read and written without synchronization, and the
 * delayed task runs on the Handler's thread.
 */
public class CommandIndirectlyCompletionHandler implements CommandApi.CommandListener, LifecycleObserver {
    /**
     * Delay in milliseconds between the first matching state and the callback. A match at time t
     * fires onComplete at about t + 5000 ms, unless watching is reset first.
     */
    private static final long NOTIFICATION_DELAY = 5000;
    /**
     * Name of the watched command, or null when nothing is watched. matchesCompletion compares it
     * with request class simple names.
     */
    private String currentCommand;
    /**
     * Becomes non-null once a timer is posted for currentCommand. This stops repeated matching
     * states within the delay from posting extra tasks.
     */
    private String notifiedCommand = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object. That
     * thread must have a Looper or construction throws, and completionTask later runs on that same
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * May be null; notifyComplete then skips the call.
     */
    private CompletionCallback completionCallback;

    /**
     * Reads currentCommand when it runs, not when it is posted. The value is still the matched
     * command, because every change to currentCommand goes through resetWatching, which removes
     * the pending task first.
     */
    private Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            Timber.d("Command %s is indirectly complete. Notify UI after %d ms about it.", currentCommand, NOTIFICATION_DELAY);
            notifyComplete(currentCommand);
            // Clearing after notifying means later states showing the same effect do not report
            // the command again until the next onCommandStarted.
            resetWatching();
        }
    };

    public CommandIndirectlyCompletionHandler(CompletionCallback completionCallback) {
        this.completionCallback = completionCallback;
    }

    public interface CompletionCallback {
        void onComplete(String command);
    }

    @Override
    public void onStateUpdated(GetStateResponse state) {
        // Nothing is watched before onCommandStarted, and snapshots without a device state are
        // skipped. For example, with currentCommand GuardOn, a snapshot reporting safe guard on
        // posts the timer, while one reporting it off keeps waiting.
        if (currentCommand != null && state.getDeviceState() != null && matchesCompletion(currentCommand, state.getDeviceState())) {
            if (notifiedCommand == null) {
                notifiedCommand = currentCommand;
                Timber.d("Command %s is indirectly complete. Start waiting timer for %d ms.", notifiedCommand, NOTIFICATION_DELAY);
                handler.postDelayed(completionTask, NOTIFICATION_DELAY);
            } else {
                Timber.d("Command %s is indirectly complete. Timer already started. Omit.", currentCommand);
            }
        }
    }

    @Override
    public void onCommandStateChanged(String command, String message) {
        // A message for the watched command drops the indirect watch and its timer, so the
        // callback does not also fire for it. ChangeTaskSettings counts as such a message while
        // ModifyTask is watched.
        if (matchesModifyTask(command)) {
            resetWatching();
        }
    }

    @Override
    public void onCommandStarted(String command) {
        // Starting a command replaces any earlier watch and cancels its timer, so only the newest
        // command can be reported indirectly.
        resetWatching();
        currentCommand = command;
        Timber.d("Command %s is start watching to indirectly complete.", currentCommand);
    }

    @Override
    public void onCommandCompleted(String command, String message) {
        // An explicit completion for the watched command cancels the indirect path, so no second
        // report follows after the delay.
        if (matchesModifyTask(command)) {
            resetWatching();
        }
    }

    /**
     * Registration changes play no part in indirect completion.
     */
    @Override
    public void onDeviceUpdated2(Device device) {

    }

    /**
     * Connection changes do not affect the watch either.
     */
    @Override
    public void onLoggingChanged(long endTimestamp, boolean success) {

    }


    /**
     * Runs on ON_STOP of whatever lifecycle this observer is added to. A pending notification is
     * then discarded rather than delivered while that owner is stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        Timber.d("onBackground");
        resetWatching();
    }

    // Whether the reported device state already shows the effect of the watched command.
    private boolean matchesCompletion(String command, DeviceState state) {
        // Each On command matches when its flag is set, and each Off command when it is clear.
        // Commands with no branch here, such as TrunkOpen, never match and so are never completed
        // indirectly.
        if (hasSimpleName(AutolaunchOn.class, command) && state.isAutolaunchStarted()) {
            return true;
        }
        if (hasSimpleName(AutolaunchOff.class, command) && !state.isAutolaunchStarted()) {
            return true;
        }
        if (hasSimpleName(HeaterOn.class, command) && state.isHeaterEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(HeaterOff.class, command) && !state.isHeaterEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(GuardOn.class, command) && state.isSafeGuardOn()) {
            return true;
        }
        if (hasSimpleName(GuardOff.class, command) && !state.isSafeGuardOn()) {
            return true;
        }
        // Pre-heating counts as on if either autolaunch or the heater is running, and as off only
        // when both are stopped.
        if (hasSimpleName(PreHeatOn.class, command) && (state.isAutolaunchStarted() || state.isHeaterEnabledStarted())) {
            return true;
        }
        if (hasSimpleName(PreHeatOff.class, command) && !state.isAutolaunchStarted() && !state.isHeaterEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(ParkingSearchOn.class, command) && state.isParkingSearchOn()) {
            return true;
        }
        if (hasSimpleName(ParkingSearchOff.class, command) && !state.isParkingSearchOn()) {
            return true;
        }
        if (hasSimpleName(FanOn.class, command) && state.isFanEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(FanOff.class, command) && !state.isFanEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(SeasonalComfortOn.class, command) && state.isSeasonalComfortOn()) {
            return true;
        }
        if (hasSimpleName(SeasonalComfortOff.class, command) && !state.isSeasonalComfortOn()) {
            return true;
        }
        return false;
    }

    /**
     * The comparison is exact and case-sensitive on the simple name, so guardon would not match
     * GuardOn.
     */
    private static boolean hasSimpleName(Class klass, String s) {
        return klass.getSimpleName().equals(s);
    }

    // A watched ModifyTask is also finished by a "ChangeTaskSettings" result.
    private boolean matchesModifyTask(String command) {
        // Because && binds tighter than ||, this reads as: command equals currentCommand, or
        // ModifyTask is watched and command is ChangeTaskSettings. With currentCommand null, the
        // first part is false since equals(null) returns false, and the second part needs
        // ModifyTask, so nothing matches.
        return command != null && command.equals(currentCommand) || command != null && ModifyTask.class.getSimpleName().equals(currentCommand) && command.equals("ChangeTaskSettings");
    }

    private void notifyComplete(String command) {
        if (completionCallback != null) {
            completionCallback.onComplete(command);
        }
    }

    private void resetWatching() {
        Timber.d("Reset command %s to watching for indirectly complete.", currentCommand);
        // Passing null removes every pending callback and message on this Handler, and
        // completionTask is the only thing ever posted to it.
        handler.removeCallbacksAndMessages(null);
        currentCommand = null;
        notifiedCommand = null;
    }
}
