/*
 * Toothpick factory for MapSettingsFragment with both scope flags false. getTargetScope hands back
 * the caller's scope unchanged, so each createInstance call builds a new fragment and injects it
 * straight from that scope.
 */
package ru.dranovik.prizrak.screens.settings.map.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates the fragment with its no-argument constructor, then fills its fields through
 * MapSettingsFragmentMembersInjector using the provider that getTargetScope returns.
 */
public final class MapSettingsFragmentFactory implements Factory<MapSettingsFragment> {
  /**
   * A single injector instance serves every fragment this factory creates.
   */
  private MemberInjector<MapSettingsFragment> membersInjector =
      new MapSettingsFragmentMembersInjector();

  @Override public MapSettingsFragment createInstance(Scope dependencyProvider) {
    dependencyProvider = getTargetScope(dependencyProvider);
    MapSettingsFragment fragment = new MapSettingsFragment();
    membersInjector.inject(fragment, dependencyProvider);
    return fragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * No child scope is opened; the parent is used as is.
   */
  @Override public Scope getTargetScope(Scope parentProvider) {
    final Scope scope = parentProvider;
    return scope;
  }
}
