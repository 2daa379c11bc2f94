/*
 * Screen for changing a device's access code. It binds a PinCodeState view model and itself into
 * the layout, and sends the old and new codes through the active control service. It then reacts
 * to the command callbacks from the base class. A finished ChangeAccessCode stores the new code
 * and leaves the screen. Any failure clears all three PIN fields and shows a message. The three
 * fields are filled by ChangeAccessCodeFragmentInjector before onCreateView runs.
 */
package ru.dranovik.prizrak.screens.settings.change_access_code.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.ChangeAccessCodeBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.request.telematics.ChangeAccessCode;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class ChangeAccessCodeFragment extends BaseControlServiceFragment {

	PinCodeState viewModel;

	DeviceAccessRepository deviceAccessRepository;

	TelematicsRepository settingsStore;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ChangeAccessCodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_change_access_code, container, false);
		binding.setViewModel(viewModel);
		binding.setFragment(this);

		// Picks the GSM-code title only when a current device exists and reports isGsmCode; a null
		// device falls to the access-code title.
		if (settingsStore.getCurrentDevice() != null && settingsStore.getCurrentDevice().isGsmCode()) {
			setTitle(getString(R.string.settings_change_gsm_code));
		} else {
			setTitle(getString(R.string.settings_change_access_code));
		}

		return binding.getRoot();
	}

	public void submitAccessCodeChange() {
		// An invalid form sends nothing; it only switches the view model's validation flag on.
		if (viewModel.isValid()) {
			getActiveControlService().changeAccessCode(viewModel.getPinValue(), viewModel.getNewPinValue());
		} else {
			viewModel.setValidationEnabled(true);
		}
	}

	@Override
	public void onDeviceUpdated2(Device device) {}

	@Override
	public void onStateUpdated(GetStateResponse response) {}

	@Override
	public void onLoggingChanged(long checkedId, boolean isChecked) {}

	@Override
	public void onCommandStarted(String name) {
		timber.log.Timber.d("onCommandInvoked " + name);
	}

	@Override
	public void onCommandStateChanged(String name, String result) {
		timber.log.Timber.d("onCommandState " + name + " " + result);
		// Each non-success result shows its message and resets the old, new and confirm PIN
		// fields.
		if (!Result.isSuccess(result)) {
			showMessage(getResultMessage(result));
			viewModel.setPin("");
			viewModel.setNewPin("");
			viewModel.setConfirmPin("");
		}
	}

	@Override
	public void onCommandCompleted(String name, String state) {
		timber.log.Timber.d("onCommandCompletion " + name + " " + state);

		// Both checks must match: the command name against the simple class name of
		// ChangeAccessCode, and the literal state "completed". The code saved is the view model's
		// new PIN.
		if (ChangeAccessCode.class.getSimpleName().equals(name) && "completed".equals(state)) {
			showToastRes(R.string.access_code_was_changed);
			deviceAccessRepository.saveAccessCode(viewModel.getNewPin());
			goBackAsync();
		} else {
			// Any other command name or state shows the raw state string as the message.
			String message = state;
			showMessage(message);
			viewModel.setPin("");
			viewModel.setNewPin("");
			viewModel.setConfirmPin("");
		}
	}
}
