package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds PreheatSettingsFragment instances and injects them with PreheatSettingsFragmentInjector
 * before returning them.
 */
public final class PreheatSettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment> injector;

    public PreheatSettingsFragmentFactory() {
        this.injector = new PreheatSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment a(f_2 scope) {
        // d returns scope unchanged, so injection uses the caller's scope.
        d(scope);
        ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment();
        // stateStore is set only here, so getNavItems must not run before injection.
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
