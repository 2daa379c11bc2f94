/*
 * Binds a roaming settings screen with five switches, a save button and an extra container, all
 * following a MultiOptionSettingsScreen. Each switch is two-way: its checked state is pushed from
 * isOptionN, and when it changes an inverse listener writes it back through setOptionN. The view
 * model is observed in slot 0, and each of its property notifications sets one bit in mDirtyFlags,
 * so executeBindings re-reads and redraws only the matching view. The save button's tap goes to
 * the fragment, which is read at tap time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.options.MultiOptionSettingsScreen;
import ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragment;

public class RoamingSettingsBindingImpl extends RoamingSettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the three guideline views into slots 8 to 10 of the mapped array for the
        // superclass.
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean firstSwitchListenerGet = firstSwitch.isChecked();
            MultiOptionSettingsScreen viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOption1(firstSwitchListenerGet);
            }
        }
    };
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondSwitchListenerGet = secondSwitch.isChecked();
            MultiOptionSettingsScreen viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOption2(secondSwitchListenerGet);
            }
        }
    };
    private InverseBindingListener thirdSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean thirdSwitchListenerGet = thirdSwitch.isChecked();
            MultiOptionSettingsScreen viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOption3(thirdSwitchListenerGet);
            }
        }
    };
    private InverseBindingListener fourthSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean fourthSwitchListenerGet = fourthSwitch.isChecked();
            MultiOptionSettingsScreen viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOption4(fourthSwitchListenerGet);
            }
        }
    };
    private InverseBindingListener fifthSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean fifthSwitchListenerGet = fifthSwitch.isChecked();
            MultiOptionSettingsScreen viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOption5(fifthSwitchListenerGet);
            }
        }
    };
    /**
     * Bits: 0x1 view model, 0x2 fragment, 0x4 to 0x40 options one to five, 0x80 hasChanges, 0x100
     * extraOption, 0x200 full rebind. Starting at -1 keeps everything pending until invalidateAll.
     */
    private long mDirtyFlags = -1;
    // views
    private final ConstraintLayout rootLayout;
    private final SwitchCompat firstSwitch;
    private final SwitchCompat secondSwitch;
    private final SwitchCompat thirdSwitch;
    private final SwitchCompat fourthSwitch;
    private final SwitchCompat fifthSwitch;
    // listeners
    private final View.OnClickListener mCallback1;

    public RoamingSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RoamingSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 reserves the single observable slot used by setViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (FrameLayout) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            );
        this.saveButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstSwitch = (SwitchCompat) bindings[1];
        this.firstSwitch.setTag(null);
        this.secondSwitch = (SwitchCompat) bindings[2];
        this.secondSwitch.setTag(null);
        this.thirdSwitch = (SwitchCompat) bindings[3];
        this.thirdSwitch.setTag(null);
        this.fourthSwitch = (SwitchCompat) bindings[4];
        this.fourthSwitch.setTag(null);
        this.fifthSwitch = (SwitchCompat) bindings[5];
        this.fifthSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit, which every view mask below
                // contains.
                mDirtyFlags = 0x200L;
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
            setFragment((RoamingSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((MultiOptionSettingsScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(RoamingSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view mask uses 0x2; onItemClick reads mFragment at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MultiOptionSettingsScreen ViewModel) {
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
                return onViewModelChanged((MultiOptionSettingsScreen) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(MultiOptionSettingsScreen ViewModel, int fieldId) {
        // Field 0 means the whole object changed and marks the same bit as a new view model; each
        // other handled id marks the bit of one value, for example 60 marks 0x4, which only the
        // option-one mask 0x205 contains. Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 147: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 146: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 151: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 235: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultiOptionSettingsScreen viewModel = mViewModel;
        // These defaults reach a view only when that view's own mask matches, so a value left
        // false because its bit was clear never overwrites a switch.
        boolean hasChanges = false;
        boolean option1 = false;
        boolean option2 = false;
        boolean option3 = false;
        boolean option4 = false;
        boolean option5 = false;
        boolean extraOption = false;

        // 0x3fd is every bit except the fragment's.
        if ((dirtyFlags & 0x3fdL) != 0) {
                if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                    option2 = viewModel.isOption2();
                }
                if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                    option3 = viewModel.isOption3();
                }
                if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                    option4 = viewModel.isOption4();
                }
                // Example: a notification for field 235 sets 0x100; among these masks only 0x301
                // contains it, so only isExtraOption is read and only the container's visibility
                // changes.
                if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                    extraOption = viewModel.isExtraOption();
                }
                if ((dirtyFlags & 0x281L) != 0 && viewModel != null) {
                    hasChanges = viewModel.hasChanges();
                }
                if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                    option5 = viewModel.isOption5();
                }
                if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                    option1 = viewModel.isOption1();
                }
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Enabled state follows hasChanges and is refreshed when the view model notifies field
            // 39 or is replaced.
            this.saveButton.setEnabled(hasChanges);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached once per full rebind; passing null as the normal listener
            // means only the inverse listeners react to toggles.
            this.saveButton.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, thirdSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, fourthSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.fifthSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, fifthSwitchListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The container's visibility is derived from isExtraOption through
            // BindingBase.visibilityOf.
            this.container.setVisibility(BindingBase.visibilityOf(extraOption));
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // After a toggle the switch already holds the value being written, and the checked
            // adapter skips a value equal to the current one, so the write-back round trip stops
            // here.
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, option1);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, option2);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, option3);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthSwitch, option4);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthSwitch, option5);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, View clickView) {
        // The id is ignored because the save button is the only view using this handler; with no
        // fragment the tap does nothing.
        RoamingSettingsFragment fragment = mFragment;
        if (fragment != null) {
            fragment.saveRoamingSettings();
        }
    }

}
