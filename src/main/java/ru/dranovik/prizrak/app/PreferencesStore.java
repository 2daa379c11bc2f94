/*
 * Keeps the app's settings in one private SharedPreferences file. These cover map choice and zoom,
 * sound, event-type and date-range filters, and the app password with its failed-attempt counter
 * and fingerprint prompt flag. Every call fetches the preferences through the application context,
 * and getters supply a default when a key is absent. Password, fail-counter, fingerprint, sound
 * and selected-map writes use commit and finish before returning; the rest use apply and are
 * written in the background. Keys are shared between a setter and its getter and must stay
 * identical.
 */
package ru.dranovik.prizrak.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import lib.app.core.util.DateUtils;
import ru.dranovik.tecapi.api.entity.telematics.Event;

/**
 * Silences lint's ApplySharedPref warning raised by the commit calls below.
 */
@SuppressLint("ApplySharedPref")
public class PreferencesStore {

    /**
     * Holds the Application, so the store lives as long as the process and leaks no activity.
     */
    private Context context;

    public PreferencesStore(Application application) {
        context = application;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("GhostPrefs", Application.MODE_PRIVATE);
    }

    public void setEventFilters(Set<String> eventFilters) {
        getPreferences().edit().putStringSet("event_filters", eventFilters).apply();
    }

    public void setSelectedMap(int selectedMap) {
        getPreferences().edit().putInt("selected_map", selectedMap).commit();
    }

    public void setNewTariffMessage(int newTariffMessage) {
        getPreferences().edit().putInt("pref_new_tariff_message", newTariffMessage).apply();
    }

    public void setOsmMapZoom(float osmMapZoom) {
        getPreferences().edit().putFloat("osm_map_zoom", osmMapZoom).apply();
    }

    public void setPassword(String password) {
        getPreferences().edit().putString("password", password).commit();
    }

    public void setRemindLaterNewAppTimestamp(long remindLaterNewAppTimestamp) {
        getPreferences().edit().putLong("remind_me_later_new_app_timestamp_millis", remindLaterNewAppTimestamp).apply();
    }

    public void setSoundOn(boolean soundOn) {
        // This key string must match the one read by isSoundOn, or the saved choice is never seen.
        getPreferences().edit().putBoolean("soun_on_off", soundOn).commit();
    }

    public void setYaMapNightMode(boolean yaMapNightMode) {
        getPreferences().edit().putBoolean("ya_map_night_mode", yaMapNightMode).apply();
    }

    public void setYaMapZoom(float yaMapZoom) {
        getPreferences().edit().putFloat("ya_map_zoom", yaMapZoom).apply();
    }

    public long getEventFilterBeginDate() {
        // The double underscore is part of the key and must match setEventFilterBeginDate.
        return getPreferences().getLong("event_filter__begin_date", 0);
    }

    public boolean isEventFilterByDate() {
        return getPreferences().getBoolean("event_filter_by_date", false);
    }

    public long getEventFilterEndDate() {
        return getPreferences().getLong("event_filter__end_date", 0);
    }

    /**
     * When nothing is stored, every entry of Event.deviceTypes is returned, so all event types
     * pass the filter; callers should not modify the returned set but write a new one via
     * setEventFilters.
     */
    public Set<String> getEventFilters() {
        return getPreferences().getStringSet("event_filters",
                new HashSet<>(Arrays.asList(Event.deviceTypes)));
    }

    public int getSelectedMap() {
        // Defaults to 3; a stored 0 or 1 is replaced by 3 and written back, so those values never
        // reach callers (stored 1 returns 3 and the file then holds 3).
        int ret = getPreferences().getInt("selected_map", 3);

        if (ret == 0 || ret == 1) {
            ret = 3;
            setSelectedMap(3);
        }

        return ret;
    }

    public int getNewTariffMessage() {
        return getPreferences().getInt("pref_new_tariff_message", 0);
    }

    public float getOsmMapZoom() {
        // Unset zoom defaults to 12 for both map types.
        return getPreferences().getFloat("osm_map_zoom", 12f);
    }

    public String getPassword() {
        // An empty string means no password; setPassEnabled(false) also writes the empty string.
        return getPreferences().getString("password", "");
    }

    public int getPasswordFails() {
        return getPreferences().getInt("passwordFails", 0);
    }

    public long getPasswordFailsLastTime() {
        return getPreferences().getLong("passwordFailsLastTime", 0);
    }

    public float getYaMapZoom() {
        return getPreferences().getFloat("ya_map_zoom", 12f);
    }

    /**
     * Read, add one, write: with 2 earlier fails the count becomes 3 and the timestamp becomes the
     * current epoch milliseconds, each saved by its own commit.
     */
    public void recordPasswordFail() {
        int passwordFails = getPreferences().getInt("passwordFails", 0);
        getPreferences().edit().putInt("passwordFails",passwordFails + 1).commit();

        long now = System.currentTimeMillis();

        getPreferences().edit().putLong("passwordFailsLastTime",now).commit();
    }

    public boolean isAskFingerprint() {
        return getPreferences().getBoolean("ask_fingerprint", false);
    }

    public boolean isPassSet() {
        return getPreferences().getBoolean("is_pass", false);
    }

    /**
     * False while either bound is unset (0) or when begin is not strictly before end.
     */
    public boolean isEventFilterDateRangeValid() {
        return getEventFilterBeginDate() > 0 && getEventFilterEndDate() > 0 &&
                getEventFilterBeginDate() < getEventFilterEndDate();
    }

    public boolean isSoundOn() {
        // Sound is on until the user turns it off.
        return getPreferences().getBoolean("soun_on_off", true);
    }

    public boolean isYaMapNightMode() {
        return getPreferences().getBoolean("ya_map_night_mode", false);
    }

    /**
     * Both values go back to 0, matching a fresh install.
     */
    public void resetPasswordFails() {
        getPreferences().edit().putInt("passwordFails", 0).commit();
        getPreferences().edit().putLong("passwordFailsLastTime", 0).commit();
    }

    public void setAskFingerprint(boolean askFingerprint) {
        getPreferences().edit().putBoolean("ask_fingerprint", askFingerprint).commit();
    }

    /**
     * Disabling clears the password and the fail counter before the flag is written; enabling only
     * sets the flag, so the password must be saved separately with setPassword.
     */
    public void setPassEnabled(boolean passEnabled) {
        if (!passEnabled) {
            setPassword("");
            resetPasswordFails();
        }
        getPreferences().edit().putBoolean("is_pass", passEnabled).commit();
    }

    /**
     * Converts the picked calendar day with DateUtils.toMillis and stores it as the range start.
     */
    public void setEventFilterBeginDay(int year, int month, int dayOfMonth) {
        setEventFilterBeginDate(DateUtils.toMillis(year, month, dayOfMonth));
    }

    public void setEventFilterBeginDate(long eventFilterBeginDate) {
        getPreferences().edit().putLong("event_filter__begin_date", eventFilterBeginDate).apply();
    }

    public void setEventFilterByDate(boolean eventFilterByDate) {
        getPreferences().edit().putBoolean("event_filter_by_date", eventFilterByDate).apply();
    }

    public void setEventFilterEndDay(int year, int month, int dayOfMonth) {
        // The last moment of the chosen day, so that day's events are included
        setEventFilterEndDate(DateUtils.toMillis(year, month, dayOfMonth + 1) - 1);
    }

    /**
     * Stores raw epoch milliseconds; isEventFilterDateRangeValid compares this against the begin
     * date.
     */
    public void setEventFilterEndDate(long eventFilterEndDate) {
        getPreferences().edit().putLong("event_filter__end_date", eventFilterEndDate).apply();
    }

}
