package ru.dranovik.prizrak.screens.settings.heater.fragment;

import n.e_2;
import n.f_2;

/**
 * Builds a HeaterOffSettingsFragment and fills its fields through
 * HeaterOffSettingsFragmentMembersInjector.
 */
public final class HeaterOffSettingsFragmentFactory implements n.a<HeaterOffSettingsFragment> {
    private e_2<HeaterOffSettingsFragment> membersInjector = new HeaterOffSettingsFragmentMembersInjector();

    @Override
    public HeaterOffSettingsFragment a(f_2 dependencyProvider) {
        // The result is discarded. d returns the same provider it receives.
        d(dependencyProvider);
        HeaterOffSettingsFragment instance = new HeaterOffSettingsFragment();
        // Fields are injected before the instance is returned, ahead of any lifecycle call.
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
