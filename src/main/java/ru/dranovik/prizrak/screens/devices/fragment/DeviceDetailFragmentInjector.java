/*
 * Injects DeviceDetailFragment: first the fields set by BaseAuthorizedFragmentInjector, then the
 * DeviceViewModel and TelematicsRepository taken from the same scope.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel;

public final class DeviceDetailFragmentInjector implements MemberInjector<DeviceDetailFragment> {
    private MemberInjector parentInjector = new BaseAuthorizedFragmentInjector();

    public DeviceDetailFragmentInjector() {
    }

    @Override
    public void inject(DeviceDetailFragment instance, Scope provider) {
        // Both lookups go to the provider scope, so whether the instances are shared or new is
        // decided by that scope's bindings.
        parentInjector.inject(instance, provider);
        instance.model = provider.getInstance(DeviceViewModel.class);
        instance.repository = provider.getInstance(TelematicsRepository.class);
    }
}
