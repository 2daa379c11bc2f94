/*
 * Binds a PasswordChangeViewModel to a password-change form: fields for old, new and confirmed
 * password, their error hints, a loading overlay and a submit button. setPresenter observes the
 * model in slot 0, onFieldChange records each changed property as a dirty bit, and executeBindings
 * rereads only the properties those bits select. Three inverse text listeners write every edit
 * back through the model's setters, and a submit click reaches onItemClick, which calls
 * submitPassword on the fragment if one is set. Dirty bits are touched only while holding this
 * binding's lock.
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
import ru.dranovik.prizrak.screens.lk.edit.password.change.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.lk.ilk.modify_password.fragment.ModifyPasswordFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class ModifyPasswordBindingImpl extends ModifyPasswordBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.guideline, 9);
        viewsWithIds.put(R.id.guideline2, 10);
        viewsWithIds.put(R.id.guideline3, 11);
        viewsWithIds.put(R.id.frameLayout11, 12);
        viewsWithIds.put(R.id.frameLayout12, 13);
        viewsWithIds.put(R.id.frameLayout13, 14);
        viewsWithIds.put(R.id.textView6, 15);
    }

    private final ConstraintLayout rootLayout;
    private final FixedTextInputEditText firstEditText;
    private final TextInputLayout firstInputLayout;
    private final TextInputLayout secondInputLayout;
    private final FixedTextInputEditText secondEditText;
    private final TextInputLayout thirdInputLayout;
    private final FixedTextInputEditText thirdEditText;
    private final FrameLayout frameLayout;
    private final View.OnClickListener clickListener;
    /**
     * Sends the old-password field's text to setOldPassword on each edit; the two listeners below
     * do the same for setNewPassword and setConfirmPassword. None of them acts while presenter is
     * null.
     */
    private InverseBindingListener firstEditTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inTextString = TextViewBindingAdapter.getTextString(ModifyPasswordBindingImpl.this.firstEditText);
            PasswordChangeViewModel presenter = ModifyPasswordBindingImpl.this.presenter;
            if ((presenter != null ? (true) : (false)))
                presenter.setOldPassword(inTextString);
        }
    };
    private InverseBindingListener secondEditTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inTextString = TextViewBindingAdapter.getTextString(ModifyPasswordBindingImpl.this.secondEditText);
            PasswordChangeViewModel presenter = ModifyPasswordBindingImpl.this.presenter;
            if ((presenter != null ? (true) : (false)))
                presenter.setNewPassword(inTextString);
        }
    };
    private InverseBindingListener thirdEditTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inTextString = TextViewBindingAdapter.getTextString(ModifyPasswordBindingImpl.this.thirdEditText);
            PasswordChangeViewModel presenter = ModifyPasswordBindingImpl.this.presenter;
            if ((presenter != null ? (true) : (false)))
                presenter.setConfirmPassword(inTextString);
        }
    };
    /**
     * Pending-update bits: 0x1 presenter, 0x2 fragment, 0x4 to 0x80 single model properties, 0x100
     * the one-time watcher setup. The -1 start value is replaced by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    /**
     * 16 slots are mapped; slots 9 to 15 come from viewsWithIds and, with the submit button in
     * slot 7, go to the base class, while the fields and layouts stay here. The 1 given to super
     * reserves the observer slot setPresenter uses, and this binding is the click handler for the
     * submit button.
     */
    private ModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[14]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (TextView) bindings[15]
        );
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstInputLayout = (TextInputLayout) bindings[1];
        this.firstInputLayout.setTag(null);
        this.firstEditText = (FixedTextInputEditText) bindings[2];
        this.firstEditText.setTag(null);
        this.secondInputLayout = (TextInputLayout) bindings[3];
        this.secondInputLayout.setTag(null);
        this.secondEditText = (FixedTextInputEditText) bindings[4];
        this.secondEditText.setTag(null);
        this.thirdInputLayout = (TextInputLayout) bindings[5];
        this.thirdInputLayout.setTag(null);
        this.thirdEditText = (FixedTextInputEditText) bindings[6];
        this.thirdEditText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[8];
        this.frameLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every read mask, so the next pass rereads all six model properties and
            // reattaches the text watchers.
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PasswordChangeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a model property id to its bit and returns true to request a rebind; unknown ids return
     * false. For example, id 210 sets 0x10, which only mask 0x111 holds, so the next pass reads
     * getNewPasswordError and sets it on the new and confirm layouts. Id 0 sets 0x1 and refreshes
     * everything.
     */
    private boolean onChangeViewModel(PasswordChangeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 191) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // The ids match those that setFragment and setPresenter announce; anything else returns
        // false.
        if (174 == variableId) {
            setFragment((ModifyPasswordFragment) object);
        } else if (293 == variableId) {
            setPresenter((PasswordChangeViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ModifyPasswordFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // 0x2 is in no read mask, so a new fragment changes no view; it is looked up only on
            // click.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setPresenter(PasswordChangeViewModel Presenter) {
        // Points observer slot 0 at the new model so the old model's changes stop arriving; bit
        // 0x1 then refreshes every view from the new one.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // fragment
        ModifyPasswordFragment fragment = ModifyPasswordBindingImpl.this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment != null);
        // A click while no fragment is set is dropped.
        if (fragmentJavaLangObjectNull) {
            fragment.submitPassword();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take-and-clear under the lock keeps changes that arrive mid-pass for the following
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null presenter the views get these defaults: empty fields, no error text and an
        // overlay with visibilityOf(false).
        boolean presenterIsLoading = false;
        PasswordChangeViewModel presenter = this.presenter;
        String presenterNewPasswordError = null;
        String presenterOldPasswordError = null;
        String presenterConfirmPassword = null;
        String presenterNewPassword = null;
        String presenterOldPassword = null;

        // 0x1fd is every bit except the fragment's 0x2. Each inner mask is one property bit plus
        // 0x1 and 0x100; 0x181, for instance, rereads isLoading on its own change, a new presenter
        // or invalidateAll.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (presenter != null) {
                    // read presenter.isLoading
                    presenterIsLoading = presenter.isLoading();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (presenter != null) {
                    // read presenter.confirmPassword
                    presenterConfirmPassword = presenter.getConfirmPassword();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (presenter != null) {
                    // read presenter.newPassword
                    presenterNewPassword = presenter.getNewPassword();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (presenter != null) {
                    // read presenter.newPasswordError
                    presenterNewPasswordError = presenter.getNewPasswordError();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (presenter != null) {
                    // read presenter.oldPasswordError
                    presenterOldPasswordError = presenter.getOldPasswordError();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (presenter != null) {
                    // read presenter.oldPassword
                    presenterOldPassword = presenter.getOldPassword();
                }
            }
        }
        // Setup pass only: each field gets just its inverse listener, with the before, on and
        // after callbacks left null.
        if ((dirtyFlags & 0x100L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, (null), (null), (null), firstEditTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, (null), (null), (null), secondEditTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, (null), (null), (null), thirdEditTextWatcher);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // A null error clears any previous message on the layout.
            this.firstInputLayout.setError(presenterOldPasswordError);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The adapter leaves the field alone when it already shows the same text, so text
            // written back by the watcher does not reset the cursor or fire the watcher again.
            TextViewBindingAdapter.setText(this.firstEditText, presenterOldPassword);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The new-password error is shown under both the new and the confirm field.
            this.secondInputLayout.setError(presenterNewPasswordError);
            this.thirdInputLayout.setError(presenterNewPasswordError);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, presenterNewPassword);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.thirdEditText, presenterConfirmPassword);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.frameLayout.setVisibility(BindingBase.visibilityOf(presenterIsLoading));
        }
    }
}
