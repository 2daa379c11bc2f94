/*
 * An ItemizedOverlay backed by its own list. addItem appends an item and calls populate, which
 * reads the items back through size and createItem, so an item takes part in drawing and hit tests
 * only after populate.
 */
package ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import org.osmdroid.api.IMapView;
import org.osmdroid.views.overlay.ItemizedOverlay;
import org.osmdroid.views.overlay.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pins added one by one, drawn with their own marker or the given one.
 */
public class StartIconOverlay extends ItemizedOverlay<OverlayItem> {
    private final List<OverlayItem> items = new ArrayList<>();

    public StartIconOverlay(Drawable marker) {
        super(marker);
        populate();
    }

    public void addItem(OverlayItem item) {
        items.add(item);
        // Without this populate call, the overlay would keep its earlier items and never show the
        // new one.
        populate();
    }

    @Override
    protected OverlayItem createItem(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean onSnapToItem(int x, int y, Point snapPoint, IMapView mapView) {
        // Returning false turns off snapping to items.
        return false;
    }
}
