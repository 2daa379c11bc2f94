/*
 * Fills a FuelTankSizeSettingsFragment from a Toothpick scope. The control service base injector
 * runs first, and then the view model, repository and StateMapper fields are looked up by class.
 */
package ru.dranovik.prizrak.screens.settings.fuel_tank.fragment;

import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.fuel.FuelTankSizeViewModel;

public final class FuelTankSizeSettingsFragmentMembersInjector implements MemberInjector<FuelTankSizeSettingsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(FuelTankSizeSettingsFragment target, Scope dependencyProvider) {
        // Runs first so that the inherited control service fields are in place before this class's
        // own three fields are set.
        baseInjector.inject(target, dependencyProvider);
        target.viewModel = dependencyProvider.getInstance(FuelTankSizeViewModel.class);
        target.commandService = dependencyProvider.getInstance(TelematicsRepository.class);
        target.converter = dependencyProvider.getInstance(StateMapper.class);
    }
}
