/*
 * Fills MapFragment's fields from a Toothpick scope. It first runs the base control-service
 * fragment injector, then assigns eight fields, each from one getInstance call looked up by class.
 */
package ru.dranovik.prizrak.screens.main.map.fragment;

import android.app.Application;

import lib.app.core.analytics.Analytics;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;
import ru.dranovik.prizrak.screens.map.MapKitLifecycle;
import ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier;

public final class MapFragmentMembersInjector implements MemberInjector<MapFragment> {

    private MemberInjector superInjector = new BaseControlServiceFragmentInjector();

    @Override
    public void inject(MapFragment mapFragment, Scope dependencyProvider) {
        // Base-class fields are injected before the fragment's own fields, following the class
        // hierarchy from the top down.
        superInjector.inject(mapFragment, dependencyProvider);
        // Fields are filled by the class asked for, not by their names: registry gets a
        // ScrollViewNotifier, analyticsTracker an SessionStore, commandSender an Analytics.
        mapFragment.dataSource = dependencyProvider.getInstance(TelematicsRepository.class);
        mapFragment.registry = dependencyProvider.getInstance(ScrollViewNotifier.class);
        mapFragment.accessRights = dependencyProvider.getInstance(TrackAccessPolicy.class);
        mapFragment.appSettings = dependencyProvider.getInstance(PreferencesStore.class);
        mapFragment.analyticsTracker = dependencyProvider.getInstance(SessionStore.class);
        mapFragment.commandSender = dependencyProvider.getInstance(Analytics.class);
        // These are direct field writes, so every target field must stay visible to this package.
        mapFragment.application2 = dependencyProvider.getInstance(Application.class);
        mapFragment.mapViewHolder = dependencyProvider.getInstance(MapKitLifecycle.class);
    }
}
