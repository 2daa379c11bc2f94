/*
 * Fills a SelectUserNotificationsSettingsFragment from a Toothpick scope. BaseFragmentInjector
 * sets the inherited fields first, then the telematics repository is assigned to notificationsApi.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectUserNotificationsSettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment> {
    private MemberInjector baseInjector;

    public SelectUserNotificationsSettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment target, Scope scope) {
        // The base injection goes first. If it throws, notificationsApi is left unset.
        this.baseInjector.inject(target, scope);
        target.notificationsApi = scope.getInstance(TelematicsRepository.class);
    }
}
