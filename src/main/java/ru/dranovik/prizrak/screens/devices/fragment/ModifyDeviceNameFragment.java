/*
 * Lets the user rename a device. onCreateView seeds the view model from the repository's cached
 * device, and onAuthorized requests the device only if none is held. Saving, from the menu or from
 * the keyboard's enter or done action, re-sends the view model's device through registerDevice.
 * Editing is true while a request is pending.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.telematics.repository.RegistrationCallback;
import app.telematics.repository.DeviceCallback;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.ModifyDeviceNameBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSerialViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.response.constant.Result;

public class ModifyDeviceNameFragment extends BaseAuthorizedFragment implements DeviceCallback, RegistrationCallback {

	NewDeviceSerialViewModel nameViewModel;
	
	TelematicsRepository deviceRepository;
	
	public static Bundle newArguments(long deviceId) {
		Bundle arguments = new Bundle();
		arguments.putLong("arg_device_id", deviceId);
		return arguments;
	}
	
	private long getDeviceId() {
		// Without arguments or an arg_device_id entry the id is 0, and both the cache lookup and
		// requestDevice use that value.
		return getArguments() != null ? getArguments().getLong("arg_device_id", 0L) : 0L;
	}
	
	@Override
	public void onAuthorized() {
		if (nameViewModel.getDevice() == null) {
			nameViewModel.setEditing(true);
			deviceRepository.requestDevice(getDeviceId(), this);
		}
	}
	
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// keyEvent is null for IME actions, so it is checked before its key code is read; either
		// enter or the done action saves.
		if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
			saveName();
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
	
	public void saveName() {
		// Without a loaded device nothing is sent. The view model's device goes to registerDevice
		// as held, so the new name must already be on it.
		if (nameViewModel.getDevice() != null) {
			hideKeyboard();
			nameViewModel.setEditing(true);
			deviceRepository.registerDevice(nameViewModel.getDevice(), this);
		}
	}
	
	@Override
	public void onRegistrationResult(String result, String message) {
		if (Result.isSuccess(result)) {
			showToastRes(R.string.device_name_changed);
			// On success the cache is cleared before leaving, with editing left true. On failure
			// editing is reset and a message for the result code is shown.
			deviceRepository.clearDeviceCache();
			goBackAsync();
		} else {
			nameViewModel.setEditing(false);
			showMessage(getResultMessage(result));
		}
	}

	@Override
	public void onDeviceLoaded(Device device) {
		nameViewModel.setEditing(false);
		nameViewModel.setDevice(NewDevice.fromDevice(device, null));
		
	}

	@Override
	public void onError() {
		nameViewModel.setEditing(false);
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
		setTitle(getString(R.string.auto_name_hint));
		setHasOptionsMenu(true);
		ModifyDeviceNameBinding nameBinding = DataBindingUtil.inflate(inflater, R.layout.screen_modify_device_name, container, false);
		nameBinding.setViewModel(nameViewModel);
		nameBinding.setFragment(this);
		
		// If getDevice finds nothing, the view model keeps whatever device it holds, and
		// onAuthorized fetches only when that is null.
		if (deviceRepository.getDevice(getDeviceId()) != null) {
			nameViewModel.setDevice(NewDevice.fromDevice(deviceRepository.getDevice(getDeviceId()), null));
		}
		
		return nameBinding.getRoot();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		saveName();
		return true;
	}
}
