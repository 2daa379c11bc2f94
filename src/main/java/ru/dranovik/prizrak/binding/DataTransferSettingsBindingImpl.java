/*
 * Binds a data-transfer settings screen: two radio buttons and two cards follow a
 * DataTransferViewModel, and taps on the radio buttons go to the fragment. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose mask matches. The view
 * model is observed through registration slot 0, so its property notifications reach
 * onFieldChange, while the fragment is only read when a tap arrives.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.toggles.DataTransferViewModel;
import ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragment;

public class DataTransferSettingsBindingImpl extends DataTransferSettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the views with these resource ids into slots 5 and 6 of the array mapBindings fills;
     * the constructor hands them to the superclass as the two RecyclerViews.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sim_list, 5);
        sViewsWithIds.put(R.id.device_list, 6);
    }
    /**
     * Bit set of pending work: 0x1 view model replaced, 0x2 fragment replaced, 0x4, 0x8 and 0x10
     * single view-model properties, 0x20 full rebind. Starting at -1 marks everything pending
     * until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    // views
    private final NestedScrollView scrollView;
    private final CardView firstCard;
    private final CardView secondCard;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DataTransferSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DataTransferSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves the one observable slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[6]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[1]
            , (RecyclerView) bindings[5]
            );
        // Clears the tags on the bound views once mapBindings has located them.
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstCard = (CardView) bindings[3];
        this.firstCard.setTag(null);
        this.secondCard = (CardView) bindings[4];
        this.secondCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 2);
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits set before are replaced by the single
                // full-rebind bit, which every view mask below contains.
                mDirtyFlags = 0x20L;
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
            setFragment((DataTransferSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((DataTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(DataTransferSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view mask below includes 0x2, so a new fragment redraws nothing; onItemClick
            // reads mFragment when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DataTransferViewModel ViewModel) {
        // Moves the observer in slot 0 to the new view model so that its later notifications call
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onViewModelChanged((DataTransferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(DataTransferViewModel ViewModel, int fieldId) {
        // Field 0 means the whole object changed and marks the same bit as a new view model; 260,
        // 254 and 71 each mark one bit, and any other id returns false so it causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 260: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 254: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 71: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that lands
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataTransferViewModel viewModel = mViewModel;
        boolean isFirstOptionChecked = false;
        boolean isSecondOptionChecked;
        boolean isSecondCardVisible;
        boolean isFirstCardVisible;

        // 0x3d is every bit except the fragment's; with no view model each value stays false.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFirstOptionChecked
                        isFirstOptionChecked = viewModel.isEnabled();
                    }
                    // With no view model the first value stays false, so the second button ends up
                    // checked.
                    isSecondOptionChecked = !isFirstOptionChecked;
                } else {
                    isSecondOptionChecked = false;
                }
                isSecondCardVisible = (dirtyFlags & 0x31L) != 0 && viewModel != null ? viewModel.isTimeEnabled() : false;
                if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                    isFirstCardVisible = viewModel.isTempEnabled();
                } else {
                    isFirstCardVisible = false;
                }
        } else {
                isFirstCardVisible = false;
                isSecondOptionChecked = false;
                isSecondCardVisible = false;
        }
        // Example: a notification for field 254 sets 0x8; 0x8 & 0x25 is 0, so the radio buttons
        // are left alone, while 0x8 & 0x29 is nonzero, so only the first card's visibility is
        // refreshed.
        if ((dirtyFlags & 0x25L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstOption, isFirstOptionChecked);
            CompoundButtonBindingAdapter.setChecked(this.secondOption, isSecondOptionChecked);
        }
        // Click listeners are attached only on a full rebind, which the constructor always
        // requests.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstOption.setOnClickListener(mCallback1);
            this.secondOption.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.firstCard.setVisibility(BindingBase.visibilityOf(isFirstCardVisible));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.secondCard.setVisibility(BindingBase.visibilityOf(isSecondCardVisible));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, View clickView) {
        // The fragment may be unset when the tap arrives; the null checks make the tap do nothing
        // then.
        switch (id) {
            case 1: {
                DataTransferSettingsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onTransferToggled(false);
                }
                break;
            }
            case 2: {
                DataTransferSettingsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onTransferToggled(true);
                }
                break;
            }
        }
    }

}
