/*
 * Supplies ImportDevicesFragment's dependencies. After base injection it assigns the repository,
 * AuthService, SessionStore, LegacyProfileStore and SignalRControlService instances that the scope
 * returns.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import lib.app.core.util.SessionStore;
import core.shared.common.legacy.profile.LegacyProfileStore;
import lib.app.core.repository.auth.AuthService;
import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.tecapi.service.SignalRControlService;

public final class ImportDevicesFragmentInjector implements MemberInjector<ImportDevicesFragment> {
    /**
     * The parent here is BaseFragmentInjector, not the BaseAuthorizedFragmentInjector used by the
     * other device-screen injectors in this package, so the fields filled first are the ones
     * BaseFragmentInjector handles.
     */
    private MemberInjector parentInjector = new BaseFragmentInjector();

    public ImportDevicesFragmentInjector() {
    }

    @Override
    public void inject(ImportDevicesFragment instance, Scope provider) {
        parentInjector.inject(instance, provider);
        instance.repository = provider.getInstance(TelematicsRepository.class);
        instance.authService = provider.getInstance(AuthService.class);
        instance.analytics = provider.getInstance(SessionStore.class);
        instance.legacyProfileSource = provider.getInstance(LegacyProfileStore.class);
        instance.signalRService = provider.getInstance(SignalRControlService.class);
    }
}
