package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import app.telematics.repository.TelematicsRepository;

import inject.DependencyProvider;
import inject.MembersInjector;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

/**
 * Member injection class for {@link ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragment}.
 */
public final class SensorsSettingsFragmentMembersInjector implements MembersInjector<SensorsSettingsFragment> {
    private MembersInjector parentInjector;

    /**
     * Uses BaseFragmentInjector, not the control-service injector, because this menu does not
     * extend BaseControlServiceFragment.
     */
    public SensorsSettingsFragmentMembersInjector() {
        parentInjector = new BaseFragmentInjector();
    }

    @Override
    public void injectMembers(SensorsSettingsFragment instance, DependencyProvider provider) {
        // Parent fields first, then the repository that getNavItems reads.
        parentInjector.injectMembers(instance, provider);
        instance.deviceProvider = provider.getInstance(TelematicsRepository.class);
    }
}
