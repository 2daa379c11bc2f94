package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import app.telematics.account.AuthService;
import app.telematics.repository.TelematicsRepository;

import app.tracking.AnalyticsTracker;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragmentInjector;
import ru.dranovik.prizrak.screens.preferences.notifications.model.ConnectionLostSettingsViewModel;

/**
 * Sets the four fields the fragment reads. viewModel must be set before onCreateView, which binds
 * it and writes its loading state.
 */
public final class ConnectionLostNotificationsSettingsFragmentMembersInjector implements e_2<ConnectionLostNotificationsSettingsFragment> {
  private e_2 baseInjector = new BaseAuthorizedFragmentInjector();

  @Override public void a(ConnectionLostNotificationsSettingsFragment object,
      f_2 dependencyProvider) {
    // BaseAuthorizedFragmentInjector runs first, so the base-class fields are in place before this
    // fragment's own.
    baseInjector.a(object, dependencyProvider);
    object.personalDataRepository = dependencyProvider.a(AuthService.class);
    object.notificationsApi = dependencyProvider.a(TelematicsRepository.class);
    object.viewModel = dependencyProvider.a(ConnectionLostSettingsViewModel.class);
    object.userProfile = dependencyProvider.a(AnalyticsTracker.class);
  }
}
