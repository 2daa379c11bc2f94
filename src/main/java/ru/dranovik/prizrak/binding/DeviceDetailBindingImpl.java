/*
 * Binds a DeviceViewModel and a DeviceDetailFragment to a layout holding an image, a colour
 * selector, a title, a phone value and an actions container. Setters and observed field changes
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * calls only the view-model getters whose bits are set, and pushes the values into the views.
 * Clicks from five views reach onItemClick through ItemClickListener instances with source ids 1
 * to 5, and are forwarded to whichever fragment is set at that moment.
 */
package ru.dranovik.prizrak.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment;
import ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel;
import ru.dranovik.prizrak.views.devicecolorselector.DeviceColorSelectorView;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceDetailBindingImpl extends DeviceDetailBinding implements ItemClickListener.ItemClickHandler {

    // views with ids
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // view bindings
    private final FrameLayout rootLayout;

    private final ImageView imageView;
    private final LinearLayout actionsLayout;
    private final DeviceColorSelectorView colorSelector;
    private final FrameLayout frameLayout4;
    private final TextView titleView;
    private final TextView valueView;
    private final FrameLayout frameLayout6;
    private final TextView subtitleView;
    private final FrameLayout frameLayout9;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;

    public DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 10 views from the inflated root, and the private constructor casts
        // them by index 0 to 9, so the index order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields; only local field 0, the
        // view model, is ever registered.
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.actionsLayout = (LinearLayout) bindings[2];
        this.actionsLayout.setTag(null);
        this.colorSelector = (DeviceColorSelectorView) bindings[3];
        this.colorSelector.setTag(null);
        this.frameLayout4 = (FrameLayout) bindings[4];
        this.frameLayout4.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.frameLayout6 = (FrameLayout) bindings[6];
        this.frameLayout6.setTag(null);
        this.valueView = (TextView) bindings[7];
        this.valueView.setTag(null);
        this.subtitleView = (TextView) bindings[8];
        this.subtitleView.setTag(null);
        this.frameLayout9 = (FrameLayout) bindings[9];
        this.frameLayout9.setTag(null);
        setRootTag(root);
        // listeners
        clickListener4 = new ItemClickListener(this, 4);
        clickListener5 = new ItemClickListener(this, 5);
        clickListener2 = new ItemClickListener(this, 2);
        clickListener3 = new ItemClickListener(this, 3);
        clickListener1 = new ItemClickListener(this, 1);
        // This sets only the full-refresh bit, which every mask in executeBindings contains, so
        // the first pass attaches listeners and fills every view.
        invalidateAll();
    }

    /**
     * Bits: 0x1 view model replaced or fully changed, 0x2 fragment, 0x4 to 0x40 single view-model
     * fields, 0x80 full refresh. Starting at -1 makes hasPendingBindings true before the first
     * pass. Every access is made under the lock on this.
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
            // 128 is 0x80, the full-refresh bit; it replaces any pending bits rather than adding
            // to them.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DeviceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DeviceViewModel viewModel, int fieldId) {
        // Field id 0 means the whole observable changed, so it sets 0x1, which every value mask
        // includes. Each other known id sets a single bit that re-reads one view value. Unknown
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        if (fieldId == 143) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        if (fieldId == 187) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (174 == variableId) {
            // Returning false for other ids tells the caller that this binding has no such
            // variable.
            setFragment((DeviceDetailFragment) variable);
        } else if (293 == variableId) {
            setViewModel((DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(DeviceDetailFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x2 is outside every value mask (0xfd leaves it out), so a new fragment updates
            // no views; onItemClick reads the field when the click happens.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeviceViewModel viewModel) {
        // Moves the change observation from the previous view model to this one, so onFieldChange
        // reports the new object's fields.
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
            // Bits are read and cleared together under the lock, so a change that arrives while
            // the views are being set marks fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Uri viewModelModelUri = null;
        String viewModelModelA = null;
        String viewModelPhone = null;
        String viewModelDeviceNameA = null;
        Device viewModelModel = null;
        boolean viewModelActionsVisible = false;
        DeviceViewModel viewModel = this.viewModel;


        // 0xfd is every bit except the fragment bit 0x2.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Example: 0xc1 is 0x80 | 0x40 | 0x1, so a change to field id 176 (bit 0x40) re-reads
            // only actionsVisible and updates only frameLayout9's visibility.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionsVisible
                    viewModelActionsVisible = viewModel.isActionsVisible();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.modelUri
                    viewModelModelUri = viewModel.getModelUri();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
            }
            // The colour is read through the device object; a null view model or a null device
            // passes a null colour to setDeviceColor.
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    viewModelModel = viewModel.getDevice();
                }
                if (viewModelModel != null) {
                    viewModelModelA = viewModelModel.getColor();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceNameA = viewModel.getDeviceName();
                }
            }
        }

        // Listeners are attached only on a full refresh and stay attached afterwards.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageView.setOnClickListener(clickListener1);
            this.actionsLayout.setOnClickListener(clickListener2);
            this.frameLayout4.setOnClickListener(clickListener3);
            this.frameLayout6.setOnClickListener(clickListener4);
            this.subtitleView.setOnClickListener(clickListener5);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // When the view model is null, loadImageUri receives a null Uri.
            DeviceViewModel.loadImageUri(this.imageView, viewModelModelUri);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.colorSelector.setDeviceColor(viewModelModelA);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelDeviceNameA);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, viewModelPhone);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.frameLayout9.setVisibility(BindingBase.visibilityOf(viewModelActionsVisible));
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View currentView) {
        // The fragment is read once. When it is null every click is ignored, and unknown source
        // ids fall through with no action.
        DeviceDetailFragment fragment = this.fragment;
        boolean fragmentNotNull = (fragment) != (null);
        switch (sourceId) {
            case 1:
                if (fragmentNotNull) {
                    fragment.pickImage();
                }
                break;
            case 2:
                if (fragmentNotNull) {
                    fragment.onActionsClick();
                }
                break;
            case 3:
                if (fragmentNotNull) {
                    fragment.onNameClick();
                }
                break;
            case 4:
                if (fragmentNotNull) {
                    fragment.onPhoneClick();
                }
                break;
            case 5:
                if (fragmentNotNull) {
                    fragment.onSubtitleClick();
                }
                break;
        }
    }

}
