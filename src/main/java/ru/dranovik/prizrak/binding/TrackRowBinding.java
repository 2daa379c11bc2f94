/*
 * Abstract binding for a track row that exposes four TextViews. It keeps protected Track and
 * OnTrackClickListener fields that TrackRowImplBinding fills and reads.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class TrackRowBinding extends ViewDataBinding {

    public final TextView startText;

    public final TextView endText;

    public final TextView speedText;

    public final TextView distanceText;

    protected Track track;

    protected OnTrackClickListener viewModel;

    protected TrackRowBinding(Object bindingComponent, View root, int localFieldCount
            , TextView startText
            , View endIc
            , TextView endText
            , ImageView parkingIcon
            , View startIc
            , TextView speedText
            , TextView distanceText
            , View vertBar
    ) {
        // Eight views come in, but only the four TextViews are stored; endIc, parkingIcon, startIc
        // and vertBar are dropped after the super call.
        super(bindingComponent, root, localFieldCount);
        this.startText = startText;
        this.endText = endText;
        this.speedText = speedText;
        this.distanceText = distanceText;
    }

}
