package ru.dranovik.prizrak.screens.main.tabs.main.main.fragment;

import inject.DependencyProvider;
import inject.FragmentFactory;
import inject.MembersInjector;

/**
 * Creates a new MainFragment on every call, since it is not a singleton, and fills its fields from
 * the given provider. prepareScope returns the scope unchanged.
 */
public final class MainFragmentFactory implements FragmentFactory<MainFragment> {
  private MembersInjector<MainFragment> injector;

  public MainFragmentFactory() {
    this.injector = new MainFragmentMembersInjector();
  }

  @Override
  public MainFragment create(DependencyProvider provider) {
    DependencyProvider scope = prepareScope(provider);
    MainFragment target = new MainFragment();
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
