/*
 * Tracks one device's connection as a small state machine whose current state object handles
 * connect, disconnect and network-loss events. Each handled event puts a new state object in the
 * shared state field, then reports the new ConnectionState and the device id to the listener.
 * Events a state does not override are ignored and report nothing, so a repeated connect while
 * connected is silent.
 */
package ru.dranovik.prizrak.screens.main.main_activity.connection;

public class DeviceConnection {

    public interface StateListener {
        void onStateChanged(Long deviceId, ConnectionState state);
    }

    private final Long deviceId;
    private StateListener listener;


    public abstract class DeviceState2 {
        void onConnect() {
        }

        void onDisconnect() {
        }

        void onNetworkUnavailable() {
        }

        /**
         * Maps the state class to the enum with instanceof checks; any other subclass reports
         * UNKNOWN.
         */
        public ConnectionState toConnectionState() {
            if (this instanceof UnknownState)
                return ConnectionState.UNKNOWN;
            if (this instanceof ConnectedState)
                return ConnectionState.CONNECTED;
            if (this instanceof DisconnectedState)
                return ConnectionState.DISCONNECTED;
            return ConnectionState.UNKNOWN;
        }
    }

    public class UnknownState extends DeviceState2 {
        @Override
        void onConnect() {
            state = new ConnectedState();
            notifyListener();
        }

        @Override
        void onDisconnect() {
            state = new DisconnectedState();
            notifyListener();
        }
    }

    public class ConnectedState extends DeviceState2 {
        @Override
        void onDisconnect() {
            state = new DisconnectedState();
            notifyListener();
        }

        /**
         * Losing the network counts as a disconnect only from this state; the Unknown and
         * Disconnected states ignore it.
         */
        @Override
        void onNetworkUnavailable() {
            state = new DisconnectedState();
            notifyListener();
        }
    }

    public class DisconnectedState extends DeviceState2 {
        @Override
        void onConnect() {
            state = new ConnectedState();
            notifyListener();
        }
    }

    private DeviceState2 state = new UnknownState();

    public DeviceConnection(Long deviceId, StateListener listener) {
        this.deviceId = deviceId;
        this.listener = listener;
    }

    /**
     * Called after state is reassigned, so the listener sees the new state; with a null listener
     * the change is not reported.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onStateChanged(deviceId, state.toConnectionState());
        }
    }

    public DeviceState2 getState() {
        return state;
    }
}
