package app.core.domain.api.telematics;

import lib.app.core.util.SessionStore;

import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * Keeps the server connection up outside SMS mode: a check starts a reconnect when the connection
 * is neither up nor coming up.
 */
public class ConnectionWatcher {
    private final SignalRControlService signalR;
    private final SessionStore settings;

    public ConnectionWatcher(SignalRControlService signalR, SessionStore settings) {
        this.signalR = signalR;
        this.settings = settings;
    }

    public void check() {
        if (!settings.isSmsMode() && !signalR.isConnected() && !signalR.isConnecting()) {
            signalR.reconnect2();
        }
    }
}
