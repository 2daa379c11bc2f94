package ru.dranovik.prizrak.app;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.f_2;

import java.util.ArrayList;

import d.e.a.i.d_2;
import ru.moslight.ghost.R;

public class ImagePickerHelper {
    public static void launchImagePicker(Fragment fragment){
        f_2.b_2 config = f_2.a(fragment);
        config.c(true);
        config.d(fragment.getString(R.string.gallery));
        config.e(fragment.getString(R.string.select_image));
        config.f(false);
        config.g(true);
        config.h();
    }

    public static void handleImagePickerResult(int requestCode, int resultCode, Intent data, Fragment fragment) {
        // Handles only request code 100, a successful result and non-null data. Anything else is
        // ignored.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<d_2> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && !images.isEmpty()) {
                // Only the first selected image is cropped. Any others are ignored.
                d_2 image = images.get(0);
                String path = image.e();
                AvatarCropper.startDefaultCrop(fragment.getContext(), fragment, path);
            }
        }
    }
}
