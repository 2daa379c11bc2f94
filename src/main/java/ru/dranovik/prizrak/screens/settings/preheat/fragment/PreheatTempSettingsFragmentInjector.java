package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreen;

/**
 * Fills PreheatTempSettingsFragment fields on top of those set by
 * BaseControlServiceFragmentInjector.
 */
public final class PreheatTempSettingsFragmentInjector implements e_2<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment> {
    private e_2 baseInjector;

    public PreheatTempSettingsFragmentInjector() {
        this.baseInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public final void a(ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment target, f_2 scope) {
        // Base fields first, then the level view model and TelematicsRepository.
        this.baseInjector.a(target, scope);
        target.viewModel = scope.a(PreHeaterLevelScreen.class);
        target.stateStore = scope.a(TelematicsRepository.class);
    }
}
