/*
 * Two-way binding for the device name input: its text and the clear container's visibility come
 * from a NewDeviceSerialViewModel, typed text goes back through textWatcher, and editor actions
 * are forwarded to the fragment. The view model is observed through local field 0, so its property
 * changes arrive in onViewModelChanged as dirty bits: 1 view model replaced or fully changed, 2
 * fragment, 4 property 187, 8 property 176, 16 full invalidation. executeBindings reads and clears
 * them and touches only the affected views.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.EditorActionListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.devices.fragment.ModifyDeviceNameFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.NewDeviceSerialViewModel;

public class ModifyDeviceNameBindingImpl extends ModifyDeviceNameBinding implements EditorActionListener.EditorActionHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    private final EditText nameInput;
    @NonNull
    private final FrameLayout clearContainer;

    private ModifyDeviceNameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves the single slot that setViewModel registers with
        // updateRegistration.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        rootView = (FrameLayout)bindings[0];
        rootView.setTag(null);
        nameInput = (EditText)bindings[1];
        nameInput.setTag(null);
        clearContainer = (FrameLayout)bindings[2];
        clearContainer.setTag(null);
        setRootTag(root);
        // The id 1 is passed on to onEditorAction2, which ignores it.
        mCallback8 = new EditorActionListener(this, 1);
        invalidateAll();
    }

    public ModifyDeviceNameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private boolean onViewModelChanged(final NewDeviceSerialViewModel viewModel, final int fieldId) {
        // fieldId 0 means the whole object changed, so it is treated like a new view model and
        // refreshes everything it drives.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask, so a full pass sets text, visibility and both listeners.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((NewDeviceSerialViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((ModifyDeviceNameFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((NewDeviceSerialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ModifyDeviceNameFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings; the fragment is read when an editor action
            // arrives.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewDeviceSerialViewModel viewModel) {
        // Moves observation from the old view model to the new one, or stops it for null, so only
        // the current one can set dirty bits.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        NewDeviceSerialViewModel iViewModel = this.viewModel;
        boolean viewModelEditing = false;
        String viewModelSerial = null;

        // 0x1d is 1, 4, 8 or 16, any of which needs a view model read. Example: property 176 alone
        // gives 8; 8 & 0x19 is nonzero so isEditing is read, while 8 & 0x15 is 0 so getSerial is
        // skipped and the text is left alone.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0 && iViewModel != null) {
                viewModelEditing = iViewModel.isEditing();
            }
            if ((dirtyFlags & 0x15L) != 0 && iViewModel != null) {
                viewModelSerial = iViewModel.getSerial();
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelSerial);
        }

        // Only a full invalidation attaches the editor listener and text watcher, so they are set
        // on the first pass and not on every property change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.nameInput.setOnEditorActionListener(mCallback8);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, textWatcher);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // With a null view model viewModelEditing stays false, so visibilityOf gets false.
            this.clearContainer.setVisibility(BindingBase.visibilityOf(viewModelEditing));
        }
    }

    private final TextView.OnEditorActionListener mCallback8;

    /**
     * Callbacks
     */

    @Override
    public final boolean onEditorAction2(int callbackId, TextView view, int actionId, KeyEvent event) {
        ModifyDeviceNameFragment fragment = this.fragment;
        boolean lEmpty0_listene = fragment != null;

        // With no fragment it returns false, which tells the TextView the action was not consumed.
        return lEmpty0_listene ? fragment.onEditorAction(view, actionId, event) : false;
    }

    // Writes the edited text back to the view model
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameInputText = TextViewBindingAdapter.getTextString(nameInput);
            NewDeviceSerialViewModel iViewModel = viewModel;

            // With no view model the typed text is dropped.
            boolean viewModelJavaLangObjectNull = (iViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                iViewModel.setSerial(nameInputText);
            }
        }
    };
}
