/*
 * Fills the messaging service's two package-visible fields from the given scope: api receives the
 * SessionStore binding and tokenStore the AuthService binding, both of which AppBindings binds to
 * fixed instances.
 */
package ru.dranovik.prizrak.fcm;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessagingServiceMembersInjector implements MemberInjector<MyFirebaseMessagingService> {
    @Override
    public void inject(MyFirebaseMessagingService instance, Scope dependencyProvider) {
        instance.api = dependencyProvider.getInstance(SessionStore.class);
        instance.tokenStore = dependencyProvider.getInstance(AuthService.class);
    }
}
