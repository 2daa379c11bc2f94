package ru.dranovik.prizrak.fcm;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.AnalyticsTracker;

import n.e_2;
import n.f_2;

public final class MessagingServiceMembersInjector implements e_2<MyFirebaseMessagingService> {
    @Override
    public void a(MyFirebaseMessagingService instance, f_2 dependencyProvider) {
        instance.api = dependencyProvider.a(AnalyticsTracker.class);
        instance.tokenStore = dependencyProvider.a(AuthService.class);
    }
}
