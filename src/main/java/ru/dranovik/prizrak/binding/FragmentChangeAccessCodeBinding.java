/*
 * Keeps a three-field access-code form in step with a PinCodeState view model and sends the save
 * button's click to ChangeAccessCodeFragment. Setters and view-model property notifications only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * re-reads only the properties whose masks match. It then pushes text, error messages and the
 * content frame's visibility into the views. The three inverse listeners work in the other
 * direction, copying typed text back into the view model. Text watchers and the click listener are
 * attached only under the full-rebind bit 0x200, which the constructor's invalidateAll sets.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.pincode.state.PinCodeState;
import ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragment;

public class FragmentChangeAccessCodeBinding extends ChangeAccessCodeBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no binding tag their slots in the bindings array. Slots 6 to
     * 11 hold the guidelines and cards, which go only to the superclass and are never updated
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.cardView2, 10);
        sViewsWithIds.put(R.id.cardView3, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The old, new and confirmation code fields sit at slots 1, 2 and 3. executeBindings writes
     * each one, and its inverse listener reads it back.
     */
    private final android.widget.EditText mOldCodeEdit;
    private final android.widget.EditText mNewCodeEdit;
    private final android.widget.EditText mConfirmCodeEdit;
    // listeners
    private final android.view.View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldCodeListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once setTextWatcher has attached it during the full-rebind
        // pass, and forwards the old-code text to setPin.
        @Override
        public void onChange() {
            // Inverse of viewModel.pin
            //         is viewModel.setPin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mOldCodeEdit);
            // The field is copied into a local before the null check, so the check and the call
            // see the same object. With no view model bound, the typed text is dropped.
            PinCodeState viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNull1 = (viewModelJavaLangObjectNull != null);
            if (viewModelJavaLangObjectNull1) {
                viewModelJavaLangObjectNull.setPin(callbackArg0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mNewCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPin
            //         is viewModel.setNewPin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mNewCodeEdit);
            // Same pattern as the old-code listener, feeding the new-code field into setNewPin;
            // nothing happens while viewModel is null.
            PinCodeState viewModel1 = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel1 != null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setNewPin(callbackArg0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mConfirmCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPin
            //         is viewModel.setConfirmPin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mConfirmCodeEdit);
            // Same pattern again for the confirmation field, which feeds setConfirmPin.
            PinCodeState viewModel1 = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel1 != null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setConfirmPin(callbackArg0);
            }
        }
    };

    // pending changes as bit flags
    private long mDirtyFlags = -1L;
    public FragmentChangeAccessCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array size of 12 covers slots 0 to 11. mapBindings fills them from tagged views and
        // from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChangeAccessCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The third argument, 1, reserves one observable slot; only local field 0, the view model,
        // is ever registered.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then gives
        // the root this binding's own tag.
        this.saveButton.setTag(null);
        this.contentFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mOldCodeEdit = (android.widget.EditText) bindings[1];
        this.mOldCodeEdit.setTag(null);
        this.mNewCodeEdit = (android.widget.EditText) bindings[2];
        this.mNewCodeEdit.setTag(null);
        this.mConfirmCodeEdit = (android.widget.EditText) bindings[3];
        this.mConfirmCodeEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Replaces the starting value of -1 with the single full-rebind bit 0x200. Every mask in
        // executeBindings includes 0x200, so the first pass reads all seven properties and
        // attaches every listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag, because 0x200 already covers any narrower bits that were
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the fragment bit 0x2, even though it leads to no
     * view update.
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
     * Variable id 174 routes to setFragment and 293 to setViewModel. Any other id returns false so
     * the caller knows this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((ChangeAccessCodeFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((PinCodeState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 matches no mask in executeBindings because the fragment is read only at click time.
     * The requested rebind therefore writes no views.
     */
    @Override
    public void setFragment(ChangeAccessCodeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the property-change listener to the new view model as local field
     * 0, so its later notifications reach onFieldChange. Bit 0x1 is in every property mask, so all
     * seven properties are re-read.
     */
    @Override
    public void setViewModel(PinCodeState ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists, so any other localFieldId is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PinCodeState) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit so that only dependent views update. For example,
     * fieldId 199 sets 0x4, and only mask 0x205 contains 0x4, so just the old-code text is
     * rewritten. fieldId 0, a whole-object change, sets 0x1 and refreshes everything. Unknown ids
     * return false and leave the flags alone.
     */
    private boolean onChangeViewModel(PinCodeState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and cleared in one locked step. Changes that arrive while views are being
     * written set fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPinError = null;
        java.lang.String viewModelConfirmPin = null;
        boolean viewModelEnabled = false;
        java.lang.String viewModelPinError = null;
        java.lang.String viewModelNewPin = null;
        java.lang.String viewModelPin = null;
        java.lang.String viewModelConfirmPinError = null;
        PinCodeState viewModel = this.viewModel;

        // 0x3fd is every bit except 0x2, so a fragment-only change skips all view-model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each mask is 0x200, 0x1 and one property bit. For example, fieldId 193 sets 0x20,
            // and 0x20 & 0x221 is non-zero, so only newPinError is re-read and the other six reads
            // are skipped.
            if ((dirtyFlags & 0x221L) != 0) {

                // With no view model, the defaults above stand: null text and errors, and enabled
                // false.
                if(viewModel != null) {
                    // read viewModel.newPinError
                    viewModelNewPinError = viewModel.getNewPinError();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                if(viewModel != null) {
                    // read viewModel.confirmPin
                    viewModelConfirmPin = viewModel.getConfirmPin();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                if(viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if(viewModel != null) {
                    // read viewModel.pinError
                    viewModelPinError = viewModel.getPinError();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                if(viewModel != null) {
                    // read viewModel.newPin
                    viewModelNewPin = viewModel.getNewPin();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                if(viewModel != null) {
                    // read viewModel.pin
                    viewModelPin = viewModel.getPin();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if(viewModel != null) {
                    // read viewModel.confirmPinError
                    viewModelConfirmPinError = viewModel.getConfirmPinError();
                }
            }
        }
        // The listener objects never change, so they are attached only on the full-rebind pass and
        // left in place afterwards.
        if ((dirtyFlags & 0x200L) != 0) {
            this.saveButton.setOnClickListener(mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mOldCodeEdit, null, null, null, mOldCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mNewCodeEdit, null, null, null, mNewCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mConfirmCodeEdit, null, null, null, mConfirmCodeListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // BindingBase.visibilityOf turns the enabled flag into the content frame's visibility
            // value.
            this.contentFrame.setVisibility(BindingBase.visibilityOf(viewModelEnabled));
        }
        if ((dirtyFlags & 0x205L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mOldCodeEdit, viewModelPin);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // EditText.setError with a null string clears any error shown, so a view model without
            // an error removes the old one.
            this.mOldCodeEdit.setError(viewModelPinError);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNewCodeEdit, viewModelNewPin);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.mNewCodeEdit.setError(viewModelNewPinError);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mConfirmCodeEdit, viewModelConfirmPin);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.mConfirmCodeEdit.setError(viewModelConfirmPinError);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because the save button is the only click source. If no fragment is
        // bound, the click does nothing.
        ChangeAccessCodeFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = (fragment != null);
        if (fragmentJavaLangObjectNull) {
            fragment.submitAccessCodeChange();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.pin
        flag 3 (0x8L): viewModel.pinError
        flag 4 (0x10L): viewModel.newPin
        flag 5 (0x20L): viewModel.newPinError
        flag 6 (0x40L): viewModel.confirmPin
        flag 7 (0x80L): viewModel.confirmPinError
        flag 8 (0x100L): viewModel.enabled
        flag 9 (0x200L): full rebind
    flag mapping end*/
}
