/*
 * Gives Toothpick a new AppPasswordSettingsFragment on each request. The fields are injected
 * before the fragment is returned, so the caller never gets one whose injected fields are still
 * unset.
 */
package ru.dranovik.prizrak.screens.settings.app_password.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates the fragment with its no-argument constructor, then fills its fields through
 * AppPasswordSettingsFragmentMembersInjector using the provider that getTargetScope returns.
 */
public final class AppPasswordSettingsFragmentFactory implements Factory<AppPasswordSettingsFragment> {
  /**
   * One injector is made with the factory and reused by every createInstance call.
   */
  private MemberInjector<AppPasswordSettingsFragment> membersInjector =
      new AppPasswordSettingsFragmentMembersInjector();

  @Override public AppPasswordSettingsFragment createInstance(Scope dependencyProvider) {
    // The target scope is resolved before construction, so injection reads from the scope this
    // factory reports. Here that is the caller's scope, unchanged.
    dependencyProvider = getTargetScope(dependencyProvider);
    AppPasswordSettingsFragment fragment = new AppPasswordSettingsFragment();
    membersInjector.inject(fragment, dependencyProvider);
    return fragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope parentProvider) {
    final Scope scope = parentProvider;
    return scope;
  }
}
