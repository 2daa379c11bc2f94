package ru.dranovik.prizrak.screens.settings.change_access_code.fragment;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;

public final class ChangeAccessCodeFragmentInjector implements e_2<ChangeAccessCodeFragment> {

	private e_2 baseInjector = new BaseControlServiceFragmentInjector();

	@Override
	@SuppressWarnings("unchecked")
	public void a(ChangeAccessCodeFragment target, f_2 provider) {
		// Base fields are injected first, so the inherited members are set before this screen's
		// view model and repositories.
		baseInjector.a(target, provider);
		target.viewModel = provider.a(PinCodeState.class);
		target.deviceAccessRepository = provider.a(DeviceAccessRepository.class);
		target.settingsStore = provider.a(TelematicsRepository.class);
	}
}
