package ru.dranovik.prizrak.screens.car.info.telematics.settings;

/**
 * Builds a new SecurityState on every call; it takes nothing from the scope.
 */
public final class SecurityStateFactory implements toothpick.Factory<SecurityState> {
    @Override
    public SecurityState createInstance(toothpick.Scope scope) {
        return new SecurityState();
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
