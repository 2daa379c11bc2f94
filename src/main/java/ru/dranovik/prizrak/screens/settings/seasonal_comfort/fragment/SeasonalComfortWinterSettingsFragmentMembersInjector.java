package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.climate.ExtendedStrengthScreen;

/**
 * Fills the viewModel and presenter fields of SeasonalComfortWinterSettingsFragment from the
 * provider.
 */
public final class SeasonalComfortWinterSettingsFragmentMembersInjector implements e_2<SeasonalComfortWinterSettingsFragment> {
    private e_2 baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(SeasonalComfortWinterSettingsFragment instance, f_2 provider) {
        // The base control-service fields are injected first, before this screen's own fields.
        baseInjector.a(instance, provider);
        instance.viewModel = provider.a(ExtendedStrengthScreen.class);
        instance.presenter = provider.a(TelematicsRepository.class);
    }
}
