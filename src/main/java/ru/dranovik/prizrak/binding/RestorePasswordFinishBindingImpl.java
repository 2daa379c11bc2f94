/*
 * Binds a restore-password form to a PasswordResetViewModel in both directions and forwards the
 * submit click to a RestorePasswordFinishILKFragment. The view model is registered as observable
 * local field 0, so its property change ids arrive in onFieldChangedViewModel, which maps each one
 * to a dirty bit; setViewModel, setFragment and invalidateAll set bits too. executeBindings reads
 * only the properties whose bits are set, derives the two field errors and updates texts, enabled
 * state, visibility and errors, while two inverse listeners copy edited text back into the view
 * model. Bits 0x1 to 0x100 are inputs; 0x200 to 0x4000 are set only on a local copy to choose
 * branches.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;

public class RestorePasswordFinishBindingImpl extends RestorePasswordFinishBinding implements ru.dranovik.prizrak.listeners.ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are placed at indices 7 to 14 of the array
     * mapBindings fills, so the constructor can pass them to the superclass as well.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.frameLayout7, 13);
        sViewsWithIds.put(R.id.frameLayout6, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	// listeners
	private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String passwordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(passwordValue);
            }
        }
    };
    /**
     * Works the same way for repeatPasswordInput, but the text goes to setNewPassword, feeding the
     * property that bit 0x10 writes back into this field.
     */
    private androidx.databinding.InverseBindingListener confirmPasswordChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            java.lang.String confirmPasswordInputValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(repeatPasswordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNewPassword(confirmPasswordInputValue);
            }
        }
    };

    public RestorePasswordFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 15 slots: index 0 is the root, 1 to 6 are the views found by binding tags,
        // and 7 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RestorePasswordFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed view model that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[2]
            , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared on the six tagged views and the root, removing the markers mapBindings
        // used to find them.
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.repeatPasswordInput.setTag(null);
        this.inputContainer.setTag(null);
        this.passwordLayout.setTag(null);
        this.repeatPasswordLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ru.dranovik.prizrak.listeners.ItemClickListener(this, 1);
        // Sets bit 0x100, which every read and update mask includes, so the first pass attaches
        // the click listener and text watchers and evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 174 is routed to setFragment and 293 to setViewModel, the same ids they pass to
        // notifyPropertyChanged; anything else returns false without a cast.
        if (174 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is left out of the 0x1fd mask and of every view update, so setting a
            // fragment only schedules a rebind; onItemClick reads the field when the button is
            // clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel ViewModel) {
        // Registers the new object as local field 0, so its property changes reach onFieldChange
        // and then onFieldChangedViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so swapping the view model recomputes all bound
            // values.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onFieldChangedViewModel((ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit that belongs to the changed view model property id
    private boolean onFieldChangedViewModel(ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel ViewModel, int fieldId) {
        // fieldId 0 is handled like a new view model through bit 0x1; each other known id sets a
        // single bit, and an unknown id returns false so the change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock; the branch bits 0x200 to 0x4000
        // are then ORed into this local copy only, so they never carry over to the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: null texts, a disabled
        // button and loading false.
        java.lang.String viewModelNewPasswordError = null;
        java.lang.String viewModelNewPassword = null;
        boolean viewModelFinishValid = false;
        ru.dranovik.prizrak.screens.lk.auth.viewmodel.PasswordResetViewModel viewModel = this.viewModel;
        java.lang.String viewModelNewPasswordJavaLangStringEmpty = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPasswordError = null;
        boolean viewModelLoading = false;
        java.lang.String viewModelPasswordJavaLangStringEmpty = null;
        boolean viewModelNewPasswordJavaLangStringEmpty1 = false;
        boolean viewModelPasswordJavaLangStringEmpty1 = false;
        boolean viewModelPasswordJavaLangObjectNull = false;
        boolean viewModelPasswordEmptyOrNull = false;

        // Skipped when only the fragment bit 0x2 is set, and no later block fires on that bit
        // either.
        if ((dirtyFlags & 0x1fdL) != 0) {


                // loading is read again on 0x80 or when the view model changes.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                }
                // validate() is called only when 0x40, a new view model or a full invalidate is
                // pending.
                if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validate()
                        viewModelFinishValid = viewModel.validate();
                    }
                }
                if ((dirtyFlags & 0x131L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }


                    // read (viewModel.newPassword) == ("")
                    viewModelNewPasswordJavaLangStringEmpty1 = "".equals(viewModelNewPassword);
                    // "".equals treats a null newPassword as non-empty, so null takes the 0x800
                    // branch and still shows newPasswordError, while an exact "" sets 0x1000 and
                    // blanks the error below.
                    if((dirtyFlags & 0x131L) != 0) {
                        if(viewModelNewPasswordJavaLangStringEmpty1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                if ((dirtyFlags & 0x10dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }


                    // read (viewModel.password) == ("")
                    viewModelPasswordJavaLangStringEmpty1 = "".equals(viewModelPassword);
                    // For the password, "" sets 0x4000 and skips the null test; any other value
                    // sets 0x2000, which leads to the explicit null test below.
                    if((dirtyFlags & 0x10dL) != 0) {
                        if(viewModelPasswordJavaLangStringEmpty1) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }


        }
        // Only the non-empty branch reads newPasswordError, so an empty repeat field never asks
        // the view model for it.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                // read viewModel.newPasswordError
                viewModelNewPasswordError = viewModel.getNewPasswordError();
            }
        }
        // Example: a null password gives "".equals false, then 0x2000, then this test is true, so
        // the field counts as empty-or-null and its error is blanked.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read (viewModel.password) == (null)
            viewModelPasswordJavaLangObjectNull = (viewModelPassword) == (null);
        }
        if ((dirtyFlags & 0x131L) != 0) {
            // read (viewModel.newPassword) == ("") ? "" : viewModel.newPasswordError
            viewModelNewPasswordJavaLangStringEmpty = ((viewModelNewPasswordJavaLangStringEmpty1) ? ("") : (viewModelNewPasswordError));
        }
        if ((dirtyFlags & 0x10dL) != 0) {
            // read (viewModel.password) == ("") || (viewModel.password) == (null)
            viewModelPasswordEmptyOrNull = ((viewModelPasswordJavaLangStringEmpty1) ? (true) : (viewModelPasswordJavaLangObjectNull));
            // emptyOrNull picks 0x400, which blanks the error, or 0x200, which reads
            // passwordError; for example "abc" is neither empty nor null, so 0x200 fetches
            // passwordError and it is shown.
            if((dirtyFlags & 0x10dL) != 0) {
                if(viewModelPasswordEmptyOrNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Runs only when the password has content, so an empty or null password never calls
        // getPasswordError.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.passwordError
                viewModelPasswordError = viewModel.getPasswordError();
            }
        }
        if ((dirtyFlags & 0x10dL) != 0) {
            // An empty string for an empty or null password, otherwise whatever passwordError the
            // view model returned.
            viewModelPasswordJavaLangStringEmpty = ((viewModelPasswordEmptyOrNull) ? ("") : (viewModelPasswordError));
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.submitButton.setEnabled(viewModelFinishValid);
        }
        // The listener and watchers are attached only on a full invalidate, which the constructor
        // triggers once; later passes leave them in place.
        if ((dirtyFlags & 0x100L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
            // The watcher calls passwordChangedListener after each edit, closing the loop with the
            // setText calls below; TextViewBindingAdapter.setText leaves the field alone when the
            // text has not changed, so the round trip does not repeat.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordChangedListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatPasswordInput, viewModelNewPassword);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // BindingBase.visibilityOf turns the loading flag into the container's visibility;
            // with no view model, loading stays false.
            this.inputContainer.setVisibility(ru.dranovik.prizrak.screens.base.BindingBase.visibilityOf(viewModelLoading));
        }
        if ((dirtyFlags & 0x10dL) != 0) {

            this.passwordLayout.setError(viewModelPasswordJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x131L) != 0) {

            // The repeat field's error is blank only for an exactly empty newPassword; otherwise
            // newPasswordError is set as returned.
            this.repeatPasswordLayout.setError(viewModelNewPasswordJavaLangStringEmpty);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.RestorePasswordFinishILKFragment fragment = this.fragment;



        // Submit clicks arrive here with id 1, which is not checked since this layout has only one
        // click listener; with no fragment set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.requestPasswordRestore();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
