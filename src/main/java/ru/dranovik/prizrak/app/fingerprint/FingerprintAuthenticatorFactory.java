/*
 * Toothpick factory that creates a FingerprintAuthenticatorImpl from the Context bound in the
 * requesting scope. No scope or singleton annotation is reported, so the result is unscoped.
 */
package ru.dranovik.prizrak.app.fingerprint;

import android.content.Context;

public final class FingerprintAuthenticatorFactory implements toothpick.Factory<FingerprintAuthenticatorImpl> {
    public FingerprintAuthenticatorFactory() {
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope dependencyProvider) {
        return dependencyProvider;
    }

    @Override
    public FingerprintAuthenticatorImpl createInstance(toothpick.Scope dependencyProvider) {
        getTargetScope(dependencyProvider);
        // Context must be bound in this scope or a parent, or the lookup fails.
        Context context = dependencyProvider.getInstance(Context.class);
        return new FingerprintAuthenticatorImpl(context);
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
