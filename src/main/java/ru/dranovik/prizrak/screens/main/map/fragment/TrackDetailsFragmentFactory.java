/*
 * Toothpick factory that builds a TrackDetailsFragment with its no-argument constructor and
 * injects its fields before returning it, with no scope binding.
 */
package ru.dranovik.prizrak.screens.main.map.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackDetailsFragmentFactory implements Factory<TrackDetailsFragment> {

    private MemberInjector<TrackDetailsFragment> membersInjector = new TrackDetailsFragmentMembersInjector();

    @Override
    public TrackDetailsFragment createInstance(Scope dependencyProvider) {
        // The returned scope is unused; it is the provider passed in, unchanged.
        getTargetScope(dependencyProvider);
        TrackDetailsFragment trackDetailsFragment = new TrackDetailsFragment();
        membersInjector.inject(trackDetailsFragment, dependencyProvider);
        return trackDetailsFragment;
    }
    
    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
    
    @Override
    public boolean hasScopeAnnotation() {
        // Both annotation checks return false, meaning no scope and no shared singleton instance.
        return false;
    }
    
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
