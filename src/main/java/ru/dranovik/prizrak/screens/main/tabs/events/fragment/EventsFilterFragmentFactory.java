/*
 * Toothpick factory that builds EventsFilterFragment with a plain constructor and then fills its
 * fields from the given scope through EventsFilterFragmentMembersInjector. Each createInstance
 * call returns a new fragment. Both annotation checks report false.
 */
package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventsFilterFragmentFactory implements Factory<EventsFilterFragment> {
    private MemberInjector<EventsFilterFragment> membersInjector = new EventsFilterFragmentMembersInjector();

    @Override
    public EventsFilterFragment createInstance(Scope params) {
        // getTargetScope returns params unchanged, and the result is not used.
        getTargetScope(params);
        final EventsFilterFragment instance = new EventsFilterFragment();
        // Fills presenter and settings, which onCreateView dereferences without null checks.
        membersInjector.inject(instance, params);
        return instance;
    }

    /**
     * hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation always return false.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope params) {
        return params;
    }
}
