/*
 * Member injector that fills the package-private dependencies of DataTransferSettingsFragment from
 * one Toothpick scope. The binding field is not injected; onCreateView assigns it.
 */
package ru.dranovik.prizrak.screens.settings.data_transfer.fragment;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;

import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.toggles.DataTransferViewModel;
import ru.dranovik.tecapi.sms.SmsProvider;

public final class DataTransferSettingsFragmentInjector implements MemberInjector<DataTransferSettingsFragment> {

	/**
	 * Raw-typed injector for BaseFragment fields; calling it through the raw type is why inject
	 * suppresses unchecked warnings.
	 */
	private MemberInjector baseInjector = new BaseFragmentInjector();

	@Override
	@SuppressWarnings("unchecked")
	public void inject(DataTransferSettingsFragment target, Scope provider) {
		// Base fragment fields come first, then this screen's own. The SessionStore instance
		// fills preferenceStore, which holds the transfer flag and the selected SIM slot.
		baseInjector.inject(target, provider);
		target.viewModel = provider.getInstance(DataTransferViewModel.class);
		target.settingsStore = provider.getInstance(TelematicsRepository.class);
		target.deviceAccessRepository = provider.getInstance(DeviceAccessRepository.class);
		target.preferenceStore = provider.getInstance(SessionStore.class);
		// In the fragment, smsProvider decides whether the SMS permission or the SIM selection
		// flow is needed.
		target.smsProvider = provider.getInstance(SmsProvider.class);
	}
}
