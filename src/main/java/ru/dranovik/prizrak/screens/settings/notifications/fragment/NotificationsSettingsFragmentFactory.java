package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds NotificationsSettingsFragment instances; each gets its fields from
 * NotificationsSettingsFragmentInjector before it is returned.
 */
public final class NotificationsSettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment> injector;

    public NotificationsSettingsFragmentFactory() {
        this.injector = new NotificationsSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment a(f_2 scope) {
        // d hands back scope as it is, so injection uses the caller's scope.
        d(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment();
        // The constructor has already run here, so injected fields are not yet set inside it.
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
