/*
 * Fills a device version-info screen from a DeviceInfoViewModel: eleven inherited labels take the
 * serial number, the model and per-section version strings, and twenty named cards, layouts and
 * dividers take per-section visibility. Changes arrive through three observed slots, each of whose
 * handlers ORs bits into one dirty-flag word: the view model itself, its device field and its
 * versions field. setViewModel and the change handlers only set bits and request a rebind.
 * executeBindings later takes and clears the word under the object lock, then uses bit masks to
 * refresh only the views whose inputs changed.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.device.info.DeviceInfoViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Versions;

public class DeviceVersionsBinding extends SettingsInfoBinding {
    /**
     * Both are null and are passed as they are to mapBindings, so no included layouts and no
     * id-only views are mapped for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    private final View dividerSection8;
    private final LinearLayout layoutSection8;
    private final LinearLayout layoutSection5;
    private final View dividerSection1;
    private final LinearLayout layoutSection6;
    private final CardView cardSection6;
    private final CardView cardSection7;
    private final LinearLayout layoutSection1;
    private final View dividerSection5;
    private final LinearLayout layoutSection3;
    private final LinearLayout layoutSection2;
    private final View dividerSection2;
    private final CardView cardSection3;
    private final CardView cardStatus;
    private final LinearLayout layoutSection4;
    private final CardView cardSection4;
    private final View dividerSection4;
    private final LinearLayout layoutSection9;
    private final CardView cardTop;
    private final ScrollView scrollView;

    /**
     * Bit layout: 1 means the device field changed, 2 the versions field and 4 the view model
     * object (set anew, or notified with field id 0). 8 through 65536 give one bit per view model
     * property handled in onChangeViewModel, and 131072 (0x20000) is a full invalidate. Every mask
     * in executeBindings includes 0x20000 and 4. Read and written only inside synchronized(this).
     */
    private long dirtyFlags;

    public DeviceVersionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        // 31 is the length of the returned array: eleven labels plus the twenty views read in the
        // private constructor, at indices 0 to 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31,
                includedLayouts, viewsWithIds));
    }

    private DeviceVersionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 3 is the number of observable slots: 0 for viewModel.device, 1 for viewModel.versions
        // and 2 for the view model. These match the cases in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 3
                , (TextView) bindings[20], (TextView) bindings[15], (TextView) bindings[12]
                , (TextView) bindings[26], (TextView) bindings[23], (TextView) bindings[9]
                , (TextView) bindings[18], (TextView) bindings[3], (TextView) bindings[6]
                , (TextView) bindings[30], (TextView) bindings[28]
        );
        // Starts with every bit set. The invalidateAll call at the end of the constructor
        // overwrites this with the full-invalidate bit alone.
        this.dirtyFlags = -1L;

        // Each view's tag is cleared once it has been read out of the bindings array.
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardTop = (CardView) bindings[1];
        this.cardTop.setTag(null);
        this.cardStatus = (CardView) bindings[10];
        this.cardStatus.setTag(null);
        this.layoutSection1 = (LinearLayout) bindings[11];
        this.layoutSection1.setTag(null);
        this.dividerSection1 = (View) bindings[13];
        this.dividerSection1.setTag(null);
        this.layoutSection2 = (LinearLayout) bindings[14];
        this.layoutSection2.setTag(null);
        this.dividerSection2 = (View) bindings[16];
        this.dividerSection2.setTag(null);
        this.layoutSection3 = (LinearLayout) bindings[17];
        this.layoutSection3.setTag(null);
        this.cardSection3 = (CardView) bindings[19];
        this.cardSection3.setTag(null);
        this.layoutSection4 = (LinearLayout) bindings[2];
        this.layoutSection4.setTag(null);
        this.cardSection4 = (CardView) bindings[21];
        this.cardSection4.setTag(null);
        this.layoutSection5 = (LinearLayout) bindings[22];
        this.layoutSection5.setTag(null);
        this.dividerSection5 = (View) bindings[24];
        this.dividerSection5.setTag(null);
        this.layoutSection6 = (LinearLayout) bindings[25];
        this.layoutSection6.setTag(null);
        this.cardSection6 = (CardView) bindings[27];
        this.cardSection6.setTag(null);
        this.cardSection7 = (CardView) bindings[29];
        this.cardSection7.setTag(null);
        this.dividerSection4 = (View) bindings[4];
        this.dividerSection4.setTag(null);
        this.layoutSection8 = (LinearLayout) bindings[5];
        this.layoutSection8.setTag(null);
        this.dividerSection8 = (View) bindings[7];
        this.dividerSection8.setTag(null);
        this.layoutSection9 = (LinearLayout) bindings[8];
        this.layoutSection9.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.label10.setTag(null);
        this.label11.setTag(null);

        // Links the root view to this binding. invalidateAll then schedules the first full bind,
        // so with no view model yet every flag is false and every text is null.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the 0x20000 bit alone is in every mask of executeBindings,
            // so it forces every branch.
            this.dirtyFlags = 131072L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot number given to updateRegistration. Unknown slots return false,
        // and then no rebind follows.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelDevice((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelVersions((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModel((DeviceInfoViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // Each observed view model property marks its own dirty bit.
    private boolean onChangeViewModel(DeviceInfoViewModel viewModel, int fieldId) {
        // Field id 0 means the whole view model reported a change. It sets bit 4, the same bit
        // setViewModel sets, and every mask includes it, so every view refreshes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 249) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 175) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        } else if (fieldId == 295) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        } else if (fieldId == 251) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDevice(ObservableField<Device> viewModelDevice, int fieldId) {

        // Only field id 0, the field's value being replaced, counts. It sets bit 1, which only the
        // serial number and model branch (mask 0x20005) reads.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVersions(ObservableField<Versions> viewModelVersions, int fieldId) {

        // Likewise, bit 2 is read only by the version-text branch (mask 0x20006).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        boolean variableSet = true;
        // 293 is the id for the view model variable. Any other id leaves the binding unchanged and
        // returns false.
        if (293 == variableId) {
            this.setViewModel((DeviceInfoViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(DeviceInfoViewModel viewModel) {

        // Moves the slot-2 listener to the new view model, so its property notifications reach
        // onChangeViewModel from now on.
        this.updateRegistration(2, viewModel);
        // Stored in the inherited viewModel field, which executeBindings reads when it runs.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in every mask, so a new view model refreshes every view on the next pass.
            this.dirtyFlags |= 4L;
        }
        // Notifies observers of variable 293 and schedules a rebind; the views do not change until
        // executeBindings runs.
        this.notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change that arrives while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults stay when the view model or its values are null: flags false and texts
        // null. The visibility and text calls below still apply them whenever their masks match.
        DeviceInfoViewModel viewModel = this.viewModel;
        boolean viewModelSection8Visible = false;
        boolean viewModelSection3Visible = false;
        boolean viewModelCardSection4Visible = false;
        String viewModelDeviceSerialNumber = null;
        String viewModelDeviceModel = null;
        boolean viewModelSection2Visible = false;
        boolean viewModelSection1Visible = false;
        boolean viewModelSection6Visible = false;
        boolean viewModelCardTopVisible = false;
        boolean viewModelSection4Visible = false;
        boolean viewModelCardSection3Visible = false;
        boolean viewModelCardSection7Visible = false;
        String viewModelVersionsCardSection7 = null;
        String viewModelVersionsSection3 = null;
        String viewModelVersionsCardSection3 = null;
        String viewModelVersionsCardSection6 = null;
        String viewModelVersionsSection9 = null;
        String viewModelVersionsSection5 = null;
        String viewModelVersionsSection6 = null;
        String viewModelVersionsSection2 = null;
        String viewModelVersionsSection1 = null;
        boolean viewModelCardStatusVisible = false;
        boolean viewModelSection5Visible = false;
        boolean viewModelCardSection6Visible = false;
        boolean viewModelSection9Visible = false;

        // 0x3ffff covers all 18 bits, and each inner test reads a value only if one of its input
        // bits is set. Example: after a change with field id 186 only bit 16 is set. 16 & 0x20014
        // is nonzero, so isSection4Visible is read; every other mask misses bit 16, so all other
        // getters are skipped.
        if ((dirtyFlags & 0x3ffffL) != 0L) {
            if ((dirtyFlags & 0x20024L) != 0L && viewModel != null) {
                viewModelSection8Visible = viewModel.isSection8Visible();
            }
            if ((dirtyFlags & 0x20404L) != 0L && viewModel != null) {
                viewModelSection3Visible = viewModel.isSection3Visible();
            }
            if ((dirtyFlags & 0x21004L) != 0L && viewModel != null) {
                viewModelCardSection4Visible = viewModel.isCardSection4Visible();
            }
            // Device text depends on the device field's value, the view model and a full
            // invalidate: 1 | 4 | 0x20000.
            if ((dirtyFlags & 0x20005L) != 0L) {
                ObservableField<Device> viewModelDevice = null;
                if (viewModel != null) {
                    viewModelDevice = viewModel.device;
                }

                // Re-registers slot 0 on the current view model's device field each time this
                // branch runs, so setting a new view model also moves the device listener.
                this.updateRegistration(0, viewModelDevice);

                Device viewModelDeviceGet = null;
                if (viewModelDevice != null) {
                    viewModelDeviceGet = viewModelDevice.get();
                }

                // A null field or a null value leaves the serial number and model null, and the
                // text update at the end then writes those nulls.
                if (viewModelDeviceGet != null) {
                    viewModelDeviceSerialNumber = viewModelDeviceGet.getSerialNo();
                    viewModelDeviceModel = viewModelDeviceGet.getModel();
                }
            }
            if ((dirtyFlags & 0x20204L) != 0L && viewModel != null) {
                viewModelSection2Visible = viewModel.isSection2Visible();
            }
            if ((dirtyFlags & 0x20104L) != 0L && viewModel != null) {
                viewModelSection1Visible = viewModel.isSection1Visible();
            }
            if ((dirtyFlags & 0x24004L) != 0L && viewModel != null) {
                viewModelSection6Visible = viewModel.isSection6Visible();
            }
            if ((dirtyFlags & 0x2000cL) != 0L && viewModel != null) {
                viewModelCardTopVisible = viewModel.isCardTopVisible();
            }
            if ((dirtyFlags & 0x20014L) != 0L && viewModel != null) {
                viewModelSection4Visible = viewModel.isSection4Visible();
            }
            if ((dirtyFlags & 0x20804L) != 0L && viewModel != null) {
                viewModelCardSection3Visible = viewModel.isCardSection3Visible();
            }
            if ((dirtyFlags & 0x30004L) != 0L && viewModel != null) {
                viewModelCardSection7Visible = viewModel.isCardSection7Visible();
            }
            // The version strings depend on the versions field's value, the view model and a full
            // invalidate: 2 | 4 | 0x20000.
            if ((dirtyFlags & 0x20006L) != 0L) {
                ObservableField<Versions> viewModelVersions = null;
                if (viewModel != null) {
                    viewModelVersions = viewModel.versions;
                }

                // Keeps the slot-1 listener on the current view model's versions field, in the
                // same way as slot 0 above.
                this.updateRegistration(1, viewModelVersions);

                Versions viewModelVersionsGet = null;
                if (viewModelVersions != null) {
                    viewModelVersionsGet = viewModelVersions.get();
                }

                if (viewModelVersionsGet != null) {
                    viewModelVersionsCardSection7 = viewModelVersionsGet.getCardSection7Version();
                    viewModelVersionsSection3 = viewModelVersionsGet.getSection3Version();
                    viewModelVersionsCardSection3 = viewModelVersionsGet.getCardSection3Version();
                    viewModelVersionsCardSection6 = viewModelVersionsGet.getCardSection6Version();
                    viewModelVersionsSection9 = viewModelVersionsGet.getSection9Version();
                    viewModelVersionsSection5 = viewModelVersionsGet.getSection5Version();
                    viewModelVersionsSection6 = viewModelVersionsGet.getSection6Version();
                    viewModelVersionsSection2 = viewModelVersionsGet.getSection2Version();
                    viewModelVersionsSection1 = viewModelVersionsGet.getSection1Version();
                }
            }
            if ((dirtyFlags & 0x20084L) != 0L && viewModel != null) {
                viewModelCardStatusVisible = viewModel.isCardStatusVisible();
            }
            if ((dirtyFlags & 0x22004L) != 0L && viewModel != null) {
                viewModelSection5Visible = viewModel.isSection5Visible();
            }
            if ((dirtyFlags & 0x28004L) != 0L && viewModel != null) {
                viewModelCardSection6Visible = viewModel.isCardSection6Visible();
            }
            if ((dirtyFlags & 0x20044L) != 0L && viewModel != null) {
                viewModelSection9Visible = viewModel.isSection9Visible();
            }
        }
        // Nine of the eleven labels take version strings here. label8 and label9 are written in
        // the last branch, under the device mask.
        if ((dirtyFlags & 0x20006L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, viewModelVersionsCardSection3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, viewModelVersionsSection2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, viewModelVersionsSection1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, viewModelVersionsSection6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label5, viewModelVersionsSection5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label6, viewModelVersionsSection9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label7, viewModelVersionsSection3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label10, viewModelVersionsCardSection7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label11, viewModelVersionsCardSection6);
        }
        // Each visibility branch uses the same mask that guarded its getter above, so a view is
        // touched only when its flag was read in this pass.
        if ((dirtyFlags & 0x2000cL) != 0L) {

            this.cardTop.setVisibility(BindingBase.visibilityOf(viewModelCardTopVisible));
        }
        if ((dirtyFlags & 0x20084L) != 0L) {

            this.cardStatus.setVisibility(BindingBase.visibilityOf(viewModelCardStatusVisible));
        }
        // Where a section has a divider, both use one flag, so the section and its divider are
        // shown or hidden together.
        if ((dirtyFlags & 0x20104L) != 0L) {

            this.layoutSection1.setVisibility(BindingBase.visibilityOf(viewModelSection1Visible));
            this.dividerSection1.setVisibility(BindingBase.visibilityOf(viewModelSection1Visible));
        }
        if ((dirtyFlags & 0x20204L) != 0L) {

            this.layoutSection2.setVisibility(BindingBase.visibilityOf(viewModelSection2Visible));
            this.dividerSection2.setVisibility(BindingBase.visibilityOf(viewModelSection2Visible));
        }
        if ((dirtyFlags & 0x20404L) != 0L) {

            this.layoutSection3.setVisibility(BindingBase.visibilityOf(viewModelSection3Visible));
        }
        if ((dirtyFlags & 0x20804L) != 0L) {

            this.cardSection3.setVisibility(BindingBase.visibilityOf(viewModelCardSection3Visible));
        }
        // Worked case: a field id 186 change sets bit 16, and this block alone among the
        // visibility blocks matches, updating layoutSection4 and dividerSection4.
        if ((dirtyFlags & 0x20014L) != 0L) {

            this.layoutSection4.setVisibility(BindingBase.visibilityOf(viewModelSection4Visible));
            this.dividerSection4.setVisibility(BindingBase.visibilityOf(viewModelSection4Visible));
        }
        if ((dirtyFlags & 0x21004L) != 0L) {

            this.cardSection4.setVisibility(BindingBase.visibilityOf(viewModelCardSection4Visible));
        }
        if ((dirtyFlags & 0x22004L) != 0L) {

            this.layoutSection5.setVisibility(BindingBase.visibilityOf(viewModelSection5Visible));
            this.dividerSection5.setVisibility(BindingBase.visibilityOf(viewModelSection5Visible));
        }
        if ((dirtyFlags & 0x24004L) != 0L) {

            this.layoutSection6.setVisibility(BindingBase.visibilityOf(viewModelSection6Visible));
        }
        if ((dirtyFlags & 0x28004L) != 0L) {

            this.cardSection6.setVisibility(BindingBase.visibilityOf(viewModelCardSection6Visible));
        }
        if ((dirtyFlags & 0x30004L) != 0L) {

            this.cardSection7.setVisibility(BindingBase.visibilityOf(viewModelCardSection7Visible));
        }
        if ((dirtyFlags & 0x20024L) != 0L) {

            this.layoutSection8.setVisibility(BindingBase.visibilityOf(viewModelSection8Visible));
            this.dividerSection8.setVisibility(BindingBase.visibilityOf(viewModelSection8Visible));
        }
        if ((dirtyFlags & 0x20044L) != 0L) {

            this.layoutSection9.setVisibility(BindingBase.visibilityOf(viewModelSection9Visible));
        }
        // The serial number and model go to label8 and label9 only when bit 1, bit 4 or the
        // full-invalidate bit is set.
        if ((dirtyFlags & 0x20005L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label8, viewModelDeviceSerialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label9, viewModelDeviceModel);
        }
    }
}
