package ru.dranovik.prizrak.screens.navigation.provider;

import n.a;
import n.f_2;

import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;

import core.common.util.analytics.AnalyticsTracker;

/**
 * Builds a SettingsNavItemsProvider from a TrackAccessPolicy and an AnalyticsTracker obtained
 * through the given provider.
 */
public final class NavItemFactory implements a<SettingsNavItemsProvider> {

    @Override
    public SettingsNavItemsProvider a(f_2 provider) {
        // d returns its argument unchanged here.
        provider = d(provider);
        TrackAccessPolicy settings = provider.a(TrackAccessPolicy.class);
        AnalyticsTracker permissions = provider.a(AnalyticsTracker.class);
        return new SettingsNavItemsProvider(settings, permissions);
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public f_2 d(f_2 provider) {
        return provider;
    }

    @Override
    public boolean c() {
        return false;
    }
}
