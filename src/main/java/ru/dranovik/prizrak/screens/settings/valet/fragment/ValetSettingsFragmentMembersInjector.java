/*
 * Injects a ValetSettingsFragment from a Toothpick scope, running the base-class injector first
 * and then looking up the repository and SessionStore by class for the fragment's package-visible
 * fields.
 */
package ru.dranovik.prizrak.screens.settings.valet.fragment;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

public final class ValetSettingsFragmentMembersInjector implements MemberInjector<ValetSettingsFragment> {
	private MemberInjector parentInjector = new BaseControlServiceFragmentInjector();

	@Override
	public void inject(ValetSettingsFragment instance, Scope provider) {
		parentInjector.inject(instance,provider);

		instance.taskInteractor = provider.getInstance(TelematicsRepository.class);
        instance.settingsStore = provider.getInstance(SessionStore.class);
	}
}
