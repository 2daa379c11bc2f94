/*
 * Picks the image Uri shown for a car. A non-empty photo Uri wins; otherwise a drawable named
 * prefix plus colour is used, and if none exists, the caller's default drawable. getResourceId
 * finds drawables by name at runtime and getResourceUri turns an id into an android.resource Uri;
 * both resolve methods chain these two steps. dpToPx is a separate density conversion.
 */
package ru.dranovik.prizrak.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.Nullable;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public class CarIconUris {
    public static Uri getCarAvatarUri(Context context, @Nullable String color, @Nullable String photoUri, int defaultIconResId) {
        return resolveCarAvatarUri(context, color,
                photoUri, "car_", defaultIconResId);
    }

    public static Uri getDeviceCarAvatarUri(Context context, Device device, int defaultIconResId) {
        return resolveDeviceAvatarUri(context, device, "car_", defaultIconResId);
    }

    public static Uri getDrawableUri(Context context, String drawableName) {
        return getResourceUri(context,
                getResourceId(context, drawableName, "drawable"));
    }

    /**
     * The default icon Uri is built even when a photo Uri is returned, where it serves only the
     * log line.
     */
    public static Uri resolveCarAvatarUri(Context context, @Nullable String color, @Nullable String photoUri,
                                          String prefix, int defaultIconResId) {
        // Default color
        if (color == null) {
            // A missing colour becomes "blue", so with prefix "car_" the lookup name is
            // "car_blue".
            color = "blue";
        }

        // Resolve car icon by color name
        int iconResId = getResourceId(context, prefix + color, "drawable");

        // No icon found, fall back to the default icon
        if (iconResId <= 0) {
            // The check covers both 0 (name not found or no context) and -1 (lookup threw).
            iconResId = defaultIconResId;
        }

        // Get icon Uri from icon ID
        Uri photoUriDefault = getResourceUri(context, iconResId);

        // An empty string counts as no photo; any other string is parsed as-is without checking
        // that it points anywhere.
        if (photoUri == null || photoUri.isEmpty()) {
            timber.log.Timber.d("getCarAvatarUri getDrawableUri:%s", photoUriDefault.toString());
            return photoUriDefault;
        } else {
            Uri uri = Uri.parse(photoUri);
            timber.log.Timber.d("getCarAvatarUri photoUri:%s", uri.toString());
            return uri;
        }
    }

    /**
     * Unlike resolveCarAvatarUri there is no colour default: a null colour builds the name
     * "car_null", which falls to the default icon unless a drawable with that name exists.
     */
    public static Uri resolveDeviceAvatarUri(Context context, Device device, String prefix, final int defaultIconResId) {
        int iconResId = getResourceId(context, prefix + device.getColor(), "drawable");

        // No icon found, fall back to the default icon
        if (iconResId <= 0) {
            iconResId = defaultIconResId;
        }

        // Get icon Uri from icon ID
        Uri photoUriDefault = getResourceUri(context, iconResId);

        // Uri equality compares string forms, so an empty image URL equals Uri.EMPTY and is
        // treated like null.
        if (device.getImageUrl() == null || Uri.EMPTY.equals(Uri.parse(device.getImageUrl()))) {
            timber.log.Timber.d("getCarAvatarUri getDrawableUri:%s", photoUriDefault.toString());
            return photoUriDefault;
        } else {
            Uri uri = Uri.parse(device.getImageUrl());
            timber.log.Timber.d("getCarAvatarUri photoUri:%s", uri.toString());
            return uri;
        }
    }

    /**
     * Returns 0 for a null context or an unknown name, -1 if the lookup throws, otherwise the
     * positive resource id.
     */
    public static int getResourceId(Context context, String name, String defType) {
        if (context == null) {
            return 0;
        }
        try {
            return context.getResources().getIdentifier(name, defType, context.getPackageName());
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return -1;
        }
    }

    public static Uri getResourceUri(Context context, int resId) {
        if (resId <= 0) {
            // Non-positive ids, including the 0 and -1 from getResourceId, map to Uri.EMPTY
            // instead of failing inside Resources.
            return Uri.EMPTY;
        }

        Resources res = context.getResources();
        Uri.Builder builder = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(res.getResourcePackageName(resId))
                .appendPath(res.getResourceTypeName(resId))
                .appendPath(res.getResourceEntryName(resId));
        return builder.build();
    }

    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5 px.
        return (int) (dp * scale + 0.5f);
    }
}
