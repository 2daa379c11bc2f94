package ru.dranovik.prizrak.screens.main.main_activity.dialogs;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PasswordLockout;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;

public final class PinCodeDialogInjector implements e_2<PinCodeDialogFragment> {
  /**
   * Fills the three package-private fields, each looked up in the provider by its class.
   */
  @Override public void a(PinCodeDialogFragment object, f_2 provider) {
    object.fingerprintHelper = provider.a(FingerprintAuthenticator.class);
    object.passwordStore = provider.a(PasswordLockout.class);
    object.settingsStore = provider.a(PreferencesStore.class);
  }
}
