/*
 * A Glide bitmap transformation that blurs images with the RenderScript intrinsic blur. The
 * RenderScript context is created once, in the constructor. Each transform call copies the source
 * bitmap, blurs the copy in place and returns it. If the context could not be created, the
 * unblurred copy is returned.
 */
package ru.dranovik.prizrak.app;

import android.content.Context;
import android.graphics.Bitmap;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.security.MessageDigest;

import lib.app.core.util.ErrorReporter;

public class BlurTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    /**
     * Stays null when creation failed; transform checks for this before any blur work.
     */
    private RenderScript renderScript;

    public BlurTransformation(Context context) {
        super();
        try {
            renderScript = RenderScript.create(context);
        } catch (Exception e) {
            // The failure is reported and swallowed, so the object still builds and images pass
            // through without blur.
            ErrorReporter.report(e);
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every instance writes the same constant bytes, so Glide's cache keys treat all instances
        // as one transformation, whatever Context they were built with.
        messageDigest.update("blur transformation".getBytes());
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A mutable ARGB_8888 copy, because the blur result is written back into it and Glide's
        // source bitmap stays untouched; outWidth and outHeight are ignored, so the size stays
        // that of the source.
        final Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        if (renderScript != null) {
            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(
                    renderScript,
                    blurredBitmap,
                    Allocation.MipmapControl.MIPMAP_FULL,
                    Allocation.USAGE_SHARED
            );
            // The output has the input's type, the same size with four 8-bit channels, which
            // matches the U8_4 element given to the script.
            Allocation output = Allocation.createTyped(renderScript, input.getType());

            // Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            script.setInput(input);

            // Set the blur radius
            script.setRadius(25f);

            // Start the ScriptIntrinisicBlur
            script.forEach(output);

            // Copy the output to the blurred bitmap
            output.copyTo(blurredBitmap);

            // Script and allocations are released on every call; the RenderScript context stays
            // alive as long as this transformation.
            script.destroy();
            input.destroy();
            output.destroy();
        }

        return blurredBitmap;
    }
}
