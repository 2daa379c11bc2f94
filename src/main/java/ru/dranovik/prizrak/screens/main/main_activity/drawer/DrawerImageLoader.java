package ru.dranovik.prizrak.screens.main.main_activity.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.p.f_2;

import d.c.c.t.a;

import ru.moslight.ghost.R;

/**
 * Registers one process-wide image loader for drawer images. Call it before any drawer loads an
 * image.
 */
public class DrawerImageLoader {

    public static void installImageLoader() {
        d.c.c.t.b_2.d(new a() {
            @Override
            public void a(ImageView imageView) {
                final Context context = imageView.getContext();
                if (canLoadImages(context))
                    com.bumptech.glide.b_2.t(context).m(imageView);
            }

            @Override
            public void b(
                    ImageView imageView,
                    Uri uri,
                    Drawable placeholder,
                    String tag
            ) {
                // uri must not be null, since it is logged before anything else.
                m.a.a.a("AbstractDrawerImageLoader %s", uri.toString());

                final Context context = imageView.getContext();

                final f_2 options = new f_2()
                        .c(f_2.p0())
                        .a0(placeholder)
                        .m(2131230852);

                if (canLoadImages(context))
                    com.bumptech.glide.b_2.t(context)
                            .r(uri)
                            .c(options)
                            .A0(imageView);
            }

            @Override
            public Drawable c(Context context, String tag) {

                m.a.a.a("placeholder %s", tag);

                // The placeholder is chosen by tag name. "customUrlItem" gets a red icon whose
                // text is a single space.
                if (d.c.c.t.b_2.c_2.PROFILE.name().equals(tag))
                    return androidx.core.content.a.f(context, 2131231205);
                else if (d.c.c.t.b_2.c_2.PROFILE_DRAWER_ITEM.name().equals(tag))
                    return androidx.core.content.a.f(context, 2131230852);
                else if (d.c.c.t.b_2.c_2.ACCOUNT_HEADER.name().equals(tag))
                    return androidx.core.content.a.f(context, 2131231205);
                else if ("customUrlItem".equals(tag)) {
                    final d.c.b.a ic = new d.c.b.a(context);
                    ic.s(" ");
                    ic.d(R.color.md_red_500);
                    ic.C(56);
                    return ic;
                }

                // Unknown tags fall back to the default placeholder.
                return super.c(context, tag);
            }
        });
    }

    /**
     * Skips destroyed or finishing activities. Other contexts, and activities below API 17, are
     * always allowed.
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
