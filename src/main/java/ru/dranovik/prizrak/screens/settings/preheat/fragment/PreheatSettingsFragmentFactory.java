/*
 * Toothpick factory that constructs a PreheatSettingsFragment and fills it through
 * PreheatSettingsFragmentInjector, giving a new instance on every createInstance call.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PreheatSettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment> {
    /**
     * Created once in the constructor and reused for every fragment this factory builds.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment> injector;

    public PreheatSettingsFragmentFactory() {
        this.injector = new PreheatSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment createInstance(Scope scope) {
        // getTargetScope returns scope unchanged, so injection uses the caller's scope.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment();
        // The fragment is injected before it is returned, so callers receive it with stateStore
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
