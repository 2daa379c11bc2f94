package ru.dranovik.prizrak.screens.settings.datetime.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.preferences.datetime.viewmodel.DateSettingsViewModel;

/**
 * Fills the package-private fields of DateSettingsFragment from the provider.
 */
public final class DateSettingsFragmentMembersInjector implements e_2<DateSettingsFragment> {
    private e_2 baseInjector = new BaseAuthorizedFragmentInjector();

    @Override
    public void a(DateSettingsFragment target, f_2 dependencyProvider) {
        // Inherited fields are filled first, then this screen's view model and repository.
        baseInjector.a(target, dependencyProvider);
        target.viewModel = dependencyProvider.a(DateSettingsViewModel.class);
        target.commandService = dependencyProvider.a(TelematicsRepository.class);
    }
}
