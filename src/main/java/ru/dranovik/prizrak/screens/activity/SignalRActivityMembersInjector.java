/*
 * Completes SignalRActivity injection. It runs AuthActivityMembersInjector, which itself runs
 * BaseActivityMembersInjector, and then sets the four SignalR-level fields from the same scope.
 */
package ru.dranovik.prizrak.screens.activity;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandDispatcher;

public final class SignalRActivityMembersInjector implements toothpick.MemberInjector<SignalRActivity> {

    private toothpick.MemberInjector baseInjector = new AuthActivityMembersInjector();

    @Override
    public void inject(SignalRActivity target, toothpick.Scope provider) {
        baseInjector.inject(target, provider);
        target.appSettings = provider.getInstance(TelematicsRepository.class);
        target.loginStatus = provider.getInstance(SmsCommandDispatcher.class);
        // sessionHelper is a third SessionStore lookup on the same target, alongside userSession
        // and loginSession.
        target.sessionHelper = provider.getInstance(SessionStore.class);
        target.signalRControl = provider.getInstance(SignalRControlService.class);
    }
}
