/*
 * Binds a layout with two radio buttons to a MapSettingsFragment, turning each button click into a
 * fragment call. Clicks go through ItemClickListener objects created with ids 1 and 2, which call
 * back into onItemClick, where the id chooses between saveMode3 and requestStoragePermission. A
 * long of dirty bits records pending work: setFragment marks 0x1, invalidateAll marks 0x2, and
 * executeBindings attaches the listeners only when 0x2 is set.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MapSettingsBindingImpl extends MapSettingsBinding implements ru.dranovik.prizrak.listeners.ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout rootLayout;
	// listeners
	private final android.view.View.OnClickListener firstClickListener;
	private final android.view.View.OnClickListener secondClickListener;

    public MapSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root into an array of 3 views; with both the id table and the
        // includes null, the entries come from binding tags alone, and index 0 is the root frame
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ru.dranovik.prizrak.listeners.ItemClickListener(this, 1);
        secondClickListener = new ru.dranovik.prizrak.listeners.ItemClickListener(this, 2);
        // Overwrites the all-ones initial dirty value with 0x2 and schedules the first pass, which
        // is the one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only 174, the same id setFragment passes to notifyPropertyChanged, is accepted; any
        // other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (174 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, because onItemClick reads the fragment
            // field at click time; the rebind runs but changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock lets a setter running during this pass set fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // firstRadioButton triggers id 2, which calls requestStoragePermission, and
            // secondRadioButton triggers id 1, which calls saveMode3.
            this.firstRadioButton.setOnClickListener(secondClickListener);
            this.secondRadioButton.setOnClickListener(firstClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callbackArg_0 is the id given to ItemClickListener in the constructor; an unknown id
        // matches no case, and a click while no fragment is set is dropped by the null check.
        switch(callbackArg_0) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.saveMode3();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.requestStoragePermission();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
