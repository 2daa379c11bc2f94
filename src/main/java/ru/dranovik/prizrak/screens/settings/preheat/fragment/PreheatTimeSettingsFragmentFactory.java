/*
 * Builds PreheatTimeSettingsFragment objects for the Toothpick container. Each createInstance call
 * constructs a fresh fragment and hands it, with the scope, to
 * PreheatTimeSettingsFragmentMembersInjector, which fills its fields before it is returned.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PreheatTimeSettingsFragmentFactory implements Factory<PreheatTimeSettingsFragment> {
    /**
     * Created once per factory and reused for every fragment this factory builds.
     */
    private MemberInjector<PreheatTimeSettingsFragment> membersInjector = new PreheatTimeSettingsFragmentMembersInjector();

    @Override
    public PreheatTimeSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns its argument unchanged, so injection uses the caller's own
        // provider.
        Scope dependencyProvider1 = getTargetScope(dependencyProvider);
       // A new fragment is made on every call; nothing is cached.
       PreheatTimeSettingsFragment fragment = new PreheatTimeSettingsFragment();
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
