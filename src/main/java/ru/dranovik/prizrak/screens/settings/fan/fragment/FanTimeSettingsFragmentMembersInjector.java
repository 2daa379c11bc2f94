/*
 * Fills a FanTimeSettingsFragment from a Toothpick scope. The control service base injector runs
 * first, and then the fragment's view model and repository fields are looked up by class.
 */
package ru.dranovik.prizrak.screens.settings.fan.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.fan.FanTimeSettingsViewModel;

public final class FanTimeSettingsFragmentMembersInjector implements MemberInjector<FanTimeSettingsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(FanTimeSettingsFragment target, Scope dependencyProvider) {
        // Runs first so that the inherited control service fields are in place before this class's
        // own fields are set.
        baseInjector.inject(target, dependencyProvider);
        target.viewModel = dependencyProvider.getInstance(FanTimeSettingsViewModel.class);
        target.commandService = dependencyProvider.getInstance(TelematicsRepository.class);
    }
}
