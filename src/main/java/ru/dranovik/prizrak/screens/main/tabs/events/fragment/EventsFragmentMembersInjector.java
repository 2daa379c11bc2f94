package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.RelayState;

/**
 * Fills the fields of EventsFragment from params, each keyed by its class. Field names differ from
 * the types they hold.
 */
public final class EventsFragmentMembersInjector implements e_2<EventsFragment> {
    private e_2 superMembersInjector = new BaseAuthorizedFragmentInjector();

    @Override
    public void a(EventsFragment instance, f_2 params) {
        // Runs first, so the BaseAuthorizedFragment fields are set before the screen's own.
        superMembersInjector.a(instance, params);
        instance.eventsPresenter = params.a(TelematicsRepository.class);
        instance.progressViewModel = params.a(RelayState.class);
        instance.errorState = params.a(TrackAccessPolicy.class);
        instance.filterSettings = params.a(PreferencesStore.class);
        instance.sessionInfo = params.a(AnalyticsTracker.class);
    }
}
