// Stand-in for the telematics server (the real one commands the cars and is not part of this
// project): its REST endpoints over HTTP on this machine, "POST /<Name>" and "POST /demo/<Name>",
// JSON in and out, answered from a TelematicsState; task changes go on to the car through the hub.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class TelematicsServer {
    public static final int DEFAULT_PORT = 18080;

    private final TelematicsState state;
    private final Hub hub;
    private HttpServer server;

    public TelematicsServer(TelematicsState state) {
        this.state = state;
        this.hub = new Hub("telematicsHub", state);
    }

    public TelematicsState getState() {
        return state;
    }

    public Hub getHub() {
        return hub;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/signalr", hub);
        // The hub holds polls open, so requests are served on several threads
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * The port it listens on (start(0) takes a free one).
     */
    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().replaceFirst("^/(demo/)?", "");
        JsonObject reply = null;
        int status = 404;
        if ("POST".equals(exchange.getRequestMethod())) {
            try {
                JsonObject request = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                reply = state.handle(endpoint, request);
                if (Hub.TASK_COMMANDS.contains(endpoint) && TelematicsState.OK.equals(reply.get("result").getAsString())) {
                    hub.tasksChanged(request.get("device_id").getAsLong());
                }
            } catch (RuntimeException e) {
                status = 400;
            }
        }
        byte[] body = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? status : 200, reply == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new TelematicsServer(new TelematicsState()).start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }
}
