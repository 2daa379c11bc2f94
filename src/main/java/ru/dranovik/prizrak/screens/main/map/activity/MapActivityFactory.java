package ru.dranovik.prizrak.screens.main.map.activity;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds the activity with its no-argument constructor and injects its fields before returning it;
 * d() returns the provider unchanged.
 */
public final class MapActivityFactory implements a<MapActivity> {

    private e_2<MapActivity> membersInjector = new MapActivityMembersInjector();

    @Override
    public MapActivity a(f_2 dependencyProvider) {
        d(dependencyProvider);
        MapActivity mapActivity = new MapActivity();
        membersInjector.a(mapActivity, dependencyProvider);
        return mapActivity;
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
