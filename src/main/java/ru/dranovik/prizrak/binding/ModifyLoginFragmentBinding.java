/*
 * Binds a change-login form, with login, password and phone inputs, a save button and several
 * frames and labels, to a ChangeLoginViewModel, and sends save clicks to the fragment's
 * requestCode. Property changes set bits in mDirtyFlags. executeBindings snapshots the bits,
 * re-reads the matching getters and updates the views, and text watchers send edits back through
 * setLogin, setPassword and setPhone. During the pass it also adds derived bits, from 0x400 to
 * 0x8000, that record whether the phone, login and password strings are empty, and these decide
 * which error getters run and which error texts are shown.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;
import ru.dranovik.prizrak.screens.lk.edit.login.change.ChangeLoginViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.modify_login.fragment.ModifyLoginFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter;

public class ModifyLoginFragmentBinding extends ModifyLoginBinding implements ItemClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 18 of the mapped array receive the guidelines and the password label and layout
     * by id, and the other slots are picked out in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    @Override
    public final void onItemClick(int type, View view) {
        // Ignores type and view. Without a fragment the click is silently dropped.
        ModifyLoginFragment fragment = this.fragment;
        if ((fragment != null)) {
            fragment.requestCode();
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.passLabel, 17);
        sViewsWithIds.put(R.id.passLayout, 18);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ru.dranovik.prizrak.views.PhoneEditText phoneEditText;
    /**
     * Created once in the constructor and attached to saveButton only on a full rebind.
     */
    private final View.OnClickListener clickListener;
    // one bit per view model property that needs rebinding; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    public ModifyLoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ModifyLoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives 17 of the 19 mapped views. Slots 0 (root layout) and 5
        // (phone input) are kept here as private fields.
        super(bindingComponent, root, 1, (Button) bindings[12], (FixedTextInputEditText) bindings[9], (FixedTextInputEditText) bindings[11],
                (TextView) bindings[6], (FrameLayout) bindings[7], (FrameLayout) bindings[13], (Guideline) bindings[14], (Guideline) bindings[15],
                (Guideline) bindings[16], (TextInputLayout) bindings[8], (TextInputLayout) bindings[4], (TextInputLayout) bindings[10],
                (TextView) bindings[17], (FrameLayout) bindings[18], (TextView) bindings[2], (FrameLayout) bindings[3], (TextView) bindings[1]);
        this.saveButton.setTag(null);
        this.loginInput.setTag(null);
        this.passwordInput.setTag(null);
        this.titleText.setTag(null);
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.loginLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEditText = (PhoneEditText) bindings[5];
        this.phoneEditText.setTag(null);
        this.errorText.setTag(null);
        this.errorFrame.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Field initializers for the text listeners have already run at this point, so the first
        // pass scheduled by invalidateAll can attach them.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Only bit 0x200 (512) is kept. Every view-model mask contains 0x200, so the next pass
        // re-reads all getters and attaches the click listener and text watchers.
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed. Changes from
        // anything else return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((ChangeLoginViewModel) object, fieldId);
            }
        return false;
    }
    /**
     * Maps each property id to a bit. For example, fieldId 207 sets 0x40, so mask 0x241 re-reads
     * getPassword, rewrites passwordInput and resets confirmLayout's error. fieldId 177 sets 0x20,
     * which feeds the login and phone error masks 0x221 and 0x231. Unknown ids return false.
     */
    private boolean onChangeViewModelField(ChangeLoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 280) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 174 and 293 are accepted, and any other id returns false.
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((ModifyLoginFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((ChangeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setFragment(ModifyLoginFragment fragment) {
        // Bit 2 appears in no executeBindings mask. The fragment is used only when onItemClick
        // reads it.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ChangeLoginViewModel ViewModel) {
        // Moves observation to the new view model and sets bit 1 so that every getter is re-read.
        // A null view model leaves all values at their defaults.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so that bits set while views are being updated
            // lead to a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeLoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelPhoneDisplay = null;
        boolean viewModelPhoneDisplayEmpty = false;
        boolean viewModelLoading = false;
        boolean viewModelValidate = false;
        boolean viewModelIsEmailLogin = false;
        boolean viewModelIsNotEmailLogin = false;
        java.lang.String viewModelLogin = null;
        boolean viewModelLoginEmpty = false;
        java.lang.String viewModelLoginLabel = null;
        java.lang.String viewModelPassword = null;
        boolean viewModelPasswordEmpty = false;
        // 0x3fd is the union of the view-model masks and leaves out bit 2, the fragment bit.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x231L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneDisplay = viewModel.getPhoneDisplay();
                }
                // "".equals(null) is false, so a null phone counts as non-empty. Bit 0x800 then
                // records an empty phone and 0x400 a non-empty one.
                viewModelPhoneDisplayEmpty = "".equals(viewModelPhoneDisplay);
                if ((dirtyFlags & 0x231L) != 0) {
                    if (viewModelPhoneDisplayEmpty) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    viewModelValidate = viewModel.validate();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    viewModelIsEmailLogin = viewModel.isEmailLogin();
                }
                // The negation lets one flag show one pair of views and hide the other.
                viewModelIsNotEmailLogin = !viewModelIsEmailLogin;
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    viewModelLogin = viewModel.getLogin();
                }
                // Login emptiness is recorded the same way: 0x8000 for empty and 0x4000 for
                // non-empty.
                viewModelLoginEmpty = "".equals(viewModelLogin);
                if ((dirtyFlags & 0x221L) != 0) {
                    if (viewModelLoginEmpty) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    viewModelLoginLabel = viewModel.getLoginLabel();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                // Password emptiness is recorded as 0x2000 for empty and 0x1000 for non-empty.
                viewModelPasswordEmpty = "".equals(viewModelPassword);
                if ((dirtyFlags & 0x241L) != 0) {
                    if (viewModelPasswordEmpty) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // the error texts are only read when the matching field is not empty
        java.lang.String viewModelLoginError = null;
        // 0x4400 means either the phone or the login is non-empty, since both the phone and login
        // error texts come from getLoginError. For example, with phone "" and login "a", only
        // 0x4000 is set, the error is fetched, and it goes to the login error text only.
        if ((dirtyFlags & 0x4400L) != 0) {
            if (viewModel != null) {
                viewModelLoginError = viewModel.getLoginError();
            }
        }
        java.lang.String viewModelPasswordError = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelPasswordError = viewModel.getPasswordError();
            }
        }
        java.lang.String phoneErrorText = null;
        if ((dirtyFlags & 0x231L) != 0) {
            // An empty phone gives "" rather than the login error.
            phoneErrorText = ((viewModelPhoneDisplayEmpty) ? "" : viewModelLoginError);
        }
        java.lang.String passwordErrorText = null;
        if ((dirtyFlags & 0x241L) != 0) {
            // An empty password clears the confirm layout's error instead of showing
            // getPasswordError.
            passwordErrorText = ((viewModelPasswordEmpty) ? "" : viewModelPasswordError);
        }
        java.lang.String loginErrorText = null;
        if ((dirtyFlags & 0x221L) != 0) {
            loginErrorText = ((viewModelLoginEmpty) ? "" : viewModelLoginError);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The save button is enabled exactly when validate() returns true on the latest pass.
            this.saveButton.setEnabled(viewModelValidate);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The 0x200 bit alone triggers this block, so the click listener and the three
            // watchers are attached once per full rebind rather than on every property change.
            this.saveButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.loginInput, null, null, null,loginTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null,passwordTextListener);
            PhoneEditTextBindingAdapter.bindPhoneChangedListener(this.phoneEditText, null,phoneTextListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Mask 0x201 leaves out the login-error bit 0x20 (field 177). An error refresh does not
            // rewrite the input's text.
            TextViewBindingAdapter.setText(this.loginInput, viewModelLogin);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The password text and the error on confirmLayout are refreshed together under mask
            // 0x241.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
            this.confirmLayout.setError(passwordErrorText);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The email-login flag shows or hides titleText and leftFrame, and its negation drives
            // errorText and errorFrame, so the two pairs always receive opposite flags.
            this.titleText.setVisibility(BindingBase.visibilityOf(viewModelIsEmailLogin));
            this.leftFrame.setVisibility(BindingBase.visibilityOf(viewModelIsEmailLogin));
            this.errorText.setVisibility(BindingBase.visibilityOf(viewModelIsNotEmailLogin));
            this.errorFrame.setVisibility(BindingBase.visibilityOf(viewModelIsNotEmailLogin));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // isLoading alone, via bit 0x100, controls rightFrame's visibility.
            this.rightFrame.setVisibility(BindingBase.visibilityOf(viewModelLoading));
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // loginLayout shows the login-based error text, which is "" when the login is empty.
            this.loginLayout.setError(loginErrorText);
        }
        if ((dirtyFlags & 0x231L) != 0) {
            // passwordLayout shows the phone-based error text computed above, which is "" when the
            // phone is empty.
            this.passwordLayout.setError(phoneErrorText);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // 0x211 leaves out 0x20, so a login-error refresh alone does not reset the phone field.
            this.phoneEditText.setPhone(viewModelPhoneDisplay);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // The hint label follows getLoginLabel, property bit 0x4.
            TextViewBindingAdapter.setText(this.hintText, viewModelLoginLabel);
        }
    }
    // two-way bindings: push the edited values back to the view model
    private InverseBindingListener loginTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the login input as a String and passes it to setLogin. A null view model drops
            // the edit.
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(loginInput);
            FormViewModel viewModel = ModifyLoginFragmentBinding.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setLogin(callbackArg0);
            }
        }
    };
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Sends the password input's text to setPassword, and does nothing without a view
            // model.
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
            FormViewModel viewModel = ModifyLoginFragmentBinding.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setPassword(callbackArg0);
            }
        }
    };
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the phone through PhoneEditText.getPhone rather than the raw text, and hands
            // it to setPhone.
            java.lang.String callbackArg0 = ModifyLoginFragmentBinding.this.phoneEditText.getPhone();
            FormViewModel viewModel = ModifyLoginFragmentBinding.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setPhone(callbackArg0);
            }
        }
    };
}
