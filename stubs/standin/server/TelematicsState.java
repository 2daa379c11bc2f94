// Stand-in for the telematics server (the real one commands the cars and is not part of this
// project): what it knows about accounts and their units, kept in memory and changed by the
// requests it gets. Tests and runs seed what a car would have produced with the add/set methods.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class TelematicsState {
    static final String OK = "system.Ok";
    /**
     * Dates on the wire; strings in it sort by time.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    static final int TASK_SLOTS = 8;
    static final List<String> ENDPOINTS = Arrays.asList("AddTask", "ConfigureProfile", "ConfigureTrackLogging",
            "ConfigureUserNotifications", "DeleteTask", "GetCustomNotifications", "GetDateTime", "GetDevices",
            "GetEventsByDates", "GetEventsByNumber", "GetLogStatus", "GetPointsOfTracks", "GetTasks", "GetTracks",
            "GetUserNotifications", "GetUserProfiles", "HideDeviceRegistration", "ModifyTask", "RegistrationDevice",
            "RegistrationDeviceFromBridge", "RegistrationDeviceManualSms", "SetCustomNotifications", "SetDateTime",
            "UnregisterDevice");

    /**
     * What one account sees.
     */
    private static class Account {
        final List<JsonObject> devices = new ArrayList<>();
        final List<JsonObject> registrations = new ArrayList<>();
        final JsonObject notifications = new JsonObject();
    }

    /**
     * What one unit has recorded or been told.
     */
    private static class Unit {
        final List<JsonObject> tasks = new ArrayList<>();
        final List<JsonObject> events = new ArrayList<>();
        final List<JsonObject> tracks = new ArrayList<>();
        final JsonObject points = new JsonObject();
        final List<JsonObject> alerts = new ArrayList<>();
        JsonObject profiles = new JsonObject();
        long clockOffset;
        boolean trackLogging;
        String gsmCode;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<Long, Unit> units = new HashMap<>();
    private long lastDeviceId = 1000;

    // --- setup: what the account server and the cars would have produced ---

    /**
     * A telematics session of the account (made on first use).
     */
    public synchronized void addSession(String sessionId, String account) {
        sessions.put(sessionId, accounts.computeIfAbsent(account, a -> new Account()));
    }

    /**
     * A unit of the account; a device without device_id gets a new one, which is returned. Units
     * talk to the server over the internet, so their telematics_mode is on unless given.
     */
    public synchronized long addDevice(String account, String deviceJson) {
        JsonObject device = JsonParser.parseString(deviceJson).getAsJsonObject();
        if (!device.has("telematics_mode")) {
            device.addProperty("telematics_mode", true);
        }
        if (!device.has("device_id")) {
            device.addProperty("device_id", ++lastDeviceId);
        }
        long deviceId = device.get("device_id").getAsLong();
        accounts.computeIfAbsent(account, a -> new Account()).devices.add(device);
        units.put(deviceId, new Unit());
        return deviceId;
    }

    /**
     * Merges fields into a unit's device record (its state, versions ...).
     */
    public synchronized void updateDevice(long deviceId, String json) {
        JsonObject device = findDevice(deviceId);
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> device.add(e.getKey(), e.getValue()));
    }

    public synchronized void addEvent(long deviceId, String eventJson) {
        units.get(deviceId).events.add(JsonParser.parseString(eventJson).getAsJsonObject());
    }

    /**
     * A track with its points (a JSON array).
     */
    public synchronized void addTrack(long deviceId, String trackJson, String pointsJson) {
        Unit unit = units.get(deviceId);
        JsonObject track = JsonParser.parseString(trackJson).getAsJsonObject();
        unit.tracks.add(track);
        unit.points.add(track.get("track_id").getAsString(), JsonParser.parseString(pointsJson));
    }

    /**
     * An alert type of the unit with whom it notifies.
     */
    public synchronized void addAlert(long deviceId, String alertJson) {
        units.get(deviceId).alerts.add(JsonParser.parseString(alertJson).getAsJsonObject());
    }

    /**
     * The unit's imei, notified users (user1..3), SMS phone and message.
     */
    public synchronized void setUserProfiles(long deviceId, String profilesJson) {
        units.get(deviceId).profiles = JsonParser.parseString(profilesJson).getAsJsonObject();
    }

    /**
     * The code the unit sent by SMS to confirm the account's phone (GSM code mode).
     */
    public synchronized void setGsmCode(long deviceId, String code) {
        units.get(deviceId).gsmCode = code;
    }

    /**
     * The car registered by SMS has called in: its registration succeeds and it becomes a device;
     * the registration, finished, is no longer listed.
     */
    public synchronized long completeRegistration(String deviceToken) {
        for (Account account : accounts.values()) {
            for (JsonObject registration : account.registrations) {
                if (deviceToken.equals(string(registration, "device_token"))) {
                    account.registrations.remove(registration);
                    registration.addProperty("registration_state", "Success");
                    JsonObject device = registration.deepCopy();
                    device.addProperty("device_id", ++lastDeviceId);
                    device.addProperty("telematics_mode", true);
                    account.devices.add(device);
                    units.put(lastDeviceId, new Unit());
                    return lastDeviceId;
                }
            }
        }
        throw new IllegalArgumentException("No registration " + deviceToken);
    }

    /**
     * The tasks the unit holds now.
     */
    public synchronized JsonArray tasks(long deviceId) {
        return array(units.get(deviceId).tasks);
    }

    // --- requests ---

    /**
     * The reply to one request, or null for an unknown endpoint.
     */
    public synchronized JsonObject handle(String endpoint, JsonObject request) {
        if (!ENDPOINTS.contains(endpoint)) {
            return null;
        }
        Account account = sessions.get(string(request, "session_id"));
        if (account == null) {
            return result("session_id.WrongSessionId");
        }
        JsonObject reply = result(OK);
        switch (endpoint) {
            case "GetDevices":
                reply.add("devices", array(account.devices));
                reply.add("registrations", array(account.registrations));
                return reply;
            case "GetUserNotifications":
                reply.add("notifications", account.notifications.deepCopy());
                return reply;
            case "ConfigureUserNotifications":
                account.notifications.add(string(request, "type"), copy(request, "type", "sms", "push", "email"));
                return reply;
            case "RegistrationDeviceManualSms":
                return registerBySms(account, request);
            case "RegistrationDeviceFromBridge":
                return registerFromBridge(account, request);
            case "HideDeviceRegistration":
                String token = string(request, "device_token");
                return account.registrations.removeIf(r -> token != null && token.equals(string(r, "device_token")))
                        ? reply : result("device_token.WrongDeviceToken");
            default:
        }
        JsonObject device = request.has("device_id") && !request.get("device_id").isJsonNull()
                ? findDevice(account, request.get("device_id").getAsLong()) : null;
        if (device == null) {
            return result("device_id.WrongDeviceId");
        }
        long deviceId = device.get("device_id").getAsLong();
        Unit unit = units.get(deviceId);
        switch (endpoint) {
            case "UnregisterDevice":
                account.devices.remove(device);
                units.remove(deviceId);
                // the reason tells the app the unit is gone from the account
                reply.addProperty("reason", "Unregistered");
                return reply;
            case "ConfigureProfile":
                JsonObject profile = copy(request, "name", "phone", "color", "custom_fields");
                profile.entrySet().forEach(e -> device.add(e.getKey(), e.getValue()));
                if (request.has("image")) {
                    device.addProperty("image_id", UUID.randomUUID().toString());
                }
                return reply;
            case "RegistrationDevice":
                if (unit.gsmCode != null && !unit.gsmCode.equals(string(request, "code"))) {
                    return result("code.WrongCode");
                }
                device.addProperty("is_gsm_code", false);
                return reply;
            case "GetTasks":
                reply.add("tasks", array(unit.tasks));
                return reply;
            case "AddTask":
                return addTask(unit, runOnceShift(request.getAsJsonObject("task").deepCopy()));
            case "ModifyTask":
                JsonObject task = runOnceShift(request.getAsJsonObject("task").deepCopy());
                int number = task.get("number").getAsInt();
                if (unit.tasks.stream().noneMatch(t -> t.get("number").getAsInt() == number)) {
                    return result("task.WrongTaskNumber");
                }
                unit.tasks.replaceAll(t -> t.get("number").getAsInt() == number ? task : t);
                return reply;
            case "DeleteTask":
                int taskId = request.get("task_id").getAsInt();
                return unit.tasks.removeIf(t -> t.get("number").getAsInt() == taskId) ? reply : result("task.WrongTaskNumber");
            case "GetEventsByDates":
                reply.add("events", array(between(newestFirst(unit.events, "event_date_time"), "event_date_time", "event_date_time",
                        string(request, "start"), string(request, "to"))));
                return reply;
            case "GetEventsByNumber":
                reply.add("events", array(page(newestFirst(unit.events, "event_date_time"), request)));
                return reply;
            case "GetTracks":
                reply.add("tracks", array(between(newestFirst(unit.tracks, "begin_time"), "begin_time", "end_time",
                        string(request, "start"), string(request, "to"))));
                return reply;
            case "GetPointsOfTracks":
                JsonObject points = new JsonObject();
                for (JsonElement id : request.getAsJsonArray("tracks")) {
                    if (unit.points.has(id.getAsString())) {
                        points.add(id.getAsString(), unit.points.get(id.getAsString()).deepCopy());
                    }
                }
                reply.add("points", points);
                return reply;
            case "GetCustomNotifications":
                reply.add("alerts", array(page(unit.alerts, request)));
                return reply;
            case "SetCustomNotifications":
                for (JsonElement alert : request.getAsJsonArray("alerts")) {
                    String code = string(alert.getAsJsonObject(), "alert");
                    unit.alerts.removeIf(a -> code != null && code.equals(string(a, "alert")));
                    unit.alerts.add(alert.getAsJsonObject().deepCopy());
                }
                return reply;
            case "GetUserProfiles":
                unit.profiles.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
                return reply;
            case "GetDateTime":
                reply.addProperty("date_time", format(new Date(System.currentTimeMillis() + unit.clockOffset)));
                reply.addProperty("error", "");
                return reply;
            case "SetDateTime":
                Date date = parse(string(request, "date_time"));
                if (date == null) {
                    return result("date_time.WrongDateTime");
                }
                unit.clockOffset = date.getTime() - System.currentTimeMillis();
                return reply;
            case "GetLogStatus":
                reply.addProperty("enabled", unit.trackLogging);
                return reply;
            case "ConfigureTrackLogging":
                unit.trackLogging = request.get("enabled").getAsBoolean();
                return reply;
            default:
                return null;
        }
    }

    /**
     * A run-once timer runs when its duration has passed: the unit keeps that time as the task's
     * time_shift, which the task list shows.
     */
    private static JsonObject runOnceShift(JsonObject task) {
        if (task.has("run_once") && task.get("run_once").getAsBoolean() && task.has("duration")) {
            task.add("time_shift", task.get("duration"));
        }
        return task;
    }

    /**
     * The first free of the unit's slots becomes the task's number.
     */
    private JsonObject addTask(Unit unit, JsonObject task) {
        for (int number = 1; number <= TASK_SLOTS; number++) {
            int slot = number;
            if (unit.tasks.stream().noneMatch(t -> t.get("number").getAsInt() == slot)) {
                task.addProperty("number", slot);
                unit.tasks.add(task);
                return result(OK);
            }
        }
        return result("task.NoFreeSlot");
    }

    /**
     * The server hands out credentials for the car; the app sends them to the car by SMS, and the
     * car calls in with them (completeRegistration).
     */
    private JsonObject registerBySms(Account account, JsonObject request) {
        JsonObject registration = copy(request, "name", "phone", "color");
        registration.addProperty("device_token", UUID.randomUUID().toString());
        registration.addProperty("registration_state", "InProgress");
        registration.addProperty("registration_time", format(new Date()));
        account.registrations.add(registration);
        JsonObject reply = result(OK);
        reply.addProperty("sms", string(request, "phone"));
        reply.addProperty("login", "u" + Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1000000));
        reply.addProperty("password", UUID.randomUUID().toString().substring(0, 8));
        return reply;
    }

    /**
     * A unit set up by the legacy app already knows its login, so it joins the account at once.
     */
    private JsonObject registerFromBridge(Account account, JsonObject request) {
        JsonObject device = copy(request, "phone", "device_token", "serial_no", "color");
        device.addProperty("name", string(request, "serial_no"));
        device.addProperty("registration_state", "Success");
        device.addProperty("device_id", ++lastDeviceId);
        account.devices.add(device);
        units.put(lastDeviceId, new Unit());
        return result(OK);
    }

    private JsonObject findDevice(long deviceId) {
        for (Account account : accounts.values()) {
            JsonObject device = findDevice(account, deviceId);
            if (device != null) {
                return device;
            }
        }
        throw new IllegalArgumentException("No device " + deviceId);
    }

    private static JsonObject findDevice(Account account, long deviceId) {
        return account.devices.stream().filter(d -> d.get("device_id").getAsLong() == deviceId).findFirst().orElse(null);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items, String dateKey) {
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing((JsonObject o) -> string(o, dateKey), Comparator.nullsFirst(Comparator.naturalOrder())).reversed());
        return sorted;
    }

    /**
     * Items whose time span [beginKey, endKey] meets [start, to]; an item without an end still goes on.
     */
    private static List<JsonObject> between(List<JsonObject> items, String beginKey, String endKey, String start, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            String begin = string(item, beginKey);
            String end = string(item, endKey);
            if (begin != null && (to == null || begin.compareTo(to) <= 0) && (start == null || end == null || end.compareTo(start) >= 0)) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * "limit" items from the 1-based "offset".
     */
    private static List<JsonObject> page(List<JsonObject> items, JsonObject request) {
        int from = Math.max(0, request.get("offset").getAsInt() - 1);
        int to = Math.min(items.size(), from + request.get("limit").getAsInt());
        return from < to ? items.subList(from, to) : new ArrayList<>();
    }

    private static JsonObject result(String result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        return reply;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
        return to;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(i -> array.add(i.deepCopy()));
        return array;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ROOT).format(date);
    }

    private static Date parse(String date) {
        try {
            return date == null ? null : new SimpleDateFormat(DATE_FORMAT, Locale.ROOT).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
