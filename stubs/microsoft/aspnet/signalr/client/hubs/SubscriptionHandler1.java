// Stand-in for the legacy ASP.NET SignalR Java client: a handler of a hub event with one argument.
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler1<E1> {
    void run(E1 p1);
}
