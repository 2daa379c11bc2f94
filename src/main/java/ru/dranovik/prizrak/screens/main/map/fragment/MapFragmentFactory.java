package ru.dranovik.prizrak.screens.main.map.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds the fragment with its no-argument constructor and injects its fields before returning it;
 * d() returns the provider unchanged.
 */
public final class MapFragmentFactory implements a<MapFragment> {

    private e_2<MapFragment> membersInjector = new MapFragmentMembersInjector();

    @Override
    public MapFragment a(f_2 dependencyProvider) {
        d(dependencyProvider);
        MapFragment mapFragment = new MapFragment();
        membersInjector.a(mapFragment, dependencyProvider);
        return mapFragment;
    }
    
    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
    
    @Override
    public boolean b() {
        return false;
    }
    
    @Override
    public boolean c() {
        return false;
    }
}
