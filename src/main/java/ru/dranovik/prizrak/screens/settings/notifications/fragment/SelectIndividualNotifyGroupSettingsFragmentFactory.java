package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds SelectIndividualNotifyGroupSettingsFragment instances and injects them with
 * SelectIndividualNotifyGroupSettingsFragmentInjector before returning them.
 */
public final class SelectIndividualNotifyGroupSettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment> injector;

    public SelectIndividualNotifyGroupSettingsFragmentFactory() {
        this.injector = new SelectIndividualNotifyGroupSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment a(f_2 scope) {
        // d returns its argument unchanged, so the fragment is injected with exactly the scope
        // passed in.
        d(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment();
        // Injection follows construction, so the constructor must not use injected fields.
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
