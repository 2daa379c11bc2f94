package ru.dranovik.prizrak.screens.devices.viewmodel;

/**
 * Builds a new NewDeviceLoginViewModel on every call; it takes nothing from the scope.
 */
public final class NewDeviceLoginViewModelFactory implements toothpick.Factory<NewDeviceLoginViewModel> {
    @Override
    public NewDeviceLoginViewModel createInstance(toothpick.Scope scope) {
        return new NewDeviceLoginViewModel();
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
