/*
 * Builds the application-wide Toothpick module. It reads the service base URLs from string
 * resources, then constructs the shared stores, repositories and services in dependency order.
 * Most are bound as fixed instances, so every injection of those types gets the same object.
 * SessionStore, TelematicsRepository and the FirebaseTracker analytics object are constructor
 * arguments of later objects, which is why they are created first. A few types use
 * singletonInScope instead and are left for Toothpick to build.
 */
package ru.dranovik.prizrak.bindings;

import android.app.Application;
import android.content.Context;

import core.shared.common.legacy.profile.LegacyProfileStore;

import lib.app.core.analytics.Analytics;
import lib.app.core.network.http.NetworkClient;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.telematics.AlertRepository;
import app.telematics.repository.DeviceAccessRepository;
import lib.app.core.repository.telematics.GeoRepository;
import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.telematics.TrackRepository;
import lib.app.core.util.SessionStore;
import lib.app.core.util.ErrorListener;
import lib.app.core.util.ErrorReporter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.analytics.FirebaseTracker;
import ru.dranovik.prizrak.app.PasswordLockout;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.SoundPlayer;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandDispatcher;
import ru.dranovik.tecapi.sms.SmsIntentProvider;
import ru.dranovik.tecapi.sms.SmsProvider;

public class AppBindings extends toothpick.config.Module {
    public AppBindings(Application application) {

        // The auth, live telematics, demo telematics and SignalR base URLs plus the SignalR hub
        // name all come from resources; the telematics repository receives both the live and the
        // demo URL.
        String authBaseUrl = application.getString(R.string.auth_base_url);
        String telematicsBaseUrl = application.getString(R.string.telematics_rest_base_url);
        String demoTelematicsBaseUrl = application.getString(R.string.demo_telematics_rest_base_url);
        String signalrBaseUrl = application.getString(R.string.signalr_base_url);
        String signalrHub = application.getString(R.string.signalr_hub);

        // Context resolves to the application context in scopes that use this module, not to an
        // activity.
        bind(Context.class).toInstance(application.getApplicationContext());
        bind(Application.class).toInstance(application);
        FirebaseTracker fbt = new FirebaseTracker(application);
        bind(Analytics.class).toInstance(fbt);

        PreferencesStore store = new PreferencesStore(application);
        bind(PreferencesStore.class).toInstance(store);

        // This single SessionStore instance is handed to the device access, telematics, auth, SMS
        // dispatcher, state mapper and SignalR objects below, so they all share one session state.
        SessionStore tracker = new SessionStore(application);
        bind(SessionStore.class).toInstance(tracker);

        DeviceAccessRepository deviceAccessRepository = new DeviceAccessRepository(tracker);
        bind(DeviceAccessRepository.class).toInstance(deviceAccessRepository);

        SoundPlayer soundPlayer = new SoundPlayer(application, store);
        bind(SoundPlayer.class).toInstance(soundPlayer);

        PasswordLockout passwordLockout = new PasswordLockout(store);
        bind(PasswordLockout.class).toInstance(passwordLockout);

        // TelematicsRepository must exist before GeoRepository, TrackRepository, AlertRepository,
        // AuthService, SmsCommandDispatcher and SignalRControlService, each of which takes it as a
        // constructor argument.
        TelematicsRepository telematicsRepository = new TelematicsRepository(application,
                deviceAccessRepository, tracker, telematicsBaseUrl, demoTelematicsBaseUrl, fbt);
        bind(TelematicsRepository.class).toInstance(telematicsRepository);

        GeoRepository geoRepository = new GeoRepository(telematicsRepository, application);
        bind(GeoRepository.class).toInstance(geoRepository);

        TrackRepository trackRepository = new TrackRepository(telematicsRepository);
        bind(TrackRepository.class).toInstance(trackRepository);

        // Unlike the instance bindings, which are built as soon as the module is constructed,
        // these two are created by Toothpick on first request and then kept as one instance per
        // scope.
        bind(ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier.class).singletonInScope();
        bind(ru.dranovik.prizrak.screens.map.MapKitLifecycle.class).singletonInScope();

        AlertRepository alertService = new AlertRepository(telematicsRepository);
        bind(AlertRepository.class).toInstance(alertService);

        SmsProvider smsProvider;
        AuthService authService;
        authService = new AuthService(application, telematicsRepository, deviceAccessRepository, tracker, authBaseUrl, fbt);
        bind(AuthService.class).toInstance(authService);

        smsProvider = new SmsIntentProvider(application);

        bind(SmsProvider.class).toInstance(smsProvider);
        SmsCommandDispatcher dispatcher = new SmsCommandDispatcher(tracker, telematicsRepository, smsProvider, deviceAccessRepository);
        bind(SmsCommandDispatcher.class).toInstance(dispatcher);

        bind(StateMapper.class).toInstance(new StateMapper(tracker));
        bind(SignalRControlService.class).toInstance(new SignalRControlService(application, telematicsRepository, tracker, signalrBaseUrl, signalrHub));

        bind(ru.dranovik.prizrak.screens.lk.state.LoginFormState.class).singletonInScope();
        // Exceptions the network client reports are forwarded to ErrorReporter through this
        // anonymous listener.
        bind(NetworkClient.class).toInstance(new NetworkClient(application, new ErrorListener() {
            @Override
            public void onError(Exception e) {
                ErrorReporter.report(e);
            }
        }));
        bind(ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy.class).singletonInScope();
        bind(LegacyProfileStore.class).toInstance(new LegacyProfileStore(application));
    }
}
