// Stand-in for the legacy ASP.NET SignalR Java client: the callback for a failed operation or
// connection.
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
