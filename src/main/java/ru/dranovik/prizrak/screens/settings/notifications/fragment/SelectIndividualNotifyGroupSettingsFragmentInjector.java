/*
 * Fills a SelectIndividualNotifyGroupSettingsFragment from a Toothpick scope. BaseFragmentInjector
 * sets the inherited fields, and then the telematics repository is assigned as the only field of
 * its own.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectIndividualNotifyGroupSettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment> {
    private MemberInjector baseInjector;

    public SelectIndividualNotifyGroupSettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment target, Scope scope) {
        // The base injection runs first; if its lookup throws, notificationsApi stays unset.
        this.baseInjector.inject(target, scope);
        target.notificationsApi = scope.getInstance(TelematicsRepository.class);
    }
}
