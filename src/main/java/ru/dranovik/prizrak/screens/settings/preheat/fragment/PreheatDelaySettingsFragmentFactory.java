/*
 * Toothpick factory that creates a PreheatDelaySettingsFragment and fills it through
 * PreheatDelaySettingsFragmentInjector. Every createInstance call returns a new fragment.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PreheatDelaySettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment> {
    /**
     * Assigned once in the constructor and reused for each instance this factory builds.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment> injector;

    public PreheatDelaySettingsFragmentFactory() {
        this.injector = new PreheatDelaySettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment createInstance(Scope scope) {
        // getTargetScope returns scope unchanged, so injection uses the caller's scope.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment instance = new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment();
        // Injection finishes before the instance is returned, so the caller never sees the
        // fragment with unset fields.
        this.injector.inject(instance, scope);
        return instance;
    }

    /**
     * Both flags report false, so Toothpick treats the fragment as unscoped and does not cache it
     * in any scope.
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
