package ru.dranovik.prizrak.screens.devices.viewmodel;

/**
 * Builds a new NewDeviceSelectionViewModel on every call; it takes nothing from the scope.
 */
public final class NewDeviceSelectionViewModelFactory implements toothpick.Factory<NewDeviceSelectionViewModel> {
    @Override
    public NewDeviceSelectionViewModel createInstance(toothpick.Scope scope) {
        return new NewDeviceSelectionViewModel();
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
