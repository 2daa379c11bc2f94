/*
 * Abstract base for a generated binding that exposes a Device and an IEvent to its layout; the
 * constructor only forwards the binding component, root view and observable count to
 * ViewDataBinding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackEventBinding extends ViewDataBinding {

    /** class fields **/
    // model values
    protected Device device;
    protected IEvent event;

    protected ItemTrackEventBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
