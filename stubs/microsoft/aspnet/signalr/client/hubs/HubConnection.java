// Stand-in for the legacy ASP.NET SignalR Java client: a connection to a hub server, in plain
// HTTP POSTs with JSON bodies (the stand-in hub in stubs/standin/server answers them):
//   <url>/connect                    -> {"ConnectionId": id}
//   <url>/poll?id=  (long poll)      -> [{"H": hub, "M": event, "A": [args]}, ...]
//   <url>/send?id=  {"H","M","A","I"} -> {"I": call id, "R": result} or {"I", "E": error text}
//   <url>/abort?id=
// Callbacks run on the connection's background threads.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.StateChangedCallback;

public class HubConnection {
    private static final int CALL_TIMEOUT = 30000;
    // Longer than the time the hub holds a poll open
    private static final int POLL_TIMEOUT = 60000;

    private final String url;
    private final String queryString;
    private final Logger logger;
    private final Gson gson = new Gson();
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>();
    private final AtomicInteger callId = new AtomicInteger();
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile String connectionId;
    private Runnable closedHandler;
    private StateChangedCallback stateChangedHandler;
    private ErrorCallback errorHandler;

    /**
     * useDefaultUrl adds the "/signalr" path unless url already ends with it. queryString, if any,
     * goes with every request.
     */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.url = useDefaultUrl && !base.endsWith("/signalr") ? base + "/signalr" : base;
        this.queryString = queryString;
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = new HubProxy(this, hubName);
        proxies.put(hubName.toLowerCase(Locale.ROOT), proxy);
        return proxy;
    }

    public void closed(Runnable handler) {
        closedHandler = handler;
    }

    public void stateChanged(StateChangedCallback handler) {
        stateChangedHandler = handler;
    }

    public void error(ErrorCallback handler) {
        errorHandler = handler;
    }

    public ConnectionState getState() {
        return state;
    }

    /**
     * Opens a connection, then keeps polling for hub events on the same thread until stop or a
     * failure.
     */
    public SignalRFuture<Void> start() {
        SignalRFuture<Void> future = new SignalRFuture<>();
        setState(ConnectionState.Connecting);
        background(() -> {
            String id;
            try {
                id = post("connect", null, new JsonObject(), CALL_TIMEOUT).getAsJsonObject().get("ConnectionId").getAsString();
            } catch (Exception e) {
                onFailure(e);
                future.triggerError(e);
                return;
            }
            connectionId = id;
            setState(ConnectionState.Connected);
            future.setResult(null);
            poll(id);
        });
        return future;
    }

    public void stop() {
        String id = connectionId;
        connectionId = null;
        if (id != null) {
            background(() -> {
                try {
                    post("abort", id, new JsonObject(), CALL_TIMEOUT);
                } catch (Exception e) {
                    log("abort failed: " + e, LogLevel.Information);
                }
            });
        }
        setState(ConnectionState.Disconnected);
        if (closedHandler != null) {
            closedHandler.run();
        }
    }

    <E> SignalRFuture<E> send(String hubName, String method, Object[] args, Class<E> resultClass) {
        SignalRFuture<E> future = new SignalRFuture<>();
        String id = connectionId;
        JsonObject message = new JsonObject();
        message.addProperty("H", hubName);
        message.addProperty("M", method);
        message.add("A", gson.toJsonTree(args));
        message.addProperty("I", String.valueOf(callId.incrementAndGet()));
        background(() -> {
            E result;
            try {
                if (id == null) {
                    throw new IOException("The connection is not started");
                }
                JsonObject reply = post("send", id, message, CALL_TIMEOUT).getAsJsonObject();
                if (reply.has("E")) {
                    throw new IOException(reply.get("E").getAsString());
                }
                result = gson.fromJson(reply.get("R"), resultClass);
            } catch (Exception e) {
                future.triggerError(e);
                return;
            }
            future.setResult(result);
        });
        return future;
    }

    private void poll(String id) {
        while (id.equals(connectionId)) {
            JsonElement messages;
            try {
                messages = post("poll", id, new JsonObject(), POLL_TIMEOUT);
            } catch (Exception e) {
                // A failed poll ends the connection at once: the state goes to Disconnected, then
                // the error and closed handlers run, and Reconnecting is never entered. The legacy
                // client instead moves a connected session to Reconnecting and retries its
                // transport before giving up.
                if (id.equals(connectionId)) {
                    connectionId = null;
                    onFailure(e);
                    if (closedHandler != null) {
                        closedHandler.run();
                    }
                }
                return;
            }
            for (JsonElement element : messages.getAsJsonArray()) {
                JsonObject message = element.getAsJsonObject();
                HubProxy proxy = proxies.get(message.get("H").getAsString().toLowerCase(Locale.ROOT));
                try {
                    if (proxy != null) {
                        proxy.onEvent(message.get("M").getAsString(), message.getAsJsonArray("A"));
                    }
                } catch (RuntimeException e) {
                    log("event handler failed: " + e, LogLevel.Critical);
                    if (errorHandler != null) {
                        errorHandler.onError(e);
                    }
                }
            }
        }
    }

    private JsonElement post(String action, String id, JsonObject body, int timeout) throws IOException {
        String target = url + "/" + action + "?id=" + (id != null ? id : "") + (queryString != null ? "&" + queryString : "");
        log("POST " + target + " " + body, LogLevel.Verbose);
        return JsonParser.parseString(Platform.getComponent().post(target, body.toString(), timeout));
    }

    private void onFailure(Throwable e) {
        log("connection failed: " + e, LogLevel.Critical);
        setState(ConnectionState.Disconnected);
        if (errorHandler != null) {
            errorHandler.onError(e);
        }
    }

    private void setState(ConnectionState newState) {
        ConnectionState oldState = state;
        state = newState;
        if (oldState != newState && stateChangedHandler != null) {
            stateChangedHandler.stateChanged(oldState, newState);
        }
    }

    private void log(String message, LogLevel level) {
        if (logger != null) {
            logger.log(message, level);
        }
    }

    private static void background(Runnable task) {
        Thread thread = new Thread(task, "SignalR");
        thread.setDaemon(true);
        thread.start();
    }
}
