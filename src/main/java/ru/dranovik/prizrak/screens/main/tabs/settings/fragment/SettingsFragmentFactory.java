package ru.dranovik.prizrak.screens.main.tabs.settings.fragment;

import inject.DependencyProvider;
import inject.FragmentFactory;
import inject.MembersInjector;

/**
 * Creates a new SettingsFragment on every call, since it is not a singleton. Fields come from the
 * given provider, which prepareScope passes through unchanged.
 */
public final class SettingsFragmentFactory implements FragmentFactory<SettingsFragment> {
  private MembersInjector<SettingsFragment> injector;

  public SettingsFragmentFactory() {
    this.injector = new SettingsFragmentMembersInjector();
  }

  @Override
  public SettingsFragment create(DependencyProvider provider) {
    DependencyProvider scope = prepareScope(provider);
    SettingsFragment target = new SettingsFragment();
    injector.injectMembers(target, scope);
    return target;
  }

  @Override
  public boolean isSingleton() {
    return false;
  }

  @Override
  public boolean isLazy() {
    return false;
  }

  @Override
  public DependencyProvider prepareScope(DependencyProvider scope) {
    return scope;
  }
}
