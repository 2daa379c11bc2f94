/*
 * Registers with toothpick a way to build ConnectionLostSettingsViewModel through its no-argument
 * constructor, reporting no scope annotation and no singleton annotation.
 */
package ru.dranovik.prizrak.screens.notifications;

/**
 * Builds a new ConnectionLostSettingsViewModel on every call; it takes nothing from the scope.
 */
public final class ConnectionLostSettingsViewModelFactory implements toothpick.Factory<ConnectionLostSettingsViewModel> {
    @Override
    public ConnectionLostSettingsViewModel createInstance(toothpick.Scope scope) {
        return new ConnectionLostSettingsViewModel();
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope scope) {
        // The caller's scope is returned unchanged as the target scope.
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
