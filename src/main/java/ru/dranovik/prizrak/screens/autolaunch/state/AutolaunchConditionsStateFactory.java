package ru.dranovik.prizrak.screens.autolaunch.state;

/**
 * Builds a new AutolaunchConditionsState on every call; it takes nothing from the scope.
 */
public final class AutolaunchConditionsStateFactory implements toothpick.Factory<AutolaunchConditionsState> {
    @Override
    public AutolaunchConditionsState createInstance(toothpick.Scope scope) {
        return new AutolaunchConditionsState();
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
