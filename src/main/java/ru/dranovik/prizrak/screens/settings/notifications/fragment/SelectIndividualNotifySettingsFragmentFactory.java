package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds SelectIndividualNotifySettingsFragment instances and injects them with
 * SelectIndividualNotifySettingsFragmentInjector before returning them.
 */
public final class SelectIndividualNotifySettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment> injector;

    public SelectIndividualNotifySettingsFragmentFactory() {
        this.injector = new SelectIndividualNotifySettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment a(f_2 scope) {
        // d returns scope unchanged, so the fragment is injected with the caller's scope.
        d(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment();
        // Fields are set only after construction, so the constructor must not read them.
        this.injector.a(instance, scope);
        return instance;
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
    public f_2 d(f_2 scope) {
        return scope;
    }
}
