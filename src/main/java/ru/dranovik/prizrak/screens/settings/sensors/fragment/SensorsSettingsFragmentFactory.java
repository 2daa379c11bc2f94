package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import toothpick.Scope;
import toothpick.Factory;
import toothpick.MemberInjector;

/**
 * Factory class for SensorsSettingsFragment
 */
public final class SensorsSettingsFragmentFactory implements Factory<SensorsSettingsFragment> {
    private MemberInjector<SensorsSettingsFragment> membersInjector;

    /**
     * Each call to createInstance returns a new fragment; neither singleton nor scoped.
     */
    public SensorsSettingsFragmentFactory() {
        membersInjector = new SensorsSettingsFragmentMembersInjector();
    }

    @Override
    public SensorsSettingsFragment createInstance(Scope parent) {
        // getTargetScope returns the parent unchanged, so the caller's provider supplies
        // dependencies.
        Scope provider = getTargetScope(parent);

        SensorsSettingsFragment instance = new SensorsSettingsFragment();
        // getNavItems reads deviceProvider, so injection must finish before the fragment is
        // returned.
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
