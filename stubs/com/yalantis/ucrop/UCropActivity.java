// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity (the library is not served by any registry).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without asking the user: the largest centred area of the requested aspect ratio, scaled down
 * to fit the maximum result size, written to the output URI in the requested format. Finishes with
 * RESULT_OK and the output URI, or UCrop.RESULT_ERROR and the error.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Only the status bar color is applied; this stub shows no crop screen, so the toolbar
        // color is never read.
        if (extras.containsKey(UCrop.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(extras.getInt(UCrop.EXTRA_STATUS_BAR_COLOR));
        }
        new Thread(() -> {
            Intent result = new Intent();
            int code = RESULT_OK;
            try {
                crop(extras);
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, (Uri) extras.getParcelable(UCrop.EXTRA_OUTPUT_URI));
            } catch (IOException | RuntimeException e) {
                result.putExtra(UCrop.EXTRA_ERROR, e);
                code = UCrop.RESULT_ERROR;
            }
            int resultCode = code;
            runOnUiThread(() -> {
                setResult(resultCode, result);
                finish();
            });
        }).start();
    }

    private void crop(Bundle extras) throws IOException {
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + input);
        }
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X);
        float ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
        // With no ratio set, the whole image is kept, where the library would let the user choose
        // the area.
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        int maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X, width);
        int maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y, height);
        // Decode at the coarsest power-of-two sampling that still leaves the result at full size.
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (width / (decode.inSampleSize * 2) >= maxX && height / (decode.inSampleSize * 2) >= maxY) {
            decode.inSampleSize *= 2;
        }
        Bitmap source;
        // No EXIF orientation is read, unlike the library, so a photo stored rotated stays rotated
        // in the output.
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in, null, decode);
        }
        if (source == null) {
            throw new IOException("Cannot decode " + input);
        }
        int left = (bounds.outWidth - width) / 2 / decode.inSampleSize;
        int top = (bounds.outHeight - height) / 2 / decode.inSampleSize;
        Rect area = new Rect(left, top, Math.min(left + width / decode.inSampleSize, source.getWidth()),
                Math.min(top + height / decode.inSampleSize, source.getHeight()));
        float scale = Math.min(1f, Math.min((float) maxX / area.width(), (float) maxY / area.height()));
        Bitmap cropped = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(area.width() * scale)),
                Math.max(1, Math.round(area.height() * scale)), true);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                extras.getString(UCrop.EXTRA_COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG.name()));
        try (OutputStream out = getContentResolver().openOutputStream((Uri) extras.getParcelable(UCrop.EXTRA_OUTPUT_URI))) {
            scaled.compress(format, extras.getInt(UCrop.EXTRA_COMPRESSION_QUALITY, 90), out);
        }
    }
}
