package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.device.info.DeviceInfoViewModel;

/**
 * Assigns AboutDeviceFragment's package-visible fields from the container.
 */
public final class AboutDeviceFragmentMembersInjector implements e_2<AboutDeviceFragment> {

    private e_2 parentInjector = new BaseFragmentInjector();

    public AboutDeviceFragmentMembersInjector() {
    }

    @Override
    public final void a(AboutDeviceFragment target, f_2 container) {
        // Base fields from BaseFragmentInjector are set first, then this fragment's own.
        this.parentInjector.a(target, container);
        target.stateProvider = container.a(TelematicsRepository.class);
        target.presenter = container.a(DeviceInfoViewModel.class);

    }
}
