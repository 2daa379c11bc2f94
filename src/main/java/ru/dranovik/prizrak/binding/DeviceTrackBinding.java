/*
 * Declares the data-binding base for a single track row. It exposes the row's image, icon, status
 * view and three text views as public finals, and holds the Device, Track and click listener that
 * DeviceTrackBindingImpl binds into them.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class DeviceTrackBinding extends ViewDataBinding {
    public final TextView trackDate;
    public final ImageView deviceImage;
    public final TextView trackDistance;
    public final View deviceStatus;
    public final TextView trackName;
    public final ImageView deviceIcon;
    protected Device device;
    protected Track track;
    protected OnTrackClickListener trackListener;

    /**
     * The view arguments arrive in a different order from the field declarations (image, icon,
     * name, date, distance, status), so a subclass must pass them positionally in exactly this
     * order.
     */
    protected DeviceTrackBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final ImageView deviceImage, final ImageView deviceIcon, final TextView trackName, final TextView trackDate,
            final TextView trackDistance,
            final View deviceStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceImage = deviceImage;
        this.deviceIcon = deviceIcon;
        this.trackName = trackName;
        this.trackDate = trackDate;
        this.trackDistance = trackDistance;
        this.deviceStatus = deviceStatus;
    }
}
