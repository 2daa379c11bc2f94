package ru.dranovik.prizrak.screens.device.info;

/**
 * Builds a new DeviceStateFlags on every call; it takes nothing from the scope.
 */
public final class DeviceStateFlagsFactory implements toothpick.Factory<DeviceStateFlags> {
    @Override
    public DeviceStateFlags createInstance(toothpick.Scope scope) {
        return new DeviceStateFlags();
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
