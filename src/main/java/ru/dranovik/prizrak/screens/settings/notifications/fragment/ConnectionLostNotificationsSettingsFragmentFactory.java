package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Creates the fragment, then fills its fields through
 * ConnectionLostNotificationsSettingsFragmentMembersInjector with the provider that d returns.
 */
public final class ConnectionLostNotificationsSettingsFragmentFactory implements a<ConnectionLostNotificationsSettingsFragment> {
  private e_2<ConnectionLostNotificationsSettingsFragment> membersInjector =
      new ConnectionLostNotificationsSettingsFragmentMembersInjector();

  @Override public ConnectionLostNotificationsSettingsFragment a(f_2 dependencyProvider) {
    dependencyProvider = d(dependencyProvider);
    ConnectionLostNotificationsSettingsFragment fragment = new ConnectionLostNotificationsSettingsFragment();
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
