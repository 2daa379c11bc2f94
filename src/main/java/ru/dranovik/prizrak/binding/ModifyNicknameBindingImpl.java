/*
 * Two-way binds a nickname EditText to a PersonalDataViewModel and shows a container according to
 * the view model's loading flag. The view model's text enters the field through
 * TextViewBindingAdapter.setText. Each user edit returns through nicknameTextWatcher into
 * setNickname. Keyboard editor actions are forwarded through EditorActionListener to
 * onEditorAction2 and on to the fragment, while pending changes are batched as bits in mDirtyFlags
 * and applied by executeBindings.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.EditorActionListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.lk.edit.personal.data.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.modify_nickname.fragment.ModifyNicknameFragment;

public class ModifyNicknameBindingImpl extends ModifyNicknameBinding implements EditorActionListener.EditorActionHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    private final FrameLayout rootLayout;
    private final EditText nicknameEdit;
    private final FrameLayout errorContainer;
    // variables
    private final TextView.OnEditorActionListener mCallback2;
    // pushes the edited nickname back into the view model
    private InverseBindingListener nicknameTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange(){
            String nicknameText = TextViewBindingAdapter.getTextString(ModifyNicknameBindingImpl.this.nicknameEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalDataViewModel ViewModel = ModifyNicknameBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // With no view model bound, the edit is not stored and lives only in the field.
                ViewModel.setNickname(nicknameText);
            }
        }
    };
    /**
     * Bits: 0x1 view-model reference or all properties, 0x2 fragment, 0x4 field 196 (read by
     * getNickname), 0x8 field 176 (read by isLoading), 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ModifyNicknameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id map, all three views (root, field, container) are found by their layout tags
        // in slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, (SparseIntArray) null));
    }
    private ModifyNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameEdit = (EditText) bindings[1];
        this.nicknameEdit.setTag(null);
        this.errorContainer = (FrameLayout) bindings[2];
        this.errorContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new EditorActionListener(this, 1);
        // The first pass, with only 0x10 set, both writes the text and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setFragment((ModifyNicknameFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((PersonalDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ModifyNicknameFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PersonalDataViewModel ViewModel) {
        // Re-registering slot 0 on the new object means only its notifications mark this binding
        // dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((PersonalDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalDataViewModel ViewModel, int fieldId) {
        // Unlisted field ids return false, so they cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean ViewModelSubmitting = false;
        String ViewModelNickname = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set while the views update schedule another
            // pass.
            mDirtyFlags = 0;
        }
        PersonalDataViewModel ViewModel = this.viewModel;

        // Example: a field-196 notification sets 0x4; only 0x15 contains it, so getNickname is
        // read and the text is set, while the loading read is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.submitting
                    ViewModelSubmitting = ViewModel.isLoading();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.nickname
                    ViewModelNickname = ViewModel.getNickname();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // This runs before the text watcher is attached in the same pass, so the initial text
            // is not pushed back into setNickname; the adapter also skips text equal to what the
            // field already shows.
            TextViewBindingAdapter.setText(this.nicknameEdit, ViewModelNickname);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.nicknameEdit.setOnEditorActionListener(mCallback2);
            // The three nulls add no before-, on- or after-change callbacks of the app's own; only
            // the inverse listener runs.
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, null, null, null, ModifyNicknameBindingImpl.this.nicknameTextWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses visibilityOf(false) when no view model is bound.
            this.errorContainer.setVisibility(BindingBase.visibilityOf(ViewModelSubmitting));
        }
    }

    // callback impls
    @Override
    public final boolean onEditorAction2(int index, TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ModifyNicknameFragment Fragment = fragment;
        boolean handled = false;

        fragmentJavaLangObjectNull = (Fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // Returns the fragment's answer; with no fragment it returns false, leaving the action
            // unconsumed so the keyboard's default handling applies.
            handled = Fragment.onEditorAction(callbackArg_0, callbackArg_1, callbackArg_2);
        }
        return handled;
    }
}
