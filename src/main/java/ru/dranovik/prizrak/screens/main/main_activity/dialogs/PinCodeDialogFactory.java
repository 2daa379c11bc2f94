/*
 * Toothpick factory for PinCodeDialogFragment. It creates the fragment with the no-argument
 * constructor and fills its fields through PinCodeDialogInjector from the given scope, which
 * getTargetScope returns unchanged. Both annotation queries return false.
 */
package ru.dranovik.prizrak.screens.main.main_activity.dialogs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinCodeDialogFactory implements Factory<PinCodeDialogFragment> {
  private MemberInjector<PinCodeDialogFragment> injector = new PinCodeDialogInjector();

  @Override public PinCodeDialogFragment createInstance(Scope provider) {
    provider = getTargetScope(provider);
    PinCodeDialogFragment fragment = new PinCodeDialogFragment();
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
