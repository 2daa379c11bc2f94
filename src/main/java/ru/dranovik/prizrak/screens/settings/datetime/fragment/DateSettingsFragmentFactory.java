package ru.dranovik.prizrak.screens.settings.datetime.fragment;

import n.e_2;
import n.f_2;

/**
 * Builds a DateSettingsFragment and fills its fields through DateSettingsFragmentMembersInjector.
 */
public final class DateSettingsFragmentFactory implements n.a<DateSettingsFragment> {
    private e_2<DateSettingsFragment> membersInjector = new DateSettingsFragmentMembersInjector();

    @Override
    public DateSettingsFragment a(f_2 dependencyProvider) {
        // The result is discarded. d returns the same provider it receives.
        d(dependencyProvider);
        DateSettingsFragment instance = new DateSettingsFragment();
        // Fields are injected before the instance is handed back, so callers get it ready for
        // onCreateView.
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
