/*
 * Toothpick factory that creates EventsFragment with its no-argument constructor and then injects
 * its fields from the given scope. It returns a new fragment on every call. The annotation checks
 * always report false.
 */
package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventsFragmentFactory implements Factory<EventsFragment> {
    private MemberInjector<EventsFragment> membersInjector = new EventsFragmentMembersInjector();

    @Override
    public EventsFragment createInstance(Scope params) {
        // getTargetScope returns params unchanged, and the result is not used.
        getTargetScope(params);
        final EventsFragment instance = new EventsFragment();
        // Sets the five dependencies that onCreateView and the loading code dereference directly.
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
