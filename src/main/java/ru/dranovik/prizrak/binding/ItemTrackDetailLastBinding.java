/*
 * Abstract binding for one track-detail row, holding the device and event values a subclass binds
 * and three views that callers can reach directly.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackDetailLastBinding extends ViewDataBinding {

    // variables
    protected Device device;
    protected IEvent event;
    // views
    public final ImageView iconView;
    public final TextView labelView;
    public final View rootView;

    protected ItemTrackDetailLastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView,
        TextView labelView,
        View rootView,
        View rootView2) {
            // Stores the views as given; the local field count tells the base class how many
            // observables a subclass may register.
            super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
        this.rootView = rootView;
    }
}
