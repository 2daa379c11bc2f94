/*
 * Binds a layout to a SupportInformationFragment so that tapping two rows calls the fragment. Each
 * row gets an ItemClickListener built with id 1 or 2, which calls back into onItemClick, where id
 * 1 leads to dialSupport and id 2 to onFeedbackClick. Dirty bits gate the work: invalidateAll sets
 * 0x2 to attach the listeners, while setFragment sets 0x1, which executeBindings never tests
 * because the fragment is read at click time.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;

public class SupportInformationBindingImpl extends SupportInformationBinding implements ru.dranovik.prizrak.listeners.ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The worktime row has an id but no binding expression, so it is mapped to index 3 and
        // passed as the third row view.
        sViewsWithIds.put(R.id.worktime_layout, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
	// listeners
	private final android.view.View.OnClickListener firstClickListener;
	private final android.view.View.OnClickListener secondClickListener;

    public SupportInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root linear layout, 1 and 2 are the tagged clickable rows,
        // and 3 comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SupportInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clearing the tags removes the binding markers from the tagged views; the worktime row,
        // found by id, is not touched.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ru.dranovik.prizrak.listeners.ItemClickListener(this, 1);
        secondClickListener = new ru.dranovik.prizrak.listeners.ItemClickListener(this, 2);
        // Replaces the all-ones initial dirty value with 0x2 so the first pass attaches both
        // listeners.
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
        // Only 174, the id setFragment notifies, is accepted; other ids return false.
        if (174 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.main.tabs.info.fragment.SupportInformationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.main.tabs.info.fragment.SupportInformationFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables are registered (local field count 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock keeps bits set by a concurrent setFragment
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Through the ids given in the constructor, firstLayout leads to dialSupport and
            // secondLayout to onFeedbackClick.
            this.firstLayout.setOnClickListener(firstClickListener);
            this.secondLayout.setOnClickListener(secondClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The id selects the action; an unknown id matches no case, and a tap before setFragment
        // does nothing because of the null check.
        switch(callbackArg_0) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.main.tabs.info.fragment.SupportInformationFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.dialSupport();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ru.dranovik.prizrak.screens.main.tabs.info.fragment.SupportInformationFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onFeedbackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
