/*
 * Robolectric tests that start the whole app and do photo, removal, GSM-code, older-profile and
 * SMS-registration jobs through its screens. pickPhoto plays the system picker and the cropper by
 * hand: it writes a real PNG, feeds each activity its result, then hands that result back to the
 * calling screen. carDetails opens the demo car's detail screen from the drawer. devices() asks
 * the server directly for the session's car list, so outcomes are checked both on screen and in
 * server state. Two tests swap in fresh servers before launching to seed preferences or a
 * registration first.
 */
package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;
import standin.server.AccountServer;

/**
 * The photo jobs (the profile's avatar, a car's photo), removing a car (and a wrong GSM code), the
 * form the older app's profiles fall back to, and a car registered by SMS in the drawer, from the
 * app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosRemovalLegacyJobsTest extends MainJobsBase {

    /**
     * Taps the screen's first image, picks an 800x600 photo in the system picker and lets the
     * crop run; its result goes back to the screen.
     */
    void pickPhoto(Activity screen, View root) throws Exception {
        // Only shown image views with a click listener count; get() fails the test if the screen
        // has none.
        views(root, ImageView.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        // The screen starts the picker for a result; follow opens it so its own started activity
        // can be answered.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = follow(pick.intent);
        // An 800x600 PNG in the screen's cache directory stands as the chosen photo, returned as a
        // file Uri.
        File photo = new File(screen.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The picker's result code and intent are passed back to the screen as the answer to its
        // original pick request.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Receiving the photo makes the screen start a crop request, which is opened the same way.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Activity cropper = follow(crop.intent);
        // The crop runs asynchronously, so this settles up to 100 rounds until the cropper
        // finishes itself.
        for (int i = 0; i < 100 && !cropper.isFinishing(); i++) {
            settle(1);
        }
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle(2);
    }

    static <T extends View> List<T> views(View view, Class<T> type) {
        // The View::isShown filter keeps only views that are actually on screen, leaving out
        // hidden layouts.
        return AppStart.all(view, type, View::isShown);
    }

    static int count(View view, String text) {
        // contentEquals needs the whole text to match, so a label that only contains the text is
        // not counted.
        return AppStart.all(view, TextView.class, v -> text.contentEquals(((TextView) v).getText())).size();
    }

    Activity carDetails() throws Exception {
        Activity main = start("{}");
        // The drawer link opens the car list in a new activity, which carDetails returns once the
        // demo car is tapped.
        click(openDrawer(main), "Подробнее");
        Activity devices = follow(shadowOf(main).getNextStartedActivity());
        click(devices.getWindow().getDecorView(), "Demo car");
        settle(1);
        return devices;
    }

    String devices() {
        JsonObject request = new JsonObject();
        request.addProperty("session_id", session().getAuthToken());
        // The JSON text serves both for substring checks and as the assertion message when a check
        // fails.
        return servers.state.handle("GetDevices", request).toString();
    }

    @Test
    public void changesTheAvatar() throws Exception {
        Activity main = start("{}");
        // the drawer's header shows the account
        click(openDrawer(main), AccountServer.DEMO_LOGIN);
        Activity lk = follow(shadowOf(main).getNextStartedActivity());
        settle(1);
        pickPhoto(lk, shown(lk, R.id.frame_contents).getView());

        // The upload goes to the account server under the demo login.
        byte[] avatar = servers.account.avatar(AccountServer.DEMO_LOGIN);
        assertNotNull(avatar);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(avatar));
        // The 800x600 photo arrives as 500x500, so the app crops and scales before it uploads.
        assertEquals(500, image.getWidth());
        assertEquals(500, image.getHeight());
    }

    @Test
    public void changesTheCarsPhoto() throws Exception {
        Activity devices = carDetails();
        pickPhoto(devices, shown(devices, R.id.frame_contents).getView());
        // Once a photo is set, the car's record in GetDevices carries an image_id.
        assertTrue(devices(), devices().contains("image_id"));
    }

    @Test
    public void removesTheCar() throws Exception {
        Activity devices = carDetails();
        // the screen's one tappable text: remove the car
        views(shown(devices, R.id.frame_contents).getView(), TextView.class).stream()
                .filter(View::hasOnClickListeners).findFirst().get().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(2);

        assertFalse(devices(), devices().contains("Demo car"));
        // After removal the detail screen gives way to the car list in the same frame.
        assertEquals("DeviceListFragment", shown(devices, R.id.frame_contents).getClass().getSimpleName());
        // A generic error toast would mean the server call failed even if the list looked right.
        assertNotEquals(devices.getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongGsmCodeIsNamed() throws Exception {
        Activity lock = gsmLockScreen();
        // The code goes into the lock screen's first shown text field before OK is tapped.
        views(lock.getWindow().getDecorView(), EditText.class).get(0).setText("1111");
        click(lock.getWindow().getDecorView(), "OK");
        settle(2);
        assertEquals("Неверный код", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFallbackFormHoldsTheOlderAppsProfile() throws Exception {
        // Fresh servers are made before launch so the older profile is the only thing the app
        // finds at start.
        servers = new AppStart.Servers();
        // no access code: the profile cannot be imported
        RuntimeEnvironment.getApplication().getSharedPreferences("legacy_profiles", Context.MODE_PRIVATE).edit()
                .putString("profiles", "[{\"name\":\"Old car\",\"phone\":\"+79990000003\",\"login\":\"owner\"}]").apply();
        Activity lk = AppStart.launch(controllers);
        // The launch screen shows a prompt that must be accepted before the older profile is
        // offered.
        click(lk.getWindow().getDecorView(), "Принять");
        settle(2);

        List<EditText> form = views(shown(lk, R.id.frame_contents).getView(), EditText.class);
        assertEquals("Old car", form.get(0).getText().toString());
        // Everything except + and digits is stripped, so a formatted number such as "+7 999
        // 000-00-03" still compares as +79990000003.
        assertEquals("+79990000003", form.get(1).getText().toString().replaceAll("[^+0-9]", ""));
        assertEquals("", form.get(2).getText().toString());
    }

    @Test
    public void aRegisteredCarShowsOnceInTheDrawer() throws Exception {
        servers = new AppStart.Servers();
        // The session "seed" lets the test register a car for the demo account through the server
        // before the app runs.
        servers.state.addSession("seed", AccountServer.DEMO_LOGIN);
        JsonObject request = new JsonObject();
        request.addProperty("session_id", "seed");
        request.addProperty("name", "Second car");
        request.addProperty("phone", "+79990000002");
        servers.state.handle("RegistrationDeviceManualSms", request);
        // The device_token of the first pending registration in GetDevices is used to complete
        // that registration, so the car exists when the app starts.
        servers.state.completeRegistration(servers.state.handle("GetDevices", request)
                .getAsJsonArray("registrations").get(0).getAsJsonObject().get("device_token").getAsString());

        // Stored credentials make the launch start logged in.
        AppStart.store("credentials");
        Activity main = AppStart.launch(controllers);
        settle(3);
        // Exactly one drawer entry is expected, even though the car also passed through a pending
        // registration.
        assertEquals(1, count(openDrawer(main), "Second car"));
    }
}
