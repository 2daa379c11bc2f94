/*
 * Toothpick factory that constructs a PreheatTempSettingsFragment and fills it through
 * PreheatTempSettingsFragmentInjector. Each createInstance call returns a new fragment.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PreheatTempSettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment> {
    /**
     * Built once in the constructor and reused for each instance this factory creates.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment> injector;

    public PreheatTempSettingsFragmentFactory() {
        this.injector = new PreheatTempSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment createInstance(Scope scope) {
        // getTargetScope returns scope unchanged, so injection uses the caller's scope.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment();
        // Injection runs before the return, so the caller never receives the fragment with unset
        // fields.
        this.injector.inject(instance, scope);
        return instance;
    }

    /**
     * Both flags are false, so Toothpick treats this fragment as unscoped and does not cache it in
     * any scope.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
