/*
 * Toothpick factory that returns a new, field-injected MapFragment on every call, with no scope
 * binding and no cached singleton.
 */
package ru.dranovik.prizrak.screens.main.map.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds the fragment with its no-argument constructor and injects its fields before returning it;
 * getTargetScope() returns the provider unchanged.
 */
public final class MapFragmentFactory implements Factory<MapFragment> {

    private MemberInjector<MapFragment> membersInjector = new MapFragmentMembersInjector();

    @Override
    public MapFragment createInstance(Scope dependencyProvider) {
        // The returned scope is discarded; it is the same provider that was passed in.
        getTargetScope(dependencyProvider);
        MapFragment mapFragment = new MapFragment();
        membersInjector.inject(mapFragment, dependencyProvider);
        return mapFragment;
    }
    
    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
    
    @Override
    public boolean hasScopeAnnotation() {
        // Both annotation checks return false, so Toothpick treats the fragment as unscoped and
        // keeps no shared instance.
        return false;
    }
    
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
