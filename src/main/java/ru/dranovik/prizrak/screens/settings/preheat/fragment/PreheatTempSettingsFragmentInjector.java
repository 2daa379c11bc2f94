/*
 * Fills a PreheatTempSettingsFragment from a Toothpick scope. BaseControlServiceFragmentInjector
 * sets the inherited fields first, then the level view model and the telematics repository are
 * taken from the same scope.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preheater.PreHeaterLevelScreen;

public final class PreheatTempSettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment> {
    private MemberInjector baseInjector;

    public PreheatTempSettingsFragmentInjector() {
        this.baseInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatTempSettingsFragment target, Scope scope) {
        // Base fields are injected first. A failure there throws before viewModel and stateStore
        // are assigned.
        this.baseInjector.inject(target, scope);
        target.viewModel = scope.getInstance(PreHeaterLevelScreen.class);
        target.stateStore = scope.getInstance(TelematicsRepository.class);
    }
}
