/*
 * Fills EventsFragment's dependencies from a Toothpick scope. BaseAuthorizedFragmentInjector sets
 * the base-class fields first. Then the repository, the RelayState and TrackAccessPolicy objects,
 * the preferences and the session store are each resolved by class. All five fields are
 * package-private, which allows assignment from this class.
 */
package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.RelayState;

public final class EventsFragmentMembersInjector implements MemberInjector<EventsFragment> {
    private MemberInjector superMembersInjector = new BaseAuthorizedFragmentInjector();

    @Override
    public void inject(EventsFragment instance, Scope params) {
        // The base fields come first, so anything BaseAuthorizedFragment needs is set before the
        // subclass fields.
        superMembersInjector.inject(instance, params);
        instance.eventsPresenter = params.getInstance(TelematicsRepository.class);
        instance.progressViewModel = params.getInstance(RelayState.class);
        instance.errorState = params.getInstance(TrackAccessPolicy.class);
        instance.filterSettings = params.getInstance(PreferencesStore.class);
        instance.sessionInfo = params.getInstance(SessionStore.class);
    }
}
