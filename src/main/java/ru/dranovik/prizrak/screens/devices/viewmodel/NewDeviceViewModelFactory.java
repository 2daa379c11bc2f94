/*
 * Toothpick factory that builds a new NewDeviceViewModel on each call, using the scope's
 * Application. Neither annotation check is true, so no instance is cached.
 */
package ru.dranovik.prizrak.screens.devices.viewmodel;

import android.app.Application;

public final class NewDeviceViewModelFactory implements toothpick.Factory<NewDeviceViewModel> {
	@Override
	public NewDeviceViewModel createInstance(toothpick.Scope provider) {
		provider = getTargetScope(provider);
		Application app = provider.getInstance(Application.class);
		return new NewDeviceViewModel(app);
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
