package ru.dranovik.prizrak.screens.main.map.activity;

import app.telematics.repository.TelematicsRepository;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.activity.SignalRActivityMembersInjector;

public final class MapActivityMembersInjector implements e_2<MapActivity> {

    private e_2 superInjector = new SignalRActivityMembersInjector();

    @Override
    public void a(MapActivity mapActivity, f_2 dependencyProvider) {
        // SignalRActivity fields are filled first, then this class's own repository field.
        superInjector.a(mapActivity, dependencyProvider);
        mapActivity.presenter = dependencyProvider.a(TelematicsRepository.class);
    }
}
