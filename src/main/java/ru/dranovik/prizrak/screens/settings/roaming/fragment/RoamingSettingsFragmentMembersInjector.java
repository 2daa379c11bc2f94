package ru.dranovik.prizrak.screens.settings.roaming.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen;

/**
 * Fills the viewModel and presenter fields of RoamingSettingsFragment from the provider.
 */
public final class RoamingSettingsFragmentMembersInjector implements e_2<RoamingSettingsFragment> {
    private e_2 baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(RoamingSettingsFragment instance, f_2 provider) {
        // The base control-service fields are injected first, before this screen's own fields.
        baseInjector.a(instance, provider);
        instance.viewModel = provider.a(MultiOptionSettingsScreen.class);
        instance.presenter = provider.a(TelematicsRepository.class);
    }
}
