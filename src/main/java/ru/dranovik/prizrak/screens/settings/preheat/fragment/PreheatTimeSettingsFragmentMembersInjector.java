package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preheater.PreHeaterTimerScreen;

/**
 * Fills the viewModel and stateStore fields of PreheatTimeSettingsFragment from the provider.
 */
public final class PreheatTimeSettingsFragmentMembersInjector implements e_2<PreheatTimeSettingsFragment> {
    private e_2 baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(PreheatTimeSettingsFragment instance, f_2 provider) {
        // Base-class fields are filled first, so the fragment is fully set up as a base fragment
        // before its own fields.
        baseInjector.a(instance, provider);
        instance.viewModel = provider.a(PreHeaterTimerScreen.class);
        instance.stateStore = provider.a(TelematicsRepository.class);
    }
}
