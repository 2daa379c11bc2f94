package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a SeasonalComfortWinterSettingsFragment and injects its fields through
 * SeasonalComfortWinterSettingsFragmentMembersInjector before returning it.
 */
public final class SeasonalComfortWinterSettingsFragmentFactory implements a<SeasonalComfortWinterSettingsFragment> {
    private e_2<SeasonalComfortWinterSettingsFragment> membersInjector = new SeasonalComfortWinterSettingsFragmentMembersInjector();

    @Override
    public SeasonalComfortWinterSettingsFragment a(f_2 dependencyProvider) {
        // d returns the provider unchanged, so injection uses the caller's provider.
        f_2 dependencyProvider1 = d(dependencyProvider);
        SeasonalComfortWinterSettingsFragment fragment = new SeasonalComfortWinterSettingsFragment();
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
