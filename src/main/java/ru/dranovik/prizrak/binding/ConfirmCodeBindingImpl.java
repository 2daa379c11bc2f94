/*
 * Keeps the code-confirmation screen in step with its view model and forwards button clicks to the
 * fragment. Setters and observable change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose masks match. Text typed into the code field flows back through an
 * inverse-binding listener into viewModel.setCode, while both buttons go through one
 * ItemClickListener handler keyed by a source id. The view model and fragment may be null, and
 * each read or call checks for that first.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.auth.viewmodel.ConfirmCodeViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.login_register.fragment.ConfirmCodeFragment;

public class ConfirmCodeBindingImpl extends ConfirmCodeBinding implements ItemClickListener.ItemClickHandler {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 10 to 13 of the bindings
     * array, so mapBindings can place them by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.guideline3, 12);
        sViewsWithIds.put(R.id.textView5, 13);
    }
    // views
    private final ConstraintLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mResendListener;
    private final android.view.View.OnClickListener mSubmitListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mCodeCallback = new InverseBindingListener() {
        // Runs after each change to codeInput's text: it reads the current text and stores it with
        // setCode; with no view model the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String codeGet = TextViewBindingAdapter.getTextString(codeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ConfirmCodeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCode(codeGet);
            }
        }
    };

    /**
     * One bit per source of change: 0x1 is the view model being replaced or all its properties
     * changing, 0x2 is the displayedCode value, 0x4 is the fragment, 0x8 to 0x80 are single
     * view-model properties and 0x100 is a full invalidation. Starting at -1 marks every bit dirty
     * until the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ConfirmCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-slot array: tagged views at 0 to 9 and the id-mapped views at 10
        // to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ConfirmCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves slot 0 for the view model and slot 1 for its displayedCode
        // observable, the same ids that onFieldChange switches on and updateRegistration uses.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[8]
                , (ru.dranovik.prizrak.views.CountDownTextView) bindings[6]
                , (ru.dranovik.prizrak.views.FixedTextInputEditText) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                );
        this.confirmButton.setTag(null);
        this.resendButton.setTag(null);
        this.codeInput.setTag(null);
        this.progressContainer.setTag(null);
        this.codeLayout.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timerText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mResendListener = new ItemClickListener(this, 2);
        mSubmitListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, which every update mask in executeBindings includes, so a full
                // invalidation refreshes every view and reattaches the listeners.
                mDirtyFlags = 256L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the registered view model and 1 is the displayedCode observable; a
        // true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ConfirmCodeViewModel) object, fieldId);
            case 1 :
                return onChangeCodeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties of the view model changed
    private boolean onChangeViewModel(ConfirmCodeViewModel ViewModelConfirmCode, int fieldId) {
        // fieldId 0 means every property changed, so only bit 0x1 is set, and that bit is in every
        // view-model mask. Each other id sets one bit that only one mask reads. For example, 130
        // sets 0x8, and among the masks only 0x109 shares that bit, so only titleText is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 265) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids not listed leave the flags unchanged and return false, so no rebind
        // follows.
        return false;
    }
    private boolean onChangeCodeObservable(androidx.databinding.ObservableField<java.lang.String> CodeObservable, int fieldId) {
        // Only whole-value changes of displayedCode (fieldId 0) set 0x2, which the 0x103 mask
        // turns into a fresh read for hintText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 20 (view model) or 57 (fragment), telling the caller
        // the variable was not applied.
        if (20 == variableId) {
            setViewModel((ConfirmCodeViewModel) variable);
        }
        else if (57 == variableId) {
            setFragment((ConfirmCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ConfirmCodeViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one before storing it, so
        // property changes of a replaced model stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setFragment(ConfirmCodeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in none of the executeBindings masks; the fragment is used only by
            // onItemClick, which reads mFragment when the click arrives, so a new fragment applies
            // from the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // With no fragment set, the click is dropped; case 1 passes the clicked view to
        // resendCode, and case 2 calls submitCode without it.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ConfirmCodeFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.resendCode(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ConfirmCodeFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.submitCode();
                }

                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCode = null;
        java.lang.String viewModelCodeError = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelInProgress = false;
        android.text.Spanned viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayedCodeGet = null;
        // viewModel
        ConfirmCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelDisplayedCode = null;
        java.lang.String viewModelSubtitle = null;

        // 0x1fb is every bit except the fragment's 0x4; each inner mask is one property bit plus
        // 0x1 and 0x100. For example, a change with field id 43 leaves dirtyFlags at 0x40, which
        // matches only 0x141, so only the code is re-read and written to codeInput.
        if ((dirtyFlags & 0x1fbL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getStep();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeError
                        viewModelCodeError = viewModel.getCodeError();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.isLoading();
                    }
            }
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.displayedCode
                        viewModelDisplayedCodeGet = viewModel.displayedCode;
                    }
                    // Re-registered on each matching pass, so slot 1 follows the displayedCode of
                    // whichever view model is current; with no view model, null is registered and
                    // no observable is watched.
                    updateRegistration(1, viewModelDisplayedCodeGet);


                if (viewModelDisplayedCodeGet != null) {
                    // read viewModel.displayedCode.get()
                    viewModelDisplayedCode = viewModelDisplayedCodeGet.get();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
            }
        }
        // Runs only on a full invalidation, which includes the first pass from the constructor, so
        // listeners and the text watcher are not reattached on ordinary property changes.
        if ((dirtyFlags & 0x100L) != 0) {

            // confirmButton gets the listener with source id 2 and resendButton the one with
            // source id 1, so onItemClick sends confirm clicks to submitCode and resend clicks to
            // resendCode.
            this.confirmButton.setOnClickListener(mResendListener);
            this.resendButton.setOnClickListener(mSubmitListener);
            // Only the after-change inverse-binding callback is attached; the three null arguments
            // mean no other text-watcher hooks run.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mCodeCallback);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // stops a value that began in the view from looping back through mCodeCallback.
            TextViewBindingAdapter.setText(this.codeInput, viewModelCode);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.progressContainer.setVisibility(BindingBase.visibilityOf(viewModelInProgress));
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // A null error, which is also what an absent view model yields, clears the error shown
            // by the layout.
            this.codeLayout.setError(viewModelCodeError);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // subtitleText shows getStep(), timerText shows the Spanned description, and hintText
            // shows the value of the displayedCode observable.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.timerText, viewModelDescription);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelDisplayedCode);
        }
    }
}
