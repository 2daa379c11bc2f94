/*
 * Fills MapActivity's injected fields from a Toothpick scope.
 */
package ru.dranovik.prizrak.screens.main.map.activity;

import app.telematics.repository.TelematicsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.activity.SignalRActivityMembersInjector;

public final class MapActivityMembersInjector implements MemberInjector<MapActivity> {

    private MemberInjector superInjector = new SignalRActivityMembersInjector();

    @Override
    public void inject(MapActivity mapActivity, Scope dependencyProvider) {
        // Fields declared by SignalRActivity are injected first, then the repository that this
        // activity reads in onCreate.
        superInjector.inject(mapActivity, dependencyProvider);
        mapActivity.presenter = dependencyProvider.getInstance(TelematicsRepository.class);
    }
}
