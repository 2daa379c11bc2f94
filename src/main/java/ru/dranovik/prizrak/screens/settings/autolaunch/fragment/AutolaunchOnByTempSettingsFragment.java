/*
 * Edits the temperature-triggered autolaunch: the start threshold or start conditions, and whether
 * a StartAutolaunch task with condition Temperature exists and is enabled. onCreateView fills the
 * view model and asks the repository for that task's status. applySettings sends only the parts
 * that changed through the active control service. onCommandCompleted clears one in-flight flag
 * per reply. The view model's secondary flag covers the lookup and the conditions request, its
 * tertiary flag covers the task request, and the screen closes on a settings reply once isLoading
 * reports false.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TaskStatusCallback;
import app.telematics.repository.TelematicsRepository;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.AutolaunchSettingsBinding;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchConditionsState;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartTemperature;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class AutolaunchOnByTempSettingsFragment extends BaseControlServiceFragment implements TaskStatusCallback {

	AutolaunchConditionsState viewModel;
	TelematicsRepository stateRepository;
	/**
	 * Null until onTaskStatus reports the existing task or applySettings creates a new one.
	 */
	private Task task;
	/**
	 * Carries the delayed task deletion posted by applySettings. onStop clears everything pending
	 * on it.
	 */
	private final Handler handler = new Handler();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(getString(R.string.settings_engine_start_temp));
		AutolaunchSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_autolaunch_on_temp, container, false);
		binding.setViewModel(viewModel);
		binding.setFragment(this);

		// viewModel.load needs both the current device and its device state. If either is missing,
		// the view model keeps its injected values.
		if (stateRepository.getCurrentDevice() != null && stateRepository.getState() != null && stateRepository.getState().getDeviceState() != null) {
			viewModel.load(stateRepository.getCurrentDevice(), stateRepository.getState().getDeviceState());
		}
		// The answer comes back later through onTaskStatus or onTaskStatusError on this fragment,
		// which set task and the switch state.
		stateRepository.requestTaskStatus("StartAutolaunch", "Temperature", this);
		// Until onTaskStatus or onTaskStatusError clears it, the conditions flag also serves as
		// the loading flag for the task lookup.
		viewModel.setSecondaryEnabled(true);
		return binding.getRoot();
	}

	@Override
	public void onStop() {
		super.onStop();
		// A null token removes every callback and message, so a deletion still inside its 2000 ms
		// delay is never sent once the screen stops.
		handler.removeCallbacksAndMessages(null);
	}

	public void applySettings() {
		if (viewModel.isChanged()) {
			// This is checked before anything is sent, so when a new task is needed and no task
			// slots are free, the conditions change is not sent either.
			if (viewModel.isPrimaryEnabled() && task == null && stateRepository.getUndefinedTasksCount() == 0) {
				showToastRes(R.string.no_available_tasks);
				return;
			}

			// Secondary is raised before the request, so the screen cannot close until the
			// matching conditions or temperature reply clears it. isTemperatureBased picks which
			// of the two commands carries the selected value.
			if (viewModel.isIndexChanged()) {
				viewModel.setSecondaryEnabled(true);
				if (viewModel.isTemperatureBased()) {
					getActiveControlService().configureStartTemperature(viewModel.getSelectedValue());
				} else {
					getActiveControlService().configureStartConditions(null, viewModel.getSelectedValue());
				}
			}

			// Enabling with no stored task adds a new StartAutolaunch/Temperature task, and
			// enabling a stored but disabled task modifies it. Enabling an already enabled task
			// sends nothing, and so does disabling when no task is stored.
			if (viewModel.isPrimaryChanged()){
				if (viewModel.isPrimaryEnabled()) {
					if (task == null) {
						task = new Task();
						task.setAction("StartAutolaunch");
						task.setCondition("Temperature");
						task.setEnabled(true);
						viewModel.setTertiaryEnabled(true);
						getActiveControlService().addTask(task);
					} else if (!task.isEnabled()) {
						task.setEnabled(true);
						viewModel.setTertiaryEnabled(true);
						getActiveControlService().modifyTask(task);
					}
				} else if (task != null) {
					// Tertiary is raised now, before the delayed delete goes out, so the screen
					// waits for the DeleteTask reply.
					viewModel.setTertiaryEnabled(true);
					// the task is removed after a short delay
					handler.postDelayed(this::requestTaskState, 2000);
				}
			}
		}
	}


	private void requestTaskState() {
		// Runs from the handler 2000 ms after applySettings and deletes by the id of the task held
		// at that moment.
		getActiveControlService().deleteTask(task.getId());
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
		// For the six settings commands, any result other than "completed" is resolved through
		// Result.getMessage and shown. Processing continues after the message, so a failed reply
		// still clears its flag below.
		if (!"completed".equals(failure) && (AddTask.class.getSimpleName().equals(commandName) ||
			ModifyTask.class.getSimpleName().equals(commandName) ||
			"ConfigureTask".equals(commandName) ||
			DeleteTask.class.getSimpleName().equals(commandName) ||
			ConfigureAutolaunchStartTemperature.class.getSimpleName().equals(commandName) ||
			ConfigureAutolaunchStartConditions.class.getSimpleName().equals(commandName))) {
			failure = Result.getMessage(getContext(), failure);
			showMessage(failure);
		}

		if (ConfigureAutolaunchStartConditions.class.getSimpleName().equals(commandName)) {
			viewModel.setSecondaryEnabled(false);
		}
		if (ConfigureAutolaunchStartTemperature.class.getSimpleName().equals(commandName)) {
			viewModel.setSecondaryEnabled(false);
		}

		// Each reply clears only its own flag. The screen closes below once
		// viewModel.isLoading() is false.
		if (AddTask.class.getSimpleName().equals(commandName) ||
			ModifyTask.class.getSimpleName().equals(commandName) ||
			"ConfigureTask".equals(commandName) ||
			DeleteTask.class.getSimpleName().equals(commandName)) {
			viewModel.setTertiaryEnabled(false);
		}

		// Example: changing both the index and the switch raises secondary and tertiary. Each of
		// the two replies clears only its own flag, and the screen closes on whichever reply
		// leaves viewModel.isLoading() false.
		if ((AddTask.class.getSimpleName().equals(commandName) ||
			ModifyTask.class.getSimpleName().equals(commandName) ||
			"ConfigureTask".equals(commandName) ||
			DeleteTask.class.getSimpleName().equals(commandName) ||
			ConfigureAutolaunchStartTemperature.class.getSimpleName().equals(commandName) ||
			ConfigureAutolaunchStartConditions.class.getSimpleName().equals(commandName)) &&
		!viewModel.isLoading()) {
				showToastRes(R.string.settings_saved);
				goBackAsync();
		}
	}

	@Override
	public void onLoggingChanged(long id, boolean newValue) {

	}

	@Override
	public void onTaskStatus(boolean enabled, Task task2) {
		Timber.d("onTaskEnabled %b, %s", enabled, task2);
		// The stored task later decides between AddTask, ModifyTask and DeleteTask in
		// applySettings. restorePrimaryEnabled sets the switch from the reported state.
		this.task = task2;
		viewModel.restorePrimaryEnabled(enabled);
		viewModel.setSecondaryEnabled(false);
	}

	@Override
	public void onTaskStatusError() {
		// On a lookup failure task stays null, so enabling the switch later counts as needing a
		// free task slot.
		viewModel.setSecondaryEnabled(false);
		showToastRes(R.string.general_error);
	}
}
