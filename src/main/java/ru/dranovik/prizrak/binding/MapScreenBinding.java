/*
 * Declares the data-binding base for the map screen. It holds sixteen of its views as public
 * finals, so screen code can reach the two maps, the map controls, the period radio buttons and
 * the callout card with its list, title and spacers.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.osmdroid.views.MapView;

import ru.dranovik.prizrak.views.map.MapControlsView;

/**
 * Views of the map screen. altMapView is the osmdroid map and mapView the Yandex MapKit map;
 * both exist in the layout at once.
 */
public abstract class MapScreenBinding extends ViewDataBinding {
    public final TextView altMapOverlay;
    public final FrameLayout calloutCard;
    public final RadioButton todayTripButton;
    public final View calloutCircle;
    public final View calloutTopSpacer;
    public final View calloutBottomSpacer;
    public final RadioButton calendarButton;
    public final MapControlsView mapControls;
    public final RadioButton yesterdayTripButton;
    public final ImageButton dismissArea;
    public final MapView altMapView;
    public final RecyclerView calloutList;
    public final com.yandex.mapkit.mapview.MapView mapView;
    public final RadioGroup periodGroup;
    public final TextView tracksBar;
    public final TextView calloutTitle;

    protected MapScreenBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final ImageButton zoomIn, final TextView status,
            final MapControlsView controls, final MapView map, final TextView address,
            final RadioButton yandex, final TextView title,
            final RadioGroup mapTypeGroupItem, final RadioButton osm, final View overlay,
            final FrameLayout mapContainerItem, final RecyclerView list, final View separator,
            final View placeholder, final com.yandex.mapkit.mapview.MapView yandexMapViewItem,
            final RadioButton satellite) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored by position, and the parameter names differ from the fields they
        // fill. For example, zoomIn becomes dismissArea, yandex becomes calendarButton, osm
        // becomes todayTripButton, satellite becomes yesterdayTripButton, address becomes
        // altMapOverlay and mapTypeGroupItem becomes periodGroup. A subclass must therefore pass
        // the views in exactly this order.
        dismissArea = zoomIn;
        tracksBar = status;
        mapControls = controls;
        altMapView = map;
        altMapOverlay = address;
        calendarButton = yandex;
        calloutTitle = title;
        periodGroup = mapTypeGroupItem;
        todayTripButton = osm;
        this.calloutCircle = overlay;
        calloutCard = mapContainerItem;
        calloutList = list;
        this.calloutBottomSpacer = separator;
        this.calloutTopSpacer = placeholder;
        mapView = yandexMapViewItem;
        yesterdayTripButton = satellite;
    }
}
