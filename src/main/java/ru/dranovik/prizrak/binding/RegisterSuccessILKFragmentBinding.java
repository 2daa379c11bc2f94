/*
 * Binds a registration success screen whose only dynamic behaviour is a button that calls
 * openMainScreen on a RegisterSuccessILKFragment. The fragment is set through setFragment, or
 * setVariable with id 231, and is read only at click time. So executeBindings only attaches the
 * click listener, on the pass flagged by bit 1. Nothing is observed, so onFieldChange returns
 * false.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterSuccessILKFragment;

public class RegisterSuccessILKFragmentBinding extends RegisterSuccessBinding implements ItemClickListener.ItemClickHandler {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    private final ConstraintLayout mRootView;
    
    private final View.OnClickListener mCallback;
    
    // bit 0: fragment, bit 1: initial binding
    private long mDirtyFlags = -1L;
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, the one bit executeBindings tests, so the next pass reattaches the
            // button listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (231 == variableId) {
            setFragment((RegisterSuccessILKFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setFragment(RegisterSuccessILKFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0 is not tested in executeBindings. It only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void onItemClick(int position, View v) {
        // The local copy keeps the null check and the call on the same reference. Without a
        // fragment the click is ignored.
        RegisterSuccessILKFragment fragment = this.fragment;
        Boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            
            fragment.openMainScreen();
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits set during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            
            this.button.setOnClickListener(mCallback);
        }
    }
    
    public RegisterSuccessILKFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots. Slots 2 to 7 come from sViewsWithIds and are cast in the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RegisterSuccessILKFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.button.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first pass can attach it to the button.
        mCallback = new ItemClickListener(this, 1);
        // Ensure we get a first valid invalidation.
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.guideline3, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
    }
    
}
