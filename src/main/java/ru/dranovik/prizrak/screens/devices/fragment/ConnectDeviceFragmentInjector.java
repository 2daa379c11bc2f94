/*
 * Supplies ConnectDeviceFragment's dependencies from a Toothpick scope. The base
 * authorized-fragment injector runs first, then six fields are each set to the instance the scope
 * returns for a type.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import lib.app.core.util.SessionStore;
import core.shared.common.legacy.profile.LegacyProfileStore;
import lib.app.core.repository.auth.AuthService;
import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceViewModel;
import ru.dranovik.tecapi.sms.SmsProvider;

public final class ConnectDeviceFragmentInjector implements MemberInjector<ConnectDeviceFragment> {
    private MemberInjector parentInjector = new BaseAuthorizedFragmentInjector();

    public ConnectDeviceFragmentInjector() {
    }

    @Override
    public void inject(ConnectDeviceFragment instance, Scope provider) {
        // Parent injection goes first so the base class fields are ready before the subclass ones
        // are assigned.
        parentInjector.inject(instance, provider);
        instance.model = provider.getInstance(NewDeviceViewModel.class);
        instance.repository = provider.getInstance(TelematicsRepository.class);
        instance.authService = provider.getInstance(AuthService.class);
        // The analytics field takes the SessionStore instance, and legacyProfileSource below takes
        // the LegacyProfileStore instance, so these field names differ from their types.
        instance.analytics = provider.getInstance(SessionStore.class);
        instance.smsProvider = provider.getInstance(SmsProvider.class);
        instance.legacyProfileSource = provider.getInstance(LegacyProfileStore.class);
    }
}
