/*
 * Turns a DeviceStatePresenter into a car drawing, a fixed list of included info rows and a
 * pending overlay. Setting the presenter or receiving a property change sets dirty bits and
 * requests a rebind. executeBindings then takes and clears those bits, reads only the presenter
 * values they cover, and pushes them to the car view, the rows and the overlay. Each row is its
 * own child binding: its title is set once at construction, and this binding runs the row's
 * pending bindings at the end of every pass. The presenter is observed through local field 0, so
 * it must be set with setViewModel to be tracked.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.device.info.DeviceStatePresenter;
import ru.dranovik.prizrak.views.CarView2d;

/**
 * Binds the car picture and the state rows (view_info_item) of the info screen from
 * DeviceStatePresenter, and shows the overlay while the presenter is pending. Slots: 0 root,
 * 1 container, 2 carView, 3 addressIcon, 4 addressText, 5 overlay, 6.. the rows in the order of
 * ROW_TITLES. A row shows while the presenter has its value. Dirty bits: 0x1 view model (or any of
 * its properties), 0x2 pending, 0x4 full rebind.
 */
public class ScreenInfoBinding extends CarViewBinding {

    private static final int[] ROW_TITLES = {R.string.protection, R.string.engine, R.string.settings_engine_start,
            R.string.engine_block, R.string.label_info_voltage, R.string.label_info_engine_temp,
            R.string.label_info_cabin_temp, R.string.label_info_outside_temp, R.string.label_info_speed,
            R.string.label_info_rpm, R.string.label_info_fuel, R.string.label_info_driver_door,
            R.string.label_info_handbrake, R.string.label_info_parking_lights, R.string.label_info_headlights,
            R.string.label_info_gsm_level};
    private static final int FIRST_ROW = 6;
    /**
     * Sized to the full slot count, 6 fixed slots plus 16 rows, for 22 entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(FIRST_ROW + ROW_TITLES.length);
    static {
        String[] layouts = new String[ROW_TITLES.length];
        int[] slots = new int[ROW_TITLES.length];
        int[] layoutIds = new int[ROW_TITLES.length];
        for (int i = 0; i < ROW_TITLES.length; i++) {
            layouts[i] = "view_info_item";
            slots[i] = FIRST_ROW + i;
            layoutIds[i] = R.layout.view_info_item;
        }
        // The first argument is slot 1, the container, so every row is inflated inside the
        // container and fills slots 6 to 21 in ROW_TITLES order.
        sIncludes.setIncludes(1, layouts, slots, layoutIds);
    }
    /**
     * Null, because each slot is either a tagged view or an included row, so no id-only lookup is
     * needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootLayout;
    private final InfoCardBinding[] rows = new InfoCardBinding[ROW_TITLES.length];
    // dirty flag
    private long mDirtyFlags = -1L;

    public ScreenInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Uses the same count as sIncludes, 22, so the row slots exist in the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, FIRST_ROW + ROW_TITLES.length, sIncludes, sViewsWithIds));
    }

    private ScreenInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0, the view model.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (CarView2d) bindings[2]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[5]
            );
        // Clears the binding tags, which are needed only while mapBindings finds the views.
        this.carView.setTag(null);
        this.container.setTag(null);
        this.overlay.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (InfoCardBinding) bindings[FIRST_ROW + i];
            // The title is read from resources once here and is not part of any dirty bit, so
            // executeBindings never rewrites it.
            rows[i].setTitle(root.getContext().getString(ROW_TITLES[i]));
            // Registers the row as a child of this binding, so the row is managed together with
            // this one.
            setContainedBinding(rows[i]);
        }
        setRootTag(root);
        // Sets 0x4, so the first pass reads every presenter value and sets the overlay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 lies in both the 0x5 and the 0x7 masks, so the
                // other bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // A row with its own unapplied title, value or expanded change also counts as pending
        // here.
        for (InfoCardBinding row : rows) {
            if (row.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (293 == variableId) {
            setViewModel((DeviceStatePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DeviceStatePresenter ViewModel) {
        // Moves the change registration from the old presenter to the new one. Null just
        // unregisters.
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
                return onChangeViewModel((DeviceStatePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceStatePresenter ViewModel, int fieldId) {
        // setDeviceState notifies the whole object (0); setPending notifies only "pending" (164).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A change that arrives during this pass sets new bits and schedules another pass, so it
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceStatePresenter viewModel = this.viewModel;
        boolean alarmActive = false;
        boolean alarmArmed = false;
        boolean hoodOpen = false;
        boolean trunkOpen = false;
        boolean passengerDoorOpen = false;
        boolean rearDoorOpen = false;
        boolean rightDoorOpen = false;
        boolean driverDoorOpen = false;
        boolean pending = false;
        // Defaults used when there is no presenter: every row gets a null value and a false shown
        // flag.
        String[] rowValues = new String[rows.length];
        boolean[] rowsShown = new boolean[rows.length];

        // Without a view model every part reads closed and the overlay stays hidden.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                alarmActive = viewModel.isAlarmActive();
                alarmArmed = viewModel.isAlarmArmed();
                hoodOpen = viewModel.isHoodOpen();
                trunkOpen = viewModel.isTrunkOpen();
                passengerDoorOpen = viewModel.isPassengerDoorOpen();
                rearDoorOpen = viewModel.isRearDoorOpen();
                rightDoorOpen = viewModel.isRightDoorOpen();
                driverDoorOpen = viewModel.isDriverDoorOpen();
                // Index i pairs with ROW_TITLES[i] and rowsShown[i], so all three arrays must be
                // reordered together.
                rowValues = new String[] {viewModel.getSafeGuardText(), viewModel.getEngineStartedText(),
                        viewModel.getRemoteStartText(), viewModel.getIgnitionModeText(), viewModel.getVoltageText(),
                        viewModel.getSetTemperatureText(), viewModel.getCabinTempText(),
                        viewModel.getExternalTempText(), viewModel.getSpeedText(), viewModel.getRpmText(),
                        viewModel.getLitreText(), viewModel.getDoorText(), viewModel.getHandbrakeText(),
                        viewModel.getLightText(), viewModel.getLightsText(), viewModel.getFanLevelText()};
                rowsShown = new boolean[] {viewModel.hasSafeGuardState(), viewModel.hasEngineStartState(),
                        viewModel.hasRemoteStartState(), viewModel.hasIgnitionState(), viewModel.hasVoltage(),
                        viewModel.hasSetTemperature(), viewModel.hasCabinTemp(), viewModel.hasExternalTemp(),
                        viewModel.hasSpeedAndTemp(), viewModel.isRpmAvailable(), viewModel.hasFuelUnits(),
                        viewModel.hasDoorState(), viewModel.hasHandbrakeState(), viewModel.hasLightState(),
                        viewModel.hasHeadlightState(), viewModel.hasFanLevel()};
        }
        // Pending is also read on 0x2 alone. For example, a pending change sets only 0x2: the 0x5
        // blocks are skipped, so the car view and rows stay as they are, and only the overlay is
        // updated.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
                pending = viewModel.isPending();
        }
        // Runs even with a null presenter, so replacing it with null resets every part to closed
        // and collapses the rows.
        if ((dirtyFlags & 0x5L) != 0) {
            this.carView.setAlarm(alarmActive);
            this.carView.setProtect(alarmArmed);
            this.carView.setHood(hoodOpen);
            this.carView.setBackDoor(trunkOpen);
            this.carView.setDoorFrontRight(passengerDoorOpen);
            this.carView.setDoorBackLeft(rearDoorOpen);
            this.carView.setDoorBackRight(rightDoorOpen);
            this.carView.setDoorFrontLeft(driverDoorOpen);
            // Each row gets the value and shown flag at its own index. These calls only stage the
            // change on the row binding.
            for (int i = 0; i < rows.length; i++) {
                rows[i].setValue(rowValues[i]);
                rows[i].setExpanded(rowsShown[i]);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.overlay.setVisibility(BindingBase.visibilityOf(pending));
        }
        // Runs on every pass, whatever the dirty bits are, so staged row changes and the titles
        // from the constructor reach the row views in this same pass.
        for (InfoCardBinding row : rows) {
            executeBindingsOn(row);
        }
    }
}
