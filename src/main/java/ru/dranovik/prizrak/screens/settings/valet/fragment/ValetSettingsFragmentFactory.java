package ru.dranovik.prizrak.screens.settings.valet.fragment;

import n.a;
import n.e_2;
import n.f_2;

public final class ValetSettingsFragmentFactory implements a<ValetSettingsFragment> {
	private e_2<ValetSettingsFragment> membersInjector = new ValetSettingsFragmentMembersInjector();

	@Override
	public f_2 d(f_2 provider) {
		return provider;
	}

	@Override
	public ValetSettingsFragment a(f_2 provider) {
		// Creation and member injection finish before the fragment is returned, so its fields are
		// ready before any lifecycle callback runs.
		d(provider);
		ValetSettingsFragment fragment = new ValetSettingsFragment();

		membersInjector.a(fragment,provider);

		return fragment;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}
}
