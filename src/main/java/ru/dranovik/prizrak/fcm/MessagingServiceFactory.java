/*
 * Toothpick factory for the messaging service. createInstance builds the service with its
 * no-argument constructor, then fills its fields through MessagingServiceMembersInjector. Both
 * annotation flags are false, so the service counts as unscoped and is built in the scope it is
 * given.
 */
package ru.dranovik.prizrak.fcm;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessagingServiceFactory implements Factory<MyFirebaseMessagingService> {
    private MemberInjector<MyFirebaseMessagingService> membersInjector;

    public MessagingServiceFactory() {
        MemberInjector<MyFirebaseMessagingService> membersInjector = new MessagingServiceMembersInjector();
        this.membersInjector = membersInjector;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        // With no scope annotation, the target scope is simply the scope passed in, and Toothpick
        // keeps no cached instance.
        return dependencyProvider;
    }

    @Override
    public MyFirebaseMessagingService createInstance(Scope dependencyProvider) {
        Scope provider = getTargetScope(dependencyProvider);
        MyFirebaseMessagingService instance = new MyFirebaseMessagingService();
        membersInjector.inject(instance, provider);
        return instance;
    }
}
