package ru.dranovik.prizrak.screens.devices.viewmodel;

import android.app.Application;

/**
 * Each call creates a new DeviceViewModel from the provider's Application.
 */
public final class DeviceViewModelFactory implements n.a<DeviceViewModel> {
	@Override
	public DeviceViewModel a(n.f_2 provider) {
		provider = d(provider);
		Application application = provider.a(Application.class);
		return new DeviceViewModel(application);
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public n.f_2 d(n.f_2 provider) {
		return provider;
	}
}
