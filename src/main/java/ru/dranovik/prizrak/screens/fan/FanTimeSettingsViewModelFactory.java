package ru.dranovik.prizrak.screens.fan;

/**
 * Builds a new FanTimeSettingsViewModel on every call; it takes nothing from the scope.
 */
public final class FanTimeSettingsViewModelFactory implements toothpick.Factory<FanTimeSettingsViewModel> {
    @Override
    public FanTimeSettingsViewModel createInstance(toothpick.Scope scope) {
        return new FanTimeSettingsViewModel();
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
