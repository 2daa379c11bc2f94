/*
 * Builds PrivacySettingsFragment objects for the Toothpick container. Each createInstance call
 * constructs a new fragment and passes it, with the scope, to
 * PrivacySettingsFragmentMembersInjector so that its fields are set before it is returned.
 */
package ru.dranovik.prizrak.screens.settings.privacy.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PrivacySettingsFragmentFactory implements Factory<PrivacySettingsFragment> {
    /**
     * Made once per factory and shared by every fragment this factory builds.
     */
    private MemberInjector<PrivacySettingsFragment> membersInjector = new PrivacySettingsFragmentMembersInjector();

    @Override
    public PrivacySettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the provider unchanged, so injection uses the caller's provider.
        Scope dependencyProvider1 = getTargetScope(dependencyProvider);
        // A new fragment is made on every call; none is cached.
        PrivacySettingsFragment fragment = new PrivacySettingsFragment();
        membersInjector.inject(fragment, dependencyProvider1);
        return fragment;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so Toothpick treats the fragment as unscoped and creates it anew
        // each time.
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
