package ru.dranovik.prizrak.screens.heater;

/**
 * Builds a new HeaterOffSettingsViewModel on every call; it takes nothing from the scope.
 */
public final class HeaterOffSettingsViewModelFactory implements toothpick.Factory<HeaterOffSettingsViewModel> {
    @Override
    public HeaterOffSettingsViewModel createInstance(toothpick.Scope scope) {
        return new HeaterOffSettingsViewModel();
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
