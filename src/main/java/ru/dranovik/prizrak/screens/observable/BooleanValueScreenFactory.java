package ru.dranovik.prizrak.screens.observable;

/**
 * Builds a new BooleanValueScreen on every call; it takes nothing from the scope.
 */
public final class BooleanValueScreenFactory implements toothpick.Factory<BooleanValueScreen> {
    @Override
    public BooleanValueScreen createInstance(toothpick.Scope scope) {
        return new BooleanValueScreen();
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
