/*
 * Fills a NotificationsSettingsFragment from a Toothpick scope. The inherited control service
 * fields are set through BaseControlServiceFragmentInjector first. The screen's
 * NotificationsSettingsViewModel and the telematics repository are then taken from the same scope.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.notifications.NotificationsSettingsViewModel;

public final class NotificationsSettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment> {
    private MemberInjector baseInjector;

    public NotificationsSettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.notifications.fragment.NotificationsSettingsFragment target, Scope scope) {
        // The base class fields come first. A failing lookup there throws before this class's own
        // fields are assigned.
        this.baseInjector.inject(target, scope);
        target.settingsViewModel = scope.getInstance(NotificationsSettingsViewModel.class);
        target.notificationsApi = scope.getInstance(TelematicsRepository.class);
    }
}
