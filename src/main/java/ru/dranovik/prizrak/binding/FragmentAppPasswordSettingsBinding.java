/*
 * Binds an AppPasswordState and an AppPasswordSettingsFragment to the password settings layout.
 * Changes to the state, or replacing either variable, set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears those bits and pushes visibility, alpha,
 * enabled and checked values and the two nav item models to the views. User input flows back two
 * ways: the inverse listeners write switch states into the state, and the CheckedChangeHandler and
 * ItemClickListener instances route toggles and clicks by source id to fragment methods.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.prizrak.listeners.CheckedChangeHandler;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment;

public class FragmentAppPasswordSettingsBinding extends AppPasswordSettingsBinding implements CheckedChangeHandler.CheckedCallback, ItemClickListener.ItemClickHandler {

    /**
     * mapBindings fills 17 slots. The two included item_nav_to_fragment layouts, inside the views
     * at slots 2 and 8, land in slots 12 and 13, and the three guidelines found by id land in
     * slots 14 to 16.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(2, 
            new String[] {"item_nav_to_fragment"},
            new int[] {12},
            new int[] {ru.moslight.ghost.R.layout.item_nav_to_fragment});
        INCLUDES.setIncludes(8, 
            new String[] {"item_nav_to_fragment"},
            new int[] {13},
            new int[] {ru.moslight.ghost.R.layout.item_nav_to_fragment});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ru.moslight.ghost.R.id.guideline, 14);
        VIEW_IDS.put(ru.moslight.ghost.R.id.guideline2, 15);
        VIEW_IDS.put(ru.moslight.ghost.R.id.guideline3, 16);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final FrameLayout containerLayout;
    private final StatusItemBaseBinding navItemFirst;
    private final View separatorOne;
    private final TextView titleText;
    private final View separatorTwo;
    private final View separatorThree;
    private final FrameLayout actionContainer;
    private final StatusItemBaseBinding navItemSecond;
    private final View separatorFour;
    // listeners
    private final CompoundButton.OnCheckedChangeListener firstCheckChangeListener;
    private final CompoundButton.OnCheckedChangeListener secondCheckChangeListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    // inverse binding event handlers
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean firstSwitchChecked = firstSwitch.isChecked();
            AppPasswordState appPasswordState = viewModel;
            if (appPasswordState != null) {
                appPasswordState.setEnabled(firstSwitchChecked);
            }
        }
    };
    /**
     * Installed on secondSwitch, so its toggles are written back through setFingerprint; the
     * change is dropped while no state is set.
     */
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondSwitchChecked = secondSwitch.isChecked();
            AppPasswordState appPasswordState = viewModel;
            if (appPasswordState != null) {
                appPasswordState.setFingerprint(secondSwitchChecked);
            }
        }
    };
    /**
     * Bits: 0x1 state replaced or changed as a whole, 0x2 fragment, 0x4 to 0x40 single state
     * fields, 0x80 full invalidation. Bits 0x100 and up only live in executeBindings' local copy.
     * Starting at -1 marks everything dirty until invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentAppPasswordSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }
    /**
     * The 1 passed to super is the number of observed local fields; slot 0 is the state,
     * registered in setViewModel.
     */
    private FragmentAppPasswordSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        // Clearing the tags that mapBindings used to locate views leaves the tags free once
        // binding is set up.
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[2];
        this.containerLayout.setTag(null);
        // Included layouts are held as child bindings, so setContainedBinding links them to this
        // binding's lifecycle instead of clearing a tag.
        this.navItemFirst = (ru.dranovik.prizrak.binding.StatusItemBaseBinding) bindings[12];
        setContainedBinding(this.navItemFirst);
        this.separatorOne = (android.view.View) bindings[3];
        this.separatorOne.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.separatorTwo = (android.view.View) bindings[5];
        this.separatorTwo.setTag(null);
        this.separatorThree = (android.view.View) bindings[7];
        this.separatorThree.setTag(null);
        this.actionContainer = (android.widget.FrameLayout) bindings[8];
        this.actionContainer.setTag(null);
        this.navItemSecond = (ru.dranovik.prizrak.binding.StatusItemBaseBinding) bindings[13];
        setContainedBinding(this.navItemSecond);
        this.separatorFour = (android.view.View) bindings[9];
        this.separatorFour.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        setRootTag(root);
        // listeners
        this.firstCheckChangeListener = new CheckedChangeHandler(this, 3);
        this.secondCheckChangeListener = new CheckedChangeHandler(this, 1);
        this.firstClickListener = new ItemClickListener(this, 2);
        this.secondClickListener = new ItemClickListener(this, 4);
        // Forces the first executeBindings to bind every view and install the listeners, which
        // only happens under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Assigned rather than OR-ed, because 0x80 is part of every mask that
                // executeBindings tests except the fragment bit.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        navItemFirst.invalidateAll();
        navItemSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        // Pending work exists if this binding or either included binding has dirty bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navItemFirst.hasPendingBindings()) {
            return true;
        }
        if (navItemSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state registered in setViewModel, is observed; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelField(ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState ViewModel, int fieldId) {
        // Each field id marks only the bit of the values that depend on it. For example, id 17
        // sets 0x4, which makes executeBindings re-read getEnabled for the first switch, the
        // container and the second switch's enabled state. Field id 0 sets the same bit as
        // replacing the state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown variable id so the caller can tell it was not applied.
        if (174 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside the 0xfd mask in executeBindings, so replacing the fragment
            // recomputes no view values; the listeners read this.fragment when an event arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ru.dranovik.prizrak.screens.apppassword.state.AppPasswordState ViewModel) {
        // Moves the change observer from the old state to the new one before storing it, so field
        // changes on the new state reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        float passwordItemAlpha = 0.0F;
        AppPasswordState viewModel = this.viewModel;
        NavItem firstNavItem = null;
        boolean secondSwitchFallback = false;
        boolean secondOptionEnabled;
        boolean extraSettingsVisible;
        boolean passwordEnabled;
        boolean secondOptionAvailable;
        NavItem secondNavItem;
        // flags 0x100 and above record which side of a conditional expression has to be read
        if ((0xfdL & dirtyFlags) != 0L) {
            // The nav item models are built only when the whole state is replaced or invalidated.
            // Otherwise they stay null, but they are pushed only under the same 0x81 mask at 371.
            if ((dirtyFlags & 0x81L) != 0L && viewModel != null) {
                firstNavItem = viewModel.createChangePasswordItem();
                secondNavItem = viewModel.createFingerprintItem();
            } else {
                secondNavItem = null;
            }
            secondOptionEnabled = (dirtyFlags & 0xa1L) != 0L && viewModel != null ? viewModel.getFingerprint() : false;
            // getChangePassword drives the visibility block (0x91), the subtitle (0x95) and the
            // hint (0xd1), so it is read under the union of those masks.
            if ((dirtyFlags & 0xd5L) != 0L) {
                if (viewModel != null) {
                    extraSettingsVisible = viewModel.getChangePassword();
                } else {
                    extraSettingsVisible = false;
                }
                // 0x800 means the subtitle's value depends on getEnabled, and 0x400 means it is
                // simply false.
                if ((dirtyFlags & 0x95L) != 0L) {
                    if (extraSettingsVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // 0x2000 means the hint depends on getFingerprintConfigured, and 0x1000 means it
                // is false.
                if ((dirtyFlags & 0xd1L) != 0L) {
                    if (extraSettingsVisible) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                extraSettingsVisible = false;
            }
            if ((dirtyFlags & 0x85L) != 0L && viewModel != null) {
                passwordEnabled = viewModel.getEnabled();
            } else {
                passwordEnabled = false;
            }
            if ((dirtyFlags & 0x89L) != 0L && viewModel != null) {
                passwordItemAlpha = viewModel.getAlpha();
            }
            // 0xc5 covers the fingerprint-configured field plus enabled, because the second
            // switch's enabled state depends on both.
            long secondOptionFlags = dirtyFlags & 0xc5L;
            if (secondOptionFlags != 0L) {
                if (viewModel != null) {
                    secondOptionAvailable = viewModel.getFingerprintConfigured();
                } else {
                    secondOptionAvailable = false;
                }
                if (secondOptionFlags != 0L) {
                    if (secondOptionAvailable) {
                        // 0x200 means passwordItemEnabled at 354 must be taken from getEnabled.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                secondOptionAvailable = false;
            }
        } else {
            firstNavItem = null;
            secondNavItem = null;
            secondOptionEnabled = false;
            extraSettingsVisible = false;
            passwordEnabled = false;
            secondOptionAvailable = false;
        }
        boolean subtitleVisible;
        // The subtitle shows when change-password is on and the lock is off. For example,
        // getChangePassword true and getEnabled false gives VISIBLE.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                passwordEnabled = viewModel.getEnabled();
            }
            subtitleVisible = !passwordEnabled;
        } else {
            subtitleVisible = false;
        }
        boolean hintVisible;
        // The hint shows when change-password is on but getFingerprintConfigured is false.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                secondOptionAvailable = viewModel.getFingerprintConfigured();
            }
            if ((dirtyFlags & 0xc5L) != 0L) {
                if (secondOptionAvailable) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            hintVisible = !secondOptionAvailable;
        } else {
            hintVisible = false;
        }
        long subtitleFlags = dirtyFlags & 0x95L;
        // Forces both to false when their dependencies were not dirty or the section is hidden, so
        // the views are only touched under their masks.
        if (subtitleFlags == 0L || !extraSettingsVisible) {
            subtitleVisible = false;
        }
        long hintFlags = 0xd1L & dirtyFlags;
        if (hintFlags == 0L || !extraSettingsVisible) {
            hintVisible = false;
        }
        boolean passwordItemEnabled = (dirtyFlags & 0x200L) != 0L && viewModel != null ? viewModel.getEnabled() : passwordEnabled;
        long secondSwitchFlags = dirtyFlags & 0xc5L;
        // secondSwitchFallback is always false, so secondSwitch is enabled only when fingerprint
        // is configured and enabled is true. For example, configured true and enabled false gives
        // a disabled switch.
        boolean secondSwitchEnabled = secondSwitchFlags != 0L ? secondOptionAvailable ? passwordItemEnabled : secondSwitchFallback : false;
        if (hintFlags != 0L) {
            this.hintText.setVisibility(BindingBase.visibilityOf(hintVisible));
        }
        if (subtitleFlags != 0L) {
            this.subtitleText.setVisibility(BindingBase.visibilityOf(subtitleVisible));
        }
        // View.setAlpha exists from API 11, hence the SDK check.
        if ((0x89L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.containerLayout.setAlpha(passwordItemAlpha);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            this.containerLayout.setEnabled(passwordItemEnabled);
            // setOnClick also sets clickable from the same flag, so the container ignores taps
            // while the lock is off.
            ViewBindingAdapter.setOnClick(this.containerLayout, this.firstClickListener, passwordItemEnabled);
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, passwordItemEnabled);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // Pushing the models here is paired with executeBindingsOn at the end, which applies
            // them to the included views in this same pass.
            this.navItemFirst.setViewModel(firstNavItem);
            this.navItemSecond.setViewModel(secondNavItem);
        }
        if ((0x91L & dirtyFlags) != 0L) {
            this.separatorOne.setVisibility(BindingBase.visibilityOf(extraSettingsVisible));
            this.titleText.setVisibility(BindingBase.visibilityOf(extraSettingsVisible));
            this.separatorTwo.setVisibility(BindingBase.visibilityOf(extraSettingsVisible));
            this.separatorThree.setVisibility(BindingBase.visibilityOf(extraSettingsVisible));
            this.actionContainer.setVisibility(BindingBase.visibilityOf(extraSettingsVisible));
            this.separatorFour.setVisibility(BindingBase.visibilityOf(extraSettingsVisible));
            this.secondSwitch.setVisibility(BindingBase.visibilityOf(extraSettingsVisible));
        }
        // Listeners are attached only under full invalidation, which in practice is the
        // constructor's invalidateAll. firstSwitch gets id 1 with the enabled write-back, and
        // secondSwitch gets id 3 with the fingerprint write-back.
        if ((0x80L & dirtyFlags) != 0L) {
            this.actionContainer.setOnClickListener(this.secondClickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, this.secondCheckChangeListener, this.firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, this.firstCheckChangeListener, this.secondSwitchListener);
        }
        // Only the fingerprint field or a replaced state re-checks secondSwitch.
        if ((dirtyFlags & 0xa1L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondOptionEnabled);
        }
        if (secondSwitchFlags != 0L) {
            this.secondSwitch.setEnabled(secondSwitchEnabled);
        }
        // Runs the included bindings' pending work now, rather than leaving it for their own later
        // frame.
        ViewDataBinding.executeBindingsOn(navItemFirst);
        ViewDataBinding.executeBindingsOn(navItemSecond);
    }
    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Id 1 comes from firstSwitch and id 3 from secondSwitch. Toggles arriving before a
        // fragment is set are ignored.
        switch(sourceId) {
            case 1: {
                ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment fragment = this.fragment;
                if (!((fragment) == (null))) {

            fragment.setPinLockEnabled(callbackArg_1);
        }
        break;
            }
            case 3: {
                ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment fragment = this.fragment;
                if (!((fragment) == (null))) {

            fragment.onPinToggled(callbackArg_1);
        }
        break;
            }
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Id 2 is the tap on containerLayout, which only fires while it is clickable. Id 4 is the
        // tap on actionContainer.
        switch(sourceId) {
            case 2: {
                ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment fragment = this.fragment;
                if (!((fragment) == (null))) {

            fragment.openSecurityScreen();
        }
        break;
            }
            case 4: {
                ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment fragment = this.fragment;
                if (!((fragment) == (null))) {

            fragment.showPinPrompt();
        }
        break;
            }
        }
    }
}
