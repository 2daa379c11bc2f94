/*
 * Keeps a car status and control screen in step with a DeviceControlPresenter by turning presenter
 * property changes into view updates and button clicks into presenter calls. Each change sets one
 * bit in a 32-bit dirty mask, either through setViewModel or through onFieldChange and
 * onChangeViewModel. requestRebind then leads to executeBindings, which takes a snapshot of the
 * mask, reads only the flagged properties and pushes them to the text views, the
 * MainControlButtons panel and the CarView2d drawing. Bit 0x1 (presenter reference changed) and
 * bit 0x80000000 (invalidateAll) are part of every test, so either one refreshes the whole screen.
 * The nested listener classes wrap the presenter so clicks reach its handler methods.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.device.control.DeviceControlPresenter;
import ru.dranovik.prizrak.views.CarView2d;

/**
 * Fields used below but not declared here, such as addressText, timeText, valueText,
 * controlButtons and viewModel, are inherited from MainControlsBinding and filled by its
 * constructor.
 */
public class CarControlsBinding extends MainControlsBinding  {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, placed at fixed slots 11 to 14 of the
     * bindings array so the constructor can hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.moslight.ghost.R.id.main_guideline, 11);
        sViewsWithIds.put(ru.moslight.ghost.R.id.first_line, 12);
        sViewsWithIds.put(ru.moslight.ghost.R.id.second_line, 13);
        sViewsWithIds.put(ru.moslight.ghost.R.id.vert_guideline, 14);
    }
    // variables
    @Nullable
    private EngineWithPreheaterClickListener engineWithPreheaterListener;
    /**
     * The click listener fields start null and are created the first time a non-null presenter is
     * bound; after that they are reused and only retargeted with setValue.
     */
    @Nullable
    private GsmBlockClickListener gsmBlockListener;
    @Nullable
    private GuardOffClickListener guardOffListener;
    @Nullable
    private CallClickListener callListener;
    @Nullable
    private ExtraClickListener extraListener;
    @Nullable
    private GuardOnClickListener guardOnListener;
    @Nullable
    private SensorsClickListener sensorsListener;
    @Nullable
    private HeaterClickListener heaterListener;
    @Nullable
    private EngineClickListener engineListener;
    @Nullable
    private ValetClickListener valetListener;
    @Nullable
    private SearchClickListener searchListener;
    /**
     * One bit per tracked property in bits 0 to 30, plus bit 31 for a full refresh; starting at -1
     * means a binding counts as pending before its first executeBindings pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 7 of the bindings array; it draws the guard, alarm, door and hood states.
     */
    @NonNull
    private final CarView2d carView;
    /**
     * Slot 8; shown or hidden according to valetOn.
     */
    @NonNull
    private final android.widget.TextView valetLabel;
    /**
     * Slot 9; shown or hidden according to gsmBlockOn.
     */
    @NonNull
    private final android.widget.TextView gsmBlockLabel;

    /**
     * The 15 passed to mapBindings is the size of the bindings array, slots 0 to 14, with
     * vert_guideline in the highest slot.
     */
    public CarControlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // Maps each changed property id of the view model to its dirty bit.
    private boolean onChangeViewModel(DeviceControlPresenter ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit setViewModel uses, and every mask in
        // executeBindings contains it, so this id refreshes every property at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // For example, id 34 sets 0x2, which executeBindings tests with mask 0x80000003 to
            // re-read isCallEnabled and call setCallEnabled.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 87) {
            // Id 87 sets 0x8: the next pass then matches only mask 0x80000009, reads isEngineOn
            // and calls setEngineOn, and leaves every other view alone.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Bits are not assigned in id order; the bit chosen here (0x2000) is the one
            // executeBindings pairs with sensorsEnabled.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 252) {
            // Id 252 takes bit 0x40000000, the highest property bit, just below the 0x80000000 bit
            // kept for invalidateAll.
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // An id with no branch sets nothing, and returning false tells the caller no rebind is
        // needed.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the mask, including right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 31 alone is enough because every mask in
                // executeBindings includes 0x80000000.
                mDirtyFlags = 0x80000000L;
        }
        // Schedules executeBindings, which then re-applies all properties and re-attaches all
        // click listeners.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the presenter registered in setViewModel; any other index is
        // ignored.
        switch (localFieldId) {
            case 0 :
                // Returning true from here makes the base class request a rebind; false leaves the
                // views untouched.
                return onChangeViewModel((DeviceControlPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 294 is the id this binding also passes to notifyPropertyChanged in setViewModel; a
            // null value is accepted and clears the bound presenter.
            if (294 == variableId) {
                setViewModel((DeviceControlPresenter) variable);
            }
        else {
            // Reports unknown variable ids as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceControlPresenter viewModel) {
        // Registers this binding as observer of the new presenter under local field 0 and drops
        // the old registration, so later property changes arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 forces the next pass to re-read every property and rebuild the click
            // listeners for the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        // Runs after the field and dirty bit are set, so the scheduled pass sees the new
        // presenter.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use, so a change arriving
        // while views are updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one presenter even if
        // setViewModel runs meanwhile.
        DeviceControlPresenter viewModel = this.viewModel;
        // Listener locals stay null when the presenter is null, which passes null listeners to the
        // buttons below.
        EngineWithPreheaterClickListener engineWithPreheaterClick = null;
        GsmBlockClickListener gsmBlockClick = null;
        GuardOffClickListener guardOffClick = null;
        CallClickListener callClick = null;
        ExtraClickListener extraClick = null;
        GuardOnClickListener guardOnClick = null;
        SensorsClickListener sensorsClick = null;
        HeaterClickListener heaterClick = null;
        EngineClickListener engineClick = null;
        ValetClickListener valetClick = null;
        SearchClickListener searchClick = null;
        // Defaults apply when the presenter is null: texts become null and flags false, so the
        // views are reset instead of showing stale data.
        java.lang.String addressTextGet = null;
        java.lang.String distanceTextGet = null;
        boolean distanceTextVisible = false;
        java.lang.String speedTextGet = null;
        boolean speedTextVisible = false;
        java.lang.String statusTextGet = null;
        boolean statusTextVisible = false;
        java.lang.String timeTextGet = null;
        boolean timeTextVisible = false;
        boolean valueTextVisibleGet = false;
        boolean smsModeGet = false;
        boolean alarmGet = false;
        boolean doorBackRightGet = false;
        boolean valetEnabledGet = false;
        boolean valetOnGet = false;
        boolean engineOnGet = false;
        boolean gsmBlockOnGet = false;
        boolean hoodGet = false;
        boolean heaterOnGet = false;
        boolean guardEnabledGet = false;
        boolean preheatingOnGet = false;
        boolean guardOnGet = false;
        boolean backDoorGet = false;
        boolean doorBackLeftGet = false;
        boolean preheatingEnabledGet = false;
        boolean sensorsOnGet = false;
        boolean doorFrontLeftGet = false;
        boolean doorFrontRightGet = false;
        boolean callEnabledGet = false;
        boolean heaterEnabledGet = false;
        boolean sensorsEnabledGet = false;
        boolean searchOnGet = false;
        boolean engineEnabledGet = false;
        boolean searchEnabledGet = false;

        // The mask covers all 32 bits in use, so presenter reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xffffffffL) != 0) {
            // Listeners are retargeted only when the presenter reference changes or on a full
            // refresh; ordinary property changes never touch them.
            if ((dirtyFlags & 0x80000001L) != 0) {
                if (viewModel != null) {
                    if (engineWithPreheaterListener == null) {
                        engineWithPreheaterListener = new EngineWithPreheaterClickListener();
                    }
                    // setValue returns the listener itself because the presenter is known non-null
                    // here.
                    engineWithPreheaterClick = engineWithPreheaterListener.setValue(viewModel);
                    if (gsmBlockListener == null) {
                        gsmBlockListener = new GsmBlockClickListener();
                    }
                    gsmBlockClick = gsmBlockListener.setValue(viewModel);
                    if (guardOffListener == null) {
                        guardOffListener = new GuardOffClickListener();
                    }
                    guardOffClick = guardOffListener.setValue(viewModel);
                    if (callListener == null) {
                        callListener = new CallClickListener();
                    }
                    callClick = callListener.setValue(viewModel);
                    if (extraListener == null) {
                        extraListener = new ExtraClickListener();
                    }
                    extraClick = extraListener.setValue(viewModel);
                    if (guardOnListener == null) {
                        guardOnListener = new GuardOnClickListener();
                    }
                    guardOnClick = guardOnListener.setValue(viewModel);
                    if (sensorsListener == null) {
                        sensorsListener = new SensorsClickListener();
                    }
                    sensorsClick = sensorsListener.setValue(viewModel);
                    if (heaterListener == null) {
                        heaterListener = new HeaterClickListener();
                    }
                    heaterClick = heaterListener.setValue(viewModel);
                    if (engineListener == null) {
                        engineListener = new EngineClickListener();
                    }
                    engineClick = engineListener.setValue(viewModel);
                    if (valetListener == null) {
                        valetListener = new ValetClickListener();
                    }
                    valetClick = valetListener.setValue(viewModel);
                    if (searchListener == null) {
                        searchListener = new SearchClickListener();
                    }
                    searchClick = searchListener.setValue(viewModel);
                }
            }
            // Each property test has the form 0x80000001 OR its own bit; here 0x8000 is the bit
            // set for field id 260.
            if ((dirtyFlags & 0x80008001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smsMode
                    smsModeGet = viewModel.isSmsMode();
                }
            }
            if ((dirtyFlags & 0x80100001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeText
                    timeTextGet = viewModel.getTimeText();
                }
                // The null check runs even with a null presenter, so a missing presenter hides the
                // time line.
                timeTextVisible = timeTextGet != null;
            }
            if ((dirtyFlags & 0x80800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.alarm
                    alarmGet = viewModel.isAlarm();
                }
            }
            if ((dirtyFlags & 0x84000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doorBackRightOpen
                    doorBackRightGet = viewModel.isDoorBackRightOpen();
                }
            }
            if ((dirtyFlags & 0x80010001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.valetEnabled
                    valetEnabledGet = viewModel.isValetEnabled();
                }
            }
            if ((dirtyFlags & 0x80020001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.valetOn
                    valetOnGet = viewModel.isValetOn();
                }
            }
            // Bit 0x8 is the engineOn bit; with the mask 0x80000009 the read runs for that bit,
            // for a new presenter, or for a full refresh.
            if ((dirtyFlags & 0x80000009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.engineOn
                    engineOnGet = viewModel.isEngineOn();
                }
            }
            if ((dirtyFlags & 0x80040001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressText
                    addressTextGet = viewModel.getAddressText();
                }
            }
            if ((dirtyFlags & 0x80000011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gsmBlockOn
                    gsmBlockOnGet = viewModel.isGsmBlockOn();
                }
            }
            if ((dirtyFlags & 0xa0000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hoodOpen
                    hoodGet = viewModel.isHoodOpen();
                }
            }
            if ((dirtyFlags & 0x80000101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.heaterOn
                    heaterOnGet = viewModel.isHeaterOn();
                }
            }
            if ((dirtyFlags & 0x80000021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.guardEnabled
                    guardEnabledGet = viewModel.isGuardEnabled();
                }
            }
            if ((dirtyFlags & 0x80000401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.preheatingOn
                    preheatingOnGet = viewModel.isPreheatingOn();
                }
            }
            if ((dirtyFlags & 0x80000041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.guardOn
                    guardOnGet = viewModel.isGuardOn();
                }
            }
            if ((dirtyFlags & 0x80400001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.speedText
                    speedTextGet = viewModel.getSpeedText();
                }
                // As with the time text, a null speed string is what hides the speed view.
                speedTextVisible = speedTextGet != null;
            }
            if ((dirtyFlags & 0x81000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backDoorOpen
                    backDoorGet = viewModel.isBackDoorOpen();
                }
            }
            if ((dirtyFlags & 0x82000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doorBackLeftOpen
                    doorBackLeftGet = viewModel.isDoorBackLeftOpen();
                }
            }
            if ((dirtyFlags & 0x80000201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.preheatingEnabled
                    preheatingEnabledGet = viewModel.isPreheatingEnabled();
                }
            }
            if ((dirtyFlags & 0x80004001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sensorsOn
                    sensorsOnGet = viewModel.isSensorsOn();
                }
            }
            if ((dirtyFlags & 0x88000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doorFrontLeftOpen
                    doorFrontLeftGet = viewModel.isDoorFrontLeftOpen();
                }
            }
            if ((dirtyFlags & 0x90000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doorFrontRightOpen
                    doorFrontRightGet = viewModel.isDoorFrontRightOpen();
                }
            }
            if ((dirtyFlags & 0x80000003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.callEnabled
                    callEnabledGet = viewModel.isCallEnabled();
                }
            }
            if ((dirtyFlags & 0x80200001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    statusTextGet = viewModel.getStatusText();
                }
                statusTextVisible = statusTextGet != null;
            }
            if ((dirtyFlags & 0x80000081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.heaterEnabled
                    heaterEnabledGet = viewModel.isHeaterEnabled();
                }
            }
            if ((dirtyFlags & 0x80002001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sensorsEnabled
                    sensorsEnabledGet = viewModel.isSensorsEnabled();
                }
            }
            // Bit 0x40000000 is the highest property bit, combined here with 0x80000000 and 0x1 to
            // give 0xc0000001.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.valueTextVisible
                    valueTextVisibleGet = viewModel.isValueTextVisible();
                }
            }
            if ((dirtyFlags & 0x80080001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distanceText
                    distanceTextGet = viewModel.getDistanceText();
                }
                distanceTextVisible = distanceTextGet != null;
            }
            if ((dirtyFlags & 0x80001001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchOn
                    searchOnGet = viewModel.isSearchOn();
                }
            }
            if ((dirtyFlags & 0x80000005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.engineEnabled
                    engineEnabledGet = viewModel.isEngineEnabled();
                }
            }
            if ((dirtyFlags & 0x80000801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchEnabled
                    searchEnabledGet = viewModel.isSearchEnabled();
                }
            }
        }
        // The apply steps reuse the same masks as the reads above, so a view is written only in
        // passes where its value was actually read.
        if ((dirtyFlags & 0x80040001L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressTextGet);
        }
        if ((dirtyFlags & 0x80080001L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, distanceTextGet);
            // Visibility follows whether the text is null, not whether it is empty.
            this.distanceText.setVisibility(BindingBase.visibilityOf(distanceTextVisible));
        }
        if ((dirtyFlags & 0x80400001L) != 0) {
            TextViewBindingAdapter.setText(this.speedText, speedTextGet);
            this.speedText.setVisibility(BindingBase.visibilityOf(speedTextVisible));
        }
        if ((dirtyFlags & 0x80200001L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextGet);
            this.statusText.setVisibility(BindingBase.visibilityOf(statusTextVisible));
        }
        if ((dirtyFlags & 0x80100001L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeTextGet);
            this.timeText.setVisibility(BindingBase.visibilityOf(timeTextVisible));
        }
        // Enabled and on states are separate inputs for each button, each fed by its own bit.
        if ((dirtyFlags & 0x80000003L) != 0) {
            this.controlButtons.setCallEnabled(callEnabledGet);
        }
        if ((dirtyFlags & 0x80000005L) != 0) {
            this.controlButtons.setEngineEnabled(engineEnabledGet);
        }
        if ((dirtyFlags & 0x80000009L) != 0) {
            this.controlButtons.setEngineOn(engineOnGet);
        }
        if ((dirtyFlags & 0x80000011L) != 0) {
            this.controlButtons.setGsmBlockOn(gsmBlockOnGet);
            // One value drives two views: the button state and the visibility of the GSM block
            // label.
            this.gsmBlockLabel.setVisibility(BindingBase.visibilityOf(gsmBlockOnGet));
        }
        if ((dirtyFlags & 0x80000021L) != 0) {
            this.controlButtons.setGuardEnabled(guardEnabledGet);
        }
        if ((dirtyFlags & 0x80000041L) != 0) {
            // The guard state also drives the car drawing through setProtect.
            this.controlButtons.setGuardOn(guardOnGet);
            this.carView.setProtect(guardOnGet);
        }
        if ((dirtyFlags & 0x80000081L) != 0) {
            this.controlButtons.setHeaterEnabled(heaterEnabledGet);
        }
        if ((dirtyFlags & 0x80000101L) != 0) {
            this.controlButtons.setHeaterOn(heaterOnGet);
        }
        // Runs for the same mask as the listener block above, so every button gets either the new
        // listeners or null together.
        if ((dirtyFlags & 0x80000001L) != 0) {
            this.controlButtons.setOnCallClicked(callClick);
            this.controlButtons.setOnEngineClicked(engineClick);
            this.controlButtons.setOnEngineWithPreheaterClicked(engineWithPreheaterClick);
            this.controlButtons.setOnGsmBlockClicked(gsmBlockClick);
            this.controlButtons.setOnGuardOffClicked(guardOffClick);
            this.controlButtons.setOnGuardOnClicked(guardOnClick);
            this.controlButtons.setOnHeaterClicked(heaterClick);
            this.controlButtons.setOnSearchClicked(searchClick);
            this.controlButtons.setOnSensorsClicked(sensorsClick);
            this.controlButtons.setOnValetClicked(valetClick);
            // The extra action is attached to the value text rather than to the button panel.
            this.valueText.setOnClickListener(extraClick);
        }
        if ((dirtyFlags & 0x80000201L) != 0) {
            this.controlButtons.setPreheatingEnabled(preheatingEnabledGet);
        }
        if ((dirtyFlags & 0x80000401L) != 0) {
            this.controlButtons.setPreheatingOn(preheatingOnGet);
        }
        if ((dirtyFlags & 0x80000801L) != 0) {
            this.controlButtons.setSearchEnabled(searchEnabledGet);
        }
        if ((dirtyFlags & 0x80001001L) != 0) {
            this.controlButtons.setSearchOn(searchOnGet);
        }
        if ((dirtyFlags & 0x80002001L) != 0) {
            this.controlButtons.setSensorsEnabled(sensorsEnabledGet);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {
            this.controlButtons.setSensorsOn(sensorsOnGet);
        }
        if ((dirtyFlags & 0x80008001L) != 0) {
            this.controlButtons.setSmsMode(smsModeGet);
        }
        if ((dirtyFlags & 0x80010001L) != 0) {
            this.controlButtons.setValetEnabled(valetEnabledGet);
        }
        if ((dirtyFlags & 0x80020001L) != 0) {
            this.controlButtons.setValetOn(valetOnGet);
            // Valet state drives both the button and the visibility of the valet label.
            this.valetLabel.setVisibility(BindingBase.visibilityOf(valetOnGet));
        }
        // The car drawing's alarm, door and hood setters each have their own bit, so one opened
        // door redraws only through its own setter.
        if ((dirtyFlags & 0x80800001L) != 0) {
            this.carView.setAlarm(alarmGet);
        }
        if ((dirtyFlags & 0x81000001L) != 0) {
            this.carView.setBackDoor(backDoorGet);
        }
        if ((dirtyFlags & 0x82000001L) != 0) {
            this.carView.setDoorBackLeft(doorBackLeftGet);
        }
        if ((dirtyFlags & 0x84000001L) != 0) {
            this.carView.setDoorBackRight(doorBackRightGet);
        }
        if ((dirtyFlags & 0x88000001L) != 0) {
            this.carView.setDoorFrontLeft(doorFrontLeftGet);
        }
        if ((dirtyFlags & 0x90000001L) != 0) {
            this.carView.setDoorFrontRight(doorFrontRightGet);
        }
        if ((dirtyFlags & 0xa0000001L) != 0) {
            this.carView.setHood(hoodGet);
        }
        // valueText visibility comes from a presenter flag, not from whether any text is null.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            this.valueText.setVisibility(BindingBase.visibilityOf(valueTextVisibleGet));
        }
    }

    /**
     * bindings holds the 15 views found by mapBindings, in slot order; the superclass receives
     * slots 1 to 6 and 10 to 14, this class keeps 0 and 7 to 9.
     */
    private CarControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single presenter registered
        // under index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (ru.dranovik.prizrak.views.MainControlButtons) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            );
        // Each bound view's tag is set to null once its reference is stored.
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.speedText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.controlButtons.setTag(null);
        // Slot 0 is the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carView = (ru.dranovik.prizrak.views.CarView2d) bindings[7];
        this.carView.setTag(null);
        this.valetLabel = (android.widget.TextView) bindings[8];
        this.valetLabel.setTag(null);
        this.gsmBlockLabel = (android.widget.TextView) bindings[9];
        this.gsmBlockLabel.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Must come last so the first pass runs with every view field assigned and applies all
        // properties.
        invalidateAll();
    }

    // Listener Utils
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that receives clicks; it is only set through setValue.
         */
        private DeviceControlPresenter value;
        /**
         * Called on each rebuild of listeners; returns null for a null presenter so callers
         * install no listener, otherwise this same instance.
         */
        public SearchClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the presenter's search handler.
            this.value.onSearchClicked(arg0);
        }
    }
    public static class ValetClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * Same contract as the search listener: binding a null presenter yields null, so onClick
         * only runs on an instance returned with a presenter set.
         */
        public ValetClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Routes the click to the valet handler.
            this.value.onValetClicked(arg0);
        }
    }
    public static class EngineClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * Reused across rebinds: each new presenter replaces the old one inside this single
         * instance.
         */
        public EngineClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Engine start or stop click, forwarded with the view that was clicked.
            this.value.onEngineClicked(arg0);
        }
    }
    public static class HeaterClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * Returns itself only when a presenter is held, which lets executeBindings assign the
         * result straight to a button.
         */
        public HeaterClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the heater click.
            this.value.onHeaterClicked(arg0);
        }
    }
    public static class SensorsClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * Retargets this listener to the given presenter.
         */
        public SensorsClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the sensors click.
            this.value.onSensorsClicked(arg0);
        }
    }
    public static class GuardOnClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * Guard-on and guard-off are separate listeners set on separate buttons.
         */
        public GuardOnClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the guard-on click.
            this.value.onGuardOnClicked(arg0);
        }
    }
    public static class ExtraClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * This listener goes on valueText, not on the button panel.
         */
        public ExtraClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the value text to the presenter's extra handler.
            this.value.onExtraClicked(arg0);
        }
    }
    public static class CallClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * A null presenter gives a null result, which clears the call button's listener.
         */
        public CallClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the call click.
            this.value.onCallClicked(arg0);
        }
    }
    public static class GuardOffClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * Retargets the guard-off listener.
         */
        public GuardOffClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the guard-off click.
            this.value.onGuardOffClicked(arg0);
        }
    }
    public static class GsmBlockClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * Retargets the GSM block listener; its button state comes from gsmBlockOn.
         */
        public GsmBlockClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the GSM block click.
            this.value.onGsmBlockClicked(arg0);
        }
    }
    public static class EngineWithPreheaterClickListener implements android.view.View.OnClickListener{
        private DeviceControlPresenter value;
        /**
         * Kept apart from the plain engine listener so the panel can offer a start combined with
         * preheating.
         */
        public EngineWithPreheaterClickListener setValue(DeviceControlPresenter viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the engine-with-preheater click.
            this.value.onEngineWithPreheaterClicked(arg0);
        }
    }
}
