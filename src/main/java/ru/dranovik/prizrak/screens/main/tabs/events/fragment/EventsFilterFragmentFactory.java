package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates EventsFilterFragment and fills its injected fields.
 */
public final class EventsFilterFragmentFactory implements a<EventsFilterFragment> {
    private e_2<EventsFilterFragment> membersInjector = new EventsFilterFragmentMembersInjector();

    @Override
    public EventsFilterFragment a(f_2 params) {
        // d returns params unchanged, and the result is not used.
        d(params);
        final EventsFilterFragment instance = new EventsFilterFragment();
        membersInjector.a(instance, params);
        return instance;
    }

    /**
     * b and c always return false.
     */
    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 params) {
        return params;
    }
}
