/*
 * Edits one timer task, loading an existing one by the "arg_number" argument or building a new
 * one. onAuthorized fills the injected TimerEditor once, in one of three ways: from the repository
 * cache, through an asynchronous requestTask answered by onTaskLoaded or onTaskError, or with new
 * timer defaults whose heater mode depends on the action argument. save sends the task through the
 * active control service as an add or a modify. onCommandCompleted leaves the screen on success,
 * or clears busy and shows the returned text.
 */
package ru.dranovik.prizrak.screens.settings.tasks.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TaskCallbackById;
import app.telematics.repository.TelematicsRepository;

import logging.debug.DebugLog;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.TaskTimerFormBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.taskeditor.TimerEditor;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class TaskTimerFormFragment extends BaseControlServiceFragment implements TaskCallbackById {
    private static final String ARG_NUMBER = "arg_number";
    private static final String ARG_ACTION = "arg_action";

    /**
     * Numbers of 0 or less are not stored, so getNumber reads 0 and onAuthorized builds a new
     * task; a null action is also left out.
     */
    public static Bundle createArguments(int number, String action) {
        Bundle args = new Bundle();
        if (number > 0) {
            args.putInt(ARG_NUMBER, number);
        }

        if (action != null) {
            args.putString(ARG_ACTION, action);
        }

        return args;
    }

    /**
     * Injected by TaskTimerFormFragmentMembersInjector; this field and the repository are read
     * without null checks.
     */
    TimerEditor viewModel;

    TelematicsRepository deviceProvider;

    /**
     * Null when there are no arguments or no stored action.
     */
    private String getAction() {
        return getArguments() != null ? getArguments().getString(ARG_ACTION) : null;
    }

    /**
     * Throws only when there are no arguments; a missing number key reads as 0.
     */
    private int getNumber() {
        if (getArguments() == null) {
            throw new IllegalArgumentException("Task number must be provided!");
        }
        return getArguments().getInt(ARG_NUMBER);
    }

    /**
     * Callback from requestTask. Busy is cleared even for a null task, and the task is shown,
     * stamped with the action argument when one exists.
     */
    @Override
    public void onTaskLoaded(Task task) {
        viewModel.setBusy(false);

        if (task != null) {
            DebugLog.debug("onGetTask");
            if (getAction() != null) {
                task.setAction(getAction());
            }
            viewModel.setTask(task);
        }
    }

    @Override
    public void onAuthorized() {
        DebugLog.debug("onLoginDone");

        // Skipped once the model holds a task, so edits survive a later call.
        if (viewModel.getTask() == null) {
            if (getNumber() > 0) {
                Task task = deviceProvider.findTaskById(getNumber());
                // On a cache miss the task is requested with this fragment as callback and the
                // form is marked busy. The model holds null until onTaskLoaded delivers the task.
                if (task == null) {
                    deviceProvider.requestTask(getNumber(), this);
                    viewModel.setBusy(true);
                }

                viewModel.setTask(task);
            } else {
                // New timer tasks start enabled periodic, with number 0 and no time set here.
                Task task = new Task();
                // getNumber is 0 on this branch, which later sends the task through addTask.
                task.setNumber(getNumber());
                task.setAction(getAction());
                task.setType("Timer");
                task.setEnabled(true);
                task.setRunOnce(false);

                // Heater mode follows the action: createArguments(0, "StartFan") gives heater mode
                // true, while any other action, including none, gives false.
                if ("StartHeater".equals(getAction()) || "StartFan".equals(getAction())) {
                    task.setHeaterMode(true);
                } else {
                    task.setHeaterMode(false);
                }

                viewModel.setTask(task);
            }
        }
    }

    /**
     * Number 0 means add, any other number means modify. Results arrive through onCommandCompleted.
     */
    public void save() {
        Task task = viewModel.getTask();
        if (task == null)
            return;

        if (task.getNumber() == 0) {
            getActiveControlService().addTask(task);
        } else {
            getActiveControlService().modifyTask(task);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_engine_start_timer));

        TaskTimerFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_task_timer_form, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        return binding.getRoot();
    }

    /**
     * The device, state, logging and command-progress callbacks are left empty on this form.
     */
    @Override
    public void onDeviceUpdated2(Device gps) {

    }

    @Override
    public void onStateUpdated(GetStateResponse state) {

    }

    @Override
    public void onLoggingChanged(long now, boolean loggingEnabled) {

    }

    @Override
    public void onCommandStarted(String command) {

    }

    @Override
    public void onCommandStateChanged(String command, String message) {

    }

    @Override
    public void onCommandCompleted(String command, String error) {
        // Handles results of the three task requests and the literal "ChangeTaskSettings"; other
        // commands are ignored, and nothing is logged here.
        if (AddTask.class.getSimpleName().equals(command) || "ChangeTaskSettings".equals(command) || ModifyTask.class.getSimpleName().equals(command) || DeleteTask.class.getSimpleName().equals(command)) {
            // Only the exact text "completed" counts as success; any other value clears busy and
            // is shown to the user.
            if ("completed".equals(error)) {
                goBackAsync();
            } else {
                viewModel.setBusy(false);
                showMessage(error);
            }
        }
    }

    @Override
    public void onTaskError() {
        // Ends the busy state started in onAuthorized when the task request gets no answer.
        viewModel.setBusy(false);

        showToastRes(R.string.device_not_responding);
    }
}
