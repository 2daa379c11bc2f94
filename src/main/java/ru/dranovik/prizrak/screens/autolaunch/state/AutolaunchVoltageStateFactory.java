package ru.dranovik.prizrak.screens.autolaunch.state;

/**
 * Builds a new AutolaunchVoltageState on every call; it takes nothing from the scope.
 */
public final class AutolaunchVoltageStateFactory implements toothpick.Factory<AutolaunchVoltageState> {
    @Override
    public AutolaunchVoltageState createInstance(toothpick.Scope scope) {
        return new AutolaunchVoltageState();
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
