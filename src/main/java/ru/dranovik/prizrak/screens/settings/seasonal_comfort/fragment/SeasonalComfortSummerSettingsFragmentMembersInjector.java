/*
 * Fills a SeasonalComfortSummerSettingsFragment from a Toothpick scope. The
 * BaseControlServiceFragment injector sets the inherited fields first, then this injector looks up
 * the fragment's StrengthSettingsScreen model and TelematicsRepository.
 */
package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen;

public final class SeasonalComfortSummerSettingsFragmentMembersInjector implements MemberInjector<SeasonalComfortSummerSettingsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(SeasonalComfortSummerSettingsFragment instance, Scope provider) {
        // The base injector runs before the two lookups, so the inherited control service fields
        // are filled along with the fragment's own fields.
        baseInjector.inject(instance, provider);
        instance.viewModel = provider.getInstance(StrengthSettingsScreen.class);
        instance.presenter = provider.getInstance(TelematicsRepository.class);
    }
}
