/*
 * Edits one scheduled task: an existing one identified by the "arg_number" argument, or a new one.
 * onAuthorized fills the injected ScheduleEditor once, in one of three ways: from the repository
 * cache, through an asynchronous requestTask answered in onTaskLoaded or onTaskError, or with a
 * fresh default task. save sends the edited task to the active control service as an add or a
 * modify. onCommandCompleted closes the screen on success, or clears busy and shows the message on
 * failure. The busy flag is set only while a task is being fetched.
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
import ru.dranovik.prizrak.binding.TaskScheduleFormBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.taskeditor.ScheduleEditor;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class TaskScheduleFormFragment extends BaseControlServiceFragment implements TaskCallbackById {
    private static final String ARG_NUMBER = "arg_number";
    private static final String ARG_ACTION = "arg_action";

    /**
     * Only positive numbers are stored. For 0 or a negative value the key is absent, getNumber
     * reads Bundle's default 0, and onAuthorized builds a new task. A null action is likewise left
     * out.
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

    ScheduleEditor viewModel;
    TelematicsRepository deviceProvider;

    /**
     * Null when there are no arguments or no action was stored.
     */
    private String getAction() {
        return getArguments() != null ? getArguments().getString(ARG_ACTION) : null;
    }

    /**
     * Throws only when the fragment has no arguments; a Bundle without the number key yields 0.
     */
    private int getNumber() {
        if (getArguments() == null) {
            throw new IllegalArgumentException("Task number must be provided!");
        }
        return getArguments().getInt(ARG_NUMBER);
    }

    /**
     * Callback from requestTask. Busy is cleared even for a null task. The task is shown, stamped
     * with the action argument when one exists.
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

        // Runs only while the model has no task, so a later call keeps a loaded or already edited
        // task.
        if (viewModel.getTask() == null) {
            if (getNumber() > 0) {
                Task task = deviceProvider.findTaskById(getNumber());
                if (task == null) {
                    // On a cache miss the task is fetched with this fragment as callback, and the
                    // form stays busy until onTaskLoaded or onTaskError.
                    deviceProvider.requestTask(getNumber(), this);
                    viewModel.setBusy(true);
                }

                // Sets the cached task, or null on a miss; in that case onTaskLoaded puts the
                // fetched task in later.
                viewModel.setTask(task);
            } else {
                Task task = new Task();
                task.setTime("00:00");
                // getNumber is 0 on this branch, which makes save choose addTask for this task.
                task.setNumber(getNumber());
                task.setAction(getAction());
                task.setType("Schedule");
                task.setEnabled(true);
                task.setHeaterMode(false);

                viewModel.setTask(task);
            }
        }
    }

    /**
     * Number 0 means the task is added; any other number modifies it. Results arrive through
     * onCommandCompleted.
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
        setTitle(getString(R.string.settings_engine_start_schedule));

        TaskScheduleFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_task_schedule_form, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        return binding.getRoot();
    }

    /**
     * These listener callbacks are not used by this form.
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
        DebugLog.debug("onCommandCompletion %s %s", command, error);

        // "ChangeTaskSettings" is matched as a literal, while the other three names come from
        // request class names; results for any other command are ignored.
        if (AddTask.class.getSimpleName().equals(command) || "ChangeTaskSettings".equals(command) || ModifyTask.class.getSimpleName().equals(command) || DeleteTask.class.getSimpleName().equals(command)) {
            // Only the exact text "completed" counts as success. Any other value, including null,
            // counts as failure and is shown to the user.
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
        // Clears the busy flag set in onAuthorized when the device does not answer the task
        // request.
        viewModel.setBusy(false);

        showToastRes(R.string.device_not_responding);
    }
}
