/*
 * Binds an events screen to a RelayState: the placeholder flag drives the empty container's
 * visibility and the refreshing flag drives the swipe-to-refresh spinner. Setters and property
 * notifications set bits in mDirtyFlags, and executeBindings snapshots and clears them, then
 * updates only the affected views. Pull-to-refresh and header taps reach this object through
 * RefreshListener and ItemClickListener. Both handlers forward to the fragment and do nothing
 * while no fragment is set.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.listeners.RefreshListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.RelayState;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFragment;

public class EventsListBinding extends EventsBinding implements RefreshListener.RefreshHandler, ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the event list is found by id, in slot 4; the other views are located by their
        // layout tags.
        sViewsWithIds.put(R.id.events_list, 4);
    }
    // views
    private final FrameLayout rootLayout;
    // variables
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 view-model reference or all properties, 0x2 fragment, 0x4 field 163, 0x8 field
     * 164, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public EventsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the list, empty container, refresh layout and header from slots 4, 3, 2 and 1 to
        // the base class; 1 is the count of observable slots, used by the view model at slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer.setTag(null);
        this.refreshLayout.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new RefreshListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // Sets 0x10 so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((EventsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((RelayState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(EventsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RelayState ViewModel) {
        // Moving the registration means a replaced RelayState no longer marks this binding dirty;
        // with null, the next pass shows the empty container as visibilityOf(false) and turns
        // refreshing off.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RelayState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RelayState ViewModel, int fieldId) {
        // Field 0 (all properties) maps to 0x1, which both read masks include, so both flags are
        // reread; unlisted ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean ViewModelPlaceholder = false;
        synchronized(this) {
            // Copying and clearing under the lock means a notification during this pass sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelayState ViewModel = this.viewModel;
        boolean ViewModelRefreshing = false;

        // Example: a field-164 notification sets 0x8; only 0x19 contains it, so only
        // getPlaceholder is read and only the empty container changes. The fragment's 0x2 bit lies
        // outside 0x1d and touches no view.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.placeholder
                    ViewModelPlaceholder = ViewModel.getPlaceholder();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.refreshing
                    ViewModelRefreshing = ViewModel.getRefreshing();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.emptyContainer.setVisibility(BindingBase.visibilityOf(ViewModelPlaceholder));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback2);
            this.headerContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Pushing the flag on each change stops the spinner once refreshing turns false,
            // including when the view model is cleared.
            this.refreshLayout.setRefreshing(ViewModelRefreshing);
        }
    }

    // callback impls
    @Override
    public final void onRefresh(int flag) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        EventsFragment Fragment = fragment;

        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // The callback id is ignored; every refresh gesture reloads events.
            Fragment.reloadEvents();
        }
    }
    @Override
    public final void onItemClick(int flag, View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        EventsFragment Fragment = fragment;

        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // Any header tap, whatever its id, goes to onHeaderClick.
            Fragment.onHeaderClick();
        }
    }
}
