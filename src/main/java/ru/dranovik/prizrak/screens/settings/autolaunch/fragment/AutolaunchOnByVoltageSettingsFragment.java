/*
 * Edits the battery-voltage-triggered autolaunch in two steps. applySettings sends the start
 * conditions, and only the reply to that request triggers applyTask. applyTask adds, re-enables or
 * deletes the StartAutolaunch/Voltage task through the repository. onCommandCompleted tracks both
 * steps with two flags and closes the screen when both are done. The task itself comes from the
 * status lookup started in onCreateView.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TaskCallback;
import app.telematics.repository.TaskStatusCallback;
import app.telematics.repository.TaskUpdateCallback;
import app.telematics.repository.CommandOutcomeCallback;
import app.telematics.repository.TelematicsRepository;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.ScreenSettingsAutolaunchOnVoltageBinding;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchVoltageState;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class AutolaunchOnByVoltageSettingsFragment extends BaseControlServiceFragment implements TaskStatusCallback,
		TaskUpdateCallback, CommandOutcomeCallback, TaskCallback {

	AutolaunchVoltageState viewModel;
	TelematicsRepository stateRepository;
	// settings count as saved once both the start conditions and the task are applied
	private Task task;
	/**
	 * Both flags start false. applySettings resets conditionsApplied, applyTask resets
	 * taskApplied, and onCommandCompleted sets them from replies.
	 */
	private boolean conditionsApplied;
	private boolean taskApplied;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(getString(R.string.settings_engine_start_akb));
		final ScreenSettingsAutolaunchOnVoltageBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_autolaunch_on_voltage, container, false);
		binding.setPresenter(viewModel);
		binding.setFragment(this);
		// With no state or no device state the load is skipped, and the view model keeps its
		// injected values.
		if (stateRepository.getState() != null && stateRepository.getState().getDeviceState() != null) {
			viewModel.load(stateRepository.getState().getDeviceState());
		}
		// The answer arrives through onTaskStatus or onTaskStatusError. Until then the secondary
		// flag stays raised.
		stateRepository.requestTaskStatus("StartAutolaunch", "Voltage", this);
		viewModel.setSecondaryEnabled(true);
		return binding.getRoot();
	}

	public void applySettings() {
		if (viewModel.isChanged()) {
			// This is checked before anything is sent, so when a new task is needed and no task
			// slots are free, nothing is saved.
			if (viewModel.isPrimaryEnabled() && task == null && stateRepository.getUndefinedTasksCount() == 0) {
				showToastRes(R.string.no_available_tasks);
				return;
			}
			// Only the conditions are sent here. The task step waits for their reply in
			// onCommandCompleted.
			getActiveControlService().configureStartConditions(viewModel.getIndex(), null);
			// The ConfigureAutolaunchStartConditions reply sets this back to true and starts the
			// task step.
			conditionsApplied = false;
		}
	}

	/**
	 * Where nothing has to be sent (switch on and task already enabled, or switch off and no
	 * task), taskApplied becomes true at once, so the conditions reply that called this can close
	 * the screen in the same call.
	 */
	private void applyTask() {
		taskApplied = false;
		if (viewModel.isPrimaryEnabled()) {
			if (task == null) {
				task = new Task();
				task.setAction("StartAutolaunch");
				task.setCondition("Voltage");
				task.setEnabled(true);
				// A new task goes through requestTaskUpdate, a disabled one through sendTask, and
				// a deletion through deleteTask, each with this fragment as callback.
				stateRepository.requestTaskUpdate(task, this);
			} else if (!task.isEnabled()) {
				task.setEnabled(true);
				stateRepository.sendTask(task, this);
			} else {
				taskApplied = true;
			}
		} else {
			if (task == null) {
				taskApplied = true;
			} else {
				stateRepository.deleteTask(task.getId(), this);
			}
		}
	}

	@Override
	public void onDeviceUpdated2(Device device) {
		
	}

	@Override
	public void onStateUpdated(GetStateResponse response) {
		
	}

	@Override
	public void onCommandStarted(String commandName) {
		Timber.d("onCommandInvoked " + commandName);
	}

	@Override
	public void onCommandStateChanged(String commandName, String responseType) {
		
	}

	@Override
	public void onCommandCompleted(String commandName, String failure) {
		Timber.d("onCommandCompletion " + commandName + " " + failure);

		// The task step runs on any conditions reply, whatever its result string.
		if (ConfigureAutolaunchStartConditions.class.getSimpleName().equals(commandName)) {
			conditionsApplied = true;
			applyTask();
		}

		// ChangeTaskSettings is matched by its literal name alongside the request class names.
		if (AddTask.class.getSimpleName().equals(commandName) ||
				"ChangeTaskSettings".equals(commandName) ||
				ModifyTask.class.getSimpleName().equals(commandName) ||
				DeleteTask.class.getSimpleName().equals(commandName)) {
			taskApplied = true;
		}

		if (AddTask.class.getSimpleName().equals(commandName) ||
				"ChangeTaskSettings".equals(commandName) ||
				ModifyTask.class.getSimpleName().equals(commandName) ||
				DeleteTask.class.getSimpleName().equals(commandName) ||
				ConfigureAutolaunchStartConditions.class.getSimpleName().equals(commandName)) {
			if (!"completed".equals(failure)) {
				failure = getResultMessage(failure);
				showMessage(failure);
			}
			// Example: switch turned off with a stored task. The conditions reply sets
			// conditionsApplied, applyTask sends the delete and clears taskApplied, so nothing
			// closes. The DeleteTask reply then sets taskApplied and the screen closes.
			if (conditionsApplied && taskApplied) {
				showToastRes(R.string.settings_saved);
				goBackAsync();
			}
		}
	}

	@Override
	public void onLoggingChanged(long id, boolean newValue) {
		
	}

	@Override
	public void onTaskStatus(boolean enabled, Task task2) {
		// The stored task decides what applyTask sends later. restorePrimaryEnabled sets the
		// switch from the reported state.
		this.task = task2;

		viewModel.restorePrimaryEnabled(enabled);
		viewModel.setSecondaryEnabled(false);
	}

	@Override
	public void onTaskStatusError() {
		// After a failed lookup task stays null, so turning the switch on counts as needing a free
		// task slot.
		viewModel.setSecondaryEnabled(false);
		showToastRes(R.string.general_error);
	}

	/**
	 * These repository task callbacks do nothing. Task outcomes are read by command name in
	 * onCommandCompleted.
	 */
	@Override
	public void onTaskAdded() {

	}

	@Override
	public void onTaskAddError(String error) {

	}

	@Override
	public void onTaskSendError(String error) {

	}

	@Override
	public void onTaskSent() {

	}

	@Override
	public void onTaskDeleted() {

	}

	@Override
	public void onTaskDeleteError(String error) {

	}
}
