package ru.dranovik.prizrak.screens.main.tabs.settings.fragment;

import app.telematics.repository.TelematicsRepository;

import lib.app.core.tracking.AnalyticsTracker;

import inject.DependencyProvider;
import inject.MembersInjector;

import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;
import ru.dranovik.prizrak.screens.navigation.provider.SettingsNavItemsProvider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private MembersInjector baseInjector;

  public SettingsFragmentMembersInjector() {
    this.baseInjector = new BaseControlServiceFragmentInjector();
  }

  @Override
  public void injectMembers(SettingsFragment target, DependencyProvider provider) {
    // Base class fields are injected first. The three own fields are then looked up by type, so
    // each type must be available from the provider.
    this.baseInjector.injectMembers(target, provider);
    target.settingsModel = provider.get(SettingsNavItemsProvider.class);
    target.deviceCache = provider.get(TelematicsRepository.class);
    target.analyticsTracker = provider.get(AnalyticsTracker.class);
  }
}
