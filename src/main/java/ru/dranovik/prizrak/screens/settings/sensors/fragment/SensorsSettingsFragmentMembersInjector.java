/*
 * Injects a SensorsSettingsFragment by running the plain base fragment injector for inherited
 * members and then setting the telematics repository from the given scope.
 */
package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import app.telematics.repository.TelematicsRepository;

import toothpick.Scope;
import toothpick.MemberInjector;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

/**
 * Member injection class for {@link ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragment}.
 */
public final class SensorsSettingsFragmentMembersInjector implements MemberInjector<SensorsSettingsFragment> {
    private MemberInjector parentInjector;

    public SensorsSettingsFragmentMembersInjector() {
        // The parent here is BaseFragmentInjector, not the control-service injector used by the
        // form screens.
        parentInjector = new BaseFragmentInjector();
    }

    @Override
    public void inject(SensorsSettingsFragment instance, Scope provider) {
        parentInjector.inject(instance, provider);
        instance.deviceProvider = provider.getInstance(TelematicsRepository.class);
    }
}
