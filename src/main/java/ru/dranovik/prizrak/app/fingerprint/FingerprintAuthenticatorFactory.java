package ru.dranovik.prizrak.app.fingerprint;

import android.content.Context;

/**
 * Builds the authenticator from the provider's Context. Its callback starts null, so call
 * setCallback before startAuthentication can do anything.
 */
public final class FingerprintAuthenticatorFactory implements n.a<FingerprintAuthenticatorImpl> {
    public FingerprintAuthenticatorFactory() {
    }

    @Override
    public n.f_2 d(n.f_2 dependencyProvider) {
        return dependencyProvider;
    }

    @Override
    public FingerprintAuthenticatorImpl a(n.f_2 dependencyProvider) {
        d(dependencyProvider);
        Context context = dependencyProvider.a(Context.class);
        return new FingerprintAuthenticatorImpl(context);
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }
}
