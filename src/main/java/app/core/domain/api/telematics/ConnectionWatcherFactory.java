/*
 * Toothpick factory for ConnectionWatcher that resolves both dependencies from the scope it is
 * handed and marks the result as neither scoped nor a singleton.
 */
package app.core.domain.api.telematics;

import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * Builds a new ConnectionWatcher on every call from the scope's SignalRControlService and
 * SessionStore.
 */
public final class ConnectionWatcherFactory implements toothpick.Factory<ConnectionWatcher> {
    @Override
    public ConnectionWatcher createInstance(toothpick.Scope scope) {
        // getTargetScope returns its argument unchanged, so both lookups go to the caller's scope.
        scope = getTargetScope(scope);
        return new ConnectionWatcher(scope.getInstance(SignalRControlService.class),
                scope.getInstance(SessionStore.class));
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
        // With false here, Toothpick keeps no single instance in the scope.
        return false;
    }
}
