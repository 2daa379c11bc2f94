/*
 * Builds SeasonalComfortWinterSettingsFragment objects for the Toothpick container. Each
 * createInstance call constructs a new fragment and passes it, with the scope, to
 * SeasonalComfortWinterSettingsFragmentMembersInjector, which fills its fields before the fragment
 * is handed back to the caller.
 */
package ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SeasonalComfortWinterSettingsFragmentFactory implements Factory<SeasonalComfortWinterSettingsFragment> {
    /**
     * Made once per factory and reused for every fragment this factory creates.
     */
    private MemberInjector<SeasonalComfortWinterSettingsFragment> membersInjector = new SeasonalComfortWinterSettingsFragmentMembersInjector();

    @Override
    public SeasonalComfortWinterSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the provider unchanged, so injection uses the caller's provider.
        Scope dependencyProvider1 = getTargetScope(dependencyProvider);
        // A fresh fragment is constructed on every call; nothing is cached.
        SeasonalComfortWinterSettingsFragment fragment = new SeasonalComfortWinterSettingsFragment();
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
