package ru.dranovik.prizrak.screens.lk.auth.viewmodel;

/**
 * Builds a new ProgressState on every call; it takes nothing from the scope.
 */
public final class ProgressStateFactory implements toothpick.Factory<ProgressState> {
    @Override
    public ProgressState createInstance(toothpick.Scope scope) {
        return new ProgressState();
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
