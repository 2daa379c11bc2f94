package ru.dranovik.prizrak.screens.settings.roaming.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds RoamingSettingsFragment objects for the Toothpick container. Each createInstance call
 * constructs a new fragment and passes it, with the scope, to
 * RoamingSettingsFragmentMembersInjector, which fills its fields before the fragment is returned.
 */
public final class RoamingSettingsFragmentFactory implements Factory<RoamingSettingsFragment> {
    /**
     * Made once per factory and reused for each fragment this factory builds.
     */
    private MemberInjector<RoamingSettingsFragment> membersInjector = new RoamingSettingsFragmentMembersInjector();

    @Override
    public RoamingSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the provider unchanged, so injection uses the caller's provider.
        Scope dependencyProvider1 = getTargetScope(dependencyProvider);
        // A fresh fragment is constructed on every call.
        RoamingSettingsFragment fragment = new RoamingSettingsFragment();
        membersInjector.inject(fragment, dependencyProvider1);
        return fragment;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so Toothpick treats the fragment as unscoped and not as a
        // singleton.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
