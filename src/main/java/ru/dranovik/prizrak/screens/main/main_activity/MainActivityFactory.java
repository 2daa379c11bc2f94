package ru.dranovik.prizrak.screens.main.main_activity;

import n.a;
import n.e_2;
import n.f_2;

/**
 * Builds a MainActivity and has the injector fill its fields from the provider returned by d.
 */
public final class MainActivityFactory implements a<MainActivity> {
  private e_2<MainActivity> injector = new MainActivityInjector();

  @Override public MainActivity a(f_2 provider) {
    provider = d(provider);
    MainActivity fragment = new MainActivity();
    injector.a(fragment, provider);
    return fragment;
  }

  @Override public boolean b() {
    return false;
  }

  @Override public boolean c() {
    return false;
  }

  @Override public f_2 d(f_2 provider) {
    return provider;
  }
}
