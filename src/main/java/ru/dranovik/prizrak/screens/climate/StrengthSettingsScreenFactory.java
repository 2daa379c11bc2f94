package ru.dranovik.prizrak.screens.climate;

/**
 * Builds a new StrengthSettingsScreen on every call; it takes nothing from the scope.
 */
public final class StrengthSettingsScreenFactory implements toothpick.Factory<StrengthSettingsScreen> {
    @Override
    public StrengthSettingsScreen createInstance(toothpick.Scope scope) {
        return new StrengthSettingsScreen();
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
