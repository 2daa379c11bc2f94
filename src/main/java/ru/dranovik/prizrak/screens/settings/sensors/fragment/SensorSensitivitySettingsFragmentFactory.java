package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import toothpick.Scope;
import toothpick.Factory;
import toothpick.MemberInjector;

/**
 * Factory class for SensorSensitivitySettingsFragment
 */
public final class SensorSensitivitySettingsFragmentFactory implements Factory<SensorSensitivitySettingsFragment> {
    private MemberInjector<SensorSensitivitySettingsFragment> membersInjector;

    /**
     * Each call to createInstance returns a new fragment; the factory is neither singleton nor
     * scoped.
     */
    public SensorSensitivitySettingsFragmentFactory() {
        membersInjector = new SensorSensitivitySettingsFragmentMembersInjector();
    }

    @Override
    public SensorSensitivitySettingsFragment createInstance(Scope parent) {
        // getTargetScope returns the parent unchanged, so dependencies come from the caller's
        // provider.
        Scope provider = getTargetScope(parent);

        SensorSensitivitySettingsFragment instance = new SensorSensitivitySettingsFragment();
        // Injection completes before the fragment is returned, because onCreateView reads
        // viewModel and deviceProvider directly.
        membersInjector.inject(instance, provider);
        return instance;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parent) {
        return parent;
    }
}
