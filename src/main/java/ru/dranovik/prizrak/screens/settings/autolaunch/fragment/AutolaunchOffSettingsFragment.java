package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import m.a.a;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.AutolaunchOffSettingsBinding;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunch;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Screen for the autolaunch stop settings. It sends one configureAutolaunch command and leaves
 * only after that command reports "completed".
 */
public class AutolaunchOffSettingsFragment extends BaseControlServiceFragment {
	AutolaunchModeState viewModel;
	TelematicsRepository stateRepository;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setToolbarTitle(getString(R.string.window_engine_settings_off));
		final AutolaunchOffSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_autolaunch_off, container, false);
		binding.setViewModel(viewModel);
		binding.setFragment(this);
		// getDeviceState() or its value can be null before the first state arrives. In that case
		// the view model is bound without applyState.
		if (stateRepository.getDeviceState() != null && stateRepository.getDeviceState().getValue() != null) {
			viewModel.applyState(stateRepository.getDeviceState().getValue());
		}
		return binding.getRoot();
	}

	public void saveSettings() {
		// If the form is invalid, nothing is sent and no message is shown.
		if (viewModel.isValid()) {
			getControlService().configureAutolaunch(viewModel.getOffMode(), viewModel.getOffValue(), viewModel.getOffFlags());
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

	}

	@Override
	public void onCommandSucceeded(String commandName, String responseType) {

	}

	@Override
	public void onCommandFailed(String commandName, String failure) {
		a.a("onCommandCompletion " + commandName + " " + failure);
		// Every command outcome arrives here, including success, and "completed" is the success
		// result. Any other command name or result goes to showError.
		if (ConfigureAutolaunch.class.getSimpleName().equals(commandName) && "completed".equals(failure)) {
			showMessage(R.string.settings_saved);
			goBack();
		} else {
			showError(failure);
		}
	}

	@Override
	public void onLoggingChanged(long id, boolean newValue) {

	}

}
