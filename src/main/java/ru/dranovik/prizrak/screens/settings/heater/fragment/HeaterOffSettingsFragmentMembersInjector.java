/*
 * Fills a HeaterOffSettingsFragment from a Toothpick scope. The control service base injector runs
 * first, and then the fragment's view model and repository fields are looked up by class.
 */
package ru.dranovik.prizrak.screens.settings.heater.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.heater.HeaterOffSettingsViewModel;

public final class HeaterOffSettingsFragmentMembersInjector implements MemberInjector<HeaterOffSettingsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(HeaterOffSettingsFragment target, Scope dependencyProvider) {
        // Runs first so that the inherited control service fields are in place before this class's
        // own fields are set.
        baseInjector.inject(target, dependencyProvider);
        target.viewModel = dependencyProvider.getInstance(HeaterOffSettingsViewModel.class);
        target.commandService = dependencyProvider.getInstance(TelematicsRepository.class);
    }
}
