/*
 * Toothpick factory for SelectUserNotificationsSettingsFragment. It creates the fragment with its
 * no-argument constructor and injects it through SelectUserNotificationsSettingsFragmentInjector,
 * so every createInstance call returns a new, filled instance.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectUserNotificationsSettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment> {
    /**
     * Created once in the constructor and reused for every fragment this factory builds.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment> injector;

    public SelectUserNotificationsSettingsFragmentFactory() {
        this.injector = new SelectUserNotificationsSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment createInstance(Scope scope) {
        // getTargetScope returns scope unchanged, so the fragment is injected with the caller's
        // scope.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment();
        // Injection completes before the return, so the caller receives the fragment with its
        // fields set.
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
