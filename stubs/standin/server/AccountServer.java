// Stand-in for the personal account server (the real one keeps the users' accounts and is not part
// of this project): JSON-RPC 2.0 over "POST /" on this machine, accounts kept in memory. Each login
// hands out a telematics session and adds it to the TelematicsState of the stand-in telematics
// server. The confirmation codes, which the real server sends by SMS or e-mail, are printed and
// can be read with lastCode(login). Error codes: 3 unknown login, 4 login taken, 5 wrong password,
// 6 wrong session, 10 wrong code, 11 code no longer valid (unknown request or 3 wrong tries).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccountServer {
    public static final int DEFAULT_PORT = 18081;
    public static final String DEMO_LOGIN = "demo";
    private static final int MAX_TRIES = 3;

    private static class Account {
        /**
         * The account's name at the telematics server; it stays when the login changes.
         */
        final String id;
        String login;
        String password;
        final JsonObject profile = new JsonObject();
        byte[] avatar;
        String pushToken;

        Account(String login, String password) {
            this.id = login;
            this.password = password;
            this.profile.addProperty("profile_id", UUID.randomUUID().toString());
            setLogin(login);
        }

        void setLogin(String login) {
            this.login = login;
            boolean email = login.contains("@");
            profile.addProperty(email ? "email" : "mobile", login);
            profile.addProperty(email ? "email_exist" : "mobile_exist", true);
        }
    }

    /**
     * A code sent to a login: for a new account, a new login of an account, or a password restore.
     */
    private static class CodeRequest {
        final String flow;
        final String login;
        final Account account;
        final String tempToken = UUID.randomUUID().toString();
        final String requestId = UUID.randomUUID().toString();
        String code;
        int wrongTries;
        boolean confirmed;

        CodeRequest(String flow, String login, Account account) {
            this.flow = flow;
            this.login = login;
            this.account = account;
        }
    }

    private static class Fault extends RuntimeException {
        final int code;

        Fault(int code) {
            super("error " + code);
            this.code = code;
        }
    }

    private final TelematicsState telematics;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, CodeRequest> requests = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    public AccountServer(TelematicsState telematics) {
        this.telematics = telematics;
        addAccount(DEMO_LOGIN, DEMO_LOGIN);
    }

    /**
     * An account that can log in at once.
     */
    public synchronized void addAccount(String login, String password) {
        accounts.put(login, new Account(login, password));
    }

    /**
     * The last code sent to the login, as the SMS or e-mail would carry it; null if none.
     */
    public synchronized String lastCode(String login) {
        return codes.get(login);
    }

    /**
     * The avatar image last set by the account, as it arrived; null if none.
     */
    public synchronized byte[] avatar(String login) {
        return accounts.get(login).avatar;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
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
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        try {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            reply.add("id", request.get("id"));
            reply.add("result", call(request.get("method").getAsString(), request.getAsJsonObject("params")));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e instanceof Fault ? ((Fault) e).code : -32600);
            error.addProperty("message", e.toString());
            reply.add("error", error);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String string(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private Account account(String login) {
        Account account = accounts.get(login);
        if (account == null) {
            throw new Fault(3);
        }
        return account;
    }

    private Account sessionAccount(JsonObject params) {
        Account account = sessions.get(string(params, "session"));
        if (account == null) {
            throw new Fault(6);
        }
        return account;
    }

    private static void checkPassword(Account account, String password) {
        if (!account.password.equals(password)) {
            throw new Fault(5);
        }
    }

    private void checkFree(String login) {
        if (login == null || login.isEmpty() || accounts.containsKey(login)) {
            throw new Fault(4);
        }
    }

    private JsonObject startSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        telematics.addSession(token, account.id);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("login", account.login);
        return result;
    }

    private JsonObject sendCode(CodeRequest request) {
        request.code = String.format("%04d", random.nextInt(10000));
        request.wrongTries = 0;
        requests.put(request.requestId, request);
        codes.put(request.login, request.code);
        System.out.println("Code for " + request.login + ": " + request.code);
        JsonObject result = new JsonObject();
        result.addProperty("temp_token", request.tempToken);
        result.addProperty("request_id", request.requestId);
        result.addProperty("login", request.login);
        return result;
    }

    private CodeRequest confirm(JsonObject params) {
        CodeRequest request = requests.get(string(params, "request_id"));
        if (request == null || request.wrongTries >= MAX_TRIES) {
            throw new Fault(11);
        }
        if (!request.code.equals(string(params, "code"))) {
            throw new Fault(++request.wrongTries >= MAX_TRIES ? 11 : 10);
        }
        request.confirmed = true;
        return request;
    }

    private static JsonObject with(JsonObject result, String name, String value) {
        result.addProperty(name, value);
        return result;
    }

    synchronized JsonElement call(String method, JsonObject params) {
        Account account;
        switch (method) {
            case "login":
                account = account(string(params, "login"));
                checkPassword(account, string(params, "password"));
                return startSession(account);
            case "demoLogin":
                account = account(DEMO_LOGIN);
                return with(startSession(account), "password", account.password);
            case "loginWithToken":
                account = sessionAccount(params);
                if (!account.login.equals(string(params, "login"))) {
                    throw new Fault(3);
                }
                return startSession(account);
            case "register":
                checkFree(string(params, "login"));
                return sendCode(new CodeRequest("RegistrationIlk", string(params, "login"),
                        new Account(string(params, "login"), string(params, "password"))));
            case "sendRestoreCode":
                account = account(string(params, "login"));
                return sendCode(new CodeRequest("ForgotPassword", account.login, account));
            case "changeLogin":
                account = sessionAccount(params);
                if (string(params, "password") != null) {
                    checkPassword(account, string(params, "password"));
                }
                checkFree(string(params, "login"));
                return sendCode(new CodeRequest("ModifyLogin", string(params, "login"), account));
            case "resendCode":
                for (CodeRequest request : requests.values()) {
                    if (request.tempToken.equals(string(params, "temp_token"))) {
                        return sendCode(request);
                    }
                }
                throw new Fault(11);
            case "confirmCode":
                CodeRequest request = confirm(params);
                account = request.account;
                if ("RegistrationIlk".equals(request.flow)) {
                    requests.remove(request.requestId);
                    checkFree(account.login);
                    accounts.put(account.login, account);
                    return startSession(account);
                } else if ("ModifyLogin".equals(request.flow)) {
                    requests.remove(request.requestId);
                    checkFree(request.login);
                    accounts.remove(account.login);
                    account.setLogin(request.login);
                    accounts.put(account.login, account);
                }
                return with(new JsonObject(), "login", account.login);
            case "restorePassword":
                for (CodeRequest restore : requests.values()) {
                    if (restore.confirmed && "ForgotPassword".equals(restore.flow)
                            && restore.login.equals(string(params, "login"))
                            && restore.code.equals(string(params, "code"))) {
                        requests.remove(restore.requestId);
                        restore.account.password = string(params, "password");
                        return startSession(restore.account);
                    }
                }
                throw new Fault(11);
            case "changePassword":
                account = sessionAccount(params);
                checkPassword(account, string(params, "old_password"));
                account.password = string(params, "new_password");
                return new JsonPrimitive(true);
            case "getPersonalData":
                return sessionAccount(params).profile;
            case "setNickname":
                account = sessionAccount(params);
                account.profile.addProperty("nick_name", string(params, "nick_name"));
                return account.profile;
            case "setAvatar":
                account = sessionAccount(params);
                account.avatar = Base64.getDecoder().decode(string(params, "image"));
                account.profile.addProperty("image_id", UUID.randomUUID().toString());
                return account.profile;
            case "setPushToken":
                sessionAccount(params).pushToken = string(params, "push_token");
                return new JsonPrimitive(true);
            case "logout":
                sessionAccount(params);
                sessions.remove(string(params, "session"));
                return new JsonPrimitive(true);
            case "removeAccount":
                Account removed = sessionAccount(params);
                checkPassword(removed, string(params, "password"));
                accounts.remove(removed.login);
                sessions.values().removeIf(a -> a == removed);
                return new JsonPrimitive(true);
            case "requestNilkRegistration":
                account = new Account("nilk-" + UUID.randomUUID(), UUID.randomUUID().toString());
                accounts.put(account.login, account);
                return with(startSession(account), "password", account.password);
            default:
                throw new Fault(-32601);
        }
    }

    /**
     * Runs this server and the telematics server with one shared state.
     */
    public static void main(String[] args) throws IOException {
        TelematicsState state = new TelematicsState();
        new TelematicsServer(state).start(TelematicsServer.DEFAULT_PORT);
        new AccountServer(state).start(DEFAULT_PORT);
        new MailServer().start(MailServer.DEFAULT_PORT);
    }
}
