package ru.dranovik.prizrak.screens.settings.data_transfer.fragment;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;

import app.telematics.core.prefs.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.options.transfer.model.DataTransferViewModel;
import ru.dranovik.tecapi.sms.SmsProvider;

public final class DataTransferSettingsFragmentInjector implements e_2<DataTransferSettingsFragment> {

	private e_2 baseInjector = new BaseFragmentInjector();

	@Override
	@SuppressWarnings("unchecked")
	public void a(DataTransferSettingsFragment target, f_2 provider) {
		// Base fragment fields come first, then this screen's own. The AnalyticsTracker instance
		// fills preferenceStore, which holds the transfer flag and the selected SIM slot.
		baseInjector.a(target, provider);
		target.viewModel = provider.a(DataTransferViewModel.class);
		target.settingsStore = provider.a(TelematicsRepository.class);
		target.deviceAccessRepository = provider.a(DeviceAccessRepository.class);
		target.preferenceStore = provider.a(AnalyticsTracker.class);
		target.smsProvider = provider.a(SmsProvider.class);
	}
}
