package ru.dranovik.prizrak.screens.lk.ilk.remove.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * createInstance() builds the fragment and fills its fields before returning it.
 */
public final class RemoveILKFragmentFactory implements toothpick.Factory<RemoveILKFragment> {

    private MemberInjector<RemoveILKFragment> membersInjector = new RemoveILKFragmentMembersInjector();

    @Override
    public RemoveILKFragment createInstance(Scope dependencyProvider) {
        dependencyProvider = getTargetScope(dependencyProvider);
        RemoveILKFragment instance = new RemoveILKFragment();
        membersInjector.inject(instance, dependencyProvider);
        return instance;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * Returns the provider unchanged, so createInstance() injects from the caller's own provider.
     */
    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
}
