package ru.dranovik.prizrak.screens.main.main_activity.drawer.items;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import d.c.c.p.d_2;
import d.c.c.s.e_2;

import java.util.List;

import ru.moslight.ghost.R;

/**
 * Drawer row for one device. Options are set through chained with-methods before binding; each
 * returns this.
 */
public class DeviceItem extends d.c.c.s.c_2<DeviceItem, DeviceItem.ViewHolder> {
    private boolean showProgress;
    private int backgroundColor;

    /**
     * Only shape, gradient and colour drawables are recoloured; any other type, or a null
     * background, is left as is.
     */
    private void applyTint(Context ctx, Drawable drawable, int tintColorRes) {
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(androidx.core.content.ContextCompat.getColor(ctx, tintColorRes));
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(androidx.core.content.ContextCompat.getColor(ctx, tintColorRes));
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(androidx.core.content.ContextCompat.getColor(ctx, tintColorRes));
        }
    }

    @Override
    public void j(DeviceItem.ViewHolder holder, List payloads) {
        super.j(holder, payloads);

        Context ctx = holder.a.getContext();

        X(holder);

        // Visibility is set in both branches so a reused holder keeps nothing from an earlier
        // item.
        if (isSelected()) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }

        // The value is a colour resource id passed to ContextCompat.getColor, not a colour; 0, the
        // default, skips tinting.
        if (getBackgroundColor() > 0) {
            applyTint(ctx, holder.stateIcon.getBackground(), getBackgroundColor());
        }

        if (isShowProgress()) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        d.c.c.t.b_2.c().a(holder.icon);
        d.c.d.k.c_2.e(getIcon(), holder.icon, d.c.c.t.b_2.c_2.PROFILE_DRAWER_ITEM.name());
        y(this, holder.a);
    }


    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public DeviceItem withShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public DeviceItem withBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @Override
    public int getType() {
        return R.id.material_drawer_item_device;
    }

    @Override
    public int f() {
        return R.layout.material_drawer_item_device;
    }

    @Override
    public DeviceItem.ViewHolder w(View v) {
        return new DeviceItem.ViewHolder(v);
    }

    public static class ViewHolder extends e_2 {
        private ImageView icon;
        private ImageView selectedIndicator;
        private ImageView stateIcon;
        private ProgressBar progressBar;

        /**
         * Views are looked up once here and kept for every later bind.
         */
        public ViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.material_drawer_icon);
            this.selectedIndicator = (ImageView) view.findViewById(R.id.material_drawer_selected);
            this.stateIcon = (ImageView) view.findViewById(R.id.material_drawer_state);
            this.progressBar = (ProgressBar) view.findViewById(R.id.material_drawer_progress);
        }
    }

    /**
     * Replaces any icon set before.
     */
    public DeviceItem withIconUri(Uri uri) {
        l = new d_2(uri);
        return this;
    }
}
