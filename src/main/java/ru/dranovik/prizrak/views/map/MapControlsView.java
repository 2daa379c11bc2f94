/*
 * Map control panel built from an inflated layout, with buttons for locating, zooming, refreshing
 * coordinates and opening a layer list. It also has two toggles for HD and night modes, and
 * indicators for which coordinate source is in use. onFinishInflate binds the views and wires the
 * click handlers, which either forward to the single MapControlsListener or show a toast; the
 * MapControls setters then drive visibility and state. The HD and night toggles only start
 * reporting changes once their support setter is called with true, and the layer spinner only once
 * setMapLayers receives a non-empty list.
 */
package ru.dranovik.prizrak.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.List;

import ru.moslight.ghost.R;

public class MapControlsView extends FrameLayout implements MapControls {

    Button gpsModeButton;
    Button lbsModeButton;
    Button oldCoordsButton;

    Button locateToCarButton;
    Button locateToUserButton;
    Button zoomInButton;
    Button zoomOutButton;
    Button layersButton;
    Button updateCoordsButton;

    FrameLayout updateCoordsProgress;

    ToggleButton hdToggle;
    ToggleButton nightToggle;

    /**
     * List backing the spinner adapter, replaced only by a non-empty setMapLayers call.
     */
    List<String> mapLayers;
    Spinner layersSpinner;

    TextView historicalCoordinatesText;
    TextView cachedCoordinatesText;

    /**
     * Single receiver for user actions; every forwarding handler checks it for null, so actions
     * taken before setListener are dropped.
     */
    MapControlsListener listener;

    public MapControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The child views are looked up in onFinishInflate, so no setter may be called until that
        // has run.
        inflater.inflate(R.layout.view_map_controls, this);
    }

    /**
     * The layers button opens the spinner's list by simulating a click on the spinner, so picks
     * made there go through the item listener installed in setMapLayers.
     */
    private void openLayersSpinner(View view){
        layersSpinner.performClick();
    }

    /**
     * The coordinate-source buttons only explain themselves with a toast and never reach the
     * listener.
     */
    private void onGpsModeClick(View view){
        showToast(R.string.map_coords_by_gps);
    }

    private void onLbsModeClick(View view){
        showToast(R.string.map_coords_by_lbs);
    }

    private void onOldCoordsClick(View view){
        showToast(R.string.map_coords_detection);
    }

    private void onLocateToCarClick(View view) {
        if (listener != null){
            listener.onLocateToCar();
        }
    }

    private void onLocateToUserClick(View view) {
        if (listener != null){
            listener.onLocateToUser();
        }
    }

    private void onZoomInClick(View view) {
        if (listener != null){
            listener.onZoomIn();
        }
    }

    private void onZoomOutClick(View view) {
        if (listener != null){
            listener.onZoomOut();
        }
    }

    private void onUpdateCoordsClick(View view) {
        if (listener != null){
            listener.onUpdateCoords();
        }
    }

    private void onHdCheckedChanged(CompoundButton view, boolean checked) {
        if (listener != null){
            listener.onHdChanged(checked);
        }
    }

    private void onNightCheckedChanged(CompoundButton view, boolean checked) {
        if (listener != null){
            listener.onNightChanged(checked);
        }
    }

    /**
     * Looks up the string resource and shows it as a long toast, skipping the toast when the
     * resource text is empty.
     */
    private void showToast(int errorString) {
        String errorText = getContext().getString(errorString);
        if (!errorText.isEmpty()) {
            Toast.makeText(getContext(), errorText, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports the button's own enabled state, so it reflects the last setLocateToCarEnabled call
     * or the layout's default.
     */
    @Override
    public boolean isLocateToCarEnabled() {
        return locateToCarButton.isEnabled();
    }

    @Override
    public boolean isLocateToUserEnabled() {
        return locateToUserButton.isEnabled();
    }

    /**
     * The HD and night toggles and the spinner are bound here but get their listeners later, in
     * setHdModeSupport, setNightModeSupport and setMapLayers.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        gpsModeButton = (Button)findViewById(R.id.gps_mode);
        lbsModeButton = (Button)findViewById(R.id.lps_mode);
        oldCoordsButton = (Button)findViewById(R.id.old_coords);
        locateToCarButton = (Button)findViewById(R.id.map_car);
        locateToUserButton = (Button)findViewById(R.id.map_user);
        zoomInButton = (Button)findViewById(R.id.map_plus);
        zoomOutButton = (Button)findViewById(R.id.map_minus);
        layersButton = (Button)findViewById(R.id.map_layers);
        updateCoordsButton = (Button)findViewById(R.id.map_manual_update_coords);

        hdToggle = (ToggleButton) findViewById(R.id.map_hd);
        nightToggle = (ToggleButton) findViewById(R.id.map_night);

        layersSpinner = (Spinner) findViewById(R.id.lay);

        updateCoordsProgress = (FrameLayout) findViewById(R.id.map_manual_update_coords_progress);

        cachedCoordinatesText = (TextView) findViewById(R.id.cached_coordinates);

        gpsModeButton.setOnClickListener(view -> onGpsModeClick(view));
        lbsModeButton.setOnClickListener(view -> onLbsModeClick(view));
        oldCoordsButton.setOnClickListener(view -> onOldCoordsClick(view));

        historicalCoordinatesText = (TextView) findViewById(R.id.historical_coordinates);

        locateToCarButton.setOnClickListener(view -> onLocateToCarClick(view));
        locateToUserButton.setOnClickListener(view -> onLocateToUserClick(view));
        zoomInButton.setOnClickListener(view -> onZoomInClick(view));
        zoomOutButton.setOnClickListener(view -> onZoomOutClick(view));
        updateCoordsButton.setOnClickListener(view -> onUpdateCoordsClick(view));

        layersButton.setOnClickListener(view -> openLayersSpinner(view));
    }

    @Override
    public void setCachedCoordinates(boolean cached) {
        // Hidden indicators use GONE, which frees their layout space, whereas several controls
        // below use INVISIBLE and keep their place.
        cachedCoordinatesText.setVisibility(cached ? VISIBLE : GONE);
    }

    @Override
    public void setGPSCoordinates(boolean gps) {
        gpsModeButton.setVisibility(gps ? VISIBLE : GONE);
    }

    @Override
    public void setHdMode(boolean hd) {
        // Once support is on, a change of checked state made here is reported to onHdChanged like
        // a user tap, because CompoundButton notifies its listener on setChecked; a call with the
        // current state reports nothing.
        hdToggle.setChecked(hd);
    }

    @Override
    public void setHdModeSupport(boolean hd) {
        hdToggle.setVisibility(hd ? VISIBLE : INVISIBLE);
        // The listener is only attached for true; a later false call hides the toggle but leaves
        // any listener attached earlier in place.
        if (hd) {
            hdToggle.setOnCheckedChangeListener((button, check) -> onHdCheckedChanged(button, check));
        }
    }

    @Override
    public void setLBSCoordinates(boolean lbs) {
        lbsModeButton.setVisibility(lbs ? VISIBLE : GONE);
    }

    @Override
    public void setLBSCoordinatesUpdateInProgress(boolean inProgress) {
        // Shows or hides the progress overlay for a manual coordinate refresh; the refresh button
        // itself is driven separately by setUpdateLBSVisible.
        updateCoordsProgress.setVisibility(inProgress ? VISIBLE : GONE);
    }

    @Override
    public void setListener(MapControlsListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLocateToCarEnabled(boolean enabled) {
        locateToCarButton.setEnabled(enabled);
    }

    @Override
    public void setLocateToCarVisible(boolean visible) {
        locateToCarButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setLocateToUserEnabled(boolean enabled) {
        locateToUserButton.setEnabled(enabled);
    }

    @Override
    public void setLocateToUserVisible(boolean visible) {
        locateToUserButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setMapLayers(List<String> mapLayers) {
        // A null or empty list only hides the layers button; any adapter and item listener set by
        // an earlier call stay on the spinner.
        if (mapLayers != null && !mapLayers.isEmpty()) {
            this.mapLayers = mapLayers;
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                    android.R.layout.simple_spinner_item, this.mapLayers);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            layersSpinner.setAdapter(adapter);
            layersButton.setVisibility(VISIBLE);
            // Selects the first layer without animation before the item listener is installed;
            // each call replaces the previous item listener.
            layersSpinner.setSelection(0, false);
            layersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
                    if (listener != null) {
                        // The position indexes the list just passed; for example, with a two-entry
                        // list, choosing the second entry reports 1.
                        listener.onLayerSelected(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            layersButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setNightMode(boolean night) {
        nightToggle.setChecked(night);
    }

    @Override
    public void setNightModeSupport(boolean night) {
        nightToggle.setVisibility(night ? VISIBLE : INVISIBLE);
        if (night) {
            // As with HD, only a true call wires the listener, after which setNightMode also
            // reports state changes through it.
            nightToggle.setOnCheckedChangeListener((button, check) -> onNightCheckedChanged(button, check));
        }
    }

    @Override
    public void setOldCoordinates(boolean find) {
        // One flag shows or hides both the old-coordinates button and the historical-coordinates
        // text together.
        oldCoordsButton.setVisibility(find ? VISIBLE : GONE);
        historicalCoordinatesText.setVisibility(find ? VISIBLE : GONE);
    }

    @Override
    public void setUpdateLBSVisible(boolean visible) {
        updateCoordsButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

}
