/*
 * Builds SeasonalComfortSummerSettingsFragment objects for the Toothpick container. Each
 * createInstance call constructs a fresh fragment and passes it, with the scope, to
 * SeasonalComfortSummerSettingsFragmentMembersInjector, which fills the fragment's fields before
 * it is returned to the caller.
 */
package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SeasonalComfortSummerSettingsFragmentFactory implements Factory<SeasonalComfortSummerSettingsFragment> {
    /**
     * Made once per factory and reused for every fragment this factory creates.
     */
    private MemberInjector<SeasonalComfortSummerSettingsFragment> membersInjector = new SeasonalComfortSummerSettingsFragmentMembersInjector();

    @Override
    public SeasonalComfortSummerSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the provider unchanged, so injection uses the caller's provider.
        Scope dependencyProvider1 = getTargetScope(dependencyProvider);
        // Every call constructs a new fragment; none is kept.
        SeasonalComfortSummerSettingsFragment fragment = new SeasonalComfortSummerSettingsFragment();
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
