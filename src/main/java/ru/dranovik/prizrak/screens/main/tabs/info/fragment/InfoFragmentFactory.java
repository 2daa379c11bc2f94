package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates InfoFragment and injects its fields before returning it. hasScopeAnnotation and
 * hasProvidesSingletonInScopeAnnotation always return false.
 */
public final class InfoFragmentFactory implements Factory<InfoFragment> {


    private MemberInjector<InfoFragment> membersInjector = new InfoFragmentMembersInjector();

    public InfoFragmentFactory() {
    }

    @Override
    public InfoFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns its argument unchanged, so the given provider is used directly.
        dependencyProvider = getTargetScope(dependencyProvider);
        InfoFragment fragment = new InfoFragment();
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
