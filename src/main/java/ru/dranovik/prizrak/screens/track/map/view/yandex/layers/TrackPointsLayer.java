package ru.dranovik.prizrak.screens.track.map.view.yandex.layers;

import android.content.Context;
import android.graphics.PointF;

import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.mapview.MapView;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

/**
 * The place of a track without a route (a parking): a pin at its first point.
 */
public class TrackPointsLayer extends MapLayer {

    public TrackPointsLayer(Context context, MapView mapView, List<PointOfTrack> points) {
        super(context, mapView);
        if (hasPlace(points.get(0))) {
            addPin(points.get(0), R.drawable.pin_small).setIconStyle(new IconStyle().setAnchor(new PointF(0.5f, 1f)));
        }
    }
}
