/*
 * Toothpick factory for SmsInterceptor that resolves all three constructor arguments from the
 * scope it is handed, without scoping or caching the result.
 */
package app.core.domain.api.telematics;

import android.app.Application;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

/**
 * Builds a new SmsInterceptor on every call from the scope's Application, SessionStore and
 * TelematicsRepository.
 */
public final class SmsInterceptorFactory implements toothpick.Factory<SmsInterceptor> {
    @Override
    public SmsInterceptor createInstance(toothpick.Scope scope) {
        // getTargetScope returns its argument, so lookups use the caller's scope.
        scope = getTargetScope(scope);
        return new SmsInterceptor(scope.getInstance(Application.class),
                scope.getInstance(SessionStore.class), scope.getInstance(TelematicsRepository.class));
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
        // False here means no instance is kept as a singleton in the scope.
        return false;
    }
}
