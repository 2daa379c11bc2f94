/*
 * Builds SeasonalComfortSettingsFragment objects for the Toothpick container. Each createInstance
 * call constructs a new fragment and passes it, with the scope, to
 * SeasonalComfortSettingsFragmentMembersInjector, which sets the fragment's fields before the
 * fragment is returned.
 */
package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SeasonalComfortSettingsFragmentFactory implements Factory<SeasonalComfortSettingsFragment> {
    /**
     * Made once per factory and reused for every fragment it creates.
     */
    private MemberInjector<SeasonalComfortSettingsFragment> membersInjector = new SeasonalComfortSettingsFragmentMembersInjector();

    @Override
    public SeasonalComfortSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the provider unchanged, so injection uses the caller's provider.
        Scope dependencyProvider1 = getTargetScope(dependencyProvider);
        // A new fragment is constructed on every call; nothing is cached between calls.
        SeasonalComfortSettingsFragment fragment = new SeasonalComfortSettingsFragment();
        membersInjector.inject(fragment, dependencyProvider1);
        return fragment;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so Toothpick treats the fragment as unscoped and not a singleton.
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
