/*
 * Toothpick factory that builds a new DeviceViewModel on each call, using the scope's Application.
 * Neither annotation check is true, so no instance is cached.
 */
package ru.dranovik.prizrak.screens.devices.viewmodel;

import android.app.Application;

public final class DeviceViewModelFactory implements toothpick.Factory<DeviceViewModel> {
	@Override
	public DeviceViewModel createInstance(toothpick.Scope provider) {
		provider = getTargetScope(provider);
		Application application = provider.getInstance(Application.class);
		return new DeviceViewModel(application);
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public toothpick.Scope getTargetScope(toothpick.Scope provider) {
		return provider;
	}
}
