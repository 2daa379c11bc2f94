/*
 * Binds a login form of sixteen views to a view model and a fragment, in both directions. The
 * constructor takes the views out of the mapped bindings array, creates the click listeners and
 * calls invalidateAll, which schedules the first executeBindings pass. View-model property changes
 * reach onFieldChange, which turns each field id into one bit of mDirtyFlags. executeBindings then
 * snapshots those bits and updates only the views whose mask matches. User input flows back
 * through the inverse binding listeners, which write text, phone and radio state into the view
 * model, while clicks go through onItemClick to fragment methods.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.LoginILKFragment;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.CredentialsViewModel;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.FormViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter;

/**
 * Bits of mDirtyFlags: 0x1 means the view model was replaced or wholly changed, 0x2 means the
 * fragment was set, 0x4 to 0x80 are single view-model fields from onChangeViewModel, and 0x100 is
 * a full invalidation.
 */
public class FragmentLoginIlkBinding extends LoginBinding implements ItemClickListener.ItemClickHandler {
    /**
     * Null is passed to mapBindings, so it looks up no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null is passed to mapBindings, so every view field below comes from a bindings index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final TextView firstLinkText;

    @NonNull
    private final TextView secondLinkText;

    @NonNull
    private final TextView thirdLinkText;

    @NonNull
    private final FrameLayout progressContainer;

    @NonNull
    private final RadioButton phoneRadio;

    @NonNull
    private final RadioButton emailRadio;

    @NonNull
    private final FrameLayout emailContainer;

    @NonNull
    private final PhoneEditText phoneEditText;

    /**
     * Built once in the constructor and attached only on a full rebind, bit 0x100.
     */
    @Nullable
    private final View.OnClickListener buttonAClickListener;

    @Nullable
    private final View.OnClickListener firstLinkClickListener;

    @Nullable
    private final View.OnClickListener thirdLinkClickListener;

    @Nullable
    private final View.OnClickListener buttonBClickListener;

    @Nullable
    private final View.OnClickListener secondLinkClickListener;

    /**
     * Pushes phoneInput's text into the view model's login on each text change. While no view
     * model is set the text is dropped, so typing before setViewModel is not stored.
     */
    private InverseBindingListener usernameInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textVal = TextViewBindingAdapter.getTextString(FragmentLoginIlkBinding.this.phoneInput);
            final FormViewModel Viewmodel_login_credentials = FragmentLoginIlkBinding.this.viewModel;

            if (Viewmodel_login_credentials != null) {
                Viewmodel_login_credentials.setLogin(textVal);
            }
        }
    };

    /**
     * Same as the login listener, but for codeInput and setPassword.
     */
    private InverseBindingListener passwordInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textVal = TextViewBindingAdapter.getTextString(FragmentLoginIlkBinding.this.codeInput);
            final FormViewModel Viewmodel_login_credentials = FragmentLoginIlkBinding.this.viewModel;

            if (Viewmodel_login_credentials != null) {
                Viewmodel_login_credentials.setPassword(textVal);
            }
        }
    };

    /**
     * Checking phoneRadio writes true to setSecondFlag, and unchecking it writes false.
     */
    private InverseBindingListener phoneRadioInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean isCheckedVal = FragmentLoginIlkBinding.this.phoneRadio.isChecked();
            final FormViewModel Viewmodel_login_credentials = FragmentLoginIlkBinding.this.viewModel;

            if (Viewmodel_login_credentials != null) {
                Viewmodel_login_credentials.setSecondFlag(isCheckedVal);
            }
        }
    };

    /**
     * Mirror of the phoneRadio listener: it writes the negation, so both radios feed one shared
     * flag. For example, checking emailRadio writes false.
     */
    private InverseBindingListener emailRadioInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean isCheckedVal = FragmentLoginIlkBinding.this.emailRadio.isChecked();
            final FormViewModel Viewmodel_login_credentials = FragmentLoginIlkBinding.this.viewModel;

            if (Viewmodel_login_credentials != null) {
                Viewmodel_login_credentials.setSecondFlag(!isCheckedVal);
            }
        }
    };

    /**
     * Reads the value through PhoneEditText.getPhone, not the raw text, and passes it to setPhone.
     */
    private InverseBindingListener phoneInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String phoneVal = FragmentLoginIlkBinding.this.phoneEditText.getPhone();
            final FormViewModel Viewmodel_login_credentials = FragmentLoginIlkBinding.this.viewModel;

            if (Viewmodel_login_credentials != null) {
                Viewmodel_login_credentials.setPhone(phoneVal);
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x100
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginIlkBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Sixteen slots, indices 0 to 15; each index must hold the view type the private
        // constructor casts it to.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentLoginIlkBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                                    Object[] bindings) {
        // The 1 is the number of observed local slots, matching slot 0 used by setViewModel and
        // onFieldChange. Indices 12, 13, 8, 10, 7, 5 and 9 go to the parent's fields.
        super(bindingComponent, root, 1, (Button) bindings[12], (Button) bindings[13], (FixedTextInputEditText) bindings[8], (FixedTextInputEditText) bindings[10], (TextInputLayout) bindings[7], (TextInputLayout) bindings[5], (TextInputLayout) bindings[9]);
        // Each bound view's tag is cleared once the view has been taken from the bindings array.
        primaryButton.setTag(null);

        secondaryButton.setTag(null);

        phoneInput.setTag(null);
        codeInput.setTag(null);
        phoneLayout.setTag(null);
        codeLayout.setTag(null);
        passwordLayout.setTag(null);
        rootLayout = (FrameLayout) bindings[0];

        rootLayout.setTag(null);
        firstLinkText = (TextView) bindings[1];

        firstLinkText.setTag(null);
        secondLinkText = (TextView) bindings[11];

        secondLinkText.setTag(null);
        thirdLinkText = (TextView) bindings[14];

        thirdLinkText.setTag(null);
        progressContainer = (FrameLayout) bindings[15];

        progressContainer.setTag(null);
        phoneRadio = (RadioButton) bindings[2];

        phoneRadio.setTag(null);
        emailRadio = (RadioButton) bindings[3];

        emailRadio.setTag(null);
        emailContainer = (FrameLayout) bindings[4];

        emailContainer.setTag(null);
        phoneEditText = (PhoneEditText) bindings[6];

        phoneEditText.setTag(null);

        // Attaches this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);

        // Listeners
        buttonAClickListener = new ItemClickListener(this, 3);
        // The second argument is the sourceId that onItemClick switches on: 3 submitLogin, 1
        // startLoginFlow, 5 openPrivacy, 4 openRegister, 2 openRestorePassword.
        firstLinkClickListener = new ItemClickListener(this, 1);
        thirdLinkClickListener = new ItemClickListener(this, 5);
        buttonBClickListener = new ItemClickListener(this, 4);
        secondLinkClickListener = new ItemClickListener(this, 2);
        // Sets bit 0x100 and requests the first pass, which attaches the listeners and reads every
        // view-model value.
        invalidateAll();
    }

    // Rebind for every GUI update
    @Override
    protected void executeBindings() {
        // States
        long dirtyFlags;

        // Condition
        String passwordError = null;
        // These locals stay null or false when no view model is set. A pass then clears texts and
        // errors and hands false to visibilityOf.
        String loginError = null;

        String stringValLogin = null;
        String phoneDisplay = null;
        String passwordVal = null;

        boolean booleanViewModelLoading = false;
        boolean booleanViewModelIsEmailLogin = false;
        boolean booleanViewModelIsEmailLoginViewVISIBLEViewGONE = false;

        // The flags are snapshotted and cleared under the lock, so a change flagged while views
        // are updating sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        // Read once, so every step of this pass uses the same view model.
        final FormViewModel Viewmodel_login_credentials = viewModel;

        // 0x1fd is every bit except 0x2. A fragment-only change reads nothing here, because
        // onItemClick reads the fragment at click time.
        if ((0x1fdL & dirtyFlags) != 0L) {
            // Each mask is the field's own bit plus 0x1 and 0x100. For example, 0x121 = 0x100 |
            // 0x20 (field 208) | 0x1, so only those three refresh passwordError.
            if ((dirtyFlags & 0x121L) != 0L) {
                if (Viewmodel_login_credentials != null) {
                    passwordError = Viewmodel_login_credentials.getPasswordError();
                }
            }

            if ((dirtyFlags & 0x105L) != 0L) {
                if (Viewmodel_login_credentials != null) {
                    booleanViewModelIsEmailLogin = Viewmodel_login_credentials.isEmailLogin();
                }
                // The negation drives emailRadio's checked state and emailContainer's visibility.
                // With no view model, isEmailLogin stays false, so this value becomes true.
                booleanViewModelIsEmailLoginViewVISIBLEViewGONE = !booleanViewModelIsEmailLogin;
            }

            if ((dirtyFlags & 0x109L) != 0L) {
                if (Viewmodel_login_credentials != null) {
                    loginError = Viewmodel_login_credentials.getLoginError();
                }
            }

            if ((dirtyFlags & 0x181L) != 0L) {
                if (Viewmodel_login_credentials != null) {
                    booleanViewModelLoading = Viewmodel_login_credentials.isLoading();
                }
            }

            if ((dirtyFlags & 0x101L) != 0L) {
                if (Viewmodel_login_credentials != null) {
                    stringValLogin = Viewmodel_login_credentials.getLogin();
                }
            }

            if ((dirtyFlags & 0x141L) != 0L) {
                if (Viewmodel_login_credentials != null) {
                    passwordVal = Viewmodel_login_credentials.getPassword();
                }
            }

            if ((dirtyFlags & 0x111L) != 0L) {
                if (Viewmodel_login_credentials != null) {
                    phoneDisplay = Viewmodel_login_credentials.getPhoneDisplay();
                }

            }
        }

        // Events or Listeners
        if ((dirtyFlags & 0x100L) != 0L) {

            // Button
            primaryButton.setOnClickListener(buttonAClickListener);

            secondaryButton.setOnClickListener(buttonBClickListener);

            // FixedTextInputEditText
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, usernameInverseBindingListener);
            // Null before, on and after callbacks leave only the inverse listener, which fires on
            // each text change.
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, passwordInverseBindingListener);

            // TextView
            firstLinkText.setOnClickListener(firstLinkClickListener);

            secondLinkText.setOnClickListener(secondLinkClickListener);

            thirdLinkText.setOnClickListener(thirdLinkClickListener);

            // RadioButton
            CompoundButtonBindingAdapter.setListeners(phoneRadio, null, phoneRadioInverseBindingListener);

            // Both radios report into setSecondFlag, with opposite sense.
            CompoundButtonBindingAdapter.setListeners(emailRadio, null, emailRadioInverseBindingListener);

            // PhoneEditText

            PhoneEditTextBindingAdapter.bindPhoneChangedListener(phoneEditText, null, phoneInverseBindingListener);
        }

        // Setters
        if ((dirtyFlags & 0x101L) != 0L) {

            // FixedTextInputEditText
            TextViewBindingAdapter.setText(phoneInput, stringValLogin);
        }

        // Worked case: field 19 sets 0x4, so a dirtyFlags of 0x4 matches only 0x105 among the
        // setter masks. This block alone runs, toggling the phone views, both radios and
        // emailContainer without touching texts or errors.
        if ((dirtyFlags & 0x105L) != 0L) {

            // TextInputLayout

            phoneLayout.setVisibility(BindingBase.visibilityOf(booleanViewModelIsEmailLogin));


            // phoneLayout and phoneInput take isEmailLogin directly while emailContainer takes its
            // negation, so the two groups always get opposite arguments.
            phoneInput.setVisibility(BindingBase.visibilityOf(booleanViewModelIsEmailLogin));

            // RadioButton

            CompoundButtonBindingAdapter.setChecked(phoneRadio, booleanViewModelIsEmailLogin);


            // The adapter changes a radio only when its state differs, so rebinding an unchanged
            // value does not re-fire the inverse listeners.
            CompoundButtonBindingAdapter.setChecked(emailRadio, booleanViewModelIsEmailLoginViewVISIBLEViewGONE);

            // FrameLayout
            emailContainer.setVisibility(BindingBase.visibilityOf(booleanViewModelIsEmailLoginViewVISIBLEViewGONE));
        }

        // The adapter skips setText when the content is equal, so a value the inverse listener
        // just wrote back does not reset the field.
        if ((dirtyFlags & 0x141L) != 0L) {

            // FixedTextInputEditText
            TextViewBindingAdapter.setText(codeInput, passwordVal);
        }

        // One loginError feeds both phoneLayout and codeLayout, so they show or clear the same
        // message together.
        if ((dirtyFlags & 0x109L) != 0L) {

            // TextInputLayout
            phoneLayout.setError(loginError);


            codeLayout.setError(loginError);
        }

        if ((dirtyFlags & 0x121L) != 0L) {

            // TextInputLayout
            passwordLayout.setError(passwordError);
        }

        // progressContainer visibility follows isLoading, refreshed by bit 0x80 (field 235).
        if ((dirtyFlags & 0x181L) != 0L) {

            // FrameLayout

            progressContainer.setVisibility(BindingBase.visibilityOf(booleanViewModelLoading));
        }

        // phoneEditText shows getPhoneDisplay, while its own edits go to setPhone through the
        // inverse listener.
        if ((dirtyFlags & 0x111L) != 0L) {

            // PhoneEditText
            phoneEditText.setPhone(phoneDisplay);
        }
    }

    // Invalidate the layout
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are dropped. Because 0x100 lies in every mask,
        // the pass still reads everything and also re-attaches all listeners.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // Check for any updates
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit, including a fragment-only 0x2, waits for a pass.
            return mDirtyFlags != 0L || false;
        }
    }

    // Variables setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this binding does not handle. A wrong object type for a known id
        // throws ClassCastException.
        if (20 == variableId) {
            setViewModel((CredentialsViewModel) variable);
        } else if (178 == variableId) {
            setFragment((LoginILKFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed, so every other slot
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((CredentialsViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(CredentialsViewModel viewModel, int fieldId) {
        // Maps each view-model field id to one dirty bit, and returns false for ids it does not
        // know. Id 0 sets 0x1, which every setter mask contains, so all view-model reads run
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 215) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Setters
    @Override
    public void setFragment(@Nullable LoginILKFragment fragment) {
        // Sets 0x2, which no setter mask contains, so the new fragment takes effect only when a
        // click reads it.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CredentialsViewModel viewModel) {
        // Moves slot 0's observation from the old view model to the new one, so the new one's
        // property changes arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    // Listener Stub Implementation
    // Item Click Listener
    @Override
    public final void onItemClick(int sourceId, @Nullable final android.view.View callbackArg_0) {
        // Each case reads fragment at click time and does nothing while it is null, for example on
        // a click before setFragment.
        switch (sourceId) {
            case 1: {
                final LoginILKFragment Fragment_login = fragment;
                boolean Fragment_login_notNull = (Fragment_login != null);

                if (Fragment_login_notNull) {
                    Fragment_login.startLoginFlow();
                }
                break;
            }
            case 2: {
                final LoginILKFragment Fragment_login = fragment;
                boolean Fragment_login_notNull = (Fragment_login != null);

                if (Fragment_login_notNull) {
                    Fragment_login.openRestorePassword();
                }
                break;
            }
            case 3: {
                final LoginILKFragment Fragment_login = fragment;
                boolean Fragment_login_notNull = (Fragment_login != null);

                if (Fragment_login_notNull) {
                    Fragment_login.submitLogin();
                }
                break;
            }
            case 4: {
                final LoginILKFragment Fragment_login = fragment;
                boolean Fragment_login_notNull = (Fragment_login != null);

                if (Fragment_login_notNull) {
                    Fragment_login.openRegister();
                }
                break;
            }
            case 5: {
                final LoginILKFragment Fragment_login = fragment;
                boolean Fragment_login_notNull = (Fragment_login != null);

                if (Fragment_login_notNull) {
                    Fragment_login.openPrivacy();
                }
                break;
            }
        }
    }
}
