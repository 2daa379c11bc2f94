/*
 * Every value lives in one preferences file opened again on each call, so the store keeps no state
 * of its own beyond the context and a Gson instance. Reads return the stored value or a default:
 * null for strings, false for flags, 0 for device ids, -1 for the SIM slot. Writes of single
 * values use apply. Many public methods are aliases that delegate to one key, so callers using
 * different names share one value. Lists and maps are cached as Gson JSON strings, and the two
 * read-modify-write methods, putCachedGeo and log, are synchronized on the instance.
 */
package lib.app.core.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Geo;

/**
 * Session and settings store over the private preferences file "SessionPrefs". Keeps the session
 * token, the account credentials, the confirmation flow in progress, the current device, the SMS
 * and demo modes and the device caches. clearSession() drops the session and the flow state but
 * keeps the credentials, the modes, the current device and the caches.
 */
public class SessionStore {
    /**
     * Preference keys, each naming one entry in SessionPrefs; renaming a key leaves values already
     * stored under the old name unread.
     */
    private static final String KEY_TOKEN = "session_token";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LKID = "lkid";
    private static final String KEY_ILK = "ilk";
    private static final String KEY_SMS_MODE = "sms_mode";
    private static final String KEY_DEMO = "demo";
    private static final String KEY_CURRENT_DEVICE = "current_device_id";
    private static final String KEY_REGISTERING_DEVICE = "registering_device_id";
    private static final String KEY_RESET_PENDING = "reset_pending";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_SIM_SLOT = "sim_slot";
    private static final String KEY_CONFIRM_TOKEN = "confirm_token";
    private static final String KEY_CONFIRM_REQUEST = "confirm_request_id";
    private static final String KEY_CONFIRM_LOGIN = "confirm_login";
    /**
     * isConfirmationPending tests only whether this entry exists, so it must be removed together
     * with the other confirmation keys.
     */
    private static final String KEY_FLOW = "confirm_flow";
    private static final String KEY_RESTORE_CODE = "restore_code";
    private static final String KEY_PENDING_LOGIN = "pending_login";
    private static final String KEY_PENDING_PASSWORD = "pending_password";
    private static final String KEY_LOGIN_FLOW = "login_flow_started";
    private static final String KEY_IMPORTING = "importing";
    private static final String KEY_DEVICES = "cached_devices";
    private static final String KEY_REGISTRATIONS = "cached_registrations";
    private static final String KEY_GEOS = "cached_geos";
    private static final String KEY_LOG = "debug_log";
    /**
     * The debug log keeps only its newest characters.
     */
    private static final int MAX_LOG_LENGTH = 64 * 1024;

    /**
     * Holds the Application passed in, so the store can live as long as the app.
     */
    private final Context context;
    private final Gson gson = new Gson();

    public SessionStore(Application application) {
        context = application;
    }

    /**
     * Shared with DeviceAccessRepository and StateMapper, which keep their per-device values here.
     */
    public SharedPreferences getPreferences() {
        // Android returns the same preferences instance for a name within the process, so values
        // written here or by other users of this file are seen by all.
        return context.getSharedPreferences("SessionPrefs", Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        // A missing key reads as null, which the null checks below rely on.
        return getPreferences().getString(key, null);
    }

    private void put(String key, String value) {
        // apply updates the in-memory value at once and persists it in the background, so a read
        // right after sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    private void put(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    // Session

    public void setAuthToken(String token) {
        // Putting null removes the key, so setAuthToken(null) makes isAuthorized false.
        put(KEY_TOKEN, token);
    }

    public String getAuthToken() {
        return getString(KEY_TOKEN);
    }

    public String getToken() {
        return getAuthToken();
    }

    public boolean isAuthorized() {
        // Tests only that a token is stored, not that the server still accepts it.
        return getAuthToken() != null;
    }

    /**
     * A session of an identified personal account (ILK). A NILK account or SMS mode is not one.
     */
    public boolean isLoggedIn() {
        // For example, after trackCredentials the ILK flag is false, so this is false even while a
        // token is stored.
        return isIlk() && isAuthorized();
    }

    public boolean isIlk() {
        // Defaults to false, so the account counts as NILK until saveCredentials or
        // setRegistered(true) sets the flag.
        return getPreferences().getBoolean(KEY_ILK, false);
    }

    public boolean isLkActive() {
        // True once a login and a password are both stored, whether saveCredentials or
        // trackCredentials stored them.
        return hasCredentials();
    }

    public boolean isEnabled() {
        return isLoggedIn();
    }

    public void setRegistered(boolean registered) {
        put(KEY_ILK, registered);
    }

    public void clearSession() {
        // One editor removes all these keys in a single apply. The ILK flag, credentials, lkid,
        // SMS and demo modes, current device, SIM slot, first-launch and import flags, caches and
        // log stay.
        getPreferences().edit()
                .remove(KEY_TOKEN)
                .remove(KEY_RESET_PENDING)
                .remove(KEY_CONFIRM_TOKEN)
                .remove(KEY_CONFIRM_REQUEST)
                .remove(KEY_CONFIRM_LOGIN)
                .remove(KEY_FLOW)
                .remove(KEY_RESTORE_CODE)
                .remove(KEY_PENDING_LOGIN)
                .remove(KEY_PENDING_PASSWORD)
                .remove(KEY_LOGIN_FLOW)
                .remove(KEY_REGISTERING_DEVICE)
                .apply();
    }

    public void clear() {
        clearSession();
    }

    public boolean isResetPending() {
        return getPreferences().getBoolean(KEY_RESET_PENDING, false);
    }

    public void setResetPending(boolean resetPending) {
        put(KEY_RESET_PENDING, resetPending);
    }

    /**
     * A pending reset is carried out by the launcher.
     */
    public boolean shouldOpenLauncher() {
        return isResetPending();
    }

    /**
     * Writes everything set so far to disk at once.
     */
    public void save() {
        getPreferences().edit().commit();
    }

    public void commit() {
        save();
    }

    // Credentials

    /**
     * Credentials of the personal account (ILK).
     */
    public void saveCredentials(String login, String password) {
        // The ILK flag goes in the same apply as the credentials, so isLoggedIn turns true as soon
        // as a token is also stored.
        getPreferences().edit()
                .putString(KEY_LOGIN, login)
                .putString(KEY_PASSWORD, password)
                .putBoolean(KEY_ILK, true)
                .apply();
    }

    public void savePassword(String login, String password) {
        saveCredentials(login, password);
    }

    /**
     * Credentials of an account without identification (NILK) and the id it was registered with.
     */
    public void trackCredentials(String login, String password, String lkid) {
        // Overwrites any ILK credentials and clears the ILK flag, so isLoggedIn becomes false even
        // with a token stored, while hasCredentials stays true.
        getPreferences().edit()
                .putString(KEY_LOGIN, login)
                .putString(KEY_PASSWORD, password)
                .putString(KEY_LKID, lkid)
                .putBoolean(KEY_ILK, false)
                .apply();
    }

    public boolean hasCredentials() {
        return getString(KEY_LOGIN) != null && getString(KEY_PASSWORD) != null;
    }

    public String getLkid() {
        return getString(KEY_LKID);
    }

    public void setPendingLogin(String login) {
        // Pending login and password are kept apart from the active credentials, and clearSession
        // removes them.
        put(KEY_PENDING_LOGIN, login);
    }

    public void setPendingPassword(String password) {
        put(KEY_PENDING_PASSWORD, password);
    }

    /**
     * Unlike the two-argument savePassword, this overload stores only the pending password and
     * leaves the active credentials and the ILK flag alone.
     */
    public void savePassword(String password) {
        setPendingPassword(password);
    }

    public void setLoginFlowStarted(boolean started) {
        put(KEY_LOGIN_FLOW, started);
    }

    public void setImporting(boolean importing) {
        // clearSession leaves this flag, so it survives a logout until cancelImport or
        // setImporting(false).
        put(KEY_IMPORTING, importing);
    }

    public void cancelImport() {
        setImporting(false);
    }

    // Confirmation by code (flow "RegistrationIlk", "ForgotPassword" or "ModifyLogin")

    public void saveConfirmation(String token, String requestId, String login, String flowType) {
        // All four values go in one apply, so a reader never sees the flow type without its token,
        // request id and login.
        getPreferences().edit()
                .putString(KEY_CONFIRM_TOKEN, token)
                .putString(KEY_CONFIRM_REQUEST, requestId)
                .putString(KEY_CONFIRM_LOGIN, login)
                .putString(KEY_FLOW, flowType)
                .apply();
    }

    /**
     * This alias and trackCodeRequest write the same four keys, so starting a restore or a code
     * request replaces any confirmation already in progress.
     */
    public void saveRestoreData(String token, String requestId, String login, String flowType) {
        saveConfirmation(token, requestId, login, flowType);
    }

    public void trackCodeRequest(String token, String requestId, String login, String flowType) {
        saveConfirmation(token, requestId, login, flowType);
    }

    public String getConfirmToken() {
        return getString(KEY_CONFIRM_TOKEN);
    }

    public String getConfirmRequestId() {
        return getString(KEY_CONFIRM_REQUEST);
    }

    public String getConfirmLogin() {
        return getString(KEY_CONFIRM_LOGIN);
    }

    public String getLogin() {
        // Returns the login of the pending confirmation, not the account login stored by
        // saveCredentials or trackCredentials.
        return getConfirmLogin();
    }

    public String getFlowType() {
        return getString(KEY_FLOW);
    }

    public boolean isConfirmationPending() {
        return getFlowType() != null;
    }

    public void cancelConfirmation() {
        // Also drops the restore code, but keeps the session token and the pending login and
        // password, which only clearSession removes.
        getPreferences().edit()
                .remove(KEY_CONFIRM_TOKEN)
                .remove(KEY_CONFIRM_REQUEST)
                .remove(KEY_CONFIRM_LOGIN)
                .remove(KEY_FLOW)
                .remove(KEY_RESTORE_CODE)
                .apply();
    }

    public void setRestoreCode(String code) {
        put(KEY_RESTORE_CODE, code);
    }

    public String getRestoreCode() {
        return getString(KEY_RESTORE_CODE);
    }

    // Current device (0 = none) and the device being registered (0 = none)

    public long getCurrentDeviceId() {
        // The default 0 means no device is chosen, so callers must treat 0 as none rather than as
        // an id.
        return getPreferences().getLong(KEY_CURRENT_DEVICE, 0);
    }

    public void setCurrentDeviceId(long deviceId) {
        put(KEY_CURRENT_DEVICE, deviceId);
    }

    public long getCurrentId() {
        return getCurrentDeviceId();
    }

    public long now() {
        // Returns the current device id, 0 when none is set.
        return getCurrentDeviceId();
    }

    public void trackSubmit(Long deviceId) {
        // A null id is stored as 0, the same value getRegisteringDeviceId returns when nothing is
        // stored, so the two cases read alike.
        put(KEY_REGISTERING_DEVICE, deviceId != null ? deviceId : 0);
    }

    public long getRegisteringDeviceId() {
        return getPreferences().getLong(KEY_REGISTERING_DEVICE, 0);
    }

    public void clearRegisteringDeviceId() {
        getPreferences().edit().remove(KEY_REGISTERING_DEVICE).apply();
    }

    // SMS mode: commands go by SMS, no server state

    public boolean isSmsMode() {
        return getPreferences().getBoolean(KEY_SMS_MODE, false);
    }

    public void setSmsMode(boolean smsMode) {
        put(KEY_SMS_MODE, smsMode);
    }

    /**
     * This alias and the others in this section read the one SMS-mode flag, so setSmsMode changes
     * all of them together.
     */
    public boolean isAppOnlyMode() {
        return isSmsMode();
    }

    public boolean isTransferEnabled() {
        return isSmsMode();
    }

    public boolean isHidden() {
        return isSmsMode();
    }

    /**
     * The phone's SIM slot chosen for SMS to the devices (-1 = not chosen).
     */
    public int getSelectedSlot() {
        return getPreferences().getInt(KEY_SIM_SLOT, -1);
    }

    public void saveSelectedSlot(int slot) {
        getPreferences().edit().putInt(KEY_SIM_SLOT, slot).apply();
    }

    public boolean getPending() {
        return isSmsMode();
    }

    public boolean isRelayTwoAvailable() {
        return isSmsMode();
    }

    // Demo account (demo server)

    public boolean isDemoMode() {
        return getPreferences().getBoolean(KEY_DEMO, false);
    }

    public void setDemoActive(boolean demo) {
        put(KEY_DEMO, demo);
    }

    public boolean isDemoSession() {
        return isDemoMode();
    }

    /**
     * isDemoSession, isDataTransferDisabled and isTracksForced all read the one demo flag set by
     * setDemoActive.
     */
    public boolean isDataTransferDisabled() {
        return isDemoMode();
    }

    public boolean isTracksForced() {
        return isDemoMode();
    }

    // Drawer: until devices have been seen once, the drawer is not forced open over an empty list

    public void setFirstLaunch(boolean firstLaunch) {
        put(KEY_FIRST_LAUNCH, firstLaunch);
    }

    public boolean shouldKeepDrawerClosed() {
        // Defaults to true, so the drawer stays closed until setFirstLaunch(false) is stored.
        return getPreferences().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    // Caches

    private <T> T read(String key, Type type) {
        String json = getString(key);
        // A missing key gives null rather than an empty collection, so callers of the cache
        // getters must check for null.
        return json != null ? gson.fromJson(json, type) : null;
    }

    public List<Device> getCachedDevices() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Device
        // objects rather than plain maps.
        return read(KEY_DEVICES, new TypeToken<List<Device>>() {}.getType());
    }

    public void setCachedDevices(List<Device> devices) {
        // Replaces the whole cached list with one JSON string.
        put(KEY_DEVICES, gson.toJson(devices));
    }

    public Map<String, Device> getCachedRegistrations() {
        return read(KEY_REGISTRATIONS, new TypeToken<Map<String, Device>>() {}.getType());
    }

    public void setCachedRegistrations(Map<String, Device> registrations) {
        put(KEY_REGISTRATIONS, gson.toJson(registrations));
    }

    public Map<Long, Geo> getCachedGeos() {
        // Gson writes the Long map keys as JSON strings and turns them back into Long through the
        // type given here.
        return read(KEY_GEOS, new TypeToken<Map<Long, Geo>>() {}.getType());
    }

    public synchronized void putCachedGeo(Long deviceId, Geo geo) {
        // Reads, changes and rewrites the whole map; synchronized stops two calls on this instance
        // from each writing a map that lacks the other's entry.
        Map<Long, Geo> geos = getCachedGeos();
        if (geos == null) {
            // No cached map exists yet, so the first entry starts a new one.
            geos = new HashMap<>();
        }
        geos.put(deviceId, geo);
        put(KEY_GEOS, gson.toJson(geos));
    }

    public void setDeviceLocation(Long deviceId, Geo geo) {
        putCachedGeo(deviceId, geo);
    }

    // Debug log

    public synchronized void log(String message) {
        // Appends the message and a newline, then keeps only the newest MAX_LOG_LENGTH characters.
        // For example, a 65530-character log plus a 9-character message and its newline makes
        // 65540 characters, so the first 4 are cut.
        String log = getLog() + message + "\n";
        if (log.length() > MAX_LOG_LENGTH) {
            log = log.substring(log.length() - MAX_LOG_LENGTH);
        }
        put(KEY_LOG, log);
    }

    public String getLog() {
        // Defaults to an empty string, so log can append to it without a null check.
        return getPreferences().getString(KEY_LOG, "");
    }

    public void clearLog() {
        getPreferences().edit().remove(KEY_LOG).apply();
    }
}
