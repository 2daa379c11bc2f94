package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.SecurityState;

/**
 * Fills the fields of EventsFilterFragment from params, keyed by class.
 */
public final class EventsFilterFragmentMembersInjector implements e_2<EventsFilterFragment> {
    private e_2 superMembersInjector = new BaseFragmentInjector();

    @Override
    public void a(EventsFilterFragment instance, f_2 params) {
        // Runs first, so the BaseFragment fields are set before the screen's own.
        superMembersInjector.a(instance, params);
        instance.presenter = params.a(SecurityState.class);
        instance.settings = params.a(PreferencesStore.class);
    }
}
