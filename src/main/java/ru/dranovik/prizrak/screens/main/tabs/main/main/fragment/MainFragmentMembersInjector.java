/*
 * Fills a MainFragment's dependencies from a Toothpick scope. The base fragment's members are
 * injected first, and then each of the five repository, mapper, session, preferences and analytics
 * fields is fetched from the scope by its type.
 */
package ru.dranovik.prizrak.screens.main.tabs.main.main.fragment;

import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import lib.app.core.analytics.Analytics;
import lib.app.core.util.SessionStore;

import toothpick.Scope;
import toothpick.MemberInjector;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragmentInjector;

public final class MainFragmentMembersInjector implements MemberInjector<MainFragment> {
  private MemberInjector baseInjector;

  public MainFragmentMembersInjector() {
    this.baseInjector = new BaseControlServiceFragmentInjector();
  }

  @Override
  public void inject(MainFragment target, Scope provider) {
    // Injecting the base class first sets up the inherited fields before the subclass's own fields
    // are written.
    this.baseInjector.inject(target, provider);
    target.deviceCache = provider.getInstance(TelematicsRepository.class);
    target.stateConverter = provider.getInstance(StateMapper.class);
    target.analyticsTracker = provider.getInstance(SessionStore.class);
    target.preferences = provider.getInstance(PreferencesStore.class);
    target.analytics = provider.getInstance(Analytics.class);
  }
}
