/*
 * Fills the fragment's package-private fields from the Toothpick scope. Base-class fields go
 * through BaseControlServiceFragmentInjector first, then the view model and the two repositories.
 */
package ru.dranovik.prizrak.screens.settings.change_access_code.fragment;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;

public final class ChangeAccessCodeFragmentInjector implements MemberInjector<ChangeAccessCodeFragment> {

	private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

	@Override
	@SuppressWarnings("unchecked")
	public void inject(ChangeAccessCodeFragment target, Scope provider) {
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(PinCodeState.class);
		target.deviceAccessRepository = provider.getInstance(DeviceAccessRepository.class);
		// The TelematicsRepository instance lands in the field named settingsStore, which the
		// fragment reads for the current device.
		target.settingsStore = provider.getInstance(TelematicsRepository.class);
	}
}
