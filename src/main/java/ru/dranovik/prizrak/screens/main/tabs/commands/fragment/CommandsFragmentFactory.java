/*
 * Builds CommandsFragment instances for Toothpick: createInstance resolves the target scope, calls
 * the no-argument constructor, then fills the fields through the injector before returning the
 * fragment.
 */
package ru.dranovik.prizrak.screens.main.tabs.commands.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates a CommandsFragment and injects its fields. hasScopeAnnotation and
 * hasProvidesSingletonInScopeAnnotation always return false, and getTargetScope returns the
 * provider unchanged.
 */
public final class CommandsFragmentFactory implements Factory<CommandsFragment> {
    /**
     * A single injector per factory, reused for every instance it creates.
     */
    private MemberInjector<CommandsFragment> injector = new CommandsFragmentInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope inProvider) {
        return inProvider;
    }

    @Override
    public CommandsFragment createInstance(Scope inProvider) {
        inProvider = getTargetScope(inProvider);
        CommandsFragment instance = new CommandsFragment();

        // Injection finishes before the fragment is returned, so onCreateView finds viewModel,
        // repository and settings set.
        injector.inject(instance, inProvider);

        return instance;
    }
}
