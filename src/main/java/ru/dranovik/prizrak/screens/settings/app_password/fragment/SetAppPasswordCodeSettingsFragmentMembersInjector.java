/*
 * Fills a SetAppPasswordCodeSettingsFragment's fields: the BaseFragment injector runs first, then
 * preferencesStore gets the scope's PreferencesStore. onComplete writes the new password and its
 * flags there, so this must run before the fragment takes input.
 */
package ru.dranovik.prizrak.screens.settings.app_password.fragment;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;

public final class SetAppPasswordCodeSettingsFragmentMembersInjector implements MemberInjector<SetAppPasswordCodeSettingsFragment> {
  private MemberInjector baseInjector = new BaseFragmentInjector();

  @Override public void inject(SetAppPasswordCodeSettingsFragment object, Scope dependencyProvider) {
    baseInjector.inject(object, dependencyProvider);
    object.preferencesStore = dependencyProvider.getInstance(PreferencesStore.class);
  }
}
