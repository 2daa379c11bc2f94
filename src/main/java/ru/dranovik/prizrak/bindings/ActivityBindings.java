/*
 * Toothpick module for an activity's scope: it keeps one ScrollViewNotifier per scope and picks
 * the fingerprint authenticator by API level, using the real one from Android M (API 23) and a
 * no-op implementation below it.
 */
package ru.dranovik.prizrak.bindings;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticatorImpl;
import ru.dranovik.prizrak.app.fingerprint.NoopFingerprintAuthenticator;
import ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier;

public class ActivityBindings extends toothpick.config.Module {
    public ActivityBindings(Activity activity) {
        bind(ScrollViewNotifier.class).singletonInScope();
        // Context in this module is the activity itself, so code built from this scope gets an
        // activity context rather than the application one.
        bind(Context.class).toInstance(activity);
        FingerprintAuthenticator fingerprintAuthenticator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintAuthenticator = new FingerprintAuthenticatorImpl(activity);
        } else {
            fingerprintAuthenticator = new NoopFingerprintAuthenticator();
        }
        bind(FingerprintAuthenticator.class).toInstance(fingerprintAuthenticator);
    }
}
