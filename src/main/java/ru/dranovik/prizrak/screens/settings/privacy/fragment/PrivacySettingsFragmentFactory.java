package ru.dranovik.prizrak.screens.settings.privacy.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a PrivacySettingsFragment and injects its fields through
 * PrivacySettingsFragmentMembersInjector before returning it.
 */
public final class PrivacySettingsFragmentFactory implements a<PrivacySettingsFragment> {
    private e_2<PrivacySettingsFragment> membersInjector = new PrivacySettingsFragmentMembersInjector();

    @Override
    public PrivacySettingsFragment a(f_2 dependencyProvider) {
        // d returns the provider unchanged, so injection uses the caller's provider.
        f_2 dependencyProvider1 = d(dependencyProvider);
        PrivacySettingsFragment fragment = new PrivacySettingsFragment();
        membersInjector.a(fragment, dependencyProvider1);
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

    @Override
    public f_2 d(f_2 provider) {
        return provider;
    }
}
