/*
 * Receives Firebase Cloud Messaging pushes. Every incoming message is logged in full to Timber and
 * to the session store. A message whose data has notification_type ConnectionLost and a numeric
 * device_id becomes a notification with a custom layout and the car picture. When that message
 * also has coordinates, they are stored as the device's location. Refreshed push tokens go to the
 * auth service, but only while the session store reports a logged-in user. Toothpick fills the two
 * collaborator fields in onCreate, which the handlers use, and closes that scope in onDestroy.
 */
package ru.dranovik.prizrak.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import lib.app.core.repository.auth.AuthService;
import lib.app.core.util.SessionStore;
import lib.app.core.util.DateUtils;

import timber.log.Timber;

import toothpick.Scope;
import toothpick.Toothpick;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.CarIconUris;
import ru.dranovik.prizrak.screens.main.main_activity.MainActivity;
import ru.dranovik.tecapi.api.entity.telematics.Geo;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Formats the notification's time field as 24-hour hours and minutes; for example, 14:05:33
     * shows as 14:05, and Locale.ROOT keeps the digits independent of device language.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);
    /**
     * Injected SessionStore, used for message logging, the logged-in check, storing device
     * locations and building the notification's PendingIntent.
     */
    SessionStore api;
    /**
     * Injected AuthService, used only to register a refreshed push token.
     */
    AuthService tokenStore;

    /**
     * Builds one multi-line text block of the message's routing fields, timings, data map and
     * notification part. Delay is receive time minus sent time; for example, sent at 1000 ms and
     * received at 1250 ms gives 250 ms.
     */
    private void logRemoteMessage(RemoteMessage remoteMessage) {
        long now = Calendar.getInstance().getTimeInMillis();
        String msg = " ======== RemoteMessage start ======== \n";
        msg += String.format(Locale.ROOT, "From: %s\n", remoteMessage.getFrom());
        msg += String.format(Locale.ROOT, "To: %s\n", remoteMessage.getTo());
        msg += String.format(Locale.ROOT, "MessageId: %s\n", remoteMessage.getMessageId());
        msg += String.format(Locale.ROOT, "MessageType: %s\n", remoteMessage.getMessageType());
        msg += String.format(Locale.ROOT, "CollapseKey: %s\n", remoteMessage.getCollapseKey());
        msg += String.format(Locale.ROOT, "Ttl: %s\n", remoteMessage.getTtl());
        msg += String.format(Locale.ROOT, "SentTime: %s [%d]\n",
                DateUtils.formatDateTime(remoteMessage.getSentTime()), remoteMessage.getSentTime());
        msg += String.format(Locale.ROOT, "ReceivedTime: %s [%d]\n",
                DateUtils.formatDateTime(now), now);
        msg += String.format(Locale.ROOT,"Delay: %d ms\n", now - remoteMessage.getSentTime());
        msg += String.format(Locale.ROOT, "Data: %s\n", remoteMessage.getData());
        if (remoteMessage.getNotification() != null) {
            msg += String.format(Locale.ROOT, "Notification:");
            msg += String.format(Locale.ROOT, "|- Notification Title:  %s\n",
                    remoteMessage.getNotification().getTitle());
            msg += String.format(Locale.ROOT, "|- Notification Body: %s\n",
                    remoteMessage.getNotification().getBody());
            msg += String.format(Locale.ROOT, "|- Notification ClickAction:  %s\n",
                    remoteMessage.getNotification().getClickAction());
            msg += String.format(Locale.ROOT, "|- Notification Color:  %s\n",
                    remoteMessage.getNotification().getColor());
            msg += String.format(Locale.ROOT, "|- Notification Icon:  %s\n",
                    remoteMessage.getNotification().getIcon());
            msg += String.format(Locale.ROOT, "|- Notification Link:  %s\n",
                    remoteMessage.getNotification().getLink());
            msg += String.format(Locale.ROOT, "|- Notification Sound:  %s\n",
                    remoteMessage.getNotification().getSound());
            msg += String.format(Locale.ROOT, "|- Notification Tag:  %s\n",
                    remoteMessage.getNotification().getTag());
            msg += String.format(Locale.ROOT, "|- Notification TitleLocalizationKey:  %s\n",
                    remoteMessage.getNotification().getTitleLocalizationKey());
            msg += String.format(Locale.ROOT, "|- Notification BodyLocalizationKey:  %s\n",
                    remoteMessage.getNotification().getBodyLocalizationKey());
        } else {
            msg += String.format(Locale.ROOT, "Notification: null");
        }
        msg += " ======== RemoteMessage end ======== \n";
        // The same text goes to the local log and to the SessionStore.
        Timber.d(msg);
        api.log(msg);
    }

    /**
     * Acts only when the data map is non-empty and its type is ConnectionLost; any other message
     * passes through with no effect. The device id is parsed first because it is both the
     * notification id and the key of the stored location.
     */
    private void handleConnectionLost(RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (data != null && data.size() > 0 &&
                "ConnectionLost".equals(getNotificationType(message.getData()))) {
            Long deviceId = null;
            // Long.valueOf throws NumberFormatException for a null string as well, so a missing
            // device_id is caught here just like a non-numeric one, leaving deviceId null.
            try {
                deviceId = Long.valueOf(data.get("device_id"));
            } catch (NumberFormatException e) {
                Timber.d("Invalid deviceId");
                Timber.e(e);
            }
            // With no valid id nothing else happens: no notification is posted and no location is
            // stored.
            if (deviceId != null) {
                String deviceName = data.get("device_name");
                // If the time parses to null, the notification's time text is not set.
                Date time = DateUtils.parseDate(data.get("time"));
                String photoPath = data.get("photo_path");
                String color = data.get("color");
                // Notification and location are independent: a missing device_name skips only the
                // notification, and the coordinates below are still stored.
                if (deviceName != null) {
                    String title = getString(R.string.connection_lost_title);
                    String content = getString(R.string.connection_lost_body, deviceName);
                    PendingIntent pendingIntent = MainActivity.getPendingIntent(this, deviceId, api);
                    // The device id doubles as the notification id, so a second ConnectionLost for
                    // the same device replaces the earlier notification instead of adding one;
                    // intValue keeps only the low 32 bits of the id.
                    showNotification(title, content, R.mipmap.ic_launcher,
                            CarIconUris.getCarAvatarUri(getApplicationContext(),
                                    color, photoPath, R.drawable.ic_car_default), deviceId.intValue(),
                            pendingIntent, time);
                } else {
                    Timber.d("Invalid deviceName");
                }
                String strLat = data.get("lat");
                String strLon = data.get("lon");
                // Both coordinates must be present and non-empty; a value that fails to parse is
                // caught and logged, and no location is stored.
                if (strLat != null && strLon != null && !strLat.isEmpty() && !strLon.isEmpty()) {
                    try {
                        Double lat = Double.valueOf(strLat);
                        Double lon = Double.valueOf(strLon);
                        // Exactly 0.0 in either coordinate is treated as invalid; for example, lat
                        // 55.75 with lon 0.0 is skipped and nothing is stored.
                        if (lat != 0.0 && lon != 0.0) {
                            Geo geo = new Geo();
                            geo.setLat(lat);
                            geo.setLon(lon);
                            api.setDeviceLocation(deviceId, geo);
                        } else {
                            Timber.d("Invalid zero coordinates");
                        }
                    } catch (Exception e) {
                        Timber.d("Invalid coordinates");
                        Timber.e(e);
                    }
                }
            }
        }
    }

    /**
     * Clears Glide's in-memory cache, then decodes the URI to a bitmap with the given options and
     * hands it to the notification target, which puts it into the icon view and re-posts the
     * notification.
     */
    private void loadNotificationImage(Uri iconUri, RequestOptions options, NotificationTarget target) {
        Glide.get(getApplicationContext()).clearMemory();

        RequestBuilder<Bitmap> builder = Glide.with(getApplicationContext())
                .asBitmap();
        builder.load(iconUri);

        builder.apply(options)
                .into(target);

    }

    /**
     * Posts a notification built on a custom RemoteViews layout under the given id, then, for a
     * non-empty picture URI, starts loading the picture into that same notification.
     */
    private void showNotification(String title, String message, int iconId, Uri iconUri,
                                  int notificationId, PendingIntent pendingIntent, Date time) {

        String channelId = getString(R.string.default_notification_channel_id);

        // From Android O every notification needs a channel; creating one with an id that already
        // exists does not add a duplicate, so repeating this for each notification is allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String channelName = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        // The same RemoteViews is used for both the collapsed and the expanded layout, and it is
        // later handed to the Glide target so the loaded picture lands in both.
        RemoteViews remoteView = new RemoteViews(
                getApplicationContext().getPackageName(), R.layout.notification_push);

        remoteView.setImageViewResource(R.id.remoteview_notification_icon, iconId);

        remoteView.setTextViewText(R.id.remoteview_notification_headline, title);
        remoteView.setTextViewText(R.id.remoteview_notification_short_message, message);
        if (time != null) {
            remoteView.setTextViewText(R.id.remoteview_notification_time, timeFormat.format(time));
        }

        // On Android O and newer the channel's settings decide the sound, and the value set on
        // this builder is ignored.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContent(remoteView)
                .setContentIntent(pendingIntent)
                .setCustomBigContentView(remoteView);

        Notification notification = notificationBuilder.build();

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // If getSystemService returns null, nothing is posted, yet the image load below is still
        // scheduled.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }

        // The car picture is loaded afterwards and replaces the icon in the posted notification
        if (iconUri != null && !Uri.EMPTY.equals(iconUri)) {
            NotificationTarget target = new NotificationTarget(this,
                    R.id.remoteview_notification_icon, remoteView, notification, notificationId);

            RequestOptions options = new RequestOptions()
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_car_default)
                    .error(R.drawable.ic_car_error);

            // Glide requires into() to run on the main thread, while onMessageReceived runs on a
            // background thread, so the load is posted to the main looper.
            new Handler(Looper.getMainLooper())
                    .post(() -> loadNotificationImage(iconUri, options, target));
        }
    }

    /**
     * Null or empty tokens are ignored, and a token that arrives while logged out is not
     * registered at all here.
     */
    private void saveToken(String token) {
        if (token != null && !token.isEmpty()) {
            if (api.isLoggedIn()) {
                tokenStore.registerPushToken(token);
            }
        }
    }

    /**
     * Returns the notification_type value, or null for a null or empty map or a missing key; for
     * example, data {notification_type=ConnectionLost} yields ConnectionLost.
     */
    public String getNotificationType(Map<String, String> data) {
        if (data != null && !data.isEmpty()) {
            if (data.get("notification_type") != null) {
                return data.get("notification_type");
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        Timber.d("onCreate");
        // depMgr is obtained before super.onCreate() and handed to Toothpick.inject only after it.
        Scope depMgr = Toothpick.openScopes(getApplication(), this);
        super.onCreate();
        // After this call, api and tokenStore hold the SessionStore and AuthService resolved from
        // the child scope that openScopes opened under the application scope for this service.
        Toothpick.inject(this, depMgr);
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        // Mirrors onCreate: Toothpick.closeScope runs before super.onDestroy().
        Toothpick.closeScope(this);
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Logging runs for every message before the type is checked, so even messages that are
        // otherwise ignored leave a record in the session store.
        logRemoteMessage(remoteMessage);

        handleConnectionLost(remoteMessage);
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Timber.d("Refreshed token: %s", refreshedToken);
        // The token is only passed on when it is non-empty and a user is logged in.
        saveToken(refreshedToken);
    }
}
