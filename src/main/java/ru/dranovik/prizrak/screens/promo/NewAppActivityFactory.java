/*
 * Creates NewAppActivity for toothpick by constructing it and then running a
 * NewAppActivityMembersInjector on it with the given scope; no scope or singleton annotation is
 * reported.
 */
package ru.dranovik.prizrak.screens.promo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewAppActivityFactory implements Factory<NewAppActivity> {
    /**
     * One injector per factory, reused for every activity it builds.
     */
    private MemberInjector<NewAppActivity> injector = new NewAppActivityMembersInjector();

    @Override
    public NewAppActivity createInstance(Scope provider) {
        NewAppActivity activity = new NewAppActivity();
        // Injection runs before the return, so callers never receive the activity before the
        // injector has run on it.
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
