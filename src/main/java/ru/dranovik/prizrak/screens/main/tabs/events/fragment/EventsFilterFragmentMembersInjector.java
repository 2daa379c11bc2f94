/*
 * Fills EventsFilterFragment's dependencies from a Toothpick scope. BaseFragmentInjector sets the
 * base-class fields first. Then the presenter and settings fields are resolved from the scope by
 * class.
 */
package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.SecurityState;

public final class EventsFilterFragmentMembersInjector implements MemberInjector<EventsFilterFragment> {
    private MemberInjector superMembersInjector = new BaseFragmentInjector();

    @Override
    public void inject(EventsFilterFragment instance, Scope params) {
        superMembersInjector.inject(instance, params);
        instance.presenter = params.getInstance(SecurityState.class);
        instance.settings = params.getInstance(PreferencesStore.class);
    }
}
