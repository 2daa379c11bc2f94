package ru.dranovik.prizrak.screens.device.info;

/**
 * Builds a new DeviceInfoViewModel on every call; it takes nothing from the scope.
 */
public final class DeviceInfoViewModelFactory implements toothpick.Factory<DeviceInfoViewModel> {
    @Override
    public DeviceInfoViewModel createInstance(toothpick.Scope scope) {
        return new DeviceInfoViewModel();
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
