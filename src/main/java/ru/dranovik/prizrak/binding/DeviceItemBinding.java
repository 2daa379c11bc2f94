/*
 * Abstract base for a device list-item binding. It exposes a status icon and a name TextView, and
 * holds the Device and the DeviceClickListener handler for a subclass to bind. The constructor
 * passes localFieldCount to ViewDataBinding and stores the two exposed views.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.adapter.DeviceClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public abstract class DeviceItemBinding extends ViewDataBinding {
    protected DeviceItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView statusIcon
            , ImageView tailImage
            , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.nameText = nameText;
    }

    public final ImageView statusIcon;

    protected Device mDevice;

    public final TextView nameText;

    protected DeviceClickListener mHandler;
}
