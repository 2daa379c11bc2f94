package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.models.notifications.settings.NotificationSettingsViewModel;

/**
 * Fills IndividualNotificationSettingsFragment fields from the scope, on top of the fields handled
 * by BaseAuthorizedFragmentInjector.
 */
public final class IndividualNotificationSettingsFragmentInjector implements e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment> {
    private e_2 baseInjector;

    public IndividualNotificationSettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector();
    }

    @Override
    public final void a(ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment target, f_2 scope) {
        // Base fields are set first, so inherited fields are ready before this screen's own are
        // assigned.
        this.baseInjector.a(target, scope);
        target.alertViewModel = scope.a(NotificationSettingsViewModel.class);
        target.notificationsApi = scope.a(TelematicsRepository.class);
    }
}
