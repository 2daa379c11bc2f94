/*
 * Handles a device in GSM lock mode. The user either enters a four-digit code, sent with
 * sendDeviceParameter, or removes the device instead. The device id is taken from the repository
 * state only when its system mode is "GsmLockMode"; any other state opens the main screen. Both
 * requests show the progress container and answer through one of the two onResult overloads. These
 * switch to the UI thread, then either navigate home on success or hide the progress and show the
 * mapped message.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import app.telematics.repository.DeviceInfoCallback;
import app.telematics.repository.ParameterCallback;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.GsmCodeFragmentBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.tecapi.api.response.constant.Result;

public class GsmCodeFragment extends BaseAuthorizedFragment implements ParameterCallback, DeviceInfoCallback {

	@Inject
	TelematicsRepository repository;

	@Inject
	SessionStore analytics;

	/**
	 * Null until onCreateView finds GSM lock mode; it stays null when the screen redirects to the
	 * main screen.
	 */
	private Long deviceId;

	private GsmCodeFragmentBinding binding;

	private boolean isCodeValid() {
		boolean result = false;
		try {
			// A valid code is exactly four characters that parse as an integer in 0..9999. "0042"
			// passes as 42. "-123" parses but fails the range check. "12a4" throws
			// NumberFormatException, which is caught, so the result stays false.
			int code = Integer.valueOf(binding.codeInput.getText().toString());
			result = binding.codeInput.getText().toString().length() == 4
					&& code >= 0
					&& code <= 9999;
		} catch (NumberFormatException ignored) {}
		return result;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(getString(R.string.connect_to_device_title));
		binding = DataBindingUtil.inflate(inflater,
				R.layout.screen_gsm_code, container, false);
		binding.setFragment(this);
		if (repository.getState() != null
				&& repository.getState().getDeviceState() != null
				&& "GsmLockMode".equals(repository.getState().getDeviceState().getSystemMode())) {
			deviceId = repository.getState().getDeviceId();
		} else {
			ActivityNavigator.openMain(getContext());
		}
		return binding.getRoot();
	}

	public void submitCode() {
		// An invalid code puts an error on the input, and nothing is sent.
		if (isCodeValid()) {
			binding.progressContainer.setVisibility(View.VISIBLE);
			String code = binding.codeInput.getText().toString();
			analytics.trackSubmit(deviceId);
			repository.sendDeviceParameter(code, deviceId, this);
		} else {
			binding.codeInput.setError(getString(R.string.code_enter_error));
		}
	}

	@Override
	public void onResult(String result) {
		// Results are moved to the UI thread before the binding is touched; onError and
		// onResult do the same.
		runOnUi(() -> handleParameterResult(result));
	}

	@Override
	public void onAuthorized() {
	}

	@Override
	public void onError() {
		runOnUi(this::showGeneralError);
	}

	private void showGeneralError() {
		binding.progressContainer.setVisibility(View.GONE);
		showToastRes(R.string.general_error);
	}

	private void handleParameterResult(String result) {
		if (Result.isSuccess(result)) {
			ActivityNavigator.openMain(getContext());
		} else {
			binding.progressContainer.setVisibility(View.GONE);
			showMessage(getResultMessage(result));
		}
	}

	/**
	 * Asks the user to confirm removing the device; only the remove button continues to
	 * onRemoveConfirmed.
	 */
	public void syncDevice() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				getContext());
		builder.setMessage(R.string.confirm_remove_car);
		builder.setPositiveButton(R.string.remove, this::onRemoveConfirmed);
		builder.setNegativeButton(R.string.cancel, null);
		builder.create().show();
	}

	private void onRemoveConfirmed(DialogInterface dialog, int which) {
		binding.progressContainer.setVisibility(View.VISIBLE);
		// Removal goes through the device info request and finishes in onResult.
		repository.requestDeviceInfo(deviceId, this);
	}

	@Override
	public void onResult(String deviceState, String serialNumber) {
		runOnUi(() -> handleRemoveResult(deviceState, serialNumber));
	}

	private void handleRemoveResult(String deviceState, String serialNumber) {
		// Success needs both a success code and the serial field equal to "Unregistered"; only
		// then does the main screen open.
		if (Result.isSuccess(deviceState)
				&& "Unregistered".equals(serialNumber)) {
			ActivityNavigator.openMain(getContext());
		} else {
			binding.progressContainer.setVisibility(View.GONE);
			showMessage(getResultMessage(deviceState));
		}
	}
}
