// Stand-in for the telematics server's SignalR hub. It answers the stand-in SignalR client
// (stubs/microsoft/aspnet/signalr/client/hubs/HubConnection) over HTTP with JSON, keeps each
// device's state, changes it as a command says, applies task commands to the server's task list
// and pushes "Event" messages (one JSON string each) to the connected clients: the new
// device_state, then command_completion. A command state carries a result code, which the app's
// screens read as a failure unless it is "system.Ok" and its command dialog shows in place of the
// completion: so one goes out only when the server refuses a command, with the reason's code
// ("field.Reason"), and that command never reaches the car.
// Register it on the server with createContext("/signalr", hub).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Hub implements HttpHandler {
    private static final long POLL_WAIT_SECONDS = 10;
    /**
     * Commands the server applies to its task list (TelematicsState) as their REST endpoints do.
     */
    static final List<String> TASK_COMMANDS = Arrays.asList("AddTask", "ModifyTask", "DeleteTask");
    /**
     * The server's own command that passes task changes made over REST on to the car.
     */
    static final String CHANGE_TASK_SETTINGS = "ChangeTaskSettings";
    /**
     * Command, the device state field it sets, the value. Other commands (settings, tasks,
     * prolongations, requests) complete without changing the state.
     */
    private static final String[][] EFFECTS = {
            {"GuardOn", "guard", "SafeGuardOn"}, {"GuardOff", "guard", "SafeGuardOff"},
            {"AlarmOn", "alarm", "On"}, {"AlarmOff", "alarm", "Off"},
            {"AutolaunchOn", "autolaunch", "EnabledStarted"}, {"AutolaunchOff", "autolaunch", "Enabled"},
            {"HeaterOn", "heater", "EnabledStarted"}, {"HeaterOff", "heater", "Enabled"},
            {"PreHeatOn", "heater_in_preheat_mode_is_active", "Yes"}, {"PreHeatOff", "heater_in_preheat_mode_is_active", "No"},
            {"FanOn", "fan", "EnabledStarted"}, {"FanOff", "fan", "Enabled"},
            {"ParkingSearchOn", "parking_search", "On"}, {"ParkingSearchOff", "parking_search", "Off"},
            {"GsmBlockOn", "gsm_block", "OnWithEngineLocked"}, {"GsmBlockOff", "gsm_block", "Off"},
            {"ValetOn", "valet", "On"}, {"ValetOff", "valet", "Off"},
            {"VideoRecorderOn", "dvr", "On"}, {"VideoRecorderOff", "dvr", "Off"},
            {"AllSensorsTillGuardOn", "all_sensors", "On"}, {"AllSensorsTillGuardOff", "all_sensors", "Off"},
            {"TrunkOpen", "trunk", "Open"}, {"TrunkClose", "trunk", "Closed"},
            {"SeasonalComfortOn", "seasonal_comfort", "On"}, {"SeasonalComfortOff", "seasonal_comfort", "Off"},
            {"SoundAlarmOn", "siren_enabled", "On"}, {"SoundAlarmOff", "siren_enabled", "Off"},
            {"AutoCheckErrorOn", "auto_check_errors", "On"}, {"AutoCheckErrorOff", "auto_check_errors", "Off"},
    };

    private final String hubName;
    private final TelematicsState server;
    private final Map<Long, JsonObject> states = new ConcurrentHashMap<>();
    private final Map<String, BlockingQueue<JsonObject>> clients = new ConcurrentHashMap<>();
    private final Map<String, String> failures = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> received = new ConcurrentHashMap<>();

    public Hub(String hubName, TelematicsState server) {
        this.hubName = hubName;
        this.server = server;
    }

    /**
     * The device's state as the hub pushes it (made on first use); the server may fill it in.
     */
    public JsonObject state(long deviceId) {
        return states.computeIfAbsent(deviceId, id -> {
            JsonObject state = new JsonObject();
            state.addProperty("connected", true);
            return state;
        });
    }

    /**
     * The next run of the command fails with this result and changes no state: a car's result
     * (e.g. "timeout_error") comes as its completion, a result code of the server (e.g.
     * "command.CannotQueueCommand") as its command state.
     */
    public void failNext(String command, String result) {
        failures.put(command, result);
    }

    /**
     * The last request of the command that reached the hub (null when none did).
     */
    public JsonObject lastCommand(String command) {
        return received.get(command);
    }

    /**
     * Task changes made over REST go to the car as the server's ChangeTaskSettings command.
     */
    void tasksChanged(long deviceId) {
        broadcast(event(deviceId, "command_completion", pair("command", CHANGE_TASK_SETTINGS, "result", "completed")));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("id=") ? query.substring(3).split("&")[0] : "";
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement reply = null;
        try {
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "connect":
                    String connectionId = UUID.randomUUID().toString();
                    clients.put(connectionId, new LinkedBlockingQueue<>());
                    JsonObject connected = new JsonObject();
                    connected.addProperty("ConnectionId", connectionId);
                    reply = connected;
                    break;
                case "poll":
                    reply = poll(clients.get(id));
                    break;
                case "send":
                    reply = clients.containsKey(id) ? invoke(clients.get(id), JsonParser.parseString(body).getAsJsonObject()) : null;
                    break;
                case "abort":
                    clients.remove(id);
                    reply = new JsonObject();
                    break;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] bytes = reply != null ? reply.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(reply != null ? 200 : 404, reply != null ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonArray poll(BlockingQueue<JsonObject> queue) throws InterruptedException {
        if (queue == null) {
            return null;
        }
        JsonArray messages = new JsonArray();
        JsonObject message = queue.poll(POLL_WAIT_SECONDS, TimeUnit.SECONDS);
        while (message != null) {
            messages.add(message);
            message = queue.poll();
        }
        return messages;
    }

    /**
     * Connect(token, device ids) sends the caller the state of those devices (all when none are
     * named). Any other method is a command: its argument is the request, with device_id.
     */
    private synchronized JsonObject invoke(BlockingQueue<JsonObject> caller, JsonObject message) {
        String method = message.get("M").getAsString();
        JsonArray args = message.getAsJsonArray("A");
        JsonObject reply = new JsonObject();
        reply.add("I", message.get("I"));
        if ("Connect".equals(method)) {
            JsonArray ids = args.size() > 1 && args.get(1).isJsonArray() ? args.get(1).getAsJsonArray() : new JsonArray();
            for (Long deviceId : states.keySet()) {
                if (ids.size() == 0 || ids.contains(new JsonPrimitive(deviceId))) {
                    caller.add(event(deviceId, "device_state", state(deviceId)));
                }
            }
            return reply;
        }
        JsonObject request = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : new JsonObject();
        long deviceId = request.has("device_id") ? request.get("device_id").getAsLong() : 0;
        JsonObject result = new JsonObject();
        result.addProperty("result", "system.Ok");
        reply.add("R", result);
        received.put(method, request);

        String outcome = failures.remove(method);
        if (outcome == null && TASK_COMMANDS.contains(method)) {
            String code = server.handle(method, request).get("result").getAsString();
            outcome = TelematicsState.OK.equals(code) ? null : code;
        }
        if (outcome != null && outcome.contains(".")) {
            broadcast(event(deviceId, "command_state", pair("command", method, "text", outcome)));
            return reply;
        }
        if (outcome == null) {
            outcome = "completed";
            for (String[] effect : EFFECTS) {
                if (effect[0].equals(method)) {
                    state(deviceId).addProperty(effect[1], effect[2]);
                }
            }
            broadcast(event(deviceId, "device_state", state(deviceId)));
        }
        broadcast(event(deviceId, "command_completion", pair("command", method, "result", outcome)));
        return reply;
    }

    private void broadcast(JsonObject message) {
        for (BlockingQueue<JsonObject> queue : clients.values()) {
            queue.add(message);
        }
    }

    private JsonObject event(long deviceId, String key, JsonObject value) {
        JsonObject payload = new JsonObject();
        payload.addProperty("device_id", deviceId);
        payload.add(key, value);
        JsonArray args = new JsonArray();
        args.add(payload.toString());
        JsonObject message = new JsonObject();
        message.addProperty("H", hubName);
        message.addProperty("M", "Event");
        message.add("A", args);
        return message;
    }

    private static JsonObject pair(String key1, String value1, String key2, String value2) {
        JsonObject object = new JsonObject();
        object.addProperty(key1, value1);
        object.addProperty(key2, value2);
        return object;
    }
}
