package ru.dranovik.prizrak.screens.settings.map.fragment;

import app.analytics.Analytics;
import app.tracking.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

/**
 * Fills the three fields MapSettingsFragment reads. They stay null until a has run.
 */
public final class MapSettingsFragmentMembersInjector implements e_2<MapSettingsFragment> {
  private e_2 baseInjector = new BaseFragmentInjector();

  @Override public void a(MapSettingsFragment object, f_2 dependencyProvider) {
    // The base injector runs first, so base-class fields are set before this fragment's own.
    baseInjector.a(object, dependencyProvider);
    object.mapSettings = dependencyProvider.a(PreferencesStore.class);
    object.deviceSettings = dependencyProvider.a(AnalyticsTracker.class);
    object.commandSender = dependencyProvider.a(Analytics.class);
  }
}
