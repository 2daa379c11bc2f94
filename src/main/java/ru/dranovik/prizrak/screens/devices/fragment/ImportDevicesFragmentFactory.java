/*
 * Factory through which Toothpick creates ImportDevicesFragment: a new fragment per createInstance
 * call, with fields filled by ImportDevicesFragmentInjector from the caller's scope.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ImportDevicesFragmentFactory implements Factory<ImportDevicesFragment> {
    private MemberInjector<ImportDevicesFragment> injector = new ImportDevicesFragmentInjector();

    public ImportDevicesFragmentFactory() {
    }

    @Override
    public ImportDevicesFragment createInstance(Scope provider) {
        // getTargetScope is the identity here, so reassigning provider leaves the scope unchanged
        // before injection.
        provider = getTargetScope(provider);
        ImportDevicesFragment fragment = new ImportDevicesFragment();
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
