package ru.dranovik.prizrak.screens.activity;

import app.telematics.repository.TelematicsRepository;
import app.telematics.core.util.AnalyticsTracker;

import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandDispatcher;

/**
 * Chains through AuthActivityMembersInjector, which chains to the base injector. Base and auth
 * fields are therefore set before these.
 */
public final class SignalRActivityMembersInjector implements n.e_2<SignalRActivity> {

    private n.e_2 baseInjector = new AuthActivityMembersInjector();

    @Override
    public void a(SignalRActivity target, n.f_2 provider) {
        baseInjector.a(target, provider);
        target.appSettings = provider.a(TelematicsRepository.class);
        target.loginStatus = provider.a(SmsCommandDispatcher.class);
        target.sessionHelper = provider.a(AnalyticsTracker.class);
        target.signalRControl = provider.a(SignalRControlService.class);
    }
}
