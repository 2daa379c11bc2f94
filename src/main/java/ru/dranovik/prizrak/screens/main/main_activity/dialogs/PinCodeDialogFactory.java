package ru.dranovik.prizrak.screens.main.main_activity.dialogs;

import n.a;
import n.e_2;
import n.f_2;

public final class PinCodeDialogFactory implements a<PinCodeDialogFragment> {
  private e_2<PinCodeDialogFragment> injector = new PinCodeDialogInjector();

  /**
   * Creates the fragment directly and fills its fingerprint, lockout and preferences fields
   * through PinCodeDialogInjector.
   */
  @Override public PinCodeDialogFragment a(f_2 provider) {
    provider = d(provider);
    PinCodeDialogFragment fragment = new PinCodeDialogFragment();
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
