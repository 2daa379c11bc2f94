// Stand-in for ImagePicker's com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity (the library is not served by any registry).
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick images in the system picker, copies each into the cache directory (the caller
 * needs file paths) and returns them as model.Image under ImagePicker.EXTRA_IMAGES.
 */
public class ImagePickerActivity extends Activity {
    private static final int RC_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the library, which shows its own gallery grid, this stub hands picking to the
            // system chooser, so folder and camera options cannot apply.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(ImagePicker.EXTRA_MULTIPLE_MODE, false));
            startActivityForResult(Intent.createChooser(pick, getIntent().getStringExtra(ImagePicker.EXTRA_IMAGE_TITLE)), RC_SYSTEM_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Image> images = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        images.add(copy(data.getClipData().getItemAt(i).getUri(), i));
                    }
                } else if (data.getData() != null) {
                    images.add(copy(data.getData(), 0));
                }
            } catch (IOException e) {
                images.clear();
            }
        }
        setResult(images.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images));
        finish();
    }

    private Image copy(Uri uri, int index) throws IOException {
        String name = "image_" + System.currentTimeMillis() + "_" + index + ".jpg";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        // Each picked image is copied here, so a returned path names a cache copy, not the image's
        // own file as the library gives.
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        return new Image(index, name, file.getAbsolutePath());
    }
}
