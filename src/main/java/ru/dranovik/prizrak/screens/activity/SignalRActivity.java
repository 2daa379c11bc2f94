/*
 * Adds command and repository listening on top of AuthActivity's login flow. onStart registers the
 * activity with the repository, with the SignalR service, and, in SMS mode, with the SMS
 * dispatcher; onStop removes all three. getActiveControlService picks which of the two command
 * channels to use.
 */
package ru.dranovik.prizrak.screens.activity;

import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.service.CommandApi;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandDispatcher;

public abstract class SignalRActivity extends AuthActivity implements CommandApi.CommandListener, TelematicsRepository.RepositoryListener {

    TelematicsRepository appSettings;
    SmsCommandDispatcher loginStatus;
    SessionStore sessionHelper;
    SignalRControlService signalRControl;

    @Override
    public void onCurrentDeviceChanged(Device currentDevice) {
    }

    @Override
    public void onDemoModeChanged(boolean demoMode) {
        // Entering demo mode starts listening to the SMS dispatcher; leaving it logs in again and
        // stops listening.
        if (demoMode) {
            this.loginStatus.addListener(this);
        } else {
            doLogin();
            this.loginStatus.removeListener(this);
        }
    }

    @Override
    public void onDeviceUpdated(Device device) {
    }

    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onStart() {
        super.onStart();
        this.appSettings.addListener(this);
        // Added only in SMS mode. onStop removes it unconditionally.
        if (this.sessionHelper.isSmsMode()) {
            this.loginStatus.addListener(this);
        }
        // The SignalR listener is added in both modes; only the dispatcher listener depends on SMS
        // mode.
        this.signalRControl.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.loginStatus.removeListener(this);
        this.appSettings.removeListener(this);
        this.signalRControl.removeListener(this);
    }

    /**
     * Returns the SMS dispatcher while sessionHelper reports SMS mode, and the SignalR service
     * otherwise.
     */
    public CommandApi getActiveControlService() {
        if (this.sessionHelper.isSmsMode()) {
            return this.loginStatus;
        }
        return this.signalRControl;
    }
}
