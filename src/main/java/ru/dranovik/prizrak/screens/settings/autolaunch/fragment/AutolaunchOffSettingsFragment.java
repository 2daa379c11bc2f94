/*
 * Shows and saves the autolaunch-off settings. onCreateView binds the injected AutolaunchModeState
 * to the layout and fills it from the repository's device state. saveSettings sends the edited
 * temperature index, minute index and mode through the active control service. onCommandCompleted
 * then either closes the screen or shows the reply. viewModel and stateRepository must be injected
 * before onCreateView runs, because both are dereferenced there.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.TelematicsRepository;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.AutolaunchOffSettingsBinding;
import ru.dranovik.prizrak.screens.autolaunch.state.AutolaunchModeState;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunch;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class AutolaunchOffSettingsFragment extends BaseControlServiceFragment {
	AutolaunchModeState viewModel;
	TelematicsRepository stateRepository;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(getString(R.string.window_engine_settings_off));
		final AutolaunchOffSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_autolaunch_off, container, false);
		binding.setViewModel(viewModel);
		binding.setFragment(this);
		// The load is skipped when the repository state or its device state is null, and viewModel
		// then keeps whatever values it was injected with.
		if (stateRepository.getState() != null && stateRepository.getState().getDeviceState() != null) {
			viewModel.load(stateRepository.getState().getDeviceState());
		}
		return binding.getRoot();
	}

	public void saveSettings() {
		// When the view model reports no change nothing is sent, so no reply arrives and the
		// screen stays open.
		if (viewModel.isChanged()) {
			getActiveControlService().configureAutolaunch(viewModel.getTemperatureIndex(), viewModel.getMinuteIndex(), viewModel.getMode());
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
	public void onCommandStateChanged(String commandName, String responseType) {

	}

	@Override
	public void onCommandCompleted(String commandName, String failure) {
		Timber.d("onCommandCompletion " + commandName + " " + failure);
		// The value "completed" is the only success result. Any other result for
		// ConfigureAutolaunch, and any reply to any other command, is passed raw to showMessage.
		if (ConfigureAutolaunch.class.getSimpleName().equals(commandName) && "completed".equals(failure)) {
			showToastRes(R.string.settings_saved);
			goBackAsync();
		} else {
			showMessage(failure);
		}
	}

	@Override
	public void onLoggingChanged(long id, boolean newValue) {

	}

}
