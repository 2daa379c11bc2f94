/*
 * Sets PinCodeDialogFragment's fingerprint, password lockout and preference fields from a
 * Toothpick scope. No base injector runs, so only these three fields are filled.
 */
package ru.dranovik.prizrak.screens.main.main_activity.dialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PasswordLockout;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;

public final class PinCodeDialogInjector implements MemberInjector<PinCodeDialogFragment> {
  @Override public void inject(PinCodeDialogFragment object, Scope provider) {
    object.fingerprintHelper = provider.getInstance(FingerprintAuthenticator.class);
    object.passwordStore = provider.getInstance(PasswordLockout.class);
    object.settingsStore = provider.getInstance(PreferencesStore.class);
  }
}
