/*
 * Opens a uCrop screen that crops an image file to a square, saving the result beside the source
 * under the same file name with an "avatar_" prefix. startCrop turns the path into source and
 * destination file URIs and applies colour and JPEG options. It fixes the aspect ratio at 1:1,
 * caps the output size and starts the crop so the result returns to the given fragment.
 * startDefaultCrop caps the output at 500 by 500.
 */
package ru.dranovik.prizrak.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import ru.moslight.ghost.R;

public class AvatarCropper {
    private static UCrop.Options buildCropOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Maximum JPEG quality, so the saved crop loses as little detail as JPEG allows.
        options.setCompressionQuality(100);

        return options;
    }

    /**
     * Example: "/data/pics/car.jpg" gives last segment "car.jpg" and destination
     * "/data/pics/avatar_car.jpg"; if the segment is not found in the raw path, the path is used
     * unchanged.
     */
    private static Uri getAvatarDestinationUri(String path) {
        Uri uri = Uri.parse(path);
        String lastSegment = uri.getLastPathSegment();
        String newSegment = "avatar_" + lastSegment;
        // lastIndexOf targets the final occurrence, so a directory with the same name earlier in
        // the path is left alone.
        int index = path.lastIndexOf(lastSegment);
        String destination = index < 0 ? path
                : path.substring(0, index) + newSegment + path.substring(index + lastSegment.length());
        return toFileUri(destination);
    }

    private static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static void startCrop(Context context, Fragment fragment, String path, int width, int height) {
        final Uri sourceUri = toFileUri(path);
        final Uri destinationUri = getAvatarDestinationUri(path);

        timber.log.Timber.d("sourceUri: %s", sourceUri.toString());
        timber.log.Timber.d("destinationUri: %s", destinationUri.toString());

        // The width and height cap the result in pixels, and the crop activity reports back to the
        // fragment rather than to an activity.
        UCrop.of(sourceUri, destinationUri)
                .withOptions(buildCropOptions(context))
                .withAspectRatio(1, 1)
                .withMaxResultSize(width, height)
                .start(context, fragment);
    }

    public static void startDefaultCrop(Context context, Fragment fragment, String path) {
        startCrop(context, fragment, path, 500, 500);
    }
}
