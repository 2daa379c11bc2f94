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
 * Views of the map screen. mapView is the osmdroid map and yandexMapView the Yandex MapKit map;
 * both exist in the layout at once.
 */
public abstract class MapScreenBinding extends ViewDataBinding {
    public final TextView addressText;
    public final FrameLayout mapContainer;
    public final RadioButton osmMapRadio;
    public final View overlayView;
    public final View placeholderView;
    public final View separatorView;
    public final RadioButton yandexMapRadio;
    public final MapControlsView controlsView;
    public final RadioButton satelliteRadio;
    public final ImageButton zoomInButton;
    public final MapView mapView;
    public final RecyclerView listView;
    public final com.yandex.mapkit.mapview.MapView yandexMapView;
    public final RadioGroup mapTypeGroup;
    public final TextView statusText;
    public final TextView titleText;

    /**
     * Arguments arrive in a different order from the field declarations. A subclass must pass
     * views in this parameter order, or views land in the wrong fields without any type error
     * where the types match.
     */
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
        zoomInButton = zoomIn;
        statusText = status;
        controlsView = controls;
        mapView = map;
        addressText = address;
        yandexMapRadio = yandex;
        titleText = title;
        mapTypeGroup = mapTypeGroupItem;
        osmMapRadio = osm;
        this.overlayView = overlay;
        mapContainer = mapContainerItem;
        listView = list;
        this.separatorView = separator;
        this.placeholderView = placeholder;
        yandexMapView = yandexMapViewItem;
        satelliteRadio = satellite;
    }
}
