/*
 * Toothpick factory that builds an IndividualNotificationSettingsFragment with its no-argument
 * constructor and then fills its fields through IndividualNotificationSettingsFragmentInjector.
 * Each createInstance call returns a new fragment.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class IndividualNotificationSettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment> {
    /**
     * Created once in the constructor and reused for every fragment this factory builds.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment> injector;

    public IndividualNotificationSettingsFragmentFactory() {
        this.injector = new IndividualNotificationSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment createInstance(Scope scope) {
        // getTargetScope returns scope unchanged, so the fragment is built and injected with the
        // caller's own scope.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment();
        // Injection runs before the instance is returned, so callers receive the fragment with its
        // fields already set.
        this.injector.inject(instance, scope);
        return instance;
    }

    /**
     * Both annotation flags report false, so Toothpick treats the fragment as unscoped and does
     * not keep one instance per scope.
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
