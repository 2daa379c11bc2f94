package ru.dranovik.prizrak.screens.main.tabs.commands.fragment;

import app.telematics.repository.TelematicsRepository;
import core.app.data.settings.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel;

/**
 * The base injector runs first, so inherited fields are set before this class's own. Each field is
 * then looked up from the provider by class.
 */
public final class CommandsFragmentInjector implements e_2<CommandsFragment> {
    private e_2 baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(CommandsFragment instance, f_2 provider) {
        baseInjector.a(instance, provider);
        instance.viewModel = provider.a(CommandsViewModel.class);
        instance.repository = provider.a(TelematicsRepository.class);
        instance.settings = provider.a(AnalyticsTracker.class);
    }
}
