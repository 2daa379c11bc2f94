/*
 * Fills MainActivity's injected fields from a Toothpick scope. SignalRActivityMembersInjector
 * first fills the fields it handles, then each remaining field is set from provider.getInstance
 * for its type. MainActivityFactory calls inject right after it constructs the activity.
 */
package ru.dranovik.prizrak.screens.main.main_activity;

import lib.app.core.analytics.Analytics;
import app.core.domain.api.telematics.ConnectionWatcher;
import app.core.domain.api.telematics.DeviceStateManager;
import app.telematics.repository.TelematicsRepository;
import app.core.domain.api.telematics.SmsInterceptor;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.SoundPlayer;
import ru.dranovik.prizrak.screens.activity.SignalRActivityMembersInjector;

public final class MainActivityInjector implements MemberInjector<MainActivity> {
  private MemberInjector baseInjector;

  public MainActivityInjector() {
    this.baseInjector = new SignalRActivityMembersInjector();
  }

  @Override public void inject(MainActivity object, Scope provider) {
    // The base injector goes first, so the fields it fills are set before this class resolves its
    // own fields from the same scope.
    baseInjector.inject(object, provider);
    object.deviceManager = provider.getInstance(TelematicsRepository.class);
    object.accountManager = provider.getInstance(AuthService.class);
    object.smsInterceptor = provider.getInstance(SmsInterceptor.class);
    object.deviceStateManager = provider.getInstance(DeviceStateManager.class);
    object.connectionWatcher = provider.getInstance(ConnectionWatcher.class);
    object.settings = provider.getInstance(SessionStore.class);
    object.appInfo = provider.getInstance(PreferencesStore.class);
    object.commandCallbacks = provider.getInstance(SoundPlayer.class);
    object.analytics = provider.getInstance(Analytics.class);
  }
}
