package ru.dranovik.prizrak.screens.settings.heater.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preferences.heater.viewmodel.HeaterOffSettingsViewModel;

/**
 * Fills the package-private fields of HeaterOffSettingsFragment from the provider.
 */
public final class HeaterOffSettingsFragmentMembersInjector implements e_2<HeaterOffSettingsFragment> {
    private e_2 baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(HeaterOffSettingsFragment target, f_2 dependencyProvider) {
        // Base control-service fields are filled first, then the view model and repository.
        baseInjector.a(target, dependencyProvider);
        target.viewModel = dependencyProvider.a(HeaterOffSettingsViewModel.class);
        target.commandService = dependencyProvider.a(TelematicsRepository.class);
    }
}
