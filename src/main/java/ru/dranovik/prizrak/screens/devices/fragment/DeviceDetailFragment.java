/*
 * Shows and edits one device whose id comes from the arguments. The view first renders the
 * repository's cached copy, or marks the model selected while nothing is cached. onAuthorized
 * loads from the server when either the cache or the model lacks the device. Name, phone and color
 * edits open separate fragments, and a cropped image re-registers the device with the new picture
 * and then reloads it. Removal asks for confirmation, requests device info and leaves only when
 * the result reports the device unregistered. The model's selected flag is raised when a request
 * starts and lowered on each outcome.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.yalantis.ucrop.UCrop;

import javax.inject.Inject;

import app.telematics.repository.DeviceCallback;
import app.telematics.repository.DeviceInfoCallback;
import app.telematics.repository.TelematicsRepository;
import app.telematics.repository.RegistrationCallback;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.ImagePickerHelper;
import ru.dranovik.prizrak.binding.DeviceDetailBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.response.constant.Result;

public class DeviceDetailFragment extends BaseAuthorizedFragment implements
		DeviceCallback, RegistrationCallback, DeviceInfoCallback {

	@Inject
	DeviceViewModel model;

	@Inject
	TelematicsRepository repository;

	/**
	 * getDeviceId reads this id back; without arguments it becomes 0.
	 */
	public static Bundle newArguments(long deviceId) {
		Bundle args = new Bundle();
		args.putLong("arg_device_id", deviceId);
		return args;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onRegistrationResult(String deviceList, String deviceState) {
		// This answers the image re-registration. Success reloads the device so the model shows
		// the server copy; failure clears the selected flag and shows the mapped message.
		if (Result.isSuccess(deviceList)) {
			loadDevice();
		} else {
			model.setSelected(false);
			showMessage(getResultMessage(deviceList));
		}
	}

	@Override
	public void onAuthorized() {
		// Loads when the repository has no cached device for this id or the model is still empty,
		// so a device already shown is not fetched again.
		if (repository.getDevice(getDeviceId()) == null
				|| model.getDevice() == null) {
			loadDevice();
		}
	}

	/**
	 * Cancel has no listener and only closes the dialog; only the positive button runs the
	 * command.
	 */
	private void showConfirmDialog(int msgId, int okId, Runnable command) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				getContext());
		builder.setMessage(msgId);
		builder.setPositiveButton(okId, (dialog, which) -> {
			command.run();
		});
		builder.setNegativeButton(R.string.cancel, null);
		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	public void onActionsClick() {
		navigate(ModifyDeviceColorFragment.class, true,
				ModifyDeviceColorFragment.newArguments(getDeviceId()));
	}

	public void onNameClick() {
		navigate(ModifyDeviceNameFragment.class, true,
				ModifyDeviceNameFragment.newArguments(getDeviceId()));
	}

	public void pickImage() {
		ImagePickerHelper.launchImagePicker(this);
	}

	public void onPhoneClick() {
		navigate(ModifyDevicePhoneFragment.class, true,
				ModifyDevicePhoneFragment.newArguments(getDeviceId()));
	}

	public void onSubtitleClick() {
		showConfirmDialog(R.string.confirm_remove_car, R.string.remove,
				this::removeDevice);
	}

	private long getDeviceId() {
		if (getArguments() != null) {
			return getArguments().getLong("arg_device_id", 0L);
		}
		return 0;
	}

	private void loadDevice() {
		model.setSelected(true);
		repository.requestDevice(getDeviceId(), this);
	}

	@Override
	public void onDeviceLoaded(Device device) {
		// A null device keeps the model's current device, but the selected flag is cleared either
		// way.
		if (device != null) {
			model.setDevice(device);
		}
		model.setSelected(false);
	}

	@Override
	public void onError() {
		model.setSelected(false);
		showToastRes(R.string.general_error);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]",
				requestCode, resultCode, data);
		// The crop result is not stored locally. NewDevice.fromDevice combines the current device
		// with the image URI, registerDevice sends it, and the answer comes back in
		// onRegistrationResult.
		if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
			final Uri resultUri = UCrop.getOutput(data);
			if (resultUri != null) {
				Timber.d("UCrop.REQUEST_CROP resultUri: %s", resultUri.toString());
				model.setSelected(true);
				repository.registerDevice(NewDevice.fromDevice(model.getDevice(), resultUri), this);
			}
		} else if (resultCode == UCrop.RESULT_ERROR) {
			Timber.d(UCrop.getError(data));
		}
		ImagePickerHelper.handleImagePickerResult(requestCode, resultCode, data,
				this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setTitle(getString(R.string.detailed));
		DeviceDetailBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.screen_device_detail, container, false);
		binding.setViewModel(model);
		binding.setFragment(this);
		Device device = repository.getDevice(getDeviceId());
		if (device != null) {
			model.setDevice(device);
		} else {
			model.setSelected(true);
		}
		return binding.getRoot();
	}

	private void removeDevice() {
		// Removal starts with a device info request; the outcome arrives in onResult.
		repository.requestDeviceInfo(getDeviceId(), this);
	}

	@Override
	public void onResult(String deviceState, String serialNumber) {
		// Leaves the screen only when the request succeeded and the serial field equals
		// "Unregistered". Any other answer shows the message mapped from deviceState.
		if (Result.isSuccess(deviceState)
				&& "Unregistered".equals(serialNumber)) {
			goBackAsync();
		} else {
			showMessage(getResultMessage(deviceState));
		}
	}
}
