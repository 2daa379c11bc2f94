package ru.dranovik.prizrak.screens.car.info.telematics.settings;

/**
 * Builds a new RelayState on every call; it takes nothing from the scope.
 */
public final class RelayStateFactory implements toothpick.Factory<RelayState> {
    @Override
    public RelayState createInstance(toothpick.Scope scope) {
        return new RelayState();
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
