/*
 * Abstract base for an event-row binding. It exposes an icon, a title and a divider view, and
 * keeps the Device and IEvent that subclasses bind into them. The constructor passes
 * localFieldCount to ViewDataBinding and stores the three exposed views.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class DeviceEventBinding extends ViewDataBinding {
    protected DeviceEventBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconImage
            , TextView titleText
            , View divider
            , View viewVertical
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.divider = divider;
    }

    public final ImageView iconImage;

    protected Device device;

    public final TextView titleText;

    protected IEvent event;

    public final View divider;
}
