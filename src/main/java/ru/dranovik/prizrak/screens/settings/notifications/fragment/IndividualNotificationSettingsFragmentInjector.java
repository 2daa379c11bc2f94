/*
 * Fills an IndividualNotificationSettingsFragment from a Toothpick scope. Fields inherited from
 * the base class are set through BaseAuthorizedFragmentInjector first, then the fragment's own
 * view model and telematics repository are looked up in the same scope.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.notifications.NotificationSettingsViewModel;

public final class IndividualNotificationSettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment> {
    private MemberInjector baseInjector;

    public IndividualNotificationSettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment target, Scope scope) {
        // The base fields are injected first. If a lookup fails there, the exception leaves the
        // two fields below unset.
        this.baseInjector.inject(target, scope);
        // alertViewModel receives a NotificationSettingsViewModel, which is a different class from
        // the NotificationsSettingsViewModel used by the other settings screen.
        target.alertViewModel = scope.getInstance(NotificationSettingsViewModel.class);
        target.notificationsApi = scope.getInstance(TelematicsRepository.class);
    }
}
