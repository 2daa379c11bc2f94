/*
 * Fills a CommandsFragment's injected fields from a Toothpick scope: the base-class fields first,
 * then the view model, repository and session store.
 */
package ru.dranovik.prizrak.screens.main.tabs.commands.fragment;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.main.device.commands.model.CommandsViewModel;

public final class CommandsFragmentInjector implements MemberInjector<CommandsFragment> {
    private MemberInjector baseInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(CommandsFragment instance, Scope provider) {
        // The base injector runs first so that the inherited fields are set too.
        baseInjector.inject(instance, provider);
        // Direct assignment works because these fields are package-private and this class is in
        // the same package.
        instance.viewModel = provider.getInstance(CommandsViewModel.class);
        instance.repository = provider.getInstance(TelematicsRepository.class);
        instance.settings = provider.getInstance(SessionStore.class);
    }
}
