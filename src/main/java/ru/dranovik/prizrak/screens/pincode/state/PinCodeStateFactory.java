package ru.dranovik.prizrak.screens.pincode.state;

/**
 * Builds a new PinCodeState on every call; it takes nothing from the scope.
 */
public final class PinCodeStateFactory implements toothpick.Factory<PinCodeState> {
    @Override
    public PinCodeState createInstance(toothpick.Scope scope) {
        return new PinCodeState();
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
