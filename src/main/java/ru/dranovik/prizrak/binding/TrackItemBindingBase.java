/*
 * Holds the three text views of a track row and the track and click handler it binds.
 * ItemTrackParckingMiniBindingImpl finds the views and passes them in, fills track and
 * trackListener through its setters, and reads them in executeBindings and in its click handler.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public abstract class TrackItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView trackName;
    @NonNull
    public final TextView trackDate;
    @NonNull
    public final TextView trackSpeed;

    /**
     * May be null; it is passed as it is to the text helpers and to the click handler.
     */
    protected Track track;
    /**
     * Read when a click happens, so while it is null clicks are ignored.
     */
    protected OnTrackClickListener trackListener;

    protected TrackItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView image44
        , TextView trackName
        , TextView trackDate
        , TextView trackSpeed
    ) {
        super(bindingComponent, root, localFieldCount);
        this.trackName = trackName;
        this.trackDate = trackDate;
        this.trackSpeed = trackSpeed;
    }
}
