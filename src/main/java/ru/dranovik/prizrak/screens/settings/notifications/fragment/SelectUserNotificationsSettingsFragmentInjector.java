package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

/**
 * Fills SelectUserNotificationsSettingsFragment fields; only TelematicsRepository is added to the
 * BaseFragmentInjector fields.
 */
public final class SelectUserNotificationsSettingsFragmentInjector implements e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment> {
    private e_2 baseInjector;

    public SelectUserNotificationsSettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector();
    }

    @Override
    public final void a(ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment target, f_2 scope) {
        // Base fields are set before this screen's own field.
        this.baseInjector.a(target, scope);
        target.notificationsApi = scope.a(TelematicsRepository.class);
    }
}
