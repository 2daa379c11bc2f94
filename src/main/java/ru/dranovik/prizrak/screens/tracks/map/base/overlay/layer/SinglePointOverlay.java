package ru.dranovik.prizrak.screens.tracks.map.base.overlay.layer;

import android.graphics.drawable.Drawable;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.IconOverlay;

/**
 * One icon at a point; the anchor (fractions of the icon's width and height) lies on the point.
 */
public class SinglePointOverlay extends IconOverlay {

    public SinglePointOverlay(GeoPoint point, Drawable icon, float anchorU, float anchorV) {
        super(point, icon);
        mAnchorU = anchorU;
        mAnchorV = anchorV;
    }
}
