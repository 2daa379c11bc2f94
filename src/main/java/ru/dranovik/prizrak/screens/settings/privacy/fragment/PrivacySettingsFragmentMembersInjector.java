package ru.dranovik.prizrak.screens.settings.privacy.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.observable.BooleanValueScreen;

/**
 * Fills the viewModel and presenter fields of PrivacySettingsFragment from the provider.
 */
public final class PrivacySettingsFragmentMembersInjector implements e_2<PrivacySettingsFragment> {
    private e_2 baseInjector = new BaseAuthorizedFragmentInjector();

    @Override
    public void a(PrivacySettingsFragment instance, f_2 provider) {
        // The base authorized-fragment fields are injected first, before this screen's own fields.
        baseInjector.a(instance, provider);
        instance.viewModel = provider.a(BooleanValueScreen.class);
        instance.presenter = provider.a(TelematicsRepository.class);
    }
}
