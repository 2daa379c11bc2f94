package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preheater.PreHeaterDelayScreen;

/**
 * Fills PreheatDelaySettingsFragment fields on top of those set by
 * BaseControlServiceFragmentInjector.
 */
public final class PreheatDelaySettingsFragmentInjector implements e_2<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment> {
    private e_2 baseInjector;

    public PreheatDelaySettingsFragmentInjector() {
        this.baseInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public final void a(ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment target, f_2 scope) {
        // Base fields first, then the delay view model and TelematicsRepository.
        this.baseInjector.a(target, scope);
        target.viewModel = scope.a(PreHeaterDelayScreen.class);
        target.stateStore = scope.a(TelematicsRepository.class);
    }
}
