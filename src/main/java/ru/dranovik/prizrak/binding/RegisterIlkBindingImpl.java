/*
 * Binds a registration form's inputs, error labels, login-mode radio pair, agreement checkbox and
 * loading frame to the object in mViewModel, and routes clicks to a RegisterILKFragment.
 * View-model property callbacks and the two setters OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and calls only the getters whose
 * masks match. User edits flow back through the InverseBindingListener fields into the view
 * model's setters. Listeners are wired only on a pass that follows invalidateAll, and both click
 * listeners end in onItemClick, which picks the fragment action by id.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RegisterILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;

public class RegisterIlkBindingImpl extends RegisterIlkBinding implements ru.dranovik.prizrak.listeners.ItemClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final FrameLayout secondaryFrame;
    @NonNull
    private final FrameLayout primaryFrame;
    @NonNull
    private final PhoneEditText phoneEditText;

    /**
     * Built with id 2 and put on the register button; onItemClick sends id 2 to
     * submitRegistration.
     */
    private final View.OnClickListener submitClickListener;

    /**
     * Built with id 1 and put on actionText; onItemClick sends id 1 to openLicense.
     */
    private final View.OnClickListener actionClickListener;


    /**
     * Copies the agreement checkbox's checked state into setFirstFlag; without a view model, the
     * tick is kept only in the view.
     */
    private InverseBindingListener termsCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean termsAccepted = RegisterIlkBindingImpl.this.agreementCheckBox.isChecked();

            FormViewModel viewModel = RegisterIlkBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setFirstFlag(termsAccepted);
            }
        }
    };
    /**
     * Fires on each text change of loginInput and stores the current text through setLogin.
     */
    private InverseBindingListener loginTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String loginText = TextViewBindingAdapter.getTextString(RegisterIlkBindingImpl.this.loginInput);

            FormViewModel viewModel = RegisterIlkBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setLogin(loginText);
            }
        }
    };
    /**
     * Stores passwordInput's current text through setPassword on every edit.
     */
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordText = TextViewBindingAdapter.getTextString(RegisterIlkBindingImpl.this.passwordInput);

            FormViewModel viewModel = RegisterIlkBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(passwordText);
            }
        }
    };
    /**
     * Writes confirmInput's text into setConfirmPassword, reaching mViewModel through the
     * PasswordChangeViewModel type rather than FormViewModel.
     */
    private InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeText = TextViewBindingAdapter.getTextString(RegisterIlkBindingImpl.this.confirmInput);

            PasswordChangeViewModel viewModel = RegisterIlkBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setConfirmPassword(codeText);
            }
        }
    };
    /**
     * Takes the value from PhoneEditText.getPhone rather than from raw text and stores it with
     * setPhone; the reverse direction pushes getPhoneDisplay into the view.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = RegisterIlkBindingImpl.this.phoneEditText.getPhone();

            FormViewModel viewModel = RegisterIlkBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPhone(phone);
            }
        }
    };
    /**
     * A checked rememberRadio maps directly to setSecondFlag(true).
     */
    private InverseBindingListener rememberCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean rememberAccepted = RegisterIlkBindingImpl.this.rememberRadio.isChecked();

            FormViewModel viewModel = RegisterIlkBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setSecondFlag(rememberAccepted);
            }
        }
    };
    /**
     * Both radio listeners write the same flag. Checking forgetRadio gives setSecondFlag(false)
     * from this listener, and when rememberRadio is unchecked by the group, its listener also
     * passes false, so the two calls agree.
     */
    private InverseBindingListener negatedCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean negatedAccepted = RegisterIlkBindingImpl.this.forgetRadio.isChecked();

            FormViewModel viewModel = RegisterIlkBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setSecondFlag(!negatedAccepted);
            }
        }
    };

    /**
     * Pending-update bits: 0x1 means the view model was replaced, 0x2 the fragment was replaced,
     * 0x4 to 0x400 each belong to one property id in onChangeViewModel, and 0x800 means full
     * setup. It starts as all ones, and the constructor's invalidateAll narrows it to 0x800.
     */
    private long dirtyFlags = -1L;

    static {
        // Layout ids of views with no bound expression, placed in slots 16 to 24 after the sixteen
        // tagged views in slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline3, 18);
        sViewsWithIds.put(R.id.textView2, 19);
        sViewsWithIds.put(R.id.textView3, 20);
        sViewsWithIds.put(R.id.radioGroup, 21);
        sViewsWithIds.put(R.id.frameLayout, 22);
        sViewsWithIds.put(R.id.frameLayout2, 23);
        sViewsWithIds.put(R.id.frameLayout3, 24);
    }

    public RegisterIlkBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots: 0 to 15 for the tagged views and 16 to 24 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private RegisterIlkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0, the view model, is registered.
        super(bindingComponent, root, 1
                , (Button) bindings[14]
                , (CheckBox) bindings[12]
                , (FixedTextInputEditText) bindings[7]
                , (FixedTextInputEditText) bindings[9]
                , (FixedTextInputEditText) bindings[11]
                , (FrameLayout) bindings[22]
                , (FrameLayout) bindings[23]
                , (FrameLayout) bindings[24]
                , (Guideline) bindings[16]
                , (Guideline) bindings[17]
                , (Guideline) bindings[18]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[10]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[1]
                , (RadioGroup) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
        );
        // The layout tags that located these views are cleared once the views are mapped.
        this.registerButton.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.loginInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.loginLayout.setTag(null);
        this.loginInputLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (TextView) bindings[13];
        this.actionText.setTag(null);
        this.secondaryFrame = (FrameLayout) bindings[15];
        this.secondaryFrame.setTag(null);
        this.primaryFrame = (FrameLayout) bindings[3];
        this.primaryFrame.setTag(null);
        this.phoneEditText = (PhoneEditText) bindings[5];
        this.phoneEditText.setTag(null);
        this.rememberRadio.setTag(null);
        this.forgetRadio.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ItemClickListener(this, 2);
        actionClickListener = new ItemClickListener(this, 1);
        // Sets 0x800, so the first pass installs every listener and binds all values.
        invalidateAll();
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
            // 2048 is 0x800, which lies in every mask executeBindings tests, so replacing any
            // pending bits loses no update.
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; a true result has the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PasswordChangeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each property id sets one bit. For example, id 177 sets 0x8, which matches only mask 0x809,
     * so the next pass rereads getLoginError and applies it to both login layouts. Id 0 sets 0x1,
     * the same bit as replacing the view model, so everything is reread. Unlisted ids return false
     * and trigger no rebind.
     */
    private boolean onChangeViewModel(PasswordChangeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 215) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 209) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 230 and 20 return false; an object of the wrong type fails on the cast.
        if (230 == variableId) {
            setFragment((RegisterILKFragment) variable);
        } else if (20 == variableId) {
            setViewModel((PasswordChangeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordChangeViewModel ViewModel) {
        // Moves the slot-0 listener to the new model so that its property ids reach onFieldChange;
        // bit 0x1 then forces every getter to be read again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable RegisterILKFragment Fragment) {
        // Bit 0x2 is outside every mask, so no view changes; the fragment is read only when a
        // click arrives.
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        // Without a fragment, both actions are skipped, and an id other than 1 or 2 does nothing.
        switch (id) {
            case 1: {
                boolean fragmentJavaLangObjectNull = false;

                RegisterILKFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openLicense();
                }
                break;
            }
            case 2: {
                boolean fragmentJavaLangObjectNull = false;

                RegisterILKFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.submitRegistration();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits together under the lock, so bits set during this pass stay
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordError = null;
        java.lang.String viewModelLoginError = null;
        java.lang.String viewModelPasswordError = null;
        boolean viewModelIsEmailLogin = false;
        java.lang.String viewModelLogin = null;
        java.lang.String viewModelConfirmPassword = null;
        boolean viewModelAgreementAccepted = false;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPhoneDisplay = null;
        boolean viewModelLoading = false;
        boolean viewModelIsEmailLoginViewModelIsEmailLoginNot = false;

        PasswordChangeViewModel viewModel = mViewModel;

        // 0xffd is every bit except 0x2, so a fragment-only change reads nothing. With no view
        // model, every value keeps its null or false default, which clears the texts and errors.
        if ((dirtyFlags & 0xffdL) != 0) {


            // The agreement state from isLicenseAccepted drives both the register button's enabled
            // state and the checkbox, reread for bit 0x200, 0x1 or 0x800.
            if ((dirtyFlags & 0xa01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAgreementAccepted
                    viewModelAgreementAccepted = viewModel.isLicenseAccepted();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordError
                    viewModelPasswordError = viewModel.getPasswordError();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPasswordError
                    viewModelConfirmPasswordError = viewModel.getConfirmPasswordError();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginError
                    viewModelLoginError = viewModel.getLoginError();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.login
                    viewModelLogin = viewModel.getLogin();
                }
            }
            // isEmailLogin and its negation are computed together. The flag drives loginInput,
            // loginLayout and rememberRadio, and the negation drives primaryFrame and forgetRadio.
            if ((dirtyFlags & 0x805L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmailLogin
                    viewModelIsEmailLogin = viewModel.isEmailLogin();
                }


                viewModelIsEmailLoginViewModelIsEmailLoginNot = !viewModelIsEmailLogin;
            }
            // Bit 0x400 (id 235), 0x1 or 0x800 rereads isLoading.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
            }
            // Bit 0x40 (id 207) rereads the password text.
            if ((dirtyFlags & 0x841L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
            // Bit 0x10 (id 215) rereads the phone display value.
            if ((dirtyFlags & 0x811L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneDisplay
                    viewModelPhoneDisplay = viewModel.getPhoneDisplay();
                }
            }
        }


        // On the first pass, setChecked runs before the checkbox listener is attached in the 0x800
        // block below, so the initial state is not echoed into setFirstFlag. After that,
        // setChecked skips a view already in the requested state.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.registerButton.setEnabled(viewModelAgreementAccepted);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelAgreementAccepted);
        }
        // Only invalidateAll sets 0x800, so the listeners are attached on full rebinds and not on
        // each property change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.registerButton.setOnClickListener(submitClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, termsCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.loginInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, loginTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeTextListener);
            this.actionText.setOnClickListener(actionClickListener);
            ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter.bindPhoneChangedListener(this.phoneEditText, null, phoneListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, rememberCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.forgetRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, negatedCheckListener);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // a value that just came from loginTextListener is not written back into the field.
            TextViewBindingAdapter.setText(this.loginInput, viewModelLogin);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // When isEmailLogin is true, visibility for loginInput and its layout comes from
            // BindingBase.visibilityOf(true), and primaryFrame gets visibilityOf(false); the other
            // mode swaps these.
            this.loginInput.setVisibility(BindingBase.visibilityOf(viewModelIsEmailLogin));
            this.loginLayout.setVisibility(BindingBase.visibilityOf(viewModelIsEmailLogin));
            this.primaryFrame.setVisibility(BindingBase.visibilityOf(viewModelIsEmailLoginViewModelIsEmailLoginNot));
            // The radio states mirror isEmailLogin and are refreshed only for bit 0x4 (id 19), 0x1
            // or 0x800.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberRadio, viewModelIsEmailLogin);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.forgetRadio, viewModelIsEmailLoginViewModelIsEmailLoginNot);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            TextViewBindingAdapter.setText(this.confirmInput, viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // Both login layouts get the same error text, and a null error clears it on both.
            this.loginLayout.setError(viewModelLoginError);
            this.loginInputLayout.setError(viewModelLoginError);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.passwordLayout.setError(viewModelPasswordError);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            // The confirm-password error is refreshed for bit 0x80 (id 210); a null value clears
            // it.
            this.confirmLayout.setError(viewModelConfirmPasswordError);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // secondaryFrame is shown according to isLoading.
            this.secondaryFrame.setVisibility(BindingBase.visibilityOf(viewModelLoading));
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // Writes getPhoneDisplay through the view's own setPhone, the counterpart of the
            // getPhone read in phoneListener.
            this.phoneEditText.setPhone(viewModelPhoneDisplay);
        }
    }

}
