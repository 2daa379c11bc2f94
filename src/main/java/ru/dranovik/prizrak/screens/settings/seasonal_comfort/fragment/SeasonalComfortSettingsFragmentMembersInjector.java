/*
 * Fills a SeasonalComfortSettingsFragment from a Toothpick scope. The BaseControlServiceFragment
 * injector runs first for the inherited fields, then this injector looks up the fragment's
 * SeasonalComfortScreen and TelematicsRepository.
 */
package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.climate.SeasonalComfortScreen;

public final class SeasonalComfortSettingsFragmentMembersInjector implements MemberInjector<SeasonalComfortSettingsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(SeasonalComfortSettingsFragment instance, Scope provider) {
        // Inherited fields come first, so the control service fields the base class supplies are
        // set together with the two fields declared on this fragment.
        baseInjector.inject(instance, provider);
        instance.viewModel = provider.getInstance(SeasonalComfortScreen.class);
        instance.presenter = provider.getInstance(TelematicsRepository.class);
    }
}
