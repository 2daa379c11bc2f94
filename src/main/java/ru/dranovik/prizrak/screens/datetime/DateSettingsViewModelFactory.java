package ru.dranovik.prizrak.screens.datetime;

/**
 * Builds a new DateSettingsViewModel on every call; it takes nothing from the scope.
 */
public final class DateSettingsViewModelFactory implements toothpick.Factory<DateSettingsViewModel> {
    @Override
    public DateSettingsViewModel createInstance(toothpick.Scope scope) {
        return new DateSettingsViewModel();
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
