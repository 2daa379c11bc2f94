/*
 * Toothpick factory for SelectIndividualNotifySettingsFragment. It constructs the fragment and
 * fills it through SelectIndividualNotifySettingsFragmentInjector, giving a new instance on every
 * createInstance call.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectIndividualNotifySettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment> {
    /**
     * Built once in the constructor and reused for each instance this factory creates.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment> injector;

    public SelectIndividualNotifySettingsFragmentFactory() {
        this.injector = new SelectIndividualNotifySettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment createInstance(Scope scope) {
        // getTargetScope returns scope unchanged, so the fragment is injected with the caller's
        // scope.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment();
        // The fragment is injected before it is returned, so callers always receive it with its
        // fields set.
        this.injector.inject(instance, scope);
        return instance;
    }

    /**
     * Both flags are false, so Toothpick treats this fragment as unscoped and does not hold a
     * cached instance in any scope.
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
