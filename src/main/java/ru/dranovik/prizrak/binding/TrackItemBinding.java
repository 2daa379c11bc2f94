/*
 * Declares the view-binding base for one track list row. It keeps the distance and duration text
 * views plus the Track and OnTrackClickListener the subclass binds.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class TrackItemBinding extends ViewDataBinding {

    public final TextView distanceText;

    public final TextView durationText;

    protected Track mTrack;

    protected OnTrackClickListener mClickListener;

    /**
     * The end and start icons, the parking image and the vertical bar are accepted by position but
     * not stored.
     */
    protected TrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView distanceText,
                                   View trackEndIcon, ImageView trackParking, View trackStartIcon, TextView durationText,
                                   View viewVertBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.distanceText = distanceText;
        this.durationText = durationText;
    }
}
