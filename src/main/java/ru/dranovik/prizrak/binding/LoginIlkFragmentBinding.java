/*
 * Binds the login form's views to a credentials view model and a fragment. Changes to view-model
 * properties and calls to setViewModel, setFragment or invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and rewrites only the views
 * tied to them. Text and radio edits flow back through the inverse listeners into the view model's
 * setters. The two click callbacks route through onItemClick to the fragment's restore-password
 * and submit actions.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKfromNilkFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter;

/**
 * Each ItemClickListener built here carries a source id, and its clicks come back to onItemClick
 * on this class.
 */
public class LoginIlkFragmentBinding extends LoginIlkFromNilkBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills, so the constructor can
     * cast those slots into the fields passed to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline, 13);
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline2, 14);
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline3, 15);
        sViewsWithIds.put(ru.moslight.ghost.R.id.textView2, 16);
        sViewsWithIds.put(ru.moslight.ghost.R.id.textView3, 17);
        sViewsWithIds.put(ru.moslight.ghost.R.id.radioGroup, 18);
        sViewsWithIds.put(ru.moslight.ghost.R.id.frameLayout, 19);
        sViewsWithIds.put(ru.moslight.ghost.R.id.frameLayout14, 20);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * These views are held only here; the superclass receives the rest of the bound views.
     */
    private final TextView mboundView10;
    private final FrameLayout mboundView3;
    private final PhoneEditText mboundView5;
    /**
     * Built once in the constructor and attached in executeBindings on the first full bind, so a
     * rebind never replaces them.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.login
            //         is viewModel.setLogin((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(LoginIlkFragmentBinding.this.loginInput);
            // localize variables for thread safety
            FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            // While no view model is set, typed text is dropped rather than stored; the view
            // model's next bind overwrites the field.
            if (viewModelJavaLangObjectNull) {
                viewModel.setLogin(callbackArg_0);
            }
        }
    };
    private InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(LoginIlkFragmentBinding.this.passwordInput);
            // localize variables for thread safety
            FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            // The password text is pushed to the view model unchanged, so an empty field sets the
            // password to an empty string.
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(callbackArg_0);
            }
        }
    };
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhone((String) callbackArg_0)
            String callbackArg_0 = LoginIlkFragmentBinding.this.mboundView5.getPhone();
            // localize variables for thread safety
            FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * Both radio listeners write the same view-model flag, so checking either button leaves one
     * consistent email/phone mode.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailLogin
            //         is viewModel.setSecondFlag((boolean) callbackArg_0)
            boolean callbackArg_0 = LoginIlkFragmentBinding.this.emailRadio.isChecked();
            // localize variables for thread safety
            FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setSecondFlag(callbackArg_0);
            }
        }
    };
    private InverseBindingListener uncheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The phone radio button is checked exactly when email login is off
            boolean callbackArg_0 = LoginIlkFragmentBinding.this.phoneRadio.isChecked();
            // localize variables for thread safety
            FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setSecondFlag(!(callbackArg_0));
            }
        }
    };
    /**
     * Every bit starts set, but the constructor's invalidateAll then narrows this to 0x200. Bits:
     * 0x1 view model, 0x2 fragment, 0x4 emailLogin, 0x8 phone, 0x10 login, 0x20 password, 0x40
     * passwordError, 0x80 formValid, 0x100 loading, 0x200 full bind. The bits from 0x400 to 0x8000
     * are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LoginIlkFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 21 slots because the highest index used, in sViewsWithIds and in the
        // constructor, is 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LoginIlkFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[11]
                , (FixedTextInputEditText) bindings[7]
                , (FixedTextInputEditText) bindings[9]
                , (FrameLayout) bindings[19]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[8]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[1]
                , (RadioGroup) bindings[18]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
        );
        // Clearing the tags makes the bound views plain views once mapBindings has located them.
        this.submitButton.setTag(null);
        this.loginInput.setTag(null);
        this.passwordInput.setTag(null);
        this.progressLayout.setTag(null);
        this.loginLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (PhoneEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.emailRadio.setTag(null);
        this.phoneRadio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ItemClickListener(this, 1);
        mCallback11 = new ItemClickListener(this, 2);
        // Schedules the first bind so listeners are attached and every view is filled from the
        // initial state.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing them, since the 0x200 bit alone causes every
            // block in executeBindings to run.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the fragment bit that no view block reads, reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for unknown ids so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 174: fragment
        if (174 == variableId) {
            setFragment((LoginILKfromNilkFragment) variable);
        }
        // 293: viewModel
        else if (293 == variableId) {
            setViewModel((CredentialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(LoginILKfromNilkFragment fragment) {
        // The fragment is only stored, not observed; it is read again only when a click arrives.
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CredentialsViewModel viewModel) {
        // Registers the view model as observable slot 0, so its property changes reach
        // onFieldChange. Passing null removes the earlier registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return setFieldDirty((CredentialsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean setFieldDirty(CredentialsViewModel object, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        switch (fieldId) {
            // emailLogin
            case 19 : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // phone
            case 215 : {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // login
            case 177 : {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // password
            case 207 : {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // passwordError
            case 208 : {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // formValid
            case 292 : {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // loading
            case 235 : {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids 1 and 2 match the ids given to mCallback10 and mCallback11 in the
        // constructor.
        switch (sourceId) {
            case 1: {
                // fragment
                LoginILKfromNilkFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);

                // A click before setFragment, or after it was set to null, does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment.openRestorePassword();
                }
                break;
            }
            case 2: {
                // fragment
                LoginILKfromNilkFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);

                if (fragmentJavaLangObjectNull) {
                    fragment.submitLogin();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this bind mark
        // a new pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CredentialsViewModel viewModel = mViewModel;
        boolean phoneEmpty;
        String login;
        boolean loginEmpty;
        String password;
        boolean passwordEmpty;
        String phone;
        boolean formValid;
        boolean phoneMode;
        boolean loading;
        boolean emailLogin;

        // 0x3fd covers every property bit plus the full-bind bit, but not the fragment bit, so
        // setting only the fragment skips every view-model read.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Mask 0x211 is view model, login or full bind. An empty login adds 0x8000 and any
            // other value adds 0x4000, so later steps can tell whether to read loginError.
            long loginDirty = dirtyFlags & 0x211L;
            if (loginDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.login
                    login = viewModel.getLogin();
                }
                else {
                    login = null;
                }
                // read viewModel.login == ""
                loginEmpty = "".equals(login);
                if (loginDirty != 0) {
                    // For example, login "abc" adds 0x4000, so the loginError block below runs;
                    // login "" adds 0x8000, and the field error becomes "".
                    dirtyFlags |= loginEmpty ? 0x8000L : 0x4000L;
                }
            }
            else {
                loginEmpty = false;
                login = null;
            }
            long passwordDirty = dirtyFlags & 0x261L;
            if (passwordDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    password = viewModel.getPassword();
                }
                else {
                    password = null;
                }
                // read viewModel.password == ""
                passwordEmpty = "".equals(password);
                if (passwordDirty != 0) {
                    // A non-empty password adds 0x1000, which is the only condition for reading
                    // passwordError below; an empty one adds 0x2000 instead.
                    dirtyFlags |= passwordEmpty ? 0x2000L : 0x1000L;
                }
            }
            else {
                password = null;
                passwordEmpty = false;
            }
            // The phone value is getPhoneDisplay, not a raw phone getter, and its emptiness picks
            // 0x800 (empty) or 0x400 (non-empty).
            long phoneDirty = dirtyFlags & 0x219L;
            if (phoneDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    phone = viewModel.getPhoneDisplay();
                }
                else {
                    phone = null;
                }
                // read viewModel.phone == ""
                phoneEmpty = "".equals(phone);
                if (phoneDirty != 0) {
                    dirtyFlags |= phoneEmpty ? 0x800L : 0x400L;
                }
            }
            else {
                phone = null;
                phoneEmpty = false;
            }
            // With no view model, loading falls back to false, so the progress overlay is hidden.
            if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                // read viewModel.loading
                loading = viewModel.isLoading();
            }
            else {
                loading = false;
            }
            // read viewModel.formValid
            formValid = (dirtyFlags & 0x281L) != 0 && viewModel != null ? viewModel.validate() : false;
            // phoneMode is always the opposite of emailLogin here, so exactly one radio button is
            // checked and one input area is shown.
            if ((dirtyFlags & 0x205L) != 0) {
                emailLogin = false;
                if (viewModel != null) {
                    // read viewModel.emailLogin
                    emailLogin = viewModel.isEmailLogin();
                }
                phoneMode = !emailLogin;
            }
            else {
                phoneMode = false;
                emailLogin = false;
            }
        }
        else {
            emailLogin = false;
            formValid = false;
            loginEmpty = false;
            login = null;
            password = null;
            passwordEmpty = false;
            phone = null;
            phoneEmpty = false;
            phoneMode = false;
            loading = false;
        }
        String loginError;
        // loginError is read only if the login or the phone is non-empty (0x4000 or 0x400), so an
        // empty field never asks the view model for an error.
        if ((dirtyFlags & 0x4400L) != 0 && viewModel != null) {
            // read viewModel.loginError
            loginError = viewModel.getLoginError();
        }
        else {
            loginError = null;
        }
        // read viewModel.passwordError
        String passwordError = (dirtyFlags & 0x1000L) != 0 && viewModel != null ? viewModel.getPasswordError() : null;
        // The phone layout shows the login error text: "" when the phone is empty, otherwise
        // loginError, which is null if the view model is missing.
        long phoneErrorDirty = dirtyFlags & 0x219L;
        // read viewModel.phone == "" ? "" : loginError
        String phoneError = phoneErrorDirty != 0 ? (phoneEmpty ? "" : loginError) : null;
        long passwordErrorDirty = dirtyFlags & 0x261L;
        // An empty password replaces the error with "". A non-empty one keeps the value read
        // above, which needed the 0x1000 bit.
        if (passwordErrorDirty != 0) {
            // read viewModel.password == "" ? "" : passwordError
            if (passwordEmpty) {
                passwordError = "";
            }
        }
        else {
            passwordError = null;
        }
        // The login field's error uses the same rule as the phone field's: "" when empty,
        // otherwise loginError.
        long loginErrorDirty = dirtyFlags & 0x211L;
        // read viewModel.login == "" ? "" : loginError
        String loginFieldError = loginErrorDirty != 0 ? (loginEmpty ? "" : loginError) : null;

        // Submit is enabled only when validate() returns true, and validate() runs only when the
        // view model, formValid or full-bind bit is set.
        if ((dirtyFlags & 0x281L) != 0) {
            this.submitButton.setEnabled(formValid);
        }
        // Listeners are attached only on a full bind, so ordinary property changes do not stack
        // new watchers on the inputs.
        if ((dirtyFlags & 0x200L) != 0) {
            this.submitButton.setOnClickListener(mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.loginInput, null, null, null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondFieldListener);
            this.mboundView10.setOnClickListener(mCallback10);
            PhoneEditTextBindingAdapter.bindPhoneChangedListener(this.mboundView5, null, phoneListener);
            CompoundButtonBindingAdapter.setListeners(this.emailRadio, null, checkedListener);
            CompoundButtonBindingAdapter.setListeners(this.phoneRadio, null, uncheckedListener);
        }
        // The login text is written only for view-model or full-bind changes, not for the login
        // bit 0x10, so an edit coming back from the field does not reset its own text.
        if ((0x201L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.loginInput, login);
        }
        // The email group and the phone frame toggle as a pair, driven by the same flag.
        if ((0x205L & dirtyFlags) != 0) {
            this.loginInput.setVisibility(BindingBase.visibilityOf(emailLogin));
            this.loginLayout.setVisibility(BindingBase.visibilityOf(emailLogin));
            this.mboundView3.setVisibility(BindingBase.visibilityOf(phoneMode));
            CompoundButtonBindingAdapter.setChecked(this.emailRadio, emailLogin);
            CompoundButtonBindingAdapter.setChecked(this.phoneRadio, phoneMode);
        }
        // Password text is written for the view model, password or full-bind bits; the watcher
        // above feeds typing back to the view model.
        if ((0x221L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // The progress overlay follows loading whenever the view model, loading or full-bind bit
        // is set.
        if ((0x301L & dirtyFlags) != 0) {
            this.progressLayout.setVisibility(BindingBase.visibilityOf(loading));
        }
        // These three error updates each reuse the mask their value was computed under, so an
        // error is never set from a value that was not recomputed.
        if (loginErrorDirty != 0) {
            this.loginLayout.setError(loginFieldError);
        }
        if (phoneErrorDirty != 0) {
            this.phoneLayout.setError(phoneError);
        }
        if (passwordErrorDirty != 0) {
            this.passwordLayout.setError(passwordError);
        }
        // Mask 0x209 covers the view model, phone and full-bind bits, so a phone change reported
        // by the view model is written back into the phone view.
        if ((dirtyFlags & 0x209L) != 0) {
            this.mboundView5.setPhone(phone);
        }
    }
}
