package ru.dranovik.prizrak.screens.settings.roaming.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a RoamingSettingsFragment and injects its fields through
 * RoamingSettingsFragmentMembersInjector before returning it.
 */
public final class RoamingSettingsFragmentFactory implements a<RoamingSettingsFragment> {
    private e_2<RoamingSettingsFragment> membersInjector = new RoamingSettingsFragmentMembersInjector();

    @Override
    public RoamingSettingsFragment a(f_2 dependencyProvider) {
        // d returns the provider unchanged, so injection uses the caller's provider.
        f_2 dependencyProvider1 = d(dependencyProvider);
        RoamingSettingsFragment fragment = new RoamingSettingsFragment();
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
