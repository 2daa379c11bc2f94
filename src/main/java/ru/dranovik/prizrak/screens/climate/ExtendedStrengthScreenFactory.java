package ru.dranovik.prizrak.screens.climate;

/**
 * Builds a new ExtendedStrengthScreen on every call; it takes nothing from the scope.
 */
public final class ExtendedStrengthScreenFactory implements toothpick.Factory<ExtendedStrengthScreen> {
    @Override
    public ExtendedStrengthScreen createInstance(toothpick.Scope scope) {
        return new ExtendedStrengthScreen();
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
