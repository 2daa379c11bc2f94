/*
 * Robolectric tests that walk the Settings screens by their visible texts, starting from a real
 * app launch with stored credentials and a prepared car state on the hub. Each test calls
 * startOnSettings first, because that call sets servers and main, which every lookup and tap uses.
 * The tests check the result in one of three places: the last command the hub recorded, the latest
 * toast, or a value read from the app's Toothpick scope.
 */
package ru.dranovik.prizrak.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.telematics.repository.DeviceAccessRepository;
import lib.app.core.util.SessionStore;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.MainJobsBase;
import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;
import toothpick.Toothpick;

/**
 * The settings controls a user finds by their words: from the app's start, the Settings tab, the
 * item, then the control tapped by its text; each checks what reached the stand-in servers or what
 * the user sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsLabelsJobsTest extends MainJobsBase {
    /**
     * Device id used for the hub state, the device update, the command lookups and the stored
     * access code.
     */
    private static final long CAR = 1001;
    /**
     * Initial hub state that the tests' first assertions rely on: critical roaming voice on and
     * every other roaming flag off, fuel unit Liters, siren Off.
     */
    private static final String STATE = "{\"connected\":true,\"fuel_level\":40,\"fueltank_size\":60,"
            + "\"fuel_level_dim\":\"Liters\",\"siren_enabled\":\"Off\",\"roaming_critical_voice\":true,"
            + "\"roaming_critical_sms\":false,\"roaming_info_voice\":false,\"roaming_info_sms\":false,"
            + "\"roaming_internet\":false}";

    /**
     * Landing activity returned by launch; null until startOnSettings runs.
     */
    private Activity main;

    /**
     * The app started with stored credentials its car on version 2 with
     * trips shown, on the Settings tab.
     */
    private void startOnSettings() throws Exception {
        servers = new AppStart.Servers();
        servers.state.updateDevice(CAR, "{\"versions\":{\"version\":2},\"tracks_mode\":\"All\","
                + "\"possible_functions\":[\"ShowTracks\"]}");
        JsonObject state = servers.telematics.getHub().state(CAR);
        // Copies each field of STATE onto the hub's own state object in place, before launch, so
        // the app's first load already sees these values.
        JsonParser.parseString(STATE).getAsJsonObject().entrySet().forEach(e -> state.add(e.getKey(), e.getValue()));
        AppStart.store("credentials");
        main = AppStart.launch(controllers);
        // Each settle idles the main looper 20 times with 50 ms sleeps, so this gives server
        // answers about three seconds to arrive.
        for (int i = 0; i < 3; i++) {
            AppStart.settle();
        }
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        AppStart.settle();
    }

    private static <T> T instance(Class<T> type) {
        return Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(type);
    }

    /**
     * The shown view with this text, or null.
     */
    private View shown(String text) {
        // Searches the whole window from the decor view, so it also finds views inside the
        // activity's fragments.
        return SettingsJobsTest.find(main.getWindow().getDecorView(), text);
    }

    /**
     * Taps the shown texts one after the other (or the nearest view around each that takes taps).
     */
    private void tap(int... texts) throws Exception {
        for (int text : texts) {
            tap(main.getString(text));
        }
    }

    private void tap(String text) throws Exception {
        View view = shown(text);
        assertNotNull(text + " in " + AppStart.describe(main), view);
        // Walks up to the nearest clickable ancestor, so a label inside a row taps the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        // A view with zero size could not be tapped by a user, so the test fails instead of
        // clicking it.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        AppStart.settle();
    }

    private CompoundButton toggle(int text) {
        // The view that carries the text must itself be the CompoundButton, otherwise the cast
        // fails.
        return (CompoundButton) shown(main.getString(text));
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Stops as soon as the condition holds, after at most 20 settles (about 20 seconds); the
        // final check asserts the condition after the last try.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            AppStart.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean saved() {
        // Compares against the latest toast only; when no toast has been shown, equals gets null
        // and returns false.
        return main.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The request of the last command of this name the hub received.
     */
    private JsonObject request(String command) {
        // Null until the hub has received a command of this name, which lets await poll on it.
        return servers.telematics.getHub().lastCommand(command);
    }

    @Test
    public void dataTransferBySmsShowsTheDeviceRowWhoseCodeIsSetAndHidesTheSiren() throws Exception {
        startOnSettings();
        tap(R.string.settings_data_transfer);
        assertTrue(toggle(R.string.settings_transfer_internet).isChecked());
        assertNull(shown("Demo car"));

        tap(R.string.main_sms_mode);
        // Tapping SMS mode switches the session, and a row with the car's name then appears for
        // entering its code.
        assertTrue(instance(SessionStore.class).isSmsMode());
        tap("Demo car");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Types the code into the first EditText found in the dialog, depth first.
        AppStart.all(dialog.getWindow().getDecorView(), EditText.class, v -> true).get(0).setText("4321");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertEquals("4321", instance(DeviceAccessRepository.class).getAccessCode(CAR));
        assertTrue(saved());

        // in SMS mode the siren can't be used: «Прочее» shows only the app's sounds
        main.onBackPressed();
        AppStart.settle();
        tap(R.string.settings_other);
        assertNull(shown(main.getString(R.string.settings_other_siren)));
        assertNotNull(shown(main.getString(R.string.settings_other_app_sounds)));
    }

    @Test
    public void roamingSwitchValueReachesTheHub() throws Exception {
        startOnSettings();
        tap(R.string.settings_roaming);
        assertTrue(toggle(R.string.settings_roaming_critical_voice).isChecked());
        assertFalse(toggle(R.string.settings_roaming_internet).isChecked());
        tap(R.string.settings_roaming_internet, R.string.layout_button_save);
        // Waits for both the command and the confirmation toast, since the save completes
        // asynchronously.
        await(() -> request("ConfigureRoaming") != null && saved());

        // the five options in their order: only the first and the tapped last are on
        List<Boolean> options = new ArrayList<>();
        // Keeps only the boolean values, in the JSON's entry order. With STATE as the starting
        // values and internet tapped, the expected list is true, false, false, false, true.
        for (Map.Entry<String, JsonElement> option : request("ConfigureRoaming").entrySet()) {
            if (option.getValue().isJsonPrimitive() && option.getValue().getAsJsonPrimitive().isBoolean()) {
                options.add(option.getValue().getAsBoolean());
            }
        }
        assertEquals(Arrays.asList(true, false, false, false, true), options);
    }

    @Test
    public void privacyTrackLoggingIsKeptByTheServer() throws Exception {
        startOnSettings();
        tap(R.string.settings_privacy);
        assertFalse(toggle(R.string.settings_privacy_track_logging).isChecked());
        tap(R.string.settings_privacy_track_logging, R.string.layout_button_save);
        await(this::saved);

        tap(R.string.settings_privacy);
        // The reopened screen reads the value back, so the test polls until the switch shows the
        // saved state.
        await(() -> toggle(R.string.settings_privacy_track_logging).isChecked());
    }

    @Test
    public void fuelUnitInPercentIsSentAndKept() throws Exception {
        startOnSettings();
        tap(R.string.settings_fueltank);
        assertTrue(toggle(R.string.settings_fueltank_liters).isChecked());
        assertNotNull(shown(main.getString(R.string.settings_fueltank_title)));
        tap(R.string.settings_fueltank_percent, R.string.layout_button_save);
        // The unit change is sent with the ConfigureLimits command.
        await(() -> request("ConfigureLimits") != null && saved());

        tap(R.string.settings_fueltank);
        assertTrue(toggle(R.string.settings_fueltank_percent).isChecked());
        assertFalse(toggle(R.string.settings_fueltank_liters).isChecked());
    }

    @Test
    public void otherSirenReachesTheHubAndAppSoundsAreStored() throws Exception {
        startOnSettings();
        tap(R.string.settings_other);
        assertFalse(toggle(R.string.settings_other_siren).isChecked());
        tap(R.string.settings_other_siren);
        await(() -> request("SoundAlarmOn") != null && saved());
        // The hub state moves from the Off set in STATE to On.
        assertEquals("On", servers.telematics.getHub().state(CAR).get("siren_enabled").getAsString());

        assertTrue(toggle(R.string.settings_other_app_sounds).isChecked());
        tap(R.string.settings_other_app_sounds);
        // App sounds are stored locally in PreferencesStore, so the settle inside tap is enough
        // and no hub command is awaited.
        assertFalse(instance(PreferencesStore.class).isSoundOn());
    }
}
