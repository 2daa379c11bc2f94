/*
 * Connects a settings layout to a SwitchScreen view model and an OtherSettingsFragment. The model
 * drives a container's visibility and the checked state of two switches. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and updates only the views whose inputs changed. Two-way binding writes
 * each switch's checked state back into the model through inverse listeners, and ItemClickListener
 * ids route switch clicks to onItemClick, which calls the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.moslight.ghost.R;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.switches.SwitchScreen;
import ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment;

public class ScreenSettingsOtherBinding extends OtherSettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Holds views that have ids but no binding expressions, mapped to slots 4 to 6 of the array
     * mapBindings fills; the private constructor passes those slots to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(ru.moslight.ghost.R.id.view, 5);
        sViewsWithIds.put(ru.moslight.ghost.R.id.icon2, 6);
    }

    public ScreenSettingsOtherBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots in all: 0 root layout, 1 container, 2 autolaunch switch, 3 enabled switch,
        // and 4 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x20 alone means full refresh, and every mask
            // tested in executeBindings contains it, so the next pass sets every view and attaches
            // every listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the fragment's 0x2, which no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 174 and 293 are the variable ids this layout accepts; any other id is left unset and
        // reported with false.
        if (174 == variableId) {
            setFragment((OtherSettingsFragment) variable);
        } else if (293 == variableId) {
            setViewModel((SwitchScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Gives each observed field id its own dirty bit: 0, which means the whole object changed,
     * maps to 0x1, 257 to 0x4, 256 to 0x8 and 261 to 0x10. Returning true asks for a rebind, and
     * any other id is ignored.
     */
    private boolean onChangeViewModel(SwitchScreen ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 256) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 261) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object and is registered by setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SwitchScreen) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFragment(OtherSettingsFragment Fragment) {
        // Bit 0x2 is in no executeBindings mask, so a new fragment refreshes no view; the fragment
        // is read only when onItemClick runs.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SwitchScreen ViewModel) {
        // Makes this binding the observer of the new model in slot 0, replacing any earlier
        // registration, so the model's property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    private final View.OnClickListener switchClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them under the lock, so changes that arrive while views
            // are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SwitchScreen viewModel = this.viewModel;

        // These defaults apply when the model is null: both switches end up unchecked and the
        // container's visibility is derived from false.
        boolean enabled = false;
        boolean viewModelState = false;
        boolean viewModelVisibility = false;

        // Each inner mask is 0x1 (model replaced) plus 0x20 (full refresh) plus one field bit:
        // 0x10 for isActive, 0x8 for isEnabled, 0x4 for isVisible. Example: a change to field 256
        // sets only 0x8, and 0x8 & 0x29 is nonzero while 0x8 & 0x31 and 0x8 & 0x25 are zero, so
        // only the autolaunch switch is re-checked.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                        enabled = viewModel.isActive();
                    }
                }
                if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        viewModelState = viewModel.isEnabled();
                    }
                }
                if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        viewModelVisibility = viewModel.isVisible();
                    }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                this.container.setVisibility(BindingBase.visibilityOf(viewModelVisibility));
        }
        if ((dirtyFlags & 0x31L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, enabled);
        }
        // Listeners are attached only on full refresh; they read the current viewModel and
        // fragment fields when an event fires, so replacing either needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

                this.enabledSwitch.setOnClickListener(this.clickListener);
                CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, this.checkedListener);
                this.autolaunchSwitch.setOnClickListener(this.switchClickListener);
                CompoundButtonBindingAdapter.setListeners(this.autolaunchSwitch, null, this.switchCheckedListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.autolaunchSwitch, viewModelState);
        }
    }

    private final View.OnClickListener clickListener;

    /**
     * Inverse half of the two-way binding on enabledSwitch: when its checked state changes, the
     * new value is written to the model through setActive, and it is dropped if no model is set.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean enabledswitchIsChecked = enabledSwitch.isChecked();
            SwitchScreen viewModel1 = viewModel;
            if ((viewModel1) != (null)) {
                viewModel1.setActive(enabledswitchIsChecked);
            }
        }
    };

    /**
     * Same for autolaunchSwitch, writing through setEnabled.
     */
    private InverseBindingListener switchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean autolaunchswitchIsChecked = autolaunchSwitch.isChecked();
            SwitchScreen viewModel1 = viewModel;
            if ((viewModel1) != (null)) {
                viewModel1.setEnabled(autolaunchswitchIsChecked);
            }
        }
    };

    /**
     * Id 1 comes from autolaunchSwitch and calls sendSoundAlarm, and id 2 comes from enabledSwitch
     * and calls setSoundAlarmState, each with the switch's checked state; clicks are ignored while
     * no fragment is set.
     */
    @Override
    public final void onItemClick(int itemId, View view) {
        // Ids match the click listeners created in the constructor
        switch (itemId) {
            case 1: {
                OtherSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    // The clicked view is cast to SwitchCompat, so these click listeners must stay
                    // on switch views.
                    CompoundButton button = (SwitchCompat) view;
                    if (button != null) {
                        button.isChecked();
                        fragment.sendSoundAlarm(button.isChecked());
                    }
                }
            }
            break;
            case 2: {
                OtherSettingsFragment fragment = this.fragment;
                if (fragment != null) {
                    CompoundButton button = (SwitchCompat) view;
                    if (button != null) {
                        button.isChecked();
                        fragment.setSoundAlarmState(button.isChecked());
                    }
                }
            }
            break;
        }
    }

    private ScreenSettingsOtherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the two image views, the autolaunch switch from slot 2 and the
        // plain view from slot 5; the remaining bound views are assigned here.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.SwitchCompat) bindings[2], (android.view.View) bindings[5]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find each view.
        this.rootLayout.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.enabledSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.enabledSwitch.setTag(null);
        this.autolaunchSwitch.setTag(null);
        setRootTag(root);
        // executeBindings attaches id 2 to enabledSwitch and id 1 to autolaunchSwitch.
        this.clickListener = new ItemClickListener(this, 2);
        this.switchClickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with 0x20 and schedules the first bind, which sets every view
        // and attaches the listeners.
        invalidateAll();
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final androidx.appcompat.widget.SwitchCompat enabledSwitch;

}
