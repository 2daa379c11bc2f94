/*
 * Holds the icon, title and divider views of an event row together with the event and device
 * variables that EventItemBinding sets and reads while binding. The subclass finds the views and
 * passes them in, and the two variable fields stay null until the matching setter runs.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class EventItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;

    /**
     * Written by setDevice and read in executeBindings; null is allowed and is passed on to the
     * binding helpers unchanged.
     */
    protected Device device;
    protected IEvent event;

    protected EventItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView title
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }
}
