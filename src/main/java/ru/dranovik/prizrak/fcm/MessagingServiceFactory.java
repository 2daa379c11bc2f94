package ru.dranovik.prizrak.fcm;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates the service with its no-argument constructor, then fills its fields through
 * MessagingServiceMembersInjector.
 */
public final class MessagingServiceFactory implements a<MyFirebaseMessagingService> {
    private e_2<MyFirebaseMessagingService> membersInjector;

    public MessagingServiceFactory() {
        e_2<MyFirebaseMessagingService> membersInjector = new MessagingServiceMembersInjector();
        this.membersInjector = membersInjector;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 dependencyProvider) {
        // The provider is passed through unchanged.
        return dependencyProvider;
    }

    @Override
    public MyFirebaseMessagingService a(f_2 dependencyProvider) {
        f_2 provider = d(dependencyProvider);
        MyFirebaseMessagingService instance = new MyFirebaseMessagingService();
        membersInjector.a(instance, provider);
        return instance;
    }
}
