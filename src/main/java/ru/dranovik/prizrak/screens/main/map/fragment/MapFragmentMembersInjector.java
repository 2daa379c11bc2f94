package ru.dranovik.prizrak.screens.main.map.fragment;

import android.app.Application;

import app.telematics.core.analytics.Analytics;
import app.telematics.repository.TelematicsRepository;
import app.telematics.core.tracking.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;
import ru.dranovik.prizrak.screens.map.MapKitLifecycle;
import ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier;

public final class MapFragmentMembersInjector implements e_2<MapFragment> {

    private e_2 superInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void a(MapFragment mapFragment, f_2 dependencyProvider) {
        // The base injector runs first so inherited fields are set before these.
        superInjector.a(mapFragment, dependencyProvider);
        // Fields are filled by the class asked for, not by their names: registry gets a
        // ScrollViewNotifier, vehicleInfo an AnalyticsTracker, commandSender an Analytics.
        mapFragment.dataSource = dependencyProvider.a(TelematicsRepository.class);
        mapFragment.registry = dependencyProvider.a(ScrollViewNotifier.class);
        mapFragment.accessRights = dependencyProvider.a(TrackAccessPolicy.class);
        mapFragment.appSettings = dependencyProvider.a(PreferencesStore.class);
        mapFragment.vehicleInfo = dependencyProvider.a(AnalyticsTracker.class);
        mapFragment.commandSender = dependencyProvider.a(Analytics.class);
        mapFragment.application2 = dependencyProvider.a(Application.class);
        mapFragment.mapViewHolder = dependencyProvider.a(MapKitLifecycle.class);
    }
}
