package ru.dranovik.prizrak.screens.lk.state;

/**
 * Builds a new LoginFormState on every call; it takes nothing from the scope.
 */
public final class LoginFormStateFactory implements toothpick.Factory<LoginFormState> {
    @Override
    public LoginFormState createInstance(toothpick.Scope scope) {
        return new LoginFormState();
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
