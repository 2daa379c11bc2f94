package ru.dranovik.prizrak.screens.lk.edit.password.change;

/**
 * Builds a new PasswordChangeViewModel on every call; it takes nothing from the scope.
 */
public final class PasswordChangeViewModelFactory implements toothpick.Factory<PasswordChangeViewModel> {
    @Override
    public PasswordChangeViewModel createInstance(toothpick.Scope scope) {
        return new PasswordChangeViewModel();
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
