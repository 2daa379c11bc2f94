/*
 * Lets the user change a device's marker color. The view model's device comes from the repository
 * cache in onCreateView or from requestDevice in onAuthorized. Saving writes the selector's color
 * onto that device and re-registers it. The editing flag stays true while a request runs.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.RegistrationCallback;
import app.telematics.repository.DeviceCallback;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.DeviceColorBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSelectionViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.response.constant.Result;

public class ModifyDeviceColorFragment extends BaseAuthorizedFragment implements DeviceCallback, RegistrationCallback {

	DeviceColorBinding binding;

	NewDeviceSelectionViewModel colorViewModel;

	TelematicsRepository deviceRepository;

	public static Bundle newArguments(long deviceId) {
		Bundle arguments = new Bundle();
		arguments.putLong("arg_device_id", deviceId);
		return arguments;
	}
	
	private long getDeviceId() {
		// Missing arguments or a missing id both give 0, and that 0 is then used as the device id
		// for both the cache lookup and the fetch.
		return getArguments() != null ? getArguments().getLong("arg_device_id", 0L) : 0L;
	}
	
	@Override
	public void onAuthorized() {
		// Fetches only when the view model holds no device yet. onDeviceLoaded or onError clears
		// the editing flag set here.
		if (colorViewModel.getDevice() == null) {
			colorViewModel.setEditing(true);
			deviceRepository.requestDevice(getDeviceId(), this);
		}
	}
	
	public void saveColor() {
		// Does nothing until a device is loaded. The chosen color is written onto the view model's
		// device object, which is then sent whole to registerDevice.
		if (colorViewModel.getDevice() != null) {
			colorViewModel.setEditing(true);
			colorViewModel.getDevice().setColor(binding.colorSelector.getDeviceColor());
			deviceRepository.registerDevice(colorViewModel.getDevice(), this);
		}
	}

	@Override
	public void onRegistrationResult(String result, String message) {
		if (Result.isSuccess(result)) {
			showToastRes(R.string.settings_saved);
			// On success editing stays true as the screen closes, and the device cache is cleared
			// first. On failure editing is cleared so the user can retry.
			deviceRepository.clearDeviceCache();
			goBackAsync();
		} else {
			colorViewModel.setEditing(false);
			showMessage(getResultMessage(result));
		}
	}

	@Override
	public void onDeviceLoaded(Device device) {
		colorViewModel.setEditing(false);
		colorViewModel.setDevice(NewDevice.fromDevice(device, null));
	}

	@Override
	public void onError() {
		colorViewModel.setEditing(false);
		showToastRes(R.string.general_error);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_submit, menu);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(getString(R.string.marker_color));
		setHasOptionsMenu(true);
		binding = DataBindingUtil.inflate(inflater, R.layout.screen_modify_device_color, container, false);
		binding.setDevice(colorViewModel);
		binding.setFragment(this);
		
		Device device = deviceRepository.getDevice(getDeviceId());
		if (device != null) {
			colorViewModel.setDevice(NewDevice.fromDevice(device, null));
		}
		
		return binding.getRoot();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, not only the submit action, triggers a save and is reported as handled.
		saveColor();
		return true;
	}
}
