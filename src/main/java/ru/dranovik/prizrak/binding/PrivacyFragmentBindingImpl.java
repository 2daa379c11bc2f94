/*
 * Binds a privacy-consent screen: a checkbox and an accept button both follow
 * viewModel.inProgress, the checkbox writes its state back into that ObservableBoolean, and taps
 * on the button or the policy text go to the fragment. Two observable slots are kept, slot 0 for
 * the ProgressState and slot 1 for its inProgress field. A change in either marks mDirtyFlags, so
 * executeBindings re-reads the flag. The fragment is only read at tap time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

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
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ProgressState;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.PrivacyFragment;

public class PrivacyFragmentBindingImpl extends PrivacyFragmentBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts views with these ids into slots 4 to 7 of the mapped array; the constructor passes
        // them to the superclass as three Guidelines and a TextView.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.textView2, 7);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back to viewModel.inProgress
            boolean checkedListenerGet = privacyCheckBox.isChecked();
            ProgressState viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelInProgress = viewModel.inProgress;
                if (viewModelInProgress != null) {
                    viewModelInProgress.set(checkedListenerGet);
                }
            }
        }
    };
    /**
     * Bits: 0x1 view model set or replaced, 0x2 inProgress changed, 0x4 fragment set, 0x8 full
     * rebind; starting at -1 keeps all pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener licenseClickListener;

    public PrivacyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 2 reserves the two observable slots used in setViewModel and executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (CheckBox) bindings[2]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        this.acceptButton.setTag(null);
        this.privacyCheckBox.setTag(null);
        this.policyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 select submit and openLicense in onItemClick.
        submitClickListener = new ItemClickListener(this, 2);
        licenseClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setFragment((PrivacyFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((ProgressState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(PrivacyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view mask includes 0x4, so a new fragment redraws nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProgressState ViewModel) {
        // Slot 0 watches the ProgressState itself; the ObservableBoolean inside it is registered
        // separately in executeBindings.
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
                return onViewModelChanged((ProgressState) object, fieldId);
            case 1 :
                return onObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ProgressState ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onObservableChanged(ObservableBoolean Observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        ProgressState viewModel = mViewModel;
        boolean inProgress = false;

        // 0xb is the view-model, inProgress and full-rebind bits together.
        if ((dirtyFlags & 0xbL) != 0) {
                ObservableBoolean viewModelInProgress;
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.inProgress;
                } else {
                    viewModelInProgress = null;
                }
                // Registering again on each such pass moves slot 1 to whatever ObservableBoolean
                // the current view model holds; passing null drops the registration, so an earlier
                // view model's flag stops driving this screen.
                updateRegistration(1, viewModelInProgress);
                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.get()
                    inProgress = viewModelInProgress.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Both views take the same value, so the button is enabled only while the box is
                // checked: ticking it sets inProgress to true, that sets 0x2, and the next pass
                // enables the button. The checkbox adapter only changes the state when it differs,
                // so the round trip ends there.
                this.acceptButton.setEnabled(inProgress);
                CompoundButtonBindingAdapter.setChecked(this.privacyCheckBox, inProgress);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.acceptButton.setOnClickListener(submitClickListener);
            // The inverse listener is attached once; passing null as the normal listener means
            // only the inverse listener reacts to checks.
            CompoundButtonBindingAdapter.setListeners(this.privacyCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            this.policyText.setOnClickListener(licenseClickListener);
            TextView policyTextView = this.policyText;
            // The policy text comes from a string resource through BindingBase.setHtmlText and is
            // set only on a full rebind, since no bit but 0x8 reaches it.
            BindingBase.setHtmlText(policyTextView, policyTextView.getResources().getString(R.string.user_agreement_notice));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, View clickView) {
        // With no fragment attached, either tap does nothing.
        switch (id) {
            case 2: {
                PrivacyFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.submit();
                }
                break;
            }
            case 1: {
                PrivacyFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.openLicense();
                }
                break;
            }
        }
    }

}
