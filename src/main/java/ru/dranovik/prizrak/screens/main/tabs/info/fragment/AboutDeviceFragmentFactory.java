package ru.dranovik.prizrak.screens.main.tabs.info.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates AboutDeviceFragment and fills its fields through the members injector. hasScopeAnnotation
 * and hasProvidesSingletonInScopeAnnotation always return false.
 */
public final class AboutDeviceFragmentFactory implements Factory<AboutDeviceFragment> {


    private MemberInjector<AboutDeviceFragment> membersInjector = new AboutDeviceFragmentMembersInjector();

    public AboutDeviceFragmentFactory() {
    }

    @Override
    public AboutDeviceFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns its argument unchanged, so the given provider is the one used.
        dependencyProvider = getTargetScope(dependencyProvider);
        AboutDeviceFragment fragment = new AboutDeviceFragment();
        // Fields are set before the fragment is returned, so before any lifecycle callback runs.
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
