/*
 * Gives typed access to the main screen's views and binds no data. Sixteen child views with ids
 * are looked up into slots 1 to 16 and handed to MainTabsBinding, and the root linear layout is
 * kept in slot 0. With no variables or binding expressions, the dirty flag only records whether
 * the first pass has run.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;

public class MainScreenBinding extends MainTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every named view is found by id rather than by binding tag; each number is that view's slot
     * in the array returned by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.panel_slider, 1);
        sViewsWithIds.put(R.id.panel_layout, 2);
        sViewsWithIds.put(R.id.tracks_events_layout, 3);
        sViewsWithIds.put(R.id.tracks_events_mode, 4);
        sViewsWithIds.put(R.id.tracks_mode, 5);
        sViewsWithIds.put(R.id.events_mode, 6);
        sViewsWithIds.put(R.id.tracks_events_pager, 7);
        sViewsWithIds.put(R.id.tracks_page, 8);
        sViewsWithIds.put(R.id.track_list, 9);
        sViewsWithIds.put(R.id.events_page, 10);
        sViewsWithIds.put(R.id.filter, 11);
        sViewsWithIds.put(R.id.events_list, 12);
        sViewsWithIds.put(R.id.track_details_pager_layout, 13);
        sViewsWithIds.put(R.id.track_details_pager, 14);
        sViewsWithIds.put(R.id.close_track_details, 15);
        sViewsWithIds.put(R.id.requestInProgress, 16);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 makes hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the parameters of the MainTabsBinding constructor. The slot
        // order here does not follow the id list above, so a change to either list has to be
        // matched in both.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to rebind selectively.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Only resets the flag so that hasPendingBindings turns false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
