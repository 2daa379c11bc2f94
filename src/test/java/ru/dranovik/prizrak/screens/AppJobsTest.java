/*
 * Runs app-wide jobs of the main screen through the app's own start, using MainJobsBase helpers
 * such as start, settle, click and follow. Tests cover the app PIN after a return from the
 * background, entering and leaving SMS and demo modes, the support and extra screens, commands
 * sent by SMS, and notifications made from an incoming car SMS or a push. Input is built by hand:
 * sms() writes a raw PDU into an SMS_RECEIVED broadcast, and pushes go straight into
 * MyFirebaseMessagingService.onMessageReceived as a Bundle.
 */
package ru.dranovik.prizrak.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.fcm.MyFirebaseMessagingService;
import ru.dranovik.prizrak.screens.debug.DebugActivity;
import ru.dranovik.prizrak.screens.promo.NewTariffActivity;
import ru.dranovik.prizrak.screens.support.FaqActivity;
import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;
import toothpick.Toothpick;

/**
 * The app-wide jobs of the main screen: lock, modes, support, push and SMS, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest extends MainJobsBase {
    /**
     * Used both as the sender of incoming SMS and as the expected smsto: address of commands sent
     * by SMS.
     */
    static final String CAR_PHONE = "+79990000001";

    /**
     * An SMS_RECEIVED broadcast of one message from the phone (SMS-DELIVER, UCS-2 text).
     */
    static Intent sms(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Digits without the leading "+", padded with "F" to an even count: "+79990000001" has 11
        // digits, so it becomes "79990000001F".
        String digits = from.substring(1) + (from.length() % 2 == 0 ? "F" : "");
        pdu.write(0);
        pdu.write(4);
        // The address length counts digits, not bytes: 11 for "+79990000001".
        pdu.write(from.length() - 1);
        pdu.write(0x91);
        // Each pair is written with its digits swapped, so "79" becomes byte 0x97 and the final
        // "1F" becomes 0xF1.
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0);
        pdu.write(8);
        pdu.write(new byte[]{0x42, 0x30, 0x10, 0x01, 0, 0, 0}, 0, 7);
        // UTF-16BE gives two bytes per character here: "#7#Тревога" is 10 characters, so 20 bytes.
        // The length goes into one byte, so texts over 127 such characters are out of range.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The platform reads received messages from the "pdus" array together with the "format"
        // extra, so both are set.
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    /**
     * Opens the drawer, clicks the item with the given label and lets the resulting work run.
     */
    void openDrawerItem(Activity main, String item) throws InterruptedException {
        click(openDrawer(main), item);
        settle(1);
    }

    @Test
    public void appPinIsAskedWhenTheAppComesBack() throws Exception {
        // PIN 1234 is stored and switched on before the app starts.
        PreferencesStore preferences = new PreferencesStore(RuntimeEnvironment.getApplication());
        preferences.setPassword("1234");
        preferences.setPassEnabled(true);
        Activity main = start("{}");
        // to the background and back
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop();
        }
        // Only the last controller comes back; the PIN dialog is then looked up by its tag on the
        // main activity.
        controllers.get(controllers.size() - 1).start().resume();
        settle(1);
        assertNotNull(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PasswordDialog"));
    }

    @Test
    public void switchesToSmsModeAndBack() throws Exception {
        Activity main = start("{}");
        // After switching to SMS mode, the drawer offers the item that leaves it.
        switchToSmsMode(main);
        assertTrue(session().isSmsMode());

        openDrawerItem(main, "Выйти из режима SMS");
        assertFalse(session().isSmsMode());
    }

    @Test
    public void exitsTheDemo() throws Exception {
        // A fresh Servers object, the demo flag and stored credentials are all set before
        // AppStart.launch, so the app starts already in the demo.
        servers = new AppStart.Servers();
        session().setDemoActive(true);
        AppStart.store("credentials");
        Activity main = AppStart.launch(controllers);
        settle(2);
        openDrawerItem(main, "Выйти из демо-режима");
        // Leaving the demo must start LauncherActivity and turn demo mode off.
        assertEquals(LauncherActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(session().isDemoMode());
    }

    @Test
    public void contactsSupportFromTheDrawer() throws Exception {
        Activity main = start("{}");
        openDrawerItem(main, "Техподдержка");
        // follow builds the activity the drawer item started; AppStart.describe supplies the
        // failure message if the send button is not shown.
        Activity support = follow(shadowOf(main).getNextStartedActivity());
        assertTrue(AppStart.describe(support), support.findViewById(R.id.btnSendMessage).isShown());
    }

    @Test
    public void inSmsModeTheCommandGoesBySms() throws Exception {
        Activity main = guardOnBySms();
        // In SMS mode the command is handed to an SMS app: the started intent's data is smsto:
        // with the car's phone.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:" + CAR_PHONE, sms.getDataString());
    }

    @Test
    public void smsOfTheCarInTheBackgroundIsNotified() throws Exception {
        start("{}");
        // The body "#7#Тревога" is expected to yield notification id 7 whose text is the part
        // after the second "#".
        RuntimeEnvironment.getApplication().sendBroadcast(sms(CAR_PHONE, "#7#Тревога"));
        settle(1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Тревога", shadowOf(shadowOf(manager).getNotification(7)).getContentText().toString());
    }

    @Test
    public void pushOfALostConnectionOpensTheCar() throws Exception {
        start("{}");
        Bundle data = new Bundle();
        data.putString("notification_type", "ConnectionLost");
        data.putString("device_id", String.valueOf(CAR));
        data.putString("device_name", "Demo car");
        // Robolectric creates the service and the message is passed in directly, so no messaging
        // connection is involved.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        settle(1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the device id cast to int.
        Notification notification = shadowOf(manager).getNotification((int) CAR);
        // The content intent is a PendingIntent; its saved intent shows what tapping the
        // notification opens.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("action_set_current_device_id", open.getAction());
        assertEquals(CAR, open.getLongExtra("key_current_device_id", 0));
    }

    @Test
    public void pushesOfTwoCarsOpenEachItsOwnCar() throws Exception {
        start("{}");
        // Two cars, CAR and CAR + 1, each push a lost connection one after the other.
        for (long car : new long[] {CAR, CAR + 1}) {
            Bundle data = new Bundle();
            data.putString("notification_type", "ConnectionLost");
            data.putString("device_id", String.valueOf(car));
            data.putString("device_name", "Demo car");
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        }
        settle(1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The second car's notification sits under its own id, CAR + 1, and opens that car.
        Notification second = shadowOf(manager).getNotification((int) (CAR + 1));
        assertEquals(CAR + 1, shadowOf(second.contentIntent).getSavedIntent().getLongExtra("key_current_device_id", 0));
    }

    @Test
    public void debugFaqAndTariffScreensOpen() throws Exception {
        start("{}");
        // follow builds each screen from an explicit intent, not by navigating from the main
        // screen.
        Activity debug = follow(new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class));
        assertTrue(AppStart.describe(debug).contains("text"));
        assertNotNull(follow(new Intent(RuntimeEnvironment.getApplication(), FaqActivity.class)).findViewById(android.R.id.content));
        Activity tariff = follow(new Intent(RuntimeEnvironment.getApplication(), NewTariffActivity.class));
        assertTrue(AppStart.describe(tariff).contains("Доступен новый тариф"));
        // getNewTariffMessage of the PreferencesStore in the app's Toothpick scope is expected to
        // read 1 after the tariff screen opened.
        assertEquals(1, Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(PreferencesStore.class)
                .getNewTariffMessage());
    }
}
