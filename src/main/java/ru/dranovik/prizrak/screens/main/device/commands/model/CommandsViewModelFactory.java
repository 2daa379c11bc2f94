package ru.dranovik.prizrak.screens.main.device.commands.model;

/**
 * Builds a new CommandsViewModel on every call; it takes nothing from the scope.
 */
public final class CommandsViewModelFactory implements toothpick.Factory<CommandsViewModel> {
    @Override
    public CommandsViewModel createInstance(toothpick.Scope scope) {
        return new CommandsViewModel();
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
