/*
 * Fills ModifyDevicePhoneFragment's fields: base authorized-fragment fields first, then
 * phoneViewModel from NewDeviceLoginViewModel and deviceRepository from TelematicsRepository.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceLoginViewModel;

public final class ModifyDevicePhoneFragmentInjector implements MemberInjector<ModifyDevicePhoneFragment> {
    private MemberInjector parentInjector = new BaseAuthorizedFragmentInjector();

    public ModifyDevicePhoneFragmentInjector() {
    }

    @Override
    public void inject(ModifyDevicePhoneFragment instance, Scope provider) {
        parentInjector.inject(instance, provider);
        // onCreateView and onAuthorized use both fields without checks, so they must be set before
        // the fragment's view is created.
        instance.phoneViewModel = provider.getInstance(NewDeviceLoginViewModel.class);
        instance.deviceRepository = provider.getInstance(TelematicsRepository.class);
    }
}
