package ru.dranovik.prizrak.screens.main.main_activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds a MainActivity and has the injector fill its fields from the provider returned by
 * getTargetScope.
 */
public final class MainActivityFactory implements Factory<MainActivity> {
  private MemberInjector<MainActivity> injector = new MainActivityInjector();

  @Override public MainActivity createInstance(Scope provider) {
    provider = getTargetScope(provider);
    MainActivity fragment = new MainActivity();
    injector.inject(fragment, provider);
    return fragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope provider) {
    return provider;
  }
}
