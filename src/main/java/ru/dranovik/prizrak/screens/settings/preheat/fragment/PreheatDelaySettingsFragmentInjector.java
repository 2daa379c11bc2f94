/*
 * Fills a PreheatDelaySettingsFragment from a Toothpick scope. BaseControlServiceFragmentInjector
 * sets the inherited fields first, then the delay view model and the telematics repository are
 * looked up in the same scope.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preheater.PreHeaterDelayScreen;

public final class PreheatDelaySettingsFragmentInjector implements MemberInjector<ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment> {
    private MemberInjector baseInjector;

    public PreheatDelaySettingsFragmentInjector() {
        this.baseInjector = new BaseControlServiceFragmentInjector();
    }

    @Override
    public final void inject(ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatDelaySettingsFragment target, Scope scope) {
        // The base fields go first. If that lookup throws, viewModel and stateStore remain unset.
        this.baseInjector.inject(target, scope);
        target.viewModel = scope.getInstance(PreHeaterDelayScreen.class);
        target.stateStore = scope.getInstance(TelematicsRepository.class);
    }
}
