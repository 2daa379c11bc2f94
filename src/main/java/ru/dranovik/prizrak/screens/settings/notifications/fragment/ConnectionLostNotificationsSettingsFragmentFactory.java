/*
 * Toothpick factory for ConnectionLostNotificationsSettingsFragment with no scope or singleton
 * annotation flags. getTargetScope returns the scope it receives, so each createInstance call
 * makes a fresh fragment injected from the caller's scope.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates the fragment, then fills its fields through
 * ConnectionLostNotificationsSettingsFragmentMembersInjector with the provider that getTargetScope
 * returns.
 */
public final class ConnectionLostNotificationsSettingsFragmentFactory implements Factory<ConnectionLostNotificationsSettingsFragment> {
  /**
   * One injector instance is shared by all fragments this factory builds.
   */
  private MemberInjector<ConnectionLostNotificationsSettingsFragment> membersInjector =
      new ConnectionLostNotificationsSettingsFragmentMembersInjector();

  @Override public ConnectionLostNotificationsSettingsFragment createInstance(Scope dependencyProvider) {
    dependencyProvider = getTargetScope(dependencyProvider);
    ConnectionLostNotificationsSettingsFragment fragment = new ConnectionLostNotificationsSettingsFragment();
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
   * Identity mapping: the fragment is resolved in the same scope the caller passed, with no child
   * scope created.
   */
  @Override public Scope getTargetScope(Scope parentProvider) {
    final Scope scope = parentProvider;
    return scope;
  }
}
