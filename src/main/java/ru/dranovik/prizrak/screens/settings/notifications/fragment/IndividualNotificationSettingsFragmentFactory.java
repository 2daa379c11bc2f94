package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds IndividualNotificationSettingsFragment instances and fills their fields through
 * IndividualNotificationSettingsFragmentInjector before returning them.
 */
public final class IndividualNotificationSettingsFragmentFactory implements a<ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment> {
    private e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment> injector;

    public IndividualNotificationSettingsFragmentFactory() {
        this.injector = new IndividualNotificationSettingsFragmentInjector();
    }

    @Override
    public ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment a(f_2 scope) {
        // d returns scope unchanged, so the fragment is built and injected with the caller's own
        // scope.
        d(scope);
        ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment instance = new ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment();
        // Fields are set only after construction, so the fragment constructor must not rely on
        // them.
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
