package ru.dranovik.prizrak.screens.devices.viewmodel;

/**
 * Builds a new NewDeviceSerialViewModel on every call; it takes nothing from the scope.
 */
public final class NewDeviceSerialViewModelFactory implements toothpick.Factory<NewDeviceSerialViewModel> {
    @Override
    public NewDeviceSerialViewModel createInstance(toothpick.Scope scope) {
        return new NewDeviceSerialViewModel();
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
