/*
 * Every public method builds its JSON params and hands them to call(), which sends one request and
 * routes the parsed reply or error code to the two lambdas given with it. Calls made for a
 * logged-in account add the stored session token through sessionParams. Replies that open a
 * session go through startSession, which saves the new token and sets userName; logout and account
 * removal clear this state through endSession. Registration, login change and password restore
 * take two steps: the first reply hands request_id and temp_token to the caller's code-sent
 * callback, and a confirmCode or restorePassword call with the user's code finishes the change.
 * The password field carries a password across these steps for confirmRegistration and
 * loginWithToken, and changePassword resets it.
 */
package lib.app.core.repository.auth;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import app.telematics.repository.DeviceAccessRepository;
import app.telematics.repository.TelematicsRepository;
import core.data.api.account.RemoveIlkView;
import lib.app.core.util.SessionStore;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;
import timber.log.Timber;

import ru.dranovik.prizrak.analytics.FirebaseTracker;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;

/**
 * Client of the personal account server: JSON-RPC 2.0 over HTTP POST to authBaseUrl. Each login
 * puts the telematics session the server hands out into the settings store, from where the
 * telematics requests take it. Callbacks run on the main thread. Error codes are the server's
 * (see ru.dranovik.tecapi.api.jsonrpc.entity.Error); -1 means the server was not reached.
 */
public class AuthService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Delivered by call() both for transport failures and for replies that cannot be parsed as a
     * JSON object.
     */
    private static final int NOT_CONNECTED = -1;
    /**
     * Only these two codes turn a stored-credential login into onLoginRequired; see
     * login(AuthListener).
     */
    private static final int WRONG_LOGIN = 3;
    private static final int WRONG_PASSWORD = 5;

    private final Application application;
    private final TelematicsRepository telematicsRepository;
    private final SessionStore session;
    private final String url;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * OkHttp runs its callbacks on its own threads, so every outcome is posted through this
     * main-looper handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Gives each request a distinct JSON-RPC id starting at 1; replies are not matched by it,
     * since each OkHttp call has its own callback.
     */
    private final AtomicInteger requestIds = new AtomicInteger();

    /**
     * The login of the current session, and the password of a registration or login change in
     * progress (the stored one is used when none is set).
     */
    private String userName;
    private String password;
    /**
     * Last profile reply, replaced by the getPersonalData, setNickname and setAvatar replies and
     * cleared by endSession.
     */
    private PersonalData personalData;

    public AuthService(Application application, TelematicsRepository telematicsRepository,
                       DeviceAccessRepository deviceAccessRepository, SessionStore session,
                       String authBaseUrl, FirebaseTracker analytics) {
        this.application = application;
        this.telematicsRepository = telematicsRepository;
        this.session = session;
        this.url = authBaseUrl;
    }

    private interface Reply {
        void onResult(JsonObject result);
    }

    private interface Failure {
        void onError(int code);
    }

    private interface CodeSent {
        void onCodeSent(String tempToken, String requestId, String login);
    }

    /**
     * A confirmation code was sent: the reply names the request the code confirms.
     */
    private static Reply codeSent(CodeSent callback) {
        // Missing or JSON-null fields reach the callback as null through get().
        return result -> callback.onCodeSent(get(result, "temp_token"), get(result, "request_id"),
                get(result, "login"));
    }

    private PersonalData keepProfile(JsonObject result) {
        // The assignment inside the return caches the parsed profile and hands that same object to
        // the callback.
        return personalData = gson.fromJson(result, PersonalData.class);
    }

    /**
     * Sends one call; the reply or the error code is delivered on the main thread.
     */
    private void call(String method, JsonObject params, Reply reply, Failure failure) {
        JsonObject body = new JsonObject();
        body.addProperty("jsonrpc", "2.0");
        body.addProperty("id", requestIds.incrementAndGet());
        body.addProperty("method", method);
        body.add("params", params);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JSON, body.toString())).build();
        // enqueue is asynchronous, so this method returns before any reply arrives.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.w(e, "%s failed", method);
                mainHandler.post(() -> failure.onError(NOT_CONNECTED));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JsonObject answer;
                try {
                    answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                } catch (IOException | RuntimeException e) {
                    // A parse failure goes through onFailure, so the caller sees -1, the same code
                    // as no connection, and the cause is logged there.
                    onFailure(call, new IOException(e));
                    return;
                } finally {
                    // The finally block closes the response even when parsing throws, before the
                    // early return takes effect.
                    response.close();
                }
                if (answer.has("error")) {
                    // A JSON-RPC error object: its numeric code goes to the failure lambda on the
                    // main thread.
                    int code = answer.getAsJsonObject("error").get("code").getAsInt();
                    mainHandler.post(() -> failure.onError(code));
                } else {
                    JsonElement result = answer.get("result");
                    // A JSON null or primitive result becomes an empty object, so reply handlers
                    // read nulls through get() instead of failing.
                    JsonObject object = result.isJsonObject() ? result.getAsJsonObject() : new JsonObject();
                    mainHandler.post(() -> reply.onResult(object));
                }
            }
        });
    }

    /**
     * Arguments alternate name and value: params("login", "a", "password", "b") gives
     * {"login":"a","password":"b"}; a null value is added as JSON null, and an odd count throws on
     * the last name.
     */
    private static JsonObject params(String... namesAndValues) {
        JsonObject params = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    private JsonObject sessionParams(String... namesAndValues) {
        JsonObject params = params(namesAndValues);
        // The token saved by the last startSession goes with each call made for the logged-in
        // account.
        params.addProperty("session", session.getAuthToken());
        return params;
    }

    private static String get(JsonObject result, String name) {
        JsonElement value = result.get(name);
        // Missing keys and JSON null both give null; a number comes back as its text.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * A value the settings store keeps under its own key ("login", "password", "pending_password").
     */
    private String stored(String key) {
        return session.getPreferences().getString(key, null);
    }

    private void startSession(JsonObject result, String login) {
        // Whatever token the reply holds, null included, becomes the store's auth token that
        // sessionParams sends next.
        session.setAuthToken(get(result, "token"));
        userName = login;
    }

    private void endSession() {
        // Clears stored credentials, the session, cached devices and the in-memory profile and
        // login; the password field is left as it is.
        session.saveCredentials(null, null);
        session.clearSession();
        telematicsRepository.clearDeviceCache();
        personalData = null;
        userName = null;
    }

    private static String loginOf(String phone, String login) {
        // An empty login counts as none: loginOf(p, "") returns p, and loginOf(p, "name") returns
        // "name".
        return login != null && !login.isEmpty() ? login : phone;
    }

    /**
     * Logs in with the stored credentials. Without them, or when the server rejects them, the user
     * has to log in anew.
     */
    public void login(AuthListener listener) {
        String login = stored("login");
        String storedPassword = stored("password");
        if (login == null || storedPassword == null) {
            // Posted rather than called directly, so this outcome also arrives on the main thread
            // after login() returns, like the server outcomes.
            mainHandler.post(listener::onLoginRequired);
            return;
        }
        call("login", params("login", login, "password", storedPassword), result -> {
            startSession(result, login);
            listener.onLoginSuccessful();
        }, code -> {
            // Other codes, -1 included, go to onLoginError, so a network failure does not ask the
            // user to log in anew.
            if (code == WRONG_LOGIN || code == WRONG_PASSWORD) {
                listener.onLoginRequired();
            } else {
                listener.onLoginError(code);
            }
        });
    }

    public void login(String phone, String login, String password, boolean emailLogin,
                      LoginCallback callback) {
        // emailLogin picks which value is sent and kept as userName; the other one is ignored.
        String name = emailLogin ? login : phone;
        call("login", params("login", name, "password", password), result -> {
            startSession(result, name);
            // No credentials are written to the store here; the callback only receives the name
            // and password.
            callback.onLoginSuccess(name, password);
        }, callback::onError);
    }

    /**
     * Logs in to the demo account, whose devices come from the demo server.
     */
    public void startLogin(LoginCallback callback) {
        call("demoLogin", params(), result -> {
            // The demo flag is set before the session starts, so it is already on when
            // onLoginSuccess runs.
            session.setDemoActive(true);
            startSession(result, get(result, "login"));
            callback.onLoginSuccess(get(result, "login"), get(result, "password"));
        }, callback::onError);
    }

    /**
     * Renews the session of a logged-in account, e.g. after its login was changed.
     */
    public void loginWithToken(String token, String userName, LoginCallback callback) {
        // The given token is sent as the session; the new token in the reply replaces it in the
        // store.
        call("loginWithToken", params("session", token, "login", userName), result -> {
            startSession(result, userName);
            // Reports the password from a login change in progress when one is set, otherwise the
            // stored one.
            callback.onLoginSuccess(userName, password != null ? password : stored("password"));
        }, callback::onError);
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void register(String phone, String login, String password, boolean emailLogin,
                         RegistrationCallback callback) {
        // Kept so confirmRegistration can save it with the login the server confirms.
        this.password = password;
        call("register", params("login", emailLogin ? login : phone, "password", password),
                codeSent(callback::onRegistration), callback::onError);
    }

    /**
     * Confirming a registration logs the new account in.
     */
    public void confirmRegistration(String code, String requestId, ConfirmResultCallback callback) {
        call("confirmCode", params("request_id", requestId, "code", code), result -> {
            String login = get(result, "login");
            startSession(result, login);
            // Falls back to the stored pending_password when the password field is null.
            session.saveCredentials(login, password != null ? password : stored("pending_password"));
            callback.onConfirmResult(true);
        }, callback::onError);
    }

    public void resendRegistrationCode(String login, String tempToken, RegistrationCallback callback) {
        // Takes the temp_token that the first register reply handed to onRegistration.
        call("resendCode", params("login", login, "temp_token", tempToken),
                codeSent(callback::onRegistration), callback::onError);
    }

    public void sendRestoreCode(String login, ForgotPasswordCallback callback) {
        call("sendRestoreCode", params("login", login),
                codeSent(callback::onForgotPassword), callback::onError);
    }

    public void resendForgotPasswordCode(String login, ForgotPasswordCallback callback) {
        // Resending makes the same call as the first send, with no temp token.
        sendRestoreCode(login, callback);
    }

    public void confirmForgotPassword(String requestId, String code, ForgotPasswordResultCallback callback) {
        // Only checks the code; restorePassword later takes the code again along with the new
        // password.
        call("confirmCode", params("request_id", requestId, "code", code),
                result -> callback.onForgotPasswordResult(true), callback::onError);
    }

    /**
     * Sets the new password with the confirmed code and logs in with it.
     */
    public void restorePassword(String login, String code, String newPassword, LoginCallback callback) {
        call("restorePassword", params("login", login, "code", code, "password", newPassword), result -> {
            // The login argument becomes userName and newPassword goes to the callback; nothing is
            // written to the store here.
            startSession(result, login);
            callback.onLoginSuccess(login, newPassword);
        }, callback::onError);
    }

    public void changeLogin(String phone, String login, String password, ModifyLoginCallback callback) {
        // Kept so a following loginWithToken reports this password.
        this.password = password;
        // Carries the stored session token, so the account has to be logged in.
        call("changeLogin", sessionParams("login", loginOf(phone, login), "password", password),
                codeSent(callback::onModifyLogin), callback::onError);
    }

    /**
     * Changes the login of the account the session token belongs to, without the password.
     */
    public void modifyLogin(String phone, String login, String token, ModifyLoginCallback callback) {
        // Same server method as changeLogin, but the token is passed in and no password is sent or
        // kept.
        call("changeLogin", params("session", token, "login", loginOf(phone, login)),
                codeSent(callback::onModifyLogin), callback::onError);
    }

    public void resendModifyLoginCode(String login, String tempToken, ModifyLoginCallback callback) {
        call("resendCode", params("login", login, "temp_token", tempToken),
                codeSent(callback::onModifyLogin), callback::onError);
    }

    public void confirmModifyLogin(String requestId, String code, String login,
                                   ContactChangedCallback callback) {
        call("confirmCode", params("request_id", requestId, "code", code, "login", login), result -> {
            // userName follows the login in the server's reply, not the login argument.
            userName = get(result, "login");
            // the next logins (e.g. of the profile shown again) go with the new login
            session.saveCredentials(userName, stored("password"));
            callback.onContactChanged(true);
        }, callback::onError);
    }

    public void changePassword(String oldPassword, String newPassword, PasswordCallback callback) {
        JsonObject params = sessionParams("old_password", oldPassword, "new_password", newPassword);
        call("changePassword", params, result -> {
            // Saved under the stored login, and the in-progress password is cleared so later
            // loginWithToken calls report the new stored one.
            session.saveCredentials(stored("login"), newPassword);
            password = null;
            callback.onPasswordChanged(true);
        }, callback::onError);
    }

    public void requestPersonalData(ProfileCallback callback) {
        // The reply is parsed and cached by keepProfile before the callback receives it.
        call("getPersonalData", sessionParams(),
                result -> callback.onGetPersonalDataResult(keepProfile(result)), callback::onError);
    }

    /**
     * The personal data last received, or null.
     */
    public PersonalData getPersonalData() {
        return personalData;
    }

    public void updateNickname(String nickName, NicknameCallback callback) {
        call("setNickname", sessionParams("nick_name", nickName),
                result -> callback.onNicknameChanged(keepProfile(result)), callback::onError);
    }

    public void uploadAvatar(Uri image, ProfileUpdateCallback callback) {
        String data;
        try (InputStream in = application.getContentResolver().openInputStream(image)) {
            // The whole image is read into memory and Base64-encoded without line breaks, so it
            // travels as one JSON string.
            data = Base64.encodeToString(Okio.buffer(Okio.source(in)).readByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "avatar not read");
            // 0: not a server code, shown as the general error
            mainHandler.post(() -> callback.onError(0));
            return;
        }
        call("setAvatar", sessionParams("image", data),
                result -> callback.onProfileUpdated(keepProfile(result)), callback::onError);
    }

    public void registerPushToken(String token) {
        // Success is ignored and a failure is only logged; no caller learns the outcome.
        call("setPushToken", sessionParams("push_token", token), result -> { },
                code -> Timber.w("push token not sent: %d", code));
    }

    /**
     * The local session ends even when the server cannot be told.
     */
    public void logout(ProfileRefreshCallback callback) {
        call("logout", sessionParams(), result -> {
            endSession();
            callback.onLogout();
        }, code -> {
            endSession();
            callback.onLogout();
        });
    }

    public void removeProfile(String password, RemoveIlkView view) {
        // Unlike logout, a failure keeps the session and passes the server code to showMessage.
        call("removeAccount", sessionParams("password", password), result -> {
            endSession();
            view.onSuccess();
        }, view::showMessage);
    }

    /**
     * Makes an account without identification (NILK) for registering devices and logs it in.
     */
    public void requestNilkRegistration(String title, AuthCallback callback) {
        call("requestNilkRegistration", params("title", title), result -> {
            // The new account is logged in before its generated login and password reach the
            // callback; they are not saved here.
            startSession(result, get(result, "login"));
            callback.onCredentials(get(result, "login"), get(result, "password"));
        }, callback::onErrorCode);
    }
}
