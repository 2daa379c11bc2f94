package ru.dranovik.prizrak.screens.track.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.panel.format.MapIconFormatter;

/**
 * Icons, colours and sizes of the car and its tracks on the map, by the device colour name.
 */
public class TrackMapUtils {

    /**
     * The car marker of the colour; null counts as blue, an unknown name as pink (as the track
     * circles do).
     */
    public static Drawable getCarIcon(Context context, String color) {
        int resId = R.drawable.car_pink;
        if (color == null || "blue".equals(color)) {
            resId = R.drawable.car_blue;
        } else if ("brown".equals(color)) {
            resId = R.drawable.car_brown;
        } else if ("green".equals(color)) {
            resId = R.drawable.car_green;
        } else if ("lime".equals(color)) {
            resId = R.drawable.car_lime;
        } else if ("orange".equals(color)) {
            resId = R.drawable.car_orange;
        } else if ("purple".equals(color)) {
            resId = R.drawable.car_purple;
        } else if ("red".equals(color)) {
            resId = R.drawable.car_red;
        } else if ("yellow".equals(color)) {
            resId = R.drawable.car_yellow;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * The ARGB colour of the device's track circle, used for its routes.
     */
    public static int getCarColor(Context context, String color) {
        GradientDrawable circle = (GradientDrawable) ContextCompat.getDrawable(context, MapIconFormatter.getTrackColorResId(color));
        return circle.getColor().getDefaultColor();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A copy of the marker with the round picture drawn into its top, inset by stroke on each side.
     */
    public static Bitmap overlayCircle(Bitmap marker, Bitmap circle, int stroke) {
        Bitmap result = marker.copy(Bitmap.Config.ARGB_8888, true);
        int size = Math.min(result.getWidth(), result.getHeight()) - 2 * stroke;
        if (size > 0) {
            int left = (result.getWidth() - size) / 2;
            new Canvas(result).drawBitmap(circle, null, new Rect(left, stroke, left + size, stroke + size), null);
        }
        return result;
    }
}
