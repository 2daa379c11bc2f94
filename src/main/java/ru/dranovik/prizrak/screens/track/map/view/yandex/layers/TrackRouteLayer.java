/*
 * Draws one route polyline into the layer's own collection. The static addRoute also lets
 * TracksLayer put many routes into one shared collection, and it returns each polyline so the
 * caller can tag it with its track.
 */
package ru.dranovik.prizrak.screens.track.map.view.yandex.layers;

import android.content.Context;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.mapview.MapView;

import java.util.List;

import ru.dranovik.prizrak.screens.track.map.TrackMapUtils;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

/**
 * The route of the selected track, in the device's colour.
 */
public class TrackRouteLayer extends MapLayer {
    private static final int ROUTE_WIDTH_DP = 4;

    public TrackRouteLayer(Context context, MapView mapView, List<PointOfTrack> points, String color) {
        super(context, mapView);
        addRoute(this, points, color);
    }

    static PolylineMapObject addRoute(MapLayer layer, List<PointOfTrack> points, String color) {
        // toPoints drops points without a place before the polyline is built, so the line joins
        // only the located points.
        PolylineMapObject route = layer.objects.addPolyline(new Polyline(toPoints(points)));
        // The stroke takes the colour of the device's track circle drawable, so a route matches
        // its circle.
        route.setStrokeColor(TrackMapUtils.getCarColor(layer.context, color));
        // 4 dp wide, for example 12 px at a density of 3.
        route.setStrokeWidth(TrackMapUtils.dpToPx(layer.context, ROUTE_WIDTH_DP));
        return route;
    }
}
