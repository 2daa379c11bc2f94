/*
 * Builds SupportFormActivity instances for toothpick: createInstance constructs the activity and
 * fills its members through SupportFormInjector in the scope it was given.
 */
package ru.dranovik.prizrak.screens.support;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SupportFormActivityFactory implements Factory<SupportFormActivity> {
    private MemberInjector<SupportFormActivity> injector = new SupportFormInjector();

    @Override
    public SupportFormActivity createInstance(Scope provider) {
        // getTargetScope returns the provider unchanged, so injection uses the parent provider.
        provider = getTargetScope(provider);
        SupportFormActivity fragment = new SupportFormActivity();
        injector.inject(fragment, provider);
        return fragment;
    }

    /**
     * Both annotation flags are false, so the factory reports no scope and no singleton binding
     * for this class.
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
    public Scope getTargetScope(Scope parentProvider) {
        return parentProvider;
    }
}
