// Stand-in for Yandex MapKit's com.yandex.mapkit.map.IconStyle (the real SDK is not served by any registry).
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }
}
