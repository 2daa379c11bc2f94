/*
 * Concrete binding for a map screen that binds no data; it only locates its views and hands them
 * to MapScreenBinding. The static table gives each view id a slot from 1 to 16, mapBindings fills
 * a seventeen-element array with the root at slot 0, and the private constructor casts each slot
 * into the superclass's argument order. The dirty-flag methods follow the usual pattern, but
 * executeBindings only clears the flag, as there is nothing to apply.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.osmdroid.views.MapView;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.views.map.MapControlsView;

public class MapScreenBindingImpl extends MapScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here must match the indexes cast in the private constructor; for example,
     * R.id.close_track_selector is slot 13 and becomes the ImageButton argument.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.yandex_mapkit_map, 1);
        viewIdMap.put(R.id.open_street_map, 2);
        viewIdMap.put(R.id.touch_print, 3);
        viewIdMap.put(R.id.open_street_map_copyrights, 4);
        viewIdMap.put(R.id.map_controls, 5);
        viewIdMap.put(R.id.gps_broken, 6);
        viewIdMap.put(R.id.tabs, 7);
        viewIdMap.put(R.id.yesterday_date, 8);
        viewIdMap.put(R.id.select_date, 9);
        viewIdMap.put(R.id.today_date, 10);
        viewIdMap.put(R.id.track_selector, 11);
        viewIdMap.put(R.id.selector_title, 12);
        viewIdMap.put(R.id.close_track_selector, 13);
        viewIdMap.put(R.id.tracks_mini_list, 14);
        viewIdMap.put(R.id.tracks_mini_list_top_shadow, 15);
        viewIdMap.put(R.id.tracks_mini_list_bottom_shadow, 16);
    }

    public MapScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 17 is the 16 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it marks the screen pending until executeBindings
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    private MapScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MapScreenBinding's parameter order, not slot order. Slot 1 is the
        // Yandex MapKit MapView and slot 2 is the osmdroid one.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[13]
                , (TextView) bindings[6]
                , (MapControlsView) bindings[5]
                , (MapView) bindings[2]
                , (TextView) bindings[4]
                , (RadioButton) bindings[9]
                , (TextView) bindings[12]
                , (RadioGroup) bindings[7]
                , (RadioButton) bindings[10]
                , (View) bindings[3]
                , (FrameLayout) bindings[11]
                , (RecyclerView) bindings[14]
                , (View) bindings[16]
                , (View) bindings[15]
                , (com.yandex.mapkit.mapview.MapView) bindings[1]
                , (RadioButton) bindings[8]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object objectValue) {
        // Any id is reported as accepted, though no value is stored.
        return true;
    }
}
