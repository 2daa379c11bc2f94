/*
 * Toothpick factory that constructs an OtherSettingsFragment and fills it through
 * OtherSettingsFragmentInjector. Each createInstance call produces a new instance.
 */
package ru.dranovik.prizrak.screens.settings.other.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OtherSettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment> {
    /**
     * Built once in the constructor and reused for every fragment this factory builds.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment> injector;

    public OtherSettingsFragmentFactory() {
        this.injector = new OtherSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged, so the fragment is injected with the
        // caller's own scope.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment();
        // Injection runs before the return, so the caller receives a fragment with all four fields
        // set.
        this.injector.inject(instance, scope);
        return instance;
    }

    /**
     * Both flags are false, so Toothpick treats the fragment as unscoped and does not keep an
     * instance per scope.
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
