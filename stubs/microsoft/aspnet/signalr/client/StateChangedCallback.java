// Stand-in for the legacy ASP.NET SignalR Java client: the callback for connection state changes.
package microsoft.aspnet.signalr.client;

public interface StateChangedCallback {
    void stateChanged(ConnectionState oldState, ConnectionState newState);
}
