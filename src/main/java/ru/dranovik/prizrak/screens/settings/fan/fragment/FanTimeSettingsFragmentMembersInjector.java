package ru.dranovik.prizrak.screens.settings.fan.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preferences.fan.viewmodel.FanTimeSettingsViewModel;

/**
 * Fills the package-private fields of FanTimeSettingsFragment from the provider.
 */
public final class FanTimeSettingsFragmentMembersInjector implements e_2<FanTimeSettingsFragment> {
    private e_2 baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(FanTimeSettingsFragment target, f_2 dependencyProvider) {
        // Base control-service fields are filled first, then the view model and repository.
        baseInjector.a(target, dependencyProvider);
        target.viewModel = dependencyProvider.a(FanTimeSettingsViewModel.class);
        target.commandService = dependencyProvider.a(TelematicsRepository.class);
    }
}
