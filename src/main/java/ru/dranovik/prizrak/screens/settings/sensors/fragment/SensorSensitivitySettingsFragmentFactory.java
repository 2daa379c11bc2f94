package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import inject.DependencyProvider;
import inject.FragmentFactory;
import inject.MembersInjector;

/**
 * Factory class for SensorSensitivitySettingsFragment
 */
public final class SensorSensitivitySettingsFragmentFactory implements FragmentFactory<SensorSensitivitySettingsFragment> {
    private MembersInjector<SensorSensitivitySettingsFragment> membersInjector;

    /**
     * Each call to create returns a new fragment; the factory is neither singleton nor scoped.
     */
    public SensorSensitivitySettingsFragmentFactory() {
        membersInjector = new SensorSensitivitySettingsFragmentMembersInjector();
    }

    @Override
    public SensorSensitivitySettingsFragment create(DependencyProvider parent) {
        // withScope returns the parent unchanged, so dependencies come from the caller's provider.
        DependencyProvider provider = withScope(parent);

        SensorSensitivitySettingsFragment instance = new SensorSensitivitySettingsFragment();
        // Injection completes before the fragment is returned, because onCreateView reads
        // viewModel and deviceProvider directly.
        membersInjector.injectMembers(instance, provider);
        return instance;
    }

    @Override
    public boolean isSingleton() {
        return false;
    }

    @Override
    public boolean isScoped() {
        return false;
    }

    @Override
    public DependencyProvider withScope(DependencyProvider parent) {
        return parent;
    }
}
