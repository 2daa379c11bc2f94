package ru.dranovik.prizrak.screens.settings.fuel_tank.fragment;

import n.e_2;
import n.f_2;

/**
 * Builds a FuelTankSizeSettingsFragment and fills its fields through
 * FuelTankSizeSettingsFragmentMembersInjector.
 */
public final class FuelTankSizeSettingsFragmentFactory implements n.a<FuelTankSizeSettingsFragment> {
    private e_2<FuelTankSizeSettingsFragment> membersInjector = new FuelTankSizeSettingsFragmentMembersInjector();

    @Override
    public FuelTankSizeSettingsFragment a(f_2 dependencyProvider) {
        // The result is discarded. d returns the same provider it receives.
        d(dependencyProvider);
        FuelTankSizeSettingsFragment instance = new FuelTankSizeSettingsFragment();
        // Fields are injected before the instance is returned, so converter is set before
        // onCreateView uses it.
        membersInjector.a(instance, dependencyProvider);
        return instance;
    }

    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final boolean c() {
        return false;
    }
}
