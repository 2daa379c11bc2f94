package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.models.notifications.settings.NotificationsSettingsViewModel;

/**
 * Fills NotificationsSettingsFragment fields; this screen builds on
 * BaseControlServiceFragmentInjector rather than the authorized base.
 */
public final class NotificationsSettingsFragmentInjector implements e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment> {
    private e_2 baseInjector;

    public NotificationsSettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector();
    }

    @Override
    public final void a(ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment target, f_2 scope) {
        // Base fields go first, then the settings view model and TelematicsRepository.
        this.baseInjector.a(target, scope);
        target.settingsViewModel = scope.a(NotificationsSettingsViewModel.class);
        target.notificationsApi = scope.a(TelematicsRepository.class);
    }
}
