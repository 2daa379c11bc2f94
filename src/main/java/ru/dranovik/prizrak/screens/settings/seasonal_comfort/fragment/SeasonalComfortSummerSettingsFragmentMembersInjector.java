package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen;

/**
 * Fills the viewModel and presenter fields of SeasonalComfortSummerSettingsFragment from the
 * provider.
 */
public final class SeasonalComfortSummerSettingsFragmentMembersInjector implements e_2<SeasonalComfortSummerSettingsFragment> {
    private e_2 baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(SeasonalComfortSummerSettingsFragment instance, f_2 provider) {
        // The base control-service fields are injected first, before this screen's own fields.
        baseInjector.a(instance, provider);
        instance.viewModel = provider.a(StrengthSettingsScreen.class);
        instance.presenter = provider.a(TelematicsRepository.class);
    }
}
