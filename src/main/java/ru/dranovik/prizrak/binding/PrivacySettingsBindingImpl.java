/*
 * Binds the privacy settings screen to a BooleanValueScreen and a PrivacySettingsFragment: one
 * switch mirrors liveValue, the frame container's visibility follows auxValue and the action
 * button's enabled state follows hasChanges. Change callbacks set bits in dirtyFlags under the
 * object lock, and executeBindings takes and clears a snapshot of them to update only the affected
 * views. The inverse switch listener writes user toggles back into liveValue, whose callback marks
 * both the switch bit and the button bit. The single click listener asks the fragment to save.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.observable.BooleanValueScreen;
import ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragment;

public class PrivacySettingsBindingImpl extends PrivacySettingsBindingBase implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are no included layouts. The seven slots are the root (0), the switch (1), the
        // button (2), the frame (3) and three guidelines found by id (4–6).
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guideline, 4);
        VIEWS_WITH_IDS.put(R.id.guideline2, 5);
        VIEWS_WITH_IDS.put(R.id.guideline3, 6);
    }

    /**
     * Writes toggles into liveValue; its callback onFlag2Changed marks 0x14, so the switch is
     * re-read and hasChanges re-evaluated for the button.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into the view model
            boolean checked = privacySwitch.isChecked();
            // viewModel != null
            BooleanValueScreen viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean viewModelSwitchChecked = viewModel.liveValue;
                boolean viewModelSwitchCheckedNull = (viewModelSwitchChecked) != (null);
                if (viewModelSwitchCheckedNull) {
                    viewModelSwitchChecked.set(checked);
                }
            }
        }
    };
    /**
     * Bits: 0x1 auxValue (id 0), 0x2 the view model (id 1), 0x4 liveValue (id 2), 0x8 the
     * fragment, 0x10 the button's enabled state, 0x20 a full rebind. Every access is under
     * synchronized(this).
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener onClickListener;

    public PrivacySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, PrivacySettingsBindingImpl.INCLUDES, PrivacySettingsBindingImpl.VIEWS_WITH_IDS));
    }

    private PrivacySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 sizes the local observable ids 0–2 used by updateRegistration.
        super(bindingComponent, root, 3, (android.widget.Button)bindings[2], (android.widget.FrameLayout) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (androidx.appcompat.widget.SwitchCompat)bindings[1]);
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.frameContainer.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.privacySwitch.setTag(null);
        this.setRootTag(root);
        // The only click listener; onItemClick ignores its id of 1.
        onClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((BooleanValueScreen) object, fieldId);
            case 2 :
                return onFlag2Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onFlag0Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(BooleanValueScreen BooleanViewModelViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // property 39 only affects the button's enabled state
            case 39: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * liveValue changes also set 0x10 because the button's enabled state depends on the switch.
     */
    private boolean onFlag2Changed(ObservableBoolean FlagObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x14L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 174 is the fragment variable, 293 the view model
        switch(variableId) {
            case 174 :
                setPrivacyFragment((PrivacySettingsFragment) variable);
                return true;
            case 293 :
                setPrivacyHandler((BooleanValueScreen) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setPrivacyFragment(PrivacySettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setPrivacyHandler(BooleanValueScreen ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        PrivacySettingsFragment fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.saveSettings();
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock, so bits set during this pass survive for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BooleanValueScreen viewModel = this.mViewModel;
        boolean buttonEnabled = false;
        boolean containerShown = false;
        boolean switchChecked = false;

        // 0x37 is every bit except the fragment's 0x8. Without a view model the values stay false:
        // the button is disabled and the switch is unchecked.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x32L) != 0 && viewModel != null) {
                // read viewModel.isButtonEnabled()
                buttonEnabled = viewModel.hasChanges();
            }
            if ((dirtyFlags & 0x23L) != 0) {
                // read viewModel.containerShown
                ObservableBoolean viewModelContainerShown = null;
                if (viewModel != null) {
                    viewModelContainerShown = viewModel.auxValue;
                }
                // Registering null removes any listener left on the previous view model's field.
                updateRegistration(0, viewModelContainerShown);
                if (viewModelContainerShown != null) {
                    containerShown = viewModelContainerShown.get();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                // read viewModel.switchChecked
                ObservableBoolean viewModelSwitchChecked = null;
                if (viewModel != null) {
                    viewModelSwitchChecked = viewModel.liveValue;
                }
                updateRegistration(2, viewModelSwitchChecked);
                if (viewModelSwitchChecked != null) {
                    switchChecked = viewModelSwitchChecked.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            actionButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            actionButton.setOnClickListener(onClickListener);
            // CompoundButtonBindingAdapter.setChecked only changes the switch when the value
            // differs, so the write-back through this listener does not loop.
            CompoundButtonBindingAdapter.setListeners(privacySwitch, null, switchListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            frameContainer.setVisibility(BindingBase.visibilityOf(containerShown));
        }
        if ((dirtyFlags & 0x26L) != 0) {
            CompoundButtonBindingAdapter.setChecked(privacySwitch, switchChecked);
        }
    }

}
