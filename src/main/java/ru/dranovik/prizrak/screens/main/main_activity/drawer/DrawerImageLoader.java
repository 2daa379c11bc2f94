/*
 * Routes image requests from the MaterialDrawer library through Glide by giving the library one
 * custom loader. set loads a URI into a view with a circle crop, the caller's placeholder and a
 * car icon on failure. cancel clears a view's Glide request. placeholder picks a drawable by tag.
 * Both set and cancel skip Glide when canLoadImages rejects the view's context.
 */
package ru.dranovik.prizrak.screens.main.main_activity.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;

import ru.moslight.ghost.R;

/**
 * Only a static installer lives here, so the class is never instantiated.
 */
public class DrawerImageLoader {

    /**
     * Hands one anonymous loader to the library's static init, so drawer image requests made after
     * this call go through it.
     */
    public static void installImageLoader() {
        com.mikepenz.materialdrawer.util.DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void cancel(ImageView imageView) {
                // The view's own context decides whether Glide may be used, so a view in a closing
                // activity is left alone.
                final Context context = imageView.getContext();
                if (canLoadImages(context))
                    com.bumptech.glide.Glide.with(context).clear(imageView);
            }

            @Override
            public void set(
                    ImageView imageView,
                    Uri uri,
                    Drawable placeholder,
                    String tag
            ) {
                timber.log.Timber.d("AbstractDrawerImageLoader %s", uri.toString());

                final Context context = imageView.getContext();

                // A circle-cropped image shows the caller's placeholder while loading and
                // ic_car_default if the load fails.
                final RequestOptions options = new RequestOptions()
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(placeholder)
                        .error(R.drawable.ic_car_default);

                if (canLoadImages(context))
                    com.bumptech.glide.Glide.with(context)
                            .load(uri)
                            .apply(options)
                            .into(imageView);
            }

            @Override
            public Drawable placeholder(Context context, String tag) {

                timber.log.Timber.d("placeholder %s", tag);

                // Profile and account-header tags get the avatar placeholder, and profile drawer
                // items get the car icon.
                if (com.mikepenz.materialdrawer.util.DrawerImageLoader.Tags.PROFILE.name().equals(tag))
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.profile_avatar_placeholder);
                else if (com.mikepenz.materialdrawer.util.DrawerImageLoader.Tags.PROFILE_DRAWER_ITEM.name().equals(tag))
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_car_default);
                else if (com.mikepenz.materialdrawer.util.DrawerImageLoader.Tags.ACCOUNT_HEADER.name().equals(tag))
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.profile_avatar_placeholder);
                else if ("customUrlItem".equals(tag)) {
                    // For the customUrlItem tag, a blank-text drawable with a red background, 56
                    // dp in size, is built.
                    final com.mikepenz.iconics.IconicsDrawable ic = new com.mikepenz.iconics.IconicsDrawable(context);
                    ic.iconText(" ");
                    ic.backgroundColorRes(R.color.md_red_500);
                    ic.sizeDp(56);
                    return ic;
                }

                // Any other tag, including null, falls back to the library's default placeholder.
                return super.placeholder(context, tag);
            }
        });
    }

    /**
     * A null context returns false. On API 17 and above, an Activity passes only if it is neither
     * destroyed nor finishing. Older APIs and non-Activity contexts pass.
     */
    private static boolean canLoadImages(Context context) {
        if (context == null)
            return false;

        else if (context instanceof Activity) {
            final Activity activity = (Activity) context;

            if (Build.VERSION.SDK_INT >= 17)
                return (!activity.isDestroyed()) && (!activity.isFinishing());
        }

        return true;
    }
}
