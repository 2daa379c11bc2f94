/*
 * Drawer row for one device, configured with chained with-setters and bound into a ViewHolder that
 * looks up its four views once per inflated row. On each bind the base class fills its shared
 * views first. Then the row shows or hides the selection mark and the progress spinner, tints the
 * state icon's background, and reloads the icon image through the drawer image loader.
 */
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

import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.model.BaseViewHolder;

import java.util.List;

import ru.moslight.ghost.R;

public class DeviceItem extends com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem<DeviceItem, DeviceItem.ViewHolder> {
    /**
     * When true, bindView makes the progress bar VISIBLE; otherwise it is GONE.
     */
    private boolean showProgress;
    /**
     * Holds a color resource id, not an ARGB value, because it is resolved with
     * ContextCompat.getColor; the default 0 means no tint.
     */
    private int backgroundColor;

    /**
     * Sets the drawable's fill color from a color resource; drawables other than ShapeDrawable,
     * GradientDrawable and ColorDrawable are left unchanged.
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
    public void bindView(DeviceItem.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        Context ctx = holder.itemView.getContext();

        // The base class binds its common views first, so the device-specific settings below are
        // applied on top of them.
        bindViewHelper(holder);

        if (isSelected()) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }

        // Only values above 0 are passed on as resource ids; with 0 the background keeps whatever
        // color it already has.
        if (getBackgroundColor() > 0) {
            applyTint(ctx, holder.stateIcon.getBackground(), getBackgroundColor());
        }

        if (isShowProgress()) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        // Rows are recycled, so any pending load for this ImageView is cancelled first; otherwise
        // an earlier image could arrive late and land in this row.
        com.mikepenz.materialdrawer.util.DrawerImageLoader.getInstance().cancelImage(holder.icon);
        com.mikepenz.materialize.holder.ImageHolder.applyTo(getIcon(), holder.icon, com.mikepenz.materialdrawer.util.DrawerImageLoader.Tags.PROFILE_DRAWER_ITEM.name());
        onPostBindView(this, holder.itemView);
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
    public int getLayoutRes() {
        return R.layout.material_drawer_item_device;
    }

    @Override
    public DeviceItem.ViewHolder getViewHolder(View v) {
        return new DeviceItem.ViewHolder(v);
    }

    /**
     * The layout from getLayoutRes must contain all four ids; if one is missing, that field stays
     * null and bindView fails on it.
     */
    public static class ViewHolder extends BaseViewHolder {
        private ImageView icon;
        private ImageView selectedIndicator;
        private ImageView stateIcon;
        private ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.material_drawer_icon);
            this.selectedIndicator = (ImageView) view.findViewById(R.id.material_drawer_selected);
            this.stateIcon = (ImageView) view.findViewById(R.id.material_drawer_state);
            this.progressBar = (ProgressBar) view.findViewById(R.id.material_drawer_progress);
        }
    }

    /**
     * Replaces the inherited icon with a URI-backed holder, which bindView passes to the image
     * loader through getIcon().
     */
    public DeviceItem withIconUri(Uri uri) {
        icon = new ImageHolder(uri);
        return this;
    }
}
