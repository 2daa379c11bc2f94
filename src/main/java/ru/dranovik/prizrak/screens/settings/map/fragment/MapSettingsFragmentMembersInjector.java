/*
 * Fills MapSettingsFragment's package-visible fields from a Toothpick scope. BaseFragmentInjector
 * runs first so the base class fields exist before this class's three are set.
 */
package ru.dranovik.prizrak.screens.settings.map.fragment;

import lib.app.core.analytics.Analytics;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

public final class MapSettingsFragmentMembersInjector implements MemberInjector<MapSettingsFragment> {
  private MemberInjector baseInjector = new BaseFragmentInjector();

  @Override public void inject(MapSettingsFragment object, Scope dependencyProvider) {
    // The base injection comes first because the fragment's own fields are set only after the
    // parent class fields.
    baseInjector.inject(object, dependencyProvider);
    object.mapSettings = dependencyProvider.getInstance(PreferencesStore.class);
    object.deviceSettings = dependencyProvider.getInstance(SessionStore.class);
    object.commandSender = dependencyProvider.getInstance(Analytics.class);
  }
}
