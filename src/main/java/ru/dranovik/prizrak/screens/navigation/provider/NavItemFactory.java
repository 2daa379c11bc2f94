/*
 * Toothpick factory that builds a new SettingsNavItemsProvider on every call. It takes both
 * dependencies from the scope it is given.
 */
package ru.dranovik.prizrak.screens.navigation.provider;

import toothpick.Factory;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;

import lib.app.core.util.SessionStore;

/**
 * Builds a SettingsNavItemsProvider from a TrackAccessPolicy and an SessionStore obtained
 * through the given provider.
 */
public final class NavItemFactory implements Factory<SettingsNavItemsProvider> {

    @Override
    public SettingsNavItemsProvider createInstance(Scope provider) {
        // getTargetScope returns its argument unchanged here.
        provider = getTargetScope(provider);
        TrackAccessPolicy settings = provider.getInstance(TrackAccessPolicy.class);
        SessionStore permissions = provider.getInstance(SessionStore.class);
        return new SettingsNavItemsProvider(settings, permissions);
    }

    @Override
    public boolean hasScopeAnnotation() {
        // This method and hasProvidesSingletonInScopeAnnotation both return false, so toothpick
        // creates a new, unscoped provider on each request, and each one starts with an empty item
        // list.
        return false;
    }

    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
