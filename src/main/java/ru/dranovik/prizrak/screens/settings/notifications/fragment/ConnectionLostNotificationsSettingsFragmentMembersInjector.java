/*
 * Injects ConnectionLostNotificationsSettingsFragment's four package-visible fields from a
 * Toothpick scope. BaseAuthorizedFragmentInjector runs first, so the parent class's injected state
 * is in place before the auth service, telematics repository, view model and session store are
 * set.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import lib.app.core.repository.auth.AuthService;
import app.telematics.repository.TelematicsRepository;

import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.notifications.ConnectionLostSettingsViewModel;

public final class ConnectionLostNotificationsSettingsFragmentMembersInjector implements MemberInjector<ConnectionLostNotificationsSettingsFragment> {
  private MemberInjector baseInjector = new BaseAuthorizedFragmentInjector();

  @Override public void inject(ConnectionLostNotificationsSettingsFragment object,
      Scope dependencyProvider) {
    // The base class fields are filled first, matching the order the parent class needs.
    baseInjector.inject(object, dependencyProvider);
    object.personalDataRepository = dependencyProvider.getInstance(AuthService.class);
    object.notificationsApi = dependencyProvider.getInstance(TelematicsRepository.class);
    // The view model comes from the scope, so its loading and ready fields are shared with
    // whatever else resolves the same instance.
    object.viewModel = dependencyProvider.getInstance(ConnectionLostSettingsViewModel.class);
    object.userProfile = dependencyProvider.getInstance(SessionStore.class);
  }
}
