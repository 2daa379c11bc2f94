/*
 * Settings screen for data transfer: it shows a device list, shows a SIM list when more than one
 * subscription is active, and toggles transfer on and off. The transfer switch and a cancelled SMS
 * PIN dialog write the repository's demo-mode flag, while a chosen SIM slot goes to the session
 * store. Permission checks run through DataTransferPermissions, which calls back into
 * enableTransfer and setupSimSelection. Opened with a device id argument, the screen shows the SMS
 * PIN dialog at once and goes back when it returns.
 */
package ru.dranovik.prizrak.screens.settings.data_transfer.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;

import lib.app.core.util.SessionStore;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.DataTransferSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceAdapter;
import ru.dranovik.prizrak.screens.toggles.DataTransferViewModel;
import ru.dranovik.prizrak.screens.toggles.DeviceViewModel;
import ru.dranovik.prizrak.screens.dialog.pin.PinEntryDialog;
import ru.dranovik.prizrak.screens.dialog.pin.SmsExitPinDialog;
import ru.dranovik.prizrak.screens.sim.list.SimListAdapter;
import ru.dranovik.prizrak.screens.sim.list.SimSelectionListener;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.sms.SmsProvider;

public class DataTransferSettingsFragment extends BaseFragment {

	DataTransferSettingsBinding binding;

	DataTransferViewModel viewModel;

	TelematicsRepository settingsStore;

	DeviceAccessRepository deviceAccessRepository;

	SessionStore preferenceStore;

	SmsProvider smsProvider;

	/**
	 * A null id leaves the key out, so getDeviceIdArgument later returns null and no SMS dialog
	 * opens.
	 */
	public static Bundle createArguments(Long deviceId) {
		Bundle args = new Bundle();
		if (deviceId != null) args.putLong("arg_access_code_enter_device_id", deviceId);
		return args;
	}

	private Long getDeviceIdArgument() {
		// containsKey guards the read, because Bundle.getLong returns 0 for a missing key rather
		// than null.
		Long deviceId = getArguments() != null && getArguments().containsKey("arg_access_code_enter_device_id") ?
				getArguments().getLong("arg_access_code_enter_device_id") : null;
		return deviceId;
	}

	private List<DeviceViewModel> loadSimInfos() {
		// Returns null below API 22, when READ_PHONE_STATE is not granted (after a toast), or when
		// the subscription list is null or empty. Otherwise it returns one DeviceViewModel per
		// active subscription.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
				SubscriptionManager manager = SubscriptionManager.from(getContext());
				List<SubscriptionInfo> infoList = manager.getActiveSubscriptionInfoList();
				if (infoList != null && !infoList.isEmpty()) {
					List<DeviceViewModel> simInfos = new ArrayList<>();
					for (SubscriptionInfo info : infoList) {
						simInfos.add(new DeviceViewModel(info));
						timber.log.Timber.d("SIM detected: %s", info.toString());
					}
					return simInfos;
				}
			} else {
				showToastRes(R.string.please_provide_phone_state_permisiion);
			}
		}
		return null;
	}

	private boolean hasPermission(String permissionType) {
		return ContextCompat.checkSelfPermission(getContext(), permissionType) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Listener handed to SimListAdapter; a tap highlights and stores the chosen slot through
	 * applySim.
	 */
	SimSelectionListener simSelectListener = new SimSelectionListener() {
		@Override
		public void onSimSelected(DeviceViewModel simInfo) {
			applySim(simInfo);
		}
	};

	/**
	 * Listener handed to DeviceAdapter; a device tap opens the call PIN dialog for that device.
	 */
	DeviceClickListener deviceSelectListener = new DeviceClickListener() {
		@Override
		public void onDeviceClick(Device device) {
			onDeviceSelected(device);
		}
	};

	private void applySim(DeviceViewModel simInfo) {
		// Highlights the slot in the list first, then stores it so setupSimSelection can restore
		// it next time.
		selectSimInAdapter(simInfo.getSlotIndex());
		preferenceStore.saveSelectedSlot(simInfo.getSlotIndex());
		showToastRes(R.string.settings_saved);
	}

	private void onDeviceSelected(Device device) {
		showCallDialog(device.getDeviceId());
	}

	/**
	 * If applied, stores the entered value as the device's access code; if not, sets demo mode
	 * off. Either way, a screen opened with a device id argument closes.
	 */
	private void onSmsSettingsResult(Long deviceId, boolean applied, String phone) {
		if (applied) {
			deviceAccessRepository.setDeviceAccessCode(deviceId, phone);
			showToastRes(R.string.settings_saved);
		} else {
			settingsStore.setDemoMode(false);
		}
		if (getDeviceIdArgument() != null) {
			goBackAsync();
		}
	}

	/**
	 * Unlike the SMS path, a cancelled call dialog changes nothing and never leaves the screen.
	 */
	private void onCallSettingsResult(Long deviceId, boolean applied, String phone) {
		if (applied) {
			deviceAccessRepository.setDeviceAccessCode(deviceId, phone);
			showToastRes(R.string.settings_saved);
		}
	}

	public void setupSimSelection() {
		List<DeviceViewModel> simInfos = loadSimInfos();
		// The SIM list appears only with two or more subscriptions; with one or none, setByTemp is
		// set false instead.
		if (simInfos != null && simInfos.size() > 1) {
			viewModel.setByTemp(true);
			SimListAdapter simListAdapter = new SimListAdapter(simSelectListener, simInfos);
			binding.targetList.setAdapter(simListAdapter);

			// Needs the adapter set just above, otherwise selectSimInAdapter finds none and does
			// nothing.
			selectSimInAdapter(preferenceStore.getSelectedSlot());
		} else {
			viewModel.setByTemp(false);
		}
	}

	private void selectSimInAdapter(int slot) {
		SimListAdapter adapter = (SimListAdapter) binding.targetList.getAdapter();
		// No adapter exists when the SIM list was never set up, for example with a single SIM, so
		// the call is skipped.
		if (adapter != null) {
			adapter.setSelectedSlot(slot);
		}
	}

	private void showSmsDialog(Long deviceId) {
		Device device = settingsStore.getDevice(deviceId);
		String deviceName = device != null ? device.getName() : null;
		SmsExitPinDialog.showSmsExitPinDialog(getContext(), deviceName, (applied, pin) -> {
			onSmsSettingsResult(deviceId, applied, pin);
		});
	}

	private void showCallDialog(Long deviceId) {
		Device device = settingsStore.getDevice(deviceId);
		String deviceName = device != null ? device.getName() : null;
		PinEntryDialog.showPinEntryDialog(getContext(), deviceName, (applied, pin) -> {
			onCallSettingsResult(deviceId, applied, pin);
		});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(getString(R.string.window_transfer_settings));

		binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_data_transfer, container, false);
		binding.setViewModel(viewModel);

		ViewCompat.setNestedScrollingEnabled(binding.modeList, false);
		ViewCompat.setNestedScrollingEnabled(binding.targetList, false);

		// Restores the transfer switch from the session store before any permission flow can
		// change it.
		viewModel.setEnabled(preferenceStore.isTransferEnabled());

		// When SMS sending is available the SIM list is not used. Otherwise the phone-state
		// request may call setupSimSelection right away, which reads binding, so binding must
		// already be assigned here.
		if (smsProvider.isAvailable()) {
			viewModel.setByTemp(false);
		} else {
			DataTransferPermissions.requestPhoneStatePermission(this);
		}

		List<Device> devices = settingsStore.getDevices();
		// A null device list leaves modeList without an adapter and setByTime untouched.
		if (devices != null) {
			viewModel.setByTime(true);

			DeviceAdapter adapter = new DeviceAdapter(deviceSelectListener, devices);
			binding.modeList.setAdapter(adapter);
		}

		binding.setFragment(this);

		if (getDeviceIdArgument() != null) {
			showSmsDialog(getDeviceIdArgument());
		}

		return binding.getRoot();
	}

	public void disableTransfer() {
		// Transfer state is written to the repository's demo-mode flag and mirrored in the view
		// model.
		settingsStore.setDemoMode(false);
		viewModel.setEnabled(false);
		showToastRes(R.string.settings_saved);
	}

	public void enableTransfer() {
		settingsStore.setDemoMode(true);
		viewModel.setEnabled(true);
		showToastRes(R.string.settings_saved);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the result so a grant runs the action the request was made for.
		DataTransferPermissions.onPermissionsResult(this, requestCode, grantResults);
	}

	public void onTransferToggled(boolean checked) {
		if (checked) {
			// Turning on goes through a SEND_SMS request unless the SMS provider reports
			// available. enableTransfer then runs at once if the permission is already granted, or
			// after a grant.
			if (smsProvider.isAvailable()) {
				enableTransfer();
			} else {
				DataTransferPermissions.requestSmsPermission(this);
			}
		} else {
			disableTransfer();
		}
	}
}
