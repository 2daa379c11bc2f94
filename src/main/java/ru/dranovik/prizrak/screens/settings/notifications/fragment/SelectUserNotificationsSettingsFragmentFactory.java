package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds SelectUserNotificationsSettingsFragment instances and injects them with
 * SelectUserNotificationsSettingsFragmentInjector before returning them.
 */
public final class SelectUserNotificationsSettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment> injector;

    public SelectUserNotificationsSettingsFragmentFactory() {
        this.injector = new SelectUserNotificationsSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment a(f_2 scope) {
        // d returns scope unchanged, so the fragment is injected with the caller's scope.
        d(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment();
        // Fields are set only after construction, so the constructor must not read them.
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
