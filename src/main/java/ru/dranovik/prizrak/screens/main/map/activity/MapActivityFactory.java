/*
 * Toothpick factory that returns a new, field-injected MapActivity on every call, with no scope
 * binding and no cached singleton.
 */
package ru.dranovik.prizrak.screens.main.map.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds the activity with its no-argument constructor and injects its fields before returning it;
 * getTargetScope() returns the provider unchanged.
 */
public final class MapActivityFactory implements Factory<MapActivity> {

    private MemberInjector<MapActivity> membersInjector = new MapActivityMembersInjector();

    @Override
    public MapActivity createInstance(Scope dependencyProvider) {
        // The returned scope is discarded; it is the same provider that was passed in.
        getTargetScope(dependencyProvider);
        MapActivity mapActivity = new MapActivity();
        membersInjector.inject(mapActivity, dependencyProvider);
        return mapActivity;
    }
    
    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
    
    @Override
    public boolean hasScopeAnnotation() {
        // Both annotation checks return false, so Toothpick treats the activity as unscoped and
        // keeps no shared instance.
        return false;
    }
    
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
