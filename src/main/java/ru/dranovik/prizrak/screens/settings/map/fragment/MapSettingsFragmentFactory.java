package ru.dranovik.prizrak.screens.settings.map.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates the fragment with its no-argument constructor, then fills its fields through
 * MapSettingsFragmentMembersInjector using the provider that d returns.
 */
public final class MapSettingsFragmentFactory implements a<MapSettingsFragment> {
  private e_2<MapSettingsFragment> membersInjector =
      new MapSettingsFragmentMembersInjector();

  @Override public MapSettingsFragment a(f_2 dependencyProvider) {
    dependencyProvider = d(dependencyProvider);
    MapSettingsFragment fragment = new MapSettingsFragment();
    membersInjector.a(fragment, dependencyProvider);
    return fragment;
  }

  @Override public boolean b() {
    return false;
  }

  @Override public boolean c() {
    return false;
  }

  /**
   * Hands back the given provider unchanged.
   */
  @Override public f_2 d(f_2 parentProvider) {
    final f_2 scope = parentProvider;
    return scope;
  }
}
