package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds PreheatDelaySettingsFragment instances and injects them with
 * PreheatDelaySettingsFragmentInjector before returning them.
 */
public final class PreheatDelaySettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment> injector;

    public PreheatDelaySettingsFragmentFactory() {
        this.injector = new PreheatDelaySettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment a(f_2 scope) {
        // d returns scope unchanged, so injection uses the caller's scope.
        d(scope);
        ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment instance = new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment();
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
