package ru.dranovik.prizrak.screens.settings.fan.fragment;

import n.e_2;
import n.f_2;

/**
 * Builds a FanTimeSettingsFragment and fills its fields through
 * FanTimeSettingsFragmentMembersInjector.
 */
public final class FanTimeSettingsFragmentFactory implements n.a<FanTimeSettingsFragment> {
    private e_2<FanTimeSettingsFragment> membersInjector = new FanTimeSettingsFragmentMembersInjector();

    @Override
    public FanTimeSettingsFragment a(f_2 dependencyProvider) {
        // The result is discarded. d returns the same provider it receives.
        d(dependencyProvider);
        FanTimeSettingsFragment instance = new FanTimeSettingsFragment();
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
