package ru.dranovik.prizrak.screens.main.main_activity;

import l.a.a.d.a;
import app.telematics.repository.f0;
import app.telematics.repository.g0;
import app.telematics.repository.h0;
import app.telematics.repository.i1;
import l.a.a.e.c.s;
import l.a.a.i.g_2;

import n.e_2;
import n.f_2;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.SoundPlayer;
import ru.dranovik.prizrak.screens.activity.SignalRActivityMembersInjector;

/**
 * The base injector runs first, then each of this screen's own fields is looked up in the provider
 * by its class.
 */
public final class MainActivityInjector implements e_2<MainActivity> {
  private e_2 baseInjector;

  public MainActivityInjector() {
    // Created once and reused for every MainActivity this injector fills.
    this.baseInjector = new SignalRActivityMembersInjector();
  }

  @Override public void a(MainActivity object, f_2 provider) {
    baseInjector.a(object, provider);
    object.deviceManager = provider.a(h0.class);
    object.accountManager = provider.a(s.class);
    object.smsInterceptor = provider.a(i1.class);
    object.deviceStateManager = provider.a(g0.class);
    object.connectionWatcher = provider.a(f0.class);
    object.settings = provider.a(g_2.class);
    object.appInfo = provider.a(PreferencesStore.class);
    object.commandCallbacks = provider.a(SoundPlayer.class);
    object.analytics = provider.a(a.class);
  }
}
