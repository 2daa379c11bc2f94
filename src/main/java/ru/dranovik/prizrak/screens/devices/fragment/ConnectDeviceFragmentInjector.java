package ru.dranovik.prizrak.screens.devices.fragment;

import app.core.common.analytics.AnalyticsTracker;
import app.core.common.stats.tracker.Tracker;
import app.core.common.telematics.auth.AuthService;
import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModel;
import ru.dranovik.tecapi.sms.SmsProvider;

/**
 * Fills six fields on the fragment straight from the scope. Those fields must therefore stay
 * visible within this package.
 */
public final class ConnectDeviceFragmentInjector implements MemberInjector<ConnectDeviceFragment> {
    private MemberInjector parentInjector = new BaseAuthorizedFragmentInjector();

    public ConnectDeviceFragmentInjector() {
    }

    @Override
    public void inject(ConnectDeviceFragment instance, Scope provider) {
        // Runs first so the base fragment's fields are set before this fragment's own.
        parentInjector.inject(instance, provider);
        instance.newDeviceViewModel = provider.getInstance(NewDeviceViewModel.class);
        instance.deviceRepository = provider.getInstance(TelematicsRepository.class);
        instance.authService = provider.getInstance(AuthService.class);
        instance.analytics = provider.getInstance(AnalyticsTracker.class);
        instance.smsProvider = provider.getInstance(SmsProvider.class);
        instance.tracker = provider.getInstance(Tracker.class);
    }
}
