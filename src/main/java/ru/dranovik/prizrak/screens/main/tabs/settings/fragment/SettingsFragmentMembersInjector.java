/*
 * Fills a SettingsFragment's dependencies from a Toothpick scope. The base fragment's members are
 * injected first, and then the settings item provider, the telematics repository and the session
 * store are fetched from the scope by type and written straight into the fragment's
 * package-private fields.
 */
package ru.dranovik.prizrak.screens.main.tabs.settings.fragment;

import app.telematics.repository.TelematicsRepository;

import lib.app.core.util.SessionStore;

import toothpick.Scope;
import toothpick.MemberInjector;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.navigation.provider.SettingsNavItemsProvider;

public final class SettingsFragmentMembersInjector implements MemberInjector<SettingsFragment> {
  private MemberInjector baseInjector;

  public SettingsFragmentMembersInjector() {
    this.baseInjector = new BaseControlServiceFragmentInjector();
  }

  @Override
  public void inject(SettingsFragment target, Scope provider) {
    // The base injector runs first, so inherited fields are set before this class's own fields are
    // filled.
    this.baseInjector.inject(target, provider);
    target.settingsModel = provider.getInstance(SettingsNavItemsProvider.class);
    target.deviceCache = provider.getInstance(TelematicsRepository.class);
    target.analyticsTracker = provider.getInstance(SessionStore.class);
  }
}
