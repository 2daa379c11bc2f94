/*
 * Fills a SeasonalComfortWinterSettingsFragment from a Toothpick scope. The
 * BaseControlServiceFragment injector first sets the inherited fields, then this injector looks up
 * the fragment's ExtendedStrengthScreen model and TelematicsRepository.
 */
package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.climate.ExtendedStrengthScreen;

public final class SeasonalComfortWinterSettingsFragmentMembersInjector implements MemberInjector<SeasonalComfortWinterSettingsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(SeasonalComfortWinterSettingsFragment instance, Scope provider) {
        // The base injector runs before the two lookups, so the inherited control service fields
        // are filled together with this fragment's own viewModel and presenter.
        baseInjector.inject(instance, provider);
        instance.viewModel = provider.getInstance(ExtendedStrengthScreen.class);
        instance.presenter = provider.getInstance(TelematicsRepository.class);
    }
}
