package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates ODBIIErrorsFragment and injects its fields before returning it. hasScopeAnnotation and
 * hasProvidesSingletonInScopeAnnotation always return false.
 */
public final class OdbiiErrorsFragmentFactory implements Factory<ODBIIErrorsFragment> {


    private MemberInjector<ODBIIErrorsFragment> membersInjector = new OdbiiErrorsFragmentMembersInjector();

    public OdbiiErrorsFragmentFactory() {
    }

    @Override
    public ODBIIErrorsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns its argument unchanged, so the given provider is used directly.
        dependencyProvider = getTargetScope(dependencyProvider);
        ODBIIErrorsFragment fragment = new ODBIIErrorsFragment();
        this.membersInjector.inject(fragment, dependencyProvider);
        return fragment;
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
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
}
