/*
 * Creates a NewTariffActivity with its no-argument constructor, then fills its fields through
 * NewTariffActivityMembersInjector from the scope passed to createInstance. getTargetScope hands
 * that scope back unchanged, and the factory reports neither a scope nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.promo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewTariffActivityFactory implements Factory<NewTariffActivity> {
    private MemberInjector<NewTariffActivity> injector = new NewTariffActivityMembersInjector();

    @Override
    public NewTariffActivity createInstance(Scope provider) {
        NewTariffActivity activity = new NewTariffActivity();
        injector.inject(activity, provider);
        return activity;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
