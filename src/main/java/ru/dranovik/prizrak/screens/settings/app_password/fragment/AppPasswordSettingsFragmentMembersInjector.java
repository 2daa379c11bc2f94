/*
 * Fills an AppPasswordSettingsFragment's fields from the scope once the BaseFragment injector has
 * run on the same object: the AppPasswordState view model, the PreferencesStore and the
 * FingerprintAuthenticator.
 */
package ru.dranovik.prizrak.screens.settings.app_password.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

public final class AppPasswordSettingsFragmentMembersInjector implements MemberInjector<AppPasswordSettingsFragment> {
  private MemberInjector baseInjector = new BaseFragmentInjector();

  @Override public void inject(AppPasswordSettingsFragment object, Scope dependencyProvider) {
    baseInjector.inject(object, dependencyProvider);
    // onCreateView binds this view model and onResume reads all three fields, so each must be set
    // before the fragment's view is made.
    object.viewModel = dependencyProvider.getInstance(AppPasswordState.class);
    object.preferencesStore = dependencyProvider.getInstance(PreferencesStore.class);
    object.fingerprintAuthenticator = dependencyProvider.getInstance(FingerprintAuthenticator.class);
  }
}
