package ru.dranovik.prizrak.screens.settings.valet.fragment;

import app.telematics.repository.TelematicsRepository;
import app.telematics.core.settings.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

public final class ValetSettingsFragmentMembersInjector implements e_2<ValetSettingsFragment> {
	private e_2 parentInjector = new BaseControlServiceFragmentInjector();

	@Override
	public void a(ValetSettingsFragment instance, f_2 provider) {
		// The parent injector runs first. After that, the repository and settings store used by
		// onCreateView are filled in.
		parentInjector.a(instance,provider);

		instance.taskInteractor = provider.a(TelematicsRepository.class);
        instance.settingsStore = provider.a(AnalyticsTracker.class);
	}
}
