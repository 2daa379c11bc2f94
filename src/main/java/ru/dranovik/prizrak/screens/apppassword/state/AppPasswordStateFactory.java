package ru.dranovik.prizrak.screens.apppassword.state;

/**
 * Builds a new AppPasswordState on every call; it takes nothing from the scope.
 */
public final class AppPasswordStateFactory implements toothpick.Factory<AppPasswordState> {
    @Override
    public AppPasswordState createInstance(toothpick.Scope scope) {
        return new AppPasswordState();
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
