// Stand-in for Yandex MapKit's com.yandex.runtime.image.ImageProvider (the real SDK is not served by any registry).
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Supplies a placemark's icon bitmap.
 */
public abstract class ImageProvider {
    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider() {
            @Override
            public Bitmap getImage() {
                return bitmap;
            }
        };
    }

    /**
     * The drawable resource (bitmap or vector) is drawn into a bitmap when the image is first asked for.
     */
    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider() {
            private Bitmap image;

            @Override
            public Bitmap getImage() {
                if (image == null) {
                    Drawable drawable = context.getDrawable(resourceId);
                    image = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                            Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
                    drawable.draw(new Canvas(image));
                }
                return image;
            }
        };
    }
}
