/*
 * Fills a DateSettingsFragment from a Toothpick scope. The base class injector sets the inherited
 * fields first, and then the fragment's own view model and repository fields are looked up by
 * class.
 */
package ru.dranovik.prizrak.screens.settings.datetime.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.datetime.DateSettingsViewModel;

public final class DateSettingsFragmentMembersInjector implements MemberInjector<DateSettingsFragment> {
    private MemberInjector baseInjector = new BaseAuthorizedFragmentInjector();

    @Override
    public void inject(DateSettingsFragment target, Scope dependencyProvider) {
        // Runs first so that the inherited fields are in place before this class's own fields are
        // set.
        baseInjector.inject(target, dependencyProvider);
        target.viewModel = dependencyProvider.getInstance(DateSettingsViewModel.class);
        target.commandService = dependencyProvider.getInstance(TelematicsRepository.class);
    }
}
