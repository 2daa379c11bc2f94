package ru.dranovik.prizrak.screens.devices.viewmodel;

import android.app.Application;

/**
 * Each call creates a new view model from the provider's Application.
 */
public final class NewDeviceViewModelFactory implements n.a<NewDeviceViewModel> {
	@Override
	public NewDeviceViewModel a(n.f_2 provider) {
		provider = d(provider);
		Application app = provider.a(Application.class);
		return new NewDeviceViewModel(app);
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
