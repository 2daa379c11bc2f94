/*
 * Toothpick factory that builds a FuelTankSizeSettingsFragment with its no-argument constructor
 * and fills its fields from the given scope through FuelTankSizeSettingsFragmentMembersInjector.
 */
package ru.dranovik.prizrak.screens.settings.fuel_tank.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FuelTankSizeSettingsFragmentFactory implements toothpick.Factory<FuelTankSizeSettingsFragment> {
    private MemberInjector<FuelTankSizeSettingsFragment> membersInjector = new FuelTankSizeSettingsFragmentMembersInjector();

    @Override
    public FuelTankSizeSettingsFragment createInstance(Scope dependencyProvider) {
        // The result is discarded. getTargetScope returns the same provider it receives.
        getTargetScope(dependencyProvider);
        // A new fragment is made on every call, so no instance is reused between calls.
        FuelTankSizeSettingsFragment instance = new FuelTankSizeSettingsFragment();
        membersInjector.inject(instance, dependencyProvider);
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }

    @Override
    public final boolean hasScopeAnnotation() {
        // Both annotation flags are false, so the factory binds its product to no scope and no
        // singleton.
        return false;
    }

    @Override
    public final boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
