/*
 * Fills a SelectIndividualNotifySettingsFragment from a Toothpick scope. BaseFragmentInjector sets
 * the inherited fields first, then the telematics repository is placed in notificationsApi.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectIndividualNotifySettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment> {
    private MemberInjector baseInjector;

    public SelectIndividualNotifySettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment target, Scope scope) {
        // Base fields are set before this class's own field. A lookup failure there throws before
        // notificationsApi is assigned.
        this.baseInjector.inject(target, scope);
        target.notificationsApi = scope.getInstance(TelematicsRepository.class);
    }
}
