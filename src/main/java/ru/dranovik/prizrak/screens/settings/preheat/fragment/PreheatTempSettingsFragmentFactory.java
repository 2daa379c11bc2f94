package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds PreheatTempSettingsFragment instances and injects them with
 * PreheatTempSettingsFragmentInjector before returning them.
 */
public final class PreheatTempSettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment> injector;

    public PreheatTempSettingsFragmentFactory() {
        this.injector = new PreheatTempSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment a(f_2 scope) {
        // d returns scope unchanged, so injection uses the caller's scope.
        d(scope);
        ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment();
        // Fields are set after construction, so the constructor must not read them.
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
