/*
 * Fills an AboutDeviceFragment from a scope. The base fragment injector runs first for the
 * inherited fields, then the repository and the device-info view model are looked up in the same
 * scope and assigned directly to the fragment's package-visible fields.
 */
package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.device.info.DeviceInfoViewModel;

public final class AboutDeviceFragmentMembersInjector implements MemberInjector<AboutDeviceFragment> {

    private MemberInjector parentInjector = new BaseFragmentInjector();

    public AboutDeviceFragmentMembersInjector() {
    }

    @Override
    public final void inject(AboutDeviceFragment target, Scope container) {
        this.parentInjector.inject(target, container);
        target.stateProvider = container.getInstance(TelematicsRepository.class);
        target.presenter = container.getInstance(DeviceInfoViewModel.class);

    }
}
