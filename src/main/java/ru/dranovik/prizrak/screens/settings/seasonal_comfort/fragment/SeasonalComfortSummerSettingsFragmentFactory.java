package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a SeasonalComfortSummerSettingsFragment and injects its fields through
 * SeasonalComfortSummerSettingsFragmentMembersInjector before returning it.
 */
public final class SeasonalComfortSummerSettingsFragmentFactory implements a<SeasonalComfortSummerSettingsFragment> {
    private e_2<SeasonalComfortSummerSettingsFragment> membersInjector = new SeasonalComfortSummerSettingsFragmentMembersInjector();

    @Override
    public SeasonalComfortSummerSettingsFragment a(f_2 dependencyProvider) {
        // d returns the provider unchanged, so injection uses the caller's provider.
        f_2 dependencyProvider1 = d(dependencyProvider);
        SeasonalComfortSummerSettingsFragment fragment = new SeasonalComfortSummerSettingsFragment();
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
