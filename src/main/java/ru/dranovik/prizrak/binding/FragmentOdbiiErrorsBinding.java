/*
 * Drives the visibility of several panels and a switch from a DeviceStateFlags view model, and
 * forwards five user actions to ODBIIErrorsFragment. The view model is observed as local field 4.
 * Four ObservableBoolean fields read from it are each observed as their own local field, 0 to 3.
 * Any change sets a dirty bit and requests a rebind. executeBindings then re-reads only the values
 * whose masks match and updates the status text, info layout, divider, close-button container,
 * refresh layout and switch. Click and refresh listeners are attached only on the full-rebind pass
 * (0x80), and each callback looks up the fragment when it fires.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.listeners.RefreshListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.device.info.DeviceStateFlags;
import ru.dranovik.prizrak.screens.main.tabs.info.fragment.ODBIIErrorsFragment;

public class FragmentOdbiiErrorsBinding extends ODBIIErrorsBinding implements ItemClickListener.ItemClickHandler, RefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 12 hold the list and the two primary-parameter views, which go only to the
     * superclass and are never updated here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.errors_list, 10);
        sViewsWithIds.put(R.id.InfoPrimaryParamName, 11);
        sViewsWithIds.put(R.id.InfoPrimaryParamValue, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are fixed at construction. executeBindings changes only their visibility,
     * checked state or click listener.
     */
    private final android.widget.TextView mStatusText;
    private final android.widget.LinearLayout mInfoLayout;
    private final android.view.View mDivider;
    private final android.widget.FrameLayout mCloseButtonContainer;
    private final androidx.appcompat.widget.SwitchCompat mSwitch;
    private final android.widget.Button mFirstButton;
    private final android.widget.Button mSecondButton;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click listeners are created once and reused, so setting them again on a later full rebind
     * attaches the same objects.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Receives the SwipeRefreshLayout pull gesture, which ends up in onRefresh.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshCallback;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    // pending changes as bit flags
    private long mDirtyFlags = -1L;
    public FragmentOdbiiErrorsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array size of 13 covers slots 0 to 12, the highest index read below being 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOdbiiErrorsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The third argument, 5, reserves observable slots 0 to 4: four ObservableBooleans plus
        // the view model.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.emptyContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mStatusText = (android.widget.TextView) bindings[2];
        this.mStatusText.setTag(null);
        this.mInfoLayout = (android.widget.LinearLayout) bindings[3];
        this.mInfoLayout.setTag(null);
        this.mDivider = (android.view.View) bindings[4];
        this.mDivider.setTag(null);
        this.mCloseButtonContainer = (android.widget.FrameLayout) bindings[5];
        this.mCloseButtonContainer.setTag(null);
        this.mSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        this.mSwitch.setTag(null);
        this.mFirstButton = (android.widget.Button) bindings[8];
        this.mFirstButton.setTag(null);
        this.mSecondButton = (android.widget.Button) bindings[9];
        this.mSecondButton.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 3);
        mCallback2 = new ItemClickListener(this, 4);
        // onRefresh ignores its sourceId, so any id here routes to onRefreshClick.
        mRefreshCallback = new RefreshListener(this, 1);
        mCallback3 = new ItemClickListener(this, 2);
        mCallback4 = new ItemClickListener(this, 5);
        // Sets only 0x80. Every mask in executeBindings includes 0x80, so the first pass reads
        // every value, registers every observable and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the fragment bit 0x20, which changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 174 routes to setFragment and 293 to setViewModel; anything else returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((ODBIIErrorsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((DeviceStateFlags) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 lies outside 0xdf and every other mask, so a new fragment triggers no view writes;
     * the callbacks simply read the field when they fire.
     */
    @Override
    public void setFragment(ODBIIErrorsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    /**
     * The view model goes in local field 4. Its bit 0x10 is in every read mask, so a new view
     * model re-reads and re-registers all four ObservableBooleans as well as supported.
     */
    @Override
    public void setViewModel(DeviceStateFlags ViewModel) {
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    /**
     * localFieldId names the registered object that fired. Slots 0 to 3 are the observableEmpty,
     * observablePresent, observableAbsent and observablePowerOn booleans, registered in that order
     * by executeBindings, and 4 is the view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeObservable1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeObservable2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeObservable3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((DeviceStateFlags) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableBoolean reports a new value with fieldId 0, which sets this slot's own bit;
     * other ids are ignored. The next three handlers do the same for bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeObservable0(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable1(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable2(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable3(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole view model (0x10) and so re-reads everything. fieldId 21 sets only
     * 0x40, which mask 0xd0 ties to the supported flag and the divider and close-button container
     * visibility.
     */
    private boolean onChangeViewModel(DeviceStateFlags ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, when observablePowerOn changes, slot 3 fires, bit 0x8 is set, and only mask
     * 0x98 matches. The switch is updated and every other read and write is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelObservableEmpty = false;
        boolean viewModelObservablePresent = false;
        boolean viewModelObservablePowerOn = false;
        boolean viewModelObservableAbsent = false;
        boolean viewModelSupported = false;
        androidx.databinding.ObservableBoolean viewModelObservableEmpty1 = null;
        androidx.databinding.ObservableBoolean viewModelObservablePresent1 = null;
        androidx.databinding.ObservableBoolean viewModelObservablePowerOn1 = null;
        androidx.databinding.ObservableBoolean viewModelObservableAbsent1 = null;
        DeviceStateFlags viewModel = this.viewModel;

        // 0xdf is every bit except the fragment's 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                // read viewModel.observableEmpty
                viewModelObservableEmpty1 = (viewModel != null) ? viewModel.observableEmpty : null;
                // The field is fetched again and re-registered in slot 0 on each match. If the
                // view model now holds a different ObservableBoolean, the listener follows it. A
                // null view model registers null here, and the value stays false.
                updateRegistration(0, viewModelObservableEmpty1);
                // With a missing observable, the value stays false, and that false is what
                // visibilityOf receives below.
                if (viewModelObservableEmpty1 != null) {
                    // read viewModel.observableEmpty.get()
                    viewModelObservableEmpty = viewModelObservableEmpty1.get();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                // read viewModel.observablePresent
                viewModelObservablePresent1 = (viewModel != null) ? viewModel.observablePresent : null;
                updateRegistration(1, viewModelObservablePresent1);
                if (viewModelObservablePresent1 != null) {
                    // read viewModel.observablePresent.get()
                    viewModelObservablePresent = viewModelObservablePresent1.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                // read viewModel.observableAbsent
                viewModelObservableAbsent1 = (viewModel != null) ? viewModel.observableAbsent : null;
                updateRegistration(2, viewModelObservableAbsent1);
                if (viewModelObservableAbsent1 != null) {
                    // read viewModel.observableAbsent.get()
                    viewModelObservableAbsent = viewModelObservableAbsent1.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                // read viewModel.observablePowerOn
                viewModelObservablePowerOn1 = (viewModel != null) ? viewModel.observablePowerOn : null;
                updateRegistration(3, viewModelObservablePowerOn1);
                if (viewModelObservablePowerOn1 != null) {
                    // read viewModel.observablePowerOn.get()
                    viewModelObservablePowerOn = viewModelObservablePowerOn1.get();
                }
            }
            // supported is read through a plain getter, so it refreshes only on fieldId 21, a
            // view-model change or a full rebind.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supported
                        viewModelSupported = viewModel.isSupported();
                    }
            }
        }
        // Five listeners are attached on the full-rebind pass only; later passes leave them as
        // they are.
        if ((dirtyFlags & 0x80L) != 0) {
            this.emptyContainer.setOnClickListener(mCallback1);
            this.mCloseButtonContainer.setOnClickListener(mCallback3);
            this.mFirstButton.setOnClickListener(mCallback2);
            this.mSecondButton.setOnClickListener(mCallback4);
            this.refreshLayout.setOnRefreshListener(mRefreshCallback);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.mStatusText.setVisibility(BindingBase.visibilityOf(viewModelObservableEmpty));
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.mInfoLayout.setVisibility(BindingBase.visibilityOf(viewModelObservableAbsent));
        }
        // The divider and the close-button container share one boolean, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mDivider.setVisibility(BindingBase.visibilityOf(viewModelSupported));
            this.mCloseButtonContainer.setVisibility(BindingBase.visibilityOf(viewModelSupported));
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // Binding runs one way only: no listener is attached to the switch, so toggling it by
            // hand changes no view-model state in this class.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mSwitch, viewModelObservablePowerOn);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.refreshLayout.setVisibility(BindingBase.visibilityOf(viewModelObservablePresent));
        }
    }

    // callback impls
    @Override
    public final void onRefresh(int sourceId) {
        // The swipe gesture and the first button both end in onRefreshClick; with no fragment
        // bound, the swipe does nothing.
        ODBIIErrorsFragment frame = this.fragment;

        boolean fragmentNotNull = (frame != null);
        if (fragmentNotNull) {
            frame.onRefreshClick();
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each listener's id matches one case here. Id 3, the empty container, opens events. Id 4,
        // the first button, refreshes. Id 5, the second button, erases. Id 2, the close-button
        // container, runs the primary action. Ids with no case are ignored, and each case does
        // nothing while fragment is null.
        switch(sourceId) {
            case 3: {
                ODBIIErrorsFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull1 = (fragment != null);
                if (fragmentJavaLangObjectNull1) {
                    fragment.openEvents();
                }
                break;
            }
            case 4: {
                ODBIIErrorsFragment fragment1 = this.fragment;
                boolean fragmentJavaLangObjectNull = (fragment1 != null);
                if (fragmentJavaLangObjectNull) {
                    fragment1.onRefreshClick();
                }
                break;
            }
            case 5: {
                ODBIIErrorsFragment fragment2 = this.fragment;
                boolean fragmentJavaLangObjectNull2 = (fragment2 != null);
                if (fragmentJavaLangObjectNull2) {
                    fragment2.onEraseClick();
                }
                break;
            }
            case 2: {
                ODBIIErrorsFragment fragment3 = this.fragment;
                boolean fragmentJavaLangObjectNull3 = (fragment3 != null);
                if (fragmentJavaLangObjectNull3) {
                    fragment3.onPrimaryAction();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.observableEmpty
        flag 1 (0x2L): viewModel.observablePresent
        flag 2 (0x4L): viewModel.observableAbsent
        flag 3 (0x8L): viewModel.observablePowerOn
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): fragment
        flag 6 (0x40L): viewModel.supported
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
