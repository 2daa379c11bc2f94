/*
 * Loads the account's devices once authorized and lists them with a DeviceAdapter; tapping a
 * device opens its detail screen. The loading flag is raised in onCreateView and by each request,
 * then cleared on the UI thread by every outcome. Only the active device list from the callback is
 * shown; the inactive list is not used.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import javax.inject.Inject;

import app.telematics.repository.DevicesCallback;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.DeviceListBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceAdapter;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceClickListener;
import ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.constant.Result;

public class DeviceListFragment extends BaseAuthorizedFragment implements DevicesCallback {

	/**
	 * Routes an adapter tap to openDetail with the tapped device.
	 */
	DeviceClickListener listener = this::openDetail;

	@Inject
	TelematicsRepository repository;

	@Inject
	LoadingViewModel loadingModel;

	/**
	 * Set in onCreateView; showDevices needs it to attach the adapter.
	 */
	DeviceListBinding binding;

	private void loadDevices() {
		loadingModel.loading.set(true);
		repository.requestDevices(this);
	}

	private void openDetail(Device device) {
		navigate(DeviceDetailFragment.class, true,
				DeviceDetailFragment.newArguments(device.getDeviceId()));
	}

	@Override
	public void onDevicesLoaded(String deviceList, String deviceExists,
			List<Device> activeDevices,
			List<Device> inactiveDevices) {
		// Both branches touch the view, so they run through runOnUi.
		if (Result.isSuccess(deviceList)) {
			runOnUi(() -> {
				showDevices(activeDevices);
			});
		} else {
			runOnUi(() -> {
				loadingModel.loading.set(false);
				showMessage(getResultMessage(deviceList));
			});
		}
	}

	private void showDevices(List<Device> devices) {
		loadingModel.loading.set(false);
		// Each successful load replaces the adapter with a new one holding the fresh list.
		binding.deviceList.setAdapter(new DeviceAdapter(listener, devices));
	}

	@Override
	public void onAuthorized() {
		loadDevices();
	}

	@Override
	public void onError() {
		runOnUi(() -> {
			loadingModel.loading.set(false);
			showToastRes(R.string.general_error);
		});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setTitle(getString(R.string.detailed));
		binding = DataBindingUtil.inflate(inflater,
				R.layout.screen_device_list, container, false);
		binding.setViewModel(loadingModel);
		binding.setFragment(this);
		loadingModel.loading.set(true);
		return binding.getRoot();
	}
}
