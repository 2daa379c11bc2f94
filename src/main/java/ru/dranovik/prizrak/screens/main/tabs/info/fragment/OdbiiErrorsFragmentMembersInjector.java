/*
 * Fills an ODBIIErrorsFragment from a scope. The control-service fragment injector runs first for
 * the inherited fields, then the repository and the DeviceStateFlags view model are taken from the
 * same scope and assigned to the package-visible fields used in onCreateView.
 */
package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.device.info.DeviceStateFlags;

public final class OdbiiErrorsFragmentMembersInjector implements MemberInjector<ODBIIErrorsFragment> {

    private MemberInjector parentInjector = new BaseControlServiceFragmentInjector();

    public OdbiiErrorsFragmentMembersInjector() {
    }

    @Override
    public final void inject(ODBIIErrorsFragment target, Scope container) {
        this.parentInjector.inject(target, container);
        target.stateProvider = container.getInstance(TelematicsRepository.class);
        target.presenter = container.getInstance(DeviceStateFlags.class);

    }
}
