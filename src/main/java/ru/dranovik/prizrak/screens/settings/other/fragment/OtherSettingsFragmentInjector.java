package ru.dranovik.prizrak.screens.settings.other.fragment;

import shared.core.data.analytics.AnalyticsTracker;
import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.switches.SwitchScreen;

public final class OtherSettingsFragmentInjector implements e_2<ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment> {
    private e_2 baseInjector;

    public OtherSettingsFragmentInjector() {
        this.baseInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public final void a(ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment target, f_2 scope) {
        this.baseInjector.a(target, scope);
        target.viewModel = scope.a(SwitchScreen.class);
        target.stateStore = scope.a(TelematicsRepository.class);
        target.settings = scope.a(AnalyticsTracker.class);
        target.alarmController = scope.a(PreferencesStore.class);
    }
}
