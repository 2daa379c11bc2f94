/*
 * Binds one device list item: the name and an icon come from a Device, and a tap on the card is
 * passed to a DeviceClickListener together with that device. Setters mark bits in mDirtyFlags and
 * request a rebind, and executeBindings applies only the parts whose bits are set. Nothing is
 * observed, so new data only arrives through setDevice or setHandler.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceClickListener;
import ru.dranovik.prizrak.screens.devices.viewmodel.DeviceViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class ItemDeviceBindingImpl extends DeviceItemBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with this id into slot 3 of the mapped array, which the constructor passes
        // on as the second ImageView.
        sViewsWithIds.put(R.id.imageView5, 3);
    }
    /**
     * Bits: 0x1 handler set, 0x2 device set, 0x4 full rebind; starting at -1 keeps everything
     * pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    // views
    private final CardView cardView;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setHandler((DeviceClickListener) variable);
        }
        else if (61 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(DeviceClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No view depends on 0x1; onItemClick reads mHandler at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setDevice(Device device) {
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int id, View clickView) {
        // Both fields are read at tap time, so the handler receives the device bound at that
        // moment, which may be null.
        DeviceClickListener handler = mHandler;
        Device deviceCallback = mDevice;
        if (handler != null) {
            handler.onDeviceClick(deviceCallback);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String deviceName = null;
        Device device = mDevice;

        // 0x6 covers a new device or a full rebind; a null device leaves the name null.
        if ((dirtyFlags & 0x6L) != 0 && device != null) {
                // read device.name
                deviceName = device.getName();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon and the name are refreshed together even when device is null, so the name
            // is set to null rather than left as it was.
            DeviceViewModel.loadDeviceImage(this.statusIcon, device);
            TextViewBindingAdapter.setText(this.nameText, deviceName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
    }

    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.statusIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
