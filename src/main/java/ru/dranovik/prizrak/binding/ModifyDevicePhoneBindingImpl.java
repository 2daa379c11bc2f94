/*
 * Keeps the phone of a NewDeviceLoginViewModel in two-way sync with a PhoneEditText, and shows a
 * container only while isEditing returns true. View-model changes set dirty bits, and
 * executeBindings pushes the phone and the visibility into the views. Edits typed into the field
 * return through phoneChangedListener, which calls setPhone on the current view model. Editor
 * actions from the field reach ModifyDevicePhoneFragment.onEditorAction through an
 * EditorActionListener with source id 1.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.EditorActionListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.devices.fragment.ModifyDevicePhoneFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceLoginViewModel;
import ru.dranovik.prizrak.views.PhoneEditText;
import ru.dranovik.prizrak.views.PhoneEditTextBindingAdapter;

public class ModifyDevicePhoneBindingImpl extends ModifyDevicePhoneBinding   implements EditorActionListener.EditorActionHandler {

    // views with ids
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // view bindings
    private final FrameLayout rootLayout;

    private final PhoneEditText phoneEdit;
    private final FrameLayout container;
    private final TextView.OnEditorActionListener editorActionListener;

    public ModifyDevicePhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: the root, the phone field and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModifyDevicePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (PhoneEditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        editorActionListener = new EditorActionListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 view model, 0x2 fragment, 0x4 field id 213 (phone), 0x8 field id 176 (editing),
     * 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit 0x10, present in every mask used by executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NewDeviceLoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NewDeviceLoginViewModel viewModel, int fieldId) {
        // Field id 0 sets 0x1, which both value masks (0x19 and 0x15) contain, so phone and
        // editing are both re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((ModifyDevicePhoneFragment) variable);
        } else if (293 == variableId) {
            setViewModel((NewDeviceLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ModifyDevicePhoneFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x2 is outside the 0x1d mask, so setting the fragment changes no views;
            // onEditorAction2 reads it when the event arrives.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NewDeviceLoginViewModel viewModel) {
        // Moves the change observation to the new view model so that its field changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are read and cleared together so that changes made during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelEditing = false;
        String viewModelPhone = null;
        NewDeviceLoginViewModel viewModel = this.viewModel;


        // 0x1d is every bit except the fragment bit 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneEditAvailable
                    viewModelEditing = viewModel.isEditing();
                }
            }
            // 0x15 is 0x10 | 0x4 | 0x1, so a change to field id 213 re-reads only the phone. A
            // null view model writes a null phone into the field.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {

            this.phoneEdit.setPhone(viewModelPhone);
        }
        // The editor-action listener and the inverse listener are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.phoneEdit.setOnEditorActionListener(editorActionListener);
            // Registers phoneChangedListener so that text edits in the field flow back into the
            // view model's phone.
            PhoneEditTextBindingAdapter.bindPhoneChangedListener(this.phoneEdit, null, phoneChangedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.container.setVisibility(BindingBase.visibilityOf(viewModelEditing));
        }
    }
    /**
     * Reads the view model at the moment of the edit, so a replaced view model receives later
     * edits. When no view model is set, the typed phone is dropped.
     */
    private InverseBindingListener phoneChangedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            String callbackArg_0 = phoneEdit.getPhone();
            NewDeviceLoginViewModel viewModel = ModifyDevicePhoneBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhone(callbackArg_0);
            }
        }
    };

    // Listener Stub Implementations

    @Override
    public final boolean onEditorAction2(int sourceId, TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // sourceId is not checked because only one editor listener exists. When no fragment is set
        // this returns false; otherwise it returns the fragment's result.
        ModifyDevicePhoneFragment fragment = this.fragment;
        boolean fragmentJ1NotNull10 = (fragment) != (null);
        if (fragmentJ1NotNull10) {


            return fragment.onEditorAction(callbackArg_0, callbackArg_1, callbackArg_2);
        }
        return false;
    }
}
