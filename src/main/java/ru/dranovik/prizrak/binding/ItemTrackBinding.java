/*
 * Abstract binding for a track list row. It holds seven typed row views, set once in the
 * constructor, plus the Track, Device and OnTrackClickListener that a subclass binds.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class ItemTrackBinding extends ViewDataBinding {

    public final TextView trackName;

    public final ImageView statusIcon;

    public final TextView speedText;

    public final ImageView directionIcon;

    public final TextView timeText;

    public final TextView durationText;

    public final View divider;

    /**
     * These three fields are left to subclasses. DeviceTrackRowBinding writes them in its setters,
     * reads track and device in executeBindings, and reads viewModel in onItemClick.
     */
    protected Track track;

    protected Device device;

    protected OnTrackClickListener viewModel;

    protected ItemTrackBinding(Object bindingComponent, View root, int localFieldCount
            , TextView trackName
            , ImageView statusIcon
            , TextView speedText
            , ImageView directionIcon
            , TextView timeText
            , TextView durationText
            , View divider
    ) {
        // ViewDataBinding is initialised with the root before any view field is stored.
        super(bindingComponent, root, localFieldCount);
        this.trackName = trackName;
        this.statusIcon = statusIcon;
        this.speedText = speedText;
        this.directionIcon = directionIcon;
        this.timeText = timeText;
        this.durationText = durationText;
        this.divider = divider;
    }

}
