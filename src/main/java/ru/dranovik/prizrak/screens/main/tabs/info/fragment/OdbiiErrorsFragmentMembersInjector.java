package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.device.info.DeviceStateFlags;

/**
 * Assigns ODBIIErrorsFragment's repository and flags presenter from the container.
 */
public final class OdbiiErrorsFragmentMembersInjector implements e_2<ODBIIErrorsFragment> {

    private e_2 parentInjector = new BaseControlServiceFragmentInjector();

    public OdbiiErrorsFragmentMembersInjector() {
    }

    @Override
    public final void a(ODBIIErrorsFragment target, f_2 container) {
        // Parent fields from BaseControlServiceFragmentInjector are set before this fragment's
        // own.
        this.parentInjector.a(target, container);
        target.stateProvider = container.a(TelematicsRepository.class);
        target.presenter = container.a(DeviceStateFlags.class);

    }
}
