package ru.dranovik.prizrak.screens.activity;

import app.telematics.core.data.auth.AuthService;
import app.telematics.core.util.AnalyticsTracker;

/**
 * Runs the base injector first, then fills AuthActivity's own fields.
 */
public final class AuthActivityMembersInjector implements n.e_2<AuthActivity> {

    private n.e_2 baseInjector = new BaseActivityMembersInjector();

    @Override
    public void a(AuthActivity target, n.f_2 provider) {
        baseInjector.a(target, provider);
        target.authService = provider.a(AuthService.class);
        target.loginSession = provider.a(AnalyticsTracker.class);
    }
}
