package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import inject.DependencyProvider;
import inject.FragmentFactory;
import inject.MembersInjector;

/**
 * Factory class for SensorsSettingsFragment
 */
public final class SensorsSettingsFragmentFactory implements FragmentFactory<SensorsSettingsFragment> {
    private MembersInjector<SensorsSettingsFragment> membersInjector;

    /**
     * Each call to create returns a new fragment; neither singleton nor scoped.
     */
    public SensorsSettingsFragmentFactory() {
        membersInjector = new SensorsSettingsFragmentMembersInjector();
    }

    @Override
    public SensorsSettingsFragment create(DependencyProvider parent) {
        // withScope returns the parent unchanged, so the caller's provider supplies dependencies.
        DependencyProvider provider = withScope(parent);

        SensorsSettingsFragment instance = new SensorsSettingsFragment();
        // getNavItems reads deviceProvider, so injection must finish before the fragment is
        // returned.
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
