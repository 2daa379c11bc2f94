package ru.dranovik.prizrak.screens.main.tabs.settings.fragment;

import toothpick.Scope;
import toothpick.Factory;
import toothpick.MemberInjector;

/**
 * Creates a new SettingsFragment on every call, since it is not a singleton. Fields come from the
 * given provider, which getTargetScope passes through unchanged.
 */
public final class SettingsFragmentFactory implements Factory<SettingsFragment> {
  private MemberInjector<SettingsFragment> injector;

  public SettingsFragmentFactory() {
    this.injector = new SettingsFragmentMembersInjector();
  }

  @Override
  public SettingsFragment createInstance(Scope provider) {
    Scope scope = getTargetScope(provider);
    SettingsFragment target = new SettingsFragment();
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
