package ru.dranovik.prizrak.bindings;

import android.app.Application;
import android.content.Context;

import lib.app.core.analytics.Analytics;
import lib.app.core.network.http.NetworkClient;
import lib.app.core.repository.auth.AuthService;
import lib.app.core.repository.telematics.AlertRepository;
import app.telematics.repository.DeviceAccessRepository;
import lib.app.core.repository.telematics.GeoRepository;
import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.repository.telematics.TrackRepository;
import lib.app.core.util.AnalyticsTracker;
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

public class AppBindings extends n.k.b_2 {
    public AppBindings(Application application) {

        // Endpoints are read first because TelematicsRepository, AuthService and
        // SignalRControlService take them as constructor arguments.
        String authBaseUrl = application.getString(R.string.auth_base_url);
        String telematicsBaseUrl = application.getString(R.string.telematics_rest_base_url);
        String demoTelematicsBaseUrl = application.getString(R.string.demo_telematics_rest_base_url);
        String signalrBaseUrl = application.getString(R.string.signalr_base_url);
        String signalrHub = application.getString(R.string.signalr_hub);

        a(Context.class).l(application.getApplicationContext());
        a(Application.class).l(application);
        // This one FirebaseTracker instance is also handed to TelematicsRepository and
        // AuthService.
        FirebaseTracker fbt = new FirebaseTracker(application);
        a(Analytics.class).l(fbt);

        PreferencesStore store = new PreferencesStore(application);
        a(PreferencesStore.class).l(store);

        AnalyticsTracker tracker = new AnalyticsTracker(application);
        a(AnalyticsTracker.class).l(tracker);

        // Construction follows constructor dependencies. Tracker and store come first, then
        // TelematicsRepository, which the geo, track, alert, auth, SMS and SignalR objects all
        // receive. Any reordering must keep each object after the ones it is given.
        DeviceAccessRepository deviceAccessRepository = new DeviceAccessRepository(tracker);
        a(DeviceAccessRepository.class).l(deviceAccessRepository);

        SoundPlayer soundPlayer = new SoundPlayer(application, store);
        a(SoundPlayer.class).l(soundPlayer);

        PasswordLockout passwordLockout = new PasswordLockout(store);
        a(PasswordLockout.class).l(passwordLockout);

        // TelematicsRepository receives both the live and the demo base URL.
        TelematicsRepository telematicsRepository = new TelematicsRepository(application,
                deviceAccessRepository, tracker, telematicsBaseUrl, demoTelematicsBaseUrl, fbt);
        a(TelematicsRepository.class).l(telematicsRepository);

        GeoRepository geoRepository = new GeoRepository(telematicsRepository, application);
        a(GeoRepository.class).l(geoRepository);

        TrackRepository trackRepository = new TrackRepository(telematicsRepository);
        a(TrackRepository.class).l(trackRepository);

        a(ru.dranovik.prizrak.screens.panel.home.state.PanelStateStore.class).k();
        a(ru.dranovik.prizrak.screens.panel.device.events.store.DeviceEventsStore.class).k();

        AlertRepository alertService = new AlertRepository(telematicsRepository);
        a(AlertRepository.class).l(alertService);

        SmsProvider smsProvider;
        AuthService authService;
        authService = new AuthService(application, telematicsRepository, deviceAccessRepository, tracker, authBaseUrl, fbt);
        a(AuthService.class).l(authService);

        // SmsIntentProvider is the only SmsProvider created here. The dispatcher below receives
        // this same instance.
        smsProvider = new SmsIntentProvider(application);

        a(SmsProvider.class).l(smsProvider);
        SmsCommandDispatcher dispatcher = new SmsCommandDispatcher(tracker, telematicsRepository, smsProvider, deviceAccessRepository);
        a(SmsCommandDispatcher.class).l(dispatcher);

        a(StateMapper.class).l(new StateMapper(tracker));
        a(SignalRControlService.class).l(new SignalRControlService(application, telematicsRepository, tracker, signalrBaseUrl, signalrHub));

        a(ru.dranovik.prizrak.screens.lk.edit.account.data.AccountDataStore.class).k();
        // NetworkClient errors go only to ErrorReporter.report; nothing here rethrows them.
        a(NetworkClient.class).l(new NetworkClient(application, new ErrorListener() {
            @Override
            public void onError(Exception e) {
                ErrorReporter.report(e);
            }
        }));
        a(ru.dranovik.prizrak.screens.panel.home.state.cache.PanelStateCache.class).k();
    }
}
