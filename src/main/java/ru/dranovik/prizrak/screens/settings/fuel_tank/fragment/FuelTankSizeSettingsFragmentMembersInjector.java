package ru.dranovik.prizrak.screens.settings.fuel_tank.fragment;

import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.preferences.fueltank.viewmodel.FuelTankSizeViewModel;

/**
 * Fills the package-private fields of FuelTankSizeSettingsFragment, including the StateMapper used
 * for local tank sizes.
 */
public final class FuelTankSizeSettingsFragmentMembersInjector implements e_2<FuelTankSizeSettingsFragment> {
    private e_2 baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(FuelTankSizeSettingsFragment target, f_2 dependencyProvider) {
        // Base control-service fields are filled first, then the view model, repository and
        // converter.
        baseInjector.a(target, dependencyProvider);
        target.viewModel = dependencyProvider.a(FuelTankSizeViewModel.class);
        target.commandService = dependencyProvider.a(TelematicsRepository.class);
        target.converter = dependencyProvider.a(StateMapper.class);
    }
}
