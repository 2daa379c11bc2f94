package ru.dranovik.prizrak.screens.main.tabs.commands.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates a CommandsFragment and injects its fields. b and c always return false, and d returns
 * the provider unchanged.
 */
public final class CommandsFragmentFactory implements a<CommandsFragment> {
    private e_2<CommandsFragment> injector = new CommandsFragmentInjector();

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 inProvider) {
        return inProvider;
    }

    @Override
    public CommandsFragment a(f_2 inProvider) {
        inProvider = d(inProvider);
        CommandsFragment instance = new CommandsFragment();

        injector.a(instance, inProvider);

        return instance;
    }
}
