package ru.dranovik.prizrak.screens.autolaunch.state;

/**
 * Builds a new AutolaunchModeState on every call; it takes nothing from the scope.
 */
public final class AutolaunchModeStateFactory implements toothpick.Factory<AutolaunchModeState> {
    @Override
    public AutolaunchModeState createInstance(toothpick.Scope scope) {
        return new AutolaunchModeState();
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
