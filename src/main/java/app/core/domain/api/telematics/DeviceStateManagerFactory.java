package app.core.domain.api.telematics;

/**
 * Builds a new DeviceStateManager on every call; it takes nothing from the scope.
 */
public final class DeviceStateManagerFactory implements toothpick.Factory<DeviceStateManager> {
    @Override
    public DeviceStateManager createInstance(toothpick.Scope scope) {
        return new DeviceStateManager();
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
