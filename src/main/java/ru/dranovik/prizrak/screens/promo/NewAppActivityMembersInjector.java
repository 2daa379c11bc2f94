/*
 * Fills a NewAppActivity's fields after construction: the BaseActivity injector runs first on the
 * same instance, then preferences is set to the PreferencesStore that the given scope provides.
 */
package ru.dranovik.prizrak.screens.promo;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.activity.BaseActivityMembersInjector;

public final class NewAppActivityMembersInjector implements MemberInjector<NewAppActivity> {
    private MemberInjector delegate = new BaseActivityMembersInjector();

    @Override
    public void inject(NewAppActivity instance, Scope provider) {
        delegate.inject(instance, provider);
        instance.preferences = provider.getInstance(PreferencesStore.class);
    }
}
