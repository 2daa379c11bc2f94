package ru.dranovik.prizrak.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.LauncherActivity;

public class NotificationHelper {
    public static void showNotification(Context context, String notificationText){
        // Every call through this overload uses id 12345, so each one replaces the previous
        // notification instead of stacking.
        showNotificationWithId(context, notificationText, 12345);
    }

    /**
     * Posting again with an existing id updates that notification rather than adding a new one.
     */
    public static void showNotificationWithId(Context context, String notificationText, int notificationId) {
        timber.log.Timber.d("notification=%d [%s]", notificationId, notificationText);
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentText(notificationText);
        mBuilder.setTicker(notificationText);
        mBuilder.setLights(Color.GRAY, 1000, 2000);

        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setVibrate(new long[]{200, 200, 200});

        // Creates an Intent for the Activity
        Intent notifyIntent = new Intent(context, LauncherActivity.class);
        // Reuses an existing activity instance on top instead of creating a new one
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Creates the PendingIntent
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_IMMUTABLE
                );

        // Tapping opens LauncherActivity. Request code 0 is shared by all these notifications, so
        // they all target the same PendingIntent.
        mBuilder.setContentIntent(notifyPendingIntent);

        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without its channel nothing is shown on API 26+; the push service makes the same one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyMgr.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Builds the notification and issues it.
        mNotifyMgr.notify(notificationId, mBuilder.build());
    }
}
