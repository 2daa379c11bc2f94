/*
 * Opens a single-image picker from a fragment and, when its result comes back, passes the chosen
 * image's file path to AvatarCropper. launchImagePicker starts the flow. The fragment's result
 * callback then forwards its arguments to handleImagePickerResult.
 */
package ru.dranovik.prizrak.app;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import java.util.ArrayList;

import com.nguyenhoanglam.imagepicker.model.Image;
import ru.moslight.ghost.R;

public class ImagePickerHelper {
    public static void launchImagePicker(Fragment fragment){
        // Folder browsing with a camera option, one image at a time, titles taken from app
        // strings.
        ImagePicker.Builder config = ImagePicker.with(fragment);
        config.setFolderMode(true);
        config.setFolderTitle(fragment.getString(R.string.gallery));
        config.setImageTitle(fragment.getString(R.string.select_image));
        config.setMultipleMode(false);
        config.setShowCamera(true);
        config.start();
    }

    public static void handleImagePickerResult(int requestCode, int resultCode, Intent data, Fragment fragment) {
        // Results are handled only for request code 100 with RESULT_OK and non-null data;
        // cancellations and other codes are ignored silently.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && !images.isEmpty()) {
                // Multiple mode is off, so only the first entry is used.
                Image image = images.get(0);
                String path = image.getPath();
                AvatarCropper.startDefaultCrop(fragment.getContext(), fragment, path);
            }
        }
    }
}
