/*
 * Toothpick factory for NotificationsSettingsFragment. It constructs the fragment directly and
 * hands it to NotificationsSettingsFragmentInjector, so each createInstance call yields a new
 * instance with its fields filled from the given scope.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsSettingsFragmentFactory implements Factory<ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment> {
    /**
     * One injector per factory, reused for every instance the factory creates.
     */
    private MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment> injector;

    public NotificationsSettingsFragmentFactory() {
        this.injector = new NotificationsSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment createInstance(Scope scope) {
        // getTargetScope hands back scope as it is, so injection uses the caller's scope.
        getTargetScope(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment();
        // The fragment is injected before it leaves the factory, so callers receive it with its
        // fields set.
        this.injector.inject(instance, scope);
        return instance;
    }

    /**
     * Both flags are false, so Toothpick treats the fragment as unscoped and does not cache an
     * instance in any scope.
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
