/*
 * Implements the GSM code dialog binding. The code button and close image each get an
 * ItemClickListener carrying id 1 or 2. onItemClick reads the current fragment at click time and
 * calls submitCode or syncDevice on it. Listeners are attached only on a bind where invalidateAll
 * has set bit 0x2. setFragment just stores the fragment and marks bit 0x1, which no bind step
 * reads, because the click path looks up the fragment each time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment;

public class GsmCodeFragmentBindingImpl extends GsmCodeFragmentBinding implements ItemClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    
    private final ConstraintLayout rootLayout;

    
    
    private long dirtyFlags;

    private final android.view.View.OnClickListener callback2;
    private final android.view.View.OnClickListener callback1;

    static {
        sIncludes = null;

        // Views with an id but no binding expression get fixed slots 3 to 5. Slots 0 to 2 hold the
        // root, button and close image, giving the six slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_dialog, 3);
        sViewsWithIds.put(R.id.gsm_code, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    public GsmCodeFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    private GsmCodeFragmentBindingImpl(DataBindingComponent _bindingComponent,
                                          View _root, Object[] bindings) {
        // Slot 4 (the code input) is passed before slot 3 (the main dialog) because arguments
        // follow the base constructor's parameter order, not slot order.
        super(_bindingComponent, _root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[2]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[5]
            );

        this.dirtyFlags = -1L;

        this.codeButton.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(_root);
        // The listeners exist before invalidateAll so the bind it requests attaches non-null
        // callbacks.
        this.callback2 = new ItemClickListener(this, 2);
        this.callback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets 0x2. A later setFragment leaves the flags at 0x1, and 0x1 & 0x2
        // = 0, so the listeners are not reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.codeButton.setOnClickListener(this.callback1);
            this.closeImage.setOnClickListener(this.callback2);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 174 is the variable id for the fragment; any other id returns false.
        if (174 == variableId) {
            setFragment((GsmCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(GsmCodeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // position 1 comes from the code button, 2 from the close image
    @Override
    public final void onItemClick(int position, View view) {
        if (position == 2) {

            boolean mFragmentJavaLangObjectNull = false;
            
            
            // The field is read once into a local so the null check and the call see the same
            // fragment. A click before setFragment does nothing.
            GsmCodeFragment mFragment = this.mFragment;
            
            
            mFragmentJavaLangObjectNull = (mFragment) != (null);
            if (mFragmentJavaLangObjectNull) {
                
                mFragment.syncDevice();
            }
        }
        else if (position == 1) {

            boolean mFragmentJavaLangObjectNull1 = false;
            
            
            GsmCodeFragment mFragment1 = this.mFragment;
            
            
            mFragmentJavaLangObjectNull1 = (mFragment1) != (null);
            if (mFragmentJavaLangObjectNull1) {
                
                mFragment1.submitCode();
            }
        }
    }
}
