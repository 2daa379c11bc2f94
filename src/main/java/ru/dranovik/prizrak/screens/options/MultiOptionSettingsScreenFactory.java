package ru.dranovik.prizrak.screens.options;

/**
 * Builds a new MultiOptionSettingsScreen on every call; it takes nothing from the scope.
 */
public final class MultiOptionSettingsScreenFactory implements toothpick.Factory<MultiOptionSettingsScreen> {
    @Override
    public MultiOptionSettingsScreen createInstance(toothpick.Scope scope) {
        return new MultiOptionSettingsScreen();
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
