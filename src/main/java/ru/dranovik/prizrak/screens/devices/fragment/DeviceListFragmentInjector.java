/*
 * Populates DeviceListFragment after the base authorized-fragment injection: loadingModel receives
 * the LoadingViewModel and repository receives the TelematicsRepository from the scope.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.devices.viewmodel.LoadingViewModel;

public final class DeviceListFragmentInjector implements MemberInjector<DeviceListFragment> {
    private MemberInjector parentInjector = new BaseAuthorizedFragmentInjector();

    public DeviceListFragmentInjector() {
    }

    @Override
    public void inject(DeviceListFragment instance, Scope provider) {
        // Calling the parent injector first fills the inherited fields, the same way every
        // injector in this package starts.
        parentInjector.inject(instance, provider);
        instance.loadingModel = provider.getInstance(LoadingViewModel.class);
        instance.repository = provider.getInstance(TelematicsRepository.class);
    }
}
