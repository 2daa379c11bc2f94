package ru.dranovik.prizrak.app.fingerprint;

/**
 * Builds a new NoopFingerprintAuthenticator on every call; it takes nothing from the scope.
 */
public final class NoopFingerprintAuthenticatorFactory implements toothpick.Factory<NoopFingerprintAuthenticator> {
    @Override
    public NoopFingerprintAuthenticator createInstance(toothpick.Scope scope) {
        return new NoopFingerprintAuthenticator();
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
