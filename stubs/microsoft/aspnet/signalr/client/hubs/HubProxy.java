// Stand-in for the legacy ASP.NET SignalR Java client: one hub on a connection. invoke calls a hub
// method with the arguments as JSON; on subscribes to an event the hub pushes.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {
    private final HubConnection connection;
    private final String hubName;
    private final Gson gson = new Gson();
    private final Map<String, Consumer<JsonArray>> subscriptions = new ConcurrentHashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        subscriptions.put(eventName.toLowerCase(Locale.ROOT), args -> handler.run(gson.fromJson(args.get(0), parameter1)));
    }

    public <E> SignalRFuture<E> invoke(Class<E> resultClass, String method, Object... args) {
        return connection.send(hubName, method, args, resultClass);
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        return invoke(Void.class, method, args);
    }

    void onEvent(String eventName, JsonArray args) {
        Consumer<JsonArray> subscription = subscriptions.get(eventName.toLowerCase(Locale.ROOT));
        if (subscription != null) {
            subscription.accept(args);
        }
    }
}
