package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

/**
 * Fills SelectIndividualNotifySettingsFragment fields; only TelematicsRepository is added to the
 * BaseFragmentInjector fields.
 */
public final class SelectIndividualNotifySettingsFragmentInjector implements e_2<ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment> {
    private e_2 baseInjector;

    public SelectIndividualNotifySettingsFragmentInjector() {
        this.baseInjector = new ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector();
    }

    @Override
    public final void a(ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectIndividualNotifySettingsFragment target, f_2 scope) {
        // Base fields are set before this screen's own field.
        this.baseInjector.a(target, scope);
        target.notificationsApi = scope.a(TelematicsRepository.class);
    }
}
