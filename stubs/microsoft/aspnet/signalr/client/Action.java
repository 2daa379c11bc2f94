// Stand-in for the legacy ASP.NET SignalR Java client (microsoft.aspnet.signalr.client), which no
// registry serves: the callback a SignalRFuture runs with its result.
package microsoft.aspnet.signalr.client;

public interface Action<E> {
    void run(E obj);
}
