/*
 * Toothpick factory for SelectIndividualNotifyGroupSettingsFragment. It creates the fragment with
 * its no-argument constructor and runs SelectIndividualNotifyGroupSettingsFragmentInjector on it
 * before returning it. Each call produces a fresh fragment.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectIndividualNotifyGroupSettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment> {
    /**
     * Assigned once in the constructor and shared by all fragments this factory builds.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment> injector;

    public SelectIndividualNotifyGroupSettingsFragmentFactory() {
        this.injector = new SelectIndividualNotifyGroupSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged, so the fragment is injected with exactly
        // the scope passed in.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment();
        // Injection runs before the return, so the caller never receives a fragment whose fields
        // are still unset.
        this.injector.inject(instance, scope);
        return instance;
    }

    /**
     * Both flags return false, so Toothpick treats the fragment as unscoped and does not keep one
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
