/*
 * Builds ConnectDeviceFragment for the Toothpick injector: createInstance calls the no-argument
 * constructor, then has ConnectDeviceFragmentInjector fill its fields from the scope passed in.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectDeviceFragmentFactory implements Factory<ConnectDeviceFragment> {
    private MemberInjector<ConnectDeviceFragment> injector = new ConnectDeviceFragmentInjector();

    public ConnectDeviceFragmentFactory() {
    }

    @Override
    public ConnectDeviceFragment createInstance(Scope provider) {
        // getTargetScope hands back the same scope. Both annotation flags are false, so each
        // createInstance call gives a fresh, unscoped fragment.
        provider = getTargetScope(provider);
        ConnectDeviceFragment fragment = new ConnectDeviceFragment();
        injector.inject(fragment, provider);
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
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
