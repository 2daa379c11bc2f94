package ru.dranovik.prizrak.screens.main.tabs.main.main.fragment;

import toothpick.Scope;
import toothpick.Factory;
import toothpick.MemberInjector;

/**
 * Creates a new MainFragment on every call, since it is not a singleton, and fills its fields from
 * the given provider. getTargetScope returns the scope unchanged.
 */
public final class MainFragmentFactory implements Factory<MainFragment> {
  private MemberInjector<MainFragment> injector;

  public MainFragmentFactory() {
    this.injector = new MainFragmentMembersInjector();
  }

  @Override
  public MainFragment createInstance(Scope provider) {
    Scope scope = getTargetScope(provider);
    MainFragment target = new MainFragment();
    injector.inject(target, scope);
    return target;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
