/*
 * Fills AuthActivity's injected fields from a Toothpick scope. It runs BaseActivityMembersInjector
 * first, so the base class fields are set before the auth service and session store.
 */
package ru.dranovik.prizrak.screens.activity;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

public final class AuthActivityMembersInjector implements toothpick.MemberInjector<AuthActivity> {

    private toothpick.MemberInjector baseInjector = new BaseActivityMembersInjector();

    @Override
    public void inject(AuthActivity target, toothpick.Scope provider) {
        baseInjector.inject(target, provider);
        target.authService = provider.getInstance(AuthService.class);
        target.loginSession = provider.getInstance(SessionStore.class);
    }
}
