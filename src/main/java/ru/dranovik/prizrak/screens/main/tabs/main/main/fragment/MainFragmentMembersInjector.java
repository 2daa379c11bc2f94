package ru.dranovik.prizrak.screens.main.tabs.main.main.fragment;

import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import lib.app.core.analytics.Analytics;
import lib.app.core.tracking.AnalyticsTracker;

import inject.DependencyProvider;
import inject.MembersInjector;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  private MembersInjector baseInjector;

  public MainFragmentMembersInjector() {
    this.baseInjector = new BaseControlServiceFragmentInjector();
  }

  @Override
  public void injectMembers(MainFragment target, DependencyProvider provider) {
    // Base class fields are injected before this fragment's own. Each field is looked up by type,
    // so all five types must be available from the provider.
    this.baseInjector.injectMembers(target, provider);
    target.deviceCache = provider.get(TelematicsRepository.class);
    target.stateConverter = provider.get(StateMapper.class);
    target.analyticsTracker = provider.get(AnalyticsTracker.class);
    target.preferences = provider.get(PreferencesStore.class);
    target.analytics = provider.get(Analytics.class);
  }
}
