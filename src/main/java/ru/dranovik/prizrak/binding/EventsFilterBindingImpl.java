/*
 * Binds an events-filter screen to a SecurityState presenter and an EventsFilterFragment in both
 * directions; the screen has 29 checkboxes, one switch and two clickable date rows. Setters and
 * presenter property notifications only OR bits into dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, calls only the presenter getters whose
 * bits are set, and pushes the values into the widgets. In the other direction, each widget's
 * InverseBindingListener copies a toggled state into the matching presenter setter. Clicks on the
 * two date rows come back through onItemClick to open the fragment's start or end date picker. The
 * nested FragmentCheckListener forwards switch changes to the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.SecurityState;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragment;

/**
 * Implements ItemClickHandler so that the two ItemClickListener instances built in the constructor
 * can call back into onItemClick, each passing its own source id.
 */
public class EventsFilterBindingImpl extends EventsFilterBinding implements ItemClickListener.ItemClickHandler {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra view ids, and only the
     * 37 bound views end up in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    /**
     * Each checkbox is paired with one presenter boolean. executeBindings pushes the getter value
     * into the box, and the matching checkListener writes user changes back through the setter.
     */
    private final CheckBox checkBoxD;
    private final CheckBox checkBoxE;
    private final CheckBox checkBoxF;
    private final CheckBox checkBoxG;
    private final CheckBox checkBoxH;
    private final CheckBox checkBoxI;
    private final CheckBox checkBoxJ;
    private final CheckBox checkBoxK;
    private final CheckBox checkBoxL;
    private final CheckBox checkBoxM;
    private final CheckBox checkBoxN;
    private final CheckBox checkBoxO;
    private final CheckBox checkBoxP;
    private final CheckBox checkBoxQ;
    private final CheckBox checkBoxR;
    private final CheckBox checkBoxS;
    private final CheckBox checkBoxT;
    private final CheckBox checkBoxU;
    private final CheckBox checkBoxV;
    private final CheckBox checkBoxW;
    private final CheckBox checkBoxX;
    private final CheckBox checkBoxY;
    private final CheckBox checkBoxZ;
    /**
     * The only SwitchCompat. It mirrors presenter.remoteControl, and that same value also enables
     * or disables both date rows and their labels.
     */
    private final SwitchCompat filterSwitch;
    /**
     * Row that opens the start date picker through firstClickListener. It responds to clicks only
     * while remoteControl is true.
     */
    private final android.widget.FrameLayout switchContainer;
    /**
     * firstLabel and secondLabel sit in the start-date row. secondLabel shows
     * presenter.startDateText, and both take their enabled state from remoteControl.
     */
    private final TextView firstLabel;
    private final TextView secondLabel;
    /**
     * Row that opens the end date picker through secondClickListener. Like switchContainer, it is
     * gated by remoteControl.
     */
    private final FrameLayout detailsContainer;
    /**
     * thirdLabel and fourthLabel sit in the end-date row. fourthLabel shows presenter.endDateText.
     */
    private final TextView thirdLabel;
    private final TextView fourthLabel;
    private final CheckBox checkBoxH0;
    private final CheckBox checkBoxI0;
    private final CheckBox checkBoxJ0;
    private final CheckBox checkBoxK0;
    private final CheckBox checkBoxL0;
    private final CheckBox checkBoxM0;
    /**
     * Both are built once in the constructor, with source ids 1 and 2. onItemClick uses that id to
     * tell the start row from the end row.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * executeBindings creates this the first time a non-null fragment is bound, then reuses it
     * with a new target on later fragment changes.
     */
    private FragmentCheckListener fragmentCheckListener;
    /**
     * Every checkListener uses this pattern: read the widget's current checked state and push it
     * into the presenter. When no presenter is set, the change is dropped, so the checkbox keeps
     * its new look without the value being stored anywhere.
     */
    private InverseBindingListener checkListenerD = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxD.isChecked();
            // The field is copied to a local, so a presenter swapped by another thread between the
            // null check and the call cannot turn into a null dereference.
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                // If the presenter's setter notifies this property, the change returns through
                // onFieldChange and a rebind. There setChecked finds the box already in that state
                // and leaves it alone, so the round trip ends.
                presenter.setAllGuards(checked);
            }
        }
    };
    private InverseBindingListener checkListenerE = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxE.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setRegularProtection(checked);
            }
        }
    };
    private InverseBindingListener checkListenerF = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxF.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setAccessPukCode(checked);
            }
        }
    };
    private InverseBindingListener checkListenerG = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxG.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setValetChange(checked);
            }
        }
    };
    private InverseBindingListener checkListenerH = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxH.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setClimateGroup(checked);
            }
        }
    };
    private InverseBindingListener checkListenerI = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxI.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setAutolaunch(checked);
            }
        }
    };
    private InverseBindingListener checkListenerJ = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxJ.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setHeater(checked);
            }
        }
    };
    private InverseBindingListener checkListenerK = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxK.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setSeat(checked);
            }
        }
    };
    private InverseBindingListener checkListenerL = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxL.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setFan(checked);
            }
        }
    };
    private InverseBindingListener checkListenerM = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxM.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setFaultCodeGroup(checked);
            }
        }
    };
    private InverseBindingListener checkListenerN = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxN.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setNewFaultCode(checked);
            }
        }
    };
    private InverseBindingListener checkListenerO = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxO.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setGuardOn(checked);
            }
        }
    };
    private InverseBindingListener checkListenerP = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxP.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setClearFaultCode(checked);
            }
        }
    };
    private InverseBindingListener checkListenerQ = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxQ.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setDiagExec(checked);
            }
        }
    };
    private InverseBindingListener checkListenerR = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxR.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setVehicleGroup(checked);
            }
        }
    };
    private InverseBindingListener checkListenerS = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxS.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setFuel(checked);
            }
        }
    };
    private InverseBindingListener checkListenerT = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxT.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setSpeed(checked);
            }
        }
    };
    private InverseBindingListener checkListenerU = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxU.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setVideoRecorder(checked);
            }
        }
    };
    private InverseBindingListener checkListenerV = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxV.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setSettingsGroup(checked);
            }
        }
    };
    private InverseBindingListener checkListenerW = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxW.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setSettings(checked);
            }
        }
    };
    private InverseBindingListener checkListenerX = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxX.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setGsmRecover(checked);
            }
        }
    };
    private InverseBindingListener checkListenerY = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxY.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setDiagnostic(checked);
            }
        }
    };
    private InverseBindingListener checkListenerZ = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxZ.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setGuardOff(checked);
            }
        }
    };
    /**
     * The same pattern for the switch, writing remoteControl. executeBindings attaches it with
     * setListeners only during a full rebind, when bit 34 is set.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = filterSwitch.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setRemoteControl(checked);
            }
        }
    };
    /**
     * The six listeners H0 through M0 follow the same pattern for the checkboxes taken from
     * binding indices 4 through 9.
     */
    private InverseBindingListener checkListenerH0 = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxH0.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setAlarm(checked);
            }
        }
    };
    private InverseBindingListener checkListenerI0 = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxI0.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setAlarmButton(checked);
            }
        }
    };
    private InverseBindingListener checkListenerJ0 = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxJ0.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setImmobilizer(checked);
            }
        }
    };
    private InverseBindingListener checkListenerK0 = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxK0.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setAntiHijack(checked);
            }
        }
    };
    private InverseBindingListener checkListenerL0 = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxL0.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setTrigSensor(checked);
            }
        }
    };
    private InverseBindingListener checkListenerM0 = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxM0.isChecked();
            SecurityState presenter = EventsFilterBindingImpl.this.presenter;
            if (presenter != null) {
                presenter.setWarnSensor(checked);
            }
        }
    };
    /**
     * Dirty bit layout: bit 0 (0x1) means the presenter object itself changed, bit 1 (0x2) the
     * fragment, bits 2 through 33 one presenter property each, and bit 34 a full rebind. The field
     * starts as all ones, but the constructor's invalidateAll overwrites it with bit 34 alone.
     * Every read and write of it happens inside synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * Public entry point. mapBindings walks the root view and collects the 37 bound views into an
     * array indexed by binding number, which the private constructor then unpacks into typed
     * fields.
     */
    public EventsFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includes, viewIds));
    }

    private EventsFilterBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 1 reserves one observable slot in the base class, used for the presenter as local
        // field id 0. bindings[0] is the root ScrollView, which the base class keeps and which is
        // later reached as scrollView.
        super(bindingComponent, root, 1
                , (ScrollView) bindings[0]
        );
        this.checkBoxD = (CheckBox) bindings[1];
        // Clears the tag that mapBindings used to find this view. Each bound view below, including
        // the root ScrollView, gets the same call.
        this.checkBoxD.setTag(null);
        this.checkBoxE = (CheckBox) bindings[10];
        this.checkBoxE.setTag(null);
        this.checkBoxF = (CheckBox) bindings[11];
        this.checkBoxF.setTag(null);
        this.checkBoxG = (CheckBox) bindings[12];
        this.checkBoxG.setTag(null);
        this.checkBoxH = (CheckBox) bindings[13];
        this.checkBoxH.setTag(null);
        this.checkBoxI = (CheckBox) bindings[14];
        this.checkBoxI.setTag(null);
        this.checkBoxJ = (CheckBox) bindings[15];
        this.checkBoxJ.setTag(null);
        this.checkBoxK = (CheckBox) bindings[16];
        this.checkBoxK.setTag(null);
        this.checkBoxL = (CheckBox) bindings[17];
        this.checkBoxL.setTag(null);
        this.checkBoxM = (CheckBox) bindings[18];
        this.checkBoxM.setTag(null);
        this.checkBoxN = (CheckBox) bindings[19];
        this.checkBoxN.setTag(null);
        this.checkBoxO = (CheckBox) bindings[2];
        this.checkBoxO.setTag(null);
        this.checkBoxP = (CheckBox) bindings[20];
        this.checkBoxP.setTag(null);
        this.checkBoxQ = (CheckBox) bindings[21];
        this.checkBoxQ.setTag(null);
        this.checkBoxR = (CheckBox) bindings[22];
        this.checkBoxR.setTag(null);
        this.checkBoxS = (CheckBox) bindings[23];
        this.checkBoxS.setTag(null);
        this.checkBoxT = (CheckBox) bindings[24];
        this.checkBoxT.setTag(null);
        this.checkBoxU = (CheckBox) bindings[25];
        this.checkBoxU.setTag(null);
        this.checkBoxV = (CheckBox) bindings[26];
        this.checkBoxV.setTag(null);
        this.checkBoxW = (CheckBox) bindings[27];
        this.checkBoxW.setTag(null);
        this.checkBoxX = (CheckBox) bindings[28];
        this.checkBoxX.setTag(null);
        this.checkBoxY = (CheckBox) bindings[29];
        this.checkBoxY.setTag(null);
        this.checkBoxZ = (CheckBox) bindings[3];
        this.checkBoxZ.setTag(null);
        this.filterSwitch = (SwitchCompat) bindings[30];
        this.filterSwitch.setTag(null);
        this.switchContainer = (android.widget.FrameLayout) bindings[31];
        this.switchContainer.setTag(null);
        this.firstLabel = (TextView) bindings[32];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[33];
        this.secondLabel.setTag(null);
        this.detailsContainer = (FrameLayout) bindings[34];
        this.detailsContainer.setTag(null);
        this.thirdLabel = (TextView) bindings[35];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (TextView) bindings[36];
        this.fourthLabel.setTag(null);
        this.checkBoxH0 = (CheckBox) bindings[4];
        this.checkBoxH0.setTag(null);
        this.checkBoxI0 = (CheckBox) bindings[5];
        this.checkBoxI0.setTag(null);
        this.checkBoxJ0 = (CheckBox) bindings[6];
        this.checkBoxJ0.setTag(null);
        this.checkBoxK0 = (CheckBox) bindings[7];
        this.checkBoxK0.setTag(null);
        this.checkBoxL0 = (CheckBox) bindings[8];
        this.checkBoxL0.setTag(null);
        this.checkBoxM0 = (CheckBox) bindings[9];
        this.checkBoxM0.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.firstClickListener = new ItemClickListener(this, 1);
        this.secondClickListener = new ItemClickListener(this, 2);
        // This must come last. It sets the full-rebind bit and schedules the first
        // executeBindings, which relies on every widget field above already being assigned.
        invalidateAll();
    }

    /**
     * Lets the base class skip a rebind when nothing has changed since the last executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, even the fragment bit alone.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests a refresh of every widget value and every listener on the next binding pass.
     */
    @Override
    public void invalidateAll() {
        // bit 34 forces a full rebind including the listener setup
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped. That loses nothing:
            // bit 34 is part of every mask in executeBindings, so every getter and widget is
            // refreshed anyway.
            dirtyFlags = 0x1L << 34;
        }
        // Schedules executeBindings through the base class instead of running it here.
        requestRebind();
    }

    /**
     * The base class calls this when an observable registered with updateRegistration reports a
     * change. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use, holding the presenter registered in setPresenter. Any other slot
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the object registered by setPresenter, which is a
                // SecurityState.
                return onFilterStateChanged((SecurityState) object, fieldId);
        }
        return false;
    }

    // Each observed property id marks its own dirty bit.
    private boolean onFilterStateChanged(SecurityState filterState, int fieldId) {
        // Field id 0 is the data binding catch-all for a whole-object change. It sets bit 0, the
        // same bit setPresenter uses, and every presenter read mask includes that bit, so all
        // values are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 300) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 232) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 287) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 245) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 262) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched and return false, so no rebind is
        // scheduled for them.
        return false;
    }

    /**
     * Generic setter used when a variable is passed by id: 174 goes to setFragment and 293 to
     * setPresenter. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 174:
                setFragment((EventsFilterFragment) variable);
                return true;
            case 293:
                setPresenter((SecurityState) variable);
                return true;
        }
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    /**
     * Sets the fragment that receives date-row clicks and switch changes.
     */
    @Override
    public void setFragment(EventsFilterFragment Fragment) {
        // Assigned before the dirty bit is set, so the rebind requested below sees the new
        // fragment.
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 1 appears only in switchListenerFlags. A fragment change alone therefore
            // rebuilds the switch's change listener without calling any presenter getter or
            // touching any checkbox.
            dirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that variable 174 changed.
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    /**
     * Binds the presenter that supplies every checkbox value, the switch state and both date
     * texts, and that receives user edits back from the inverse listeners.
     */
    @Override
    public void setPresenter(SecurityState filterState) {
        // Moves observable slot 0 to the new presenter, so its property notifications now arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, filterState);
        this.presenter = filterState;
        synchronized (this) {
            // Bit 0 is in every presenter read mask, so a new presenter refreshes all widgets and
            // both texts. With a null presenter, the defaults false and null are pushed instead.
            dirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that variable 293 changed.
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    /**
     * Dispatches clicks from the two ItemClickListener instances by the source id they were built
     * with. While no fragment is set, clicks do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids other than 1 and 2 match no case and do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                EventsFilterFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Id 1 comes from switchContainer, the start-date row.
                    fragment.showStartDatePicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                EventsFilterFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Id 2 comes from detailsContainer, the end-date row.
                    fragment.showEndDatePicker();
                }
                break;
            }
        }
    }

    /**
     * Runs when the base class performs a scheduled rebind and applies only what the dirty bits
     * ask for. Trace for setFragment alone: dirtyFlags 0x2 fails the 0x7fffffffd gate, so no
     * getter runs; it also fails every widget mask. It passes only switchListenerFlags, so just
     * the switch's change listener is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A property change that arrives while
        // the widgets are being updated therefore sets fresh bits for the next pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        EventsFilterFragment fragment = this.fragment;
        // presenter
        SecurityState presenter = this.presenter;
        // fragment changed or full rebind
        long switchListenerFlags = 0x400000002L & dirtyFlags;
        // fragment != null ? fragmentCheckListener.setValue(fragment) : null
        FragmentCheckListener switchCheckListener = null;
        // When the fragment is null, switchCheckListener stays null, and the later
        // setOnCheckedChangeListener call clears the switch's change listener.
        if (switchListenerFlags != 0 && fragment != null) {
            FragmentCheckListener fragmentCheckListener = this.fragmentCheckListener;
            // One FragmentCheckListener is kept for the life of the binding; only its target
            // fragment changes.
            if (fragmentCheckListener == null) {
                fragmentCheckListener = new FragmentCheckListener();
                this.fragmentCheckListener = fragmentCheckListener;
            }
            // For a non-null fragment, setValue returns the listener itself.
            switchCheckListener = fragmentCheckListener.setValue(fragment);
        }
        // These defaults are used whenever a value is not read. false unchecks a box and null
        // empties a label, which is what a null presenter produces for every widget whose bit is
        // set.
        boolean allGuards = false;
        boolean regularProtection = false;
        boolean accessPukCode = false;
        boolean valetChange = false;
        boolean climateGroup = false;
        boolean autolaunch = false;
        boolean heater = false;
        boolean seat = false;
        boolean fan = false;
        boolean faultCodeGroup = false;
        boolean newFaultCode = false;
        boolean guardOn = false;
        boolean clearFaultCode = false;
        boolean diagExec = false;
        boolean vehicleGroup = false;
        boolean fuel = false;
        boolean speed = false;
        boolean videoRecorder = false;
        boolean settingsGroup = false;
        boolean settings = false;
        boolean gsmRecover = false;
        boolean diagnostic = false;
        boolean guardOff = false;
        boolean remoteControl = false;
        boolean alarm = false;
        boolean alarmButton = false;
        boolean immobilizer = false;
        boolean antiHijack = false;
        boolean trigSensor = false;
        boolean warnSensor = false;
        String startDateText = null;
        String endDateText = null;


        // 0x7fffffffd is every bit from 0 to 34 except the fragment bit 1, so the getters are
        // skipped only when the fragment alone changed.
        if ((dirtyFlags & 0x7fffffffdL) != 0) {
            // Each read mask is bit 34 (full rebind) plus bit 0 (new presenter) plus that
            // property's own bit, here 0x800. The matching push below uses the identical mask, so
            // a widget is updated exactly when its value was read, or when the presenter is null.
            if ((dirtyFlags & 0x400000801L) != 0 && presenter != null) {
                // read presenter.regularProtection
                regularProtection = presenter.getRegularProtection();
            }
            if ((dirtyFlags & 0x400000009L) != 0 && presenter != null) {
                // read presenter.guardOn
                guardOn = presenter.getGuardOn();
            }
            if ((dirtyFlags & 0x400000041L) != 0 && presenter != null) {
                // read presenter.alarmButton
                alarmButton = presenter.getAlarmButton();
            }
            if ((dirtyFlags & 0x402000001L) != 0 && presenter != null) {
                // read presenter.speed
                speed = presenter.getSpeed();
            }
            if ((dirtyFlags & 0x400000011L) != 0 && presenter != null) {
                // read presenter.guardOff
                guardOff = presenter.getGuardOff();
            }
            if ((dirtyFlags & 0x400000401L) != 0 && presenter != null) {
                // read presenter.warnSensor
                warnSensor = presenter.getWarnSensor();
            }
            if ((dirtyFlags & 0x400000005L) != 0 && presenter != null) {
                // read presenter.allGuards
                allGuards = presenter.getAllGuards();
            }
            if ((dirtyFlags & 0x400400001L) != 0 && presenter != null) {
                // read presenter.diagExec
                diagExec = presenter.getDiagExec();
            }
            if ((dirtyFlags & 0x400080001L) != 0 && presenter != null) {
                // read presenter.faultCodeGroup
                faultCodeGroup = presenter.getFaultCodeGroup();
            }
            if ((dirtyFlags & 0x480000001L) != 0 && presenter != null) {
                // read presenter.remoteControl
                remoteControl = presenter.getRemoteControl();
            }
            if ((dirtyFlags & 0x420000001L) != 0 && presenter != null) {
                // read presenter.gsmRecover
                gsmRecover = presenter.getGsmRecover();
            }
            if ((dirtyFlags & 0x400000101L) != 0 && presenter != null) {
                // read presenter.antiHijack
                antiHijack = presenter.getAntiHijack();
            }
            if ((dirtyFlags & 0x401000001L) != 0 && presenter != null) {
                // read presenter.fuel
                fuel = presenter.getFuel();
            }
            if ((dirtyFlags & 0x400800001L) != 0 && presenter != null) {
                // read presenter.vehicleGroup
                vehicleGroup = presenter.getVehicleGroup();
            }
            // The two texts follow the same scheme with bits 32 and 33. A null result leaves the
            // label empty.
            if ((dirtyFlags & 0x500000001L) != 0 && presenter != null) {
                // read presenter.startDateText
                startDateText = presenter.getStartDateText();
            }
            if ((dirtyFlags & 0x410000001L) != 0 && presenter != null) {
                // read presenter.settings
                settings = presenter.getSettings();
            }
            if ((dirtyFlags & 0x600000001L) != 0 && presenter != null) {
                // read presenter.endDateText
                endDateText = presenter.getEndDateText();
            }
            if ((dirtyFlags & 0x400008001L) != 0 && presenter != null) {
                // read presenter.autolaunch
                autolaunch = presenter.getAutolaunch();
            }
            if ((dirtyFlags & 0x400000201L) != 0 && presenter != null) {
                // read presenter.trigSensor
                trigSensor = presenter.getTrigSensor();
            }
            if ((dirtyFlags & 0x400000021L) != 0 && presenter != null) {
                // read presenter.alarm
                alarm = presenter.getAlarm();
            }
            if ((dirtyFlags & 0x400040001L) != 0 && presenter != null) {
                // read presenter.fan
                fan = presenter.getFan();
            }
            if ((dirtyFlags & 0x400200001L) != 0 && presenter != null) {
                // read presenter.clearFaultCode
                clearFaultCode = presenter.getClearFaultCode();
            }
            if ((dirtyFlags & 0x400004001L) != 0 && presenter != null) {
                // read presenter.climateGroup
                climateGroup = presenter.getClimateGroup();
            }
            if ((dirtyFlags & 0x400001001L) != 0 && presenter != null) {
                // read presenter.accessPukCode
                accessPukCode = presenter.getAccessPukCode();
            }
            if ((dirtyFlags & 0x404000001L) != 0 && presenter != null) {
                // read presenter.videoRecorder
                videoRecorder = presenter.getVideoRecorder();
            }
            if ((dirtyFlags & 0x400000081L) != 0 && presenter != null) {
                // read presenter.immobilizer
                immobilizer = presenter.getImmobilizer();
            }
            if ((dirtyFlags & 0x440000001L) != 0 && presenter != null) {
                // read presenter.diagnostic
                diagnostic = presenter.getDiagnostic();
            }
            if ((dirtyFlags & 0x408000001L) != 0 && presenter != null) {
                // read presenter.settingsGroup
                settingsGroup = presenter.getSettingsGroup();
            }
            if ((dirtyFlags & 0x400002001L) != 0 && presenter != null) {
                // read presenter.valetChange
                valetChange = presenter.getValetChange();
            }
            if ((dirtyFlags & 0x400020001L) != 0 && presenter != null) {
                // read presenter.seat
                seat = presenter.getSeat();
            }
            if ((dirtyFlags & 0x400100001L) != 0 && presenter != null) {
                // read presenter.newFaultCode
                newFaultCode = presenter.getNewFaultCode();
            }
            if ((dirtyFlags & 0x400010001L) != 0 && presenter != null) {
                // read presenter.heater
                heater = presenter.getHeater();
            }
        }
        // Pushes happen only after all reads are done. CompoundButtonBindingAdapter.setChecked
        // leaves a box alone when it already has that state, so an unchanged value does not fire
        // its checkListener back into the presenter.
        if ((dirtyFlags & 0x400000005L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxD, allGuards);
        }
        // Only a full rebind attaches the inverse listeners; they are held in fields and stay
        // attached across later passes. The null first argument means no other
        // OnCheckedChangeListener is chained in front of the inverse one.
        if ((dirtyFlags & 0x400000000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBoxD, null, checkListenerD);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxE, null, checkListenerE);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxF, null, checkListenerF);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxG, null, checkListenerG);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxH, null, checkListenerH);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxI, null, checkListenerI);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxJ, null, checkListenerJ);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxK, null, checkListenerK);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxL, null, checkListenerL);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxM, null, checkListenerM);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxN, null, checkListenerN);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxO, null, checkListenerO);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxP, null, checkListenerP);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxQ, null, checkListenerQ);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxR, null, checkListenerR);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxS, null, checkListenerS);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxT, null, checkListenerT);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxU, null, checkListenerU);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxV, null, checkListenerV);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxW, null, checkListenerW);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxX, null, checkListenerX);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxY, null, checkListenerY);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxZ, null, checkListenerZ);
            CompoundButtonBindingAdapter.setListeners(this.filterSwitch, null, switchListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxH0, null, checkListenerH0);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxI0, null, checkListenerI0);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxJ0, null, checkListenerJ0);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxK0, null, checkListenerK0);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxL0, null, checkListenerL0);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxM0, null, checkListenerM0);
        }
        if ((dirtyFlags & 0x400000801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxE, regularProtection);
        }
        if ((dirtyFlags & 0x400001001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxF, accessPukCode);
        }
        if ((dirtyFlags & 0x400002001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxG, valetChange);
        }
        if ((dirtyFlags & 0x400004001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxH, climateGroup);
        }
        if ((dirtyFlags & 0x400008001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxI, autolaunch);
        }
        if ((dirtyFlags & 0x400010001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxJ, heater);
        }
        if ((dirtyFlags & 0x400020001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxK, seat);
        }
        if ((dirtyFlags & 0x400040001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxL, fan);
        }
        if ((dirtyFlags & 0x400080001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxM, faultCodeGroup);
        }
        if ((dirtyFlags & 0x400100001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxN, newFaultCode);
        }
        if ((dirtyFlags & 0x400000009L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxO, guardOn);
        }
        if ((dirtyFlags & 0x400200001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxP, clearFaultCode);
        }
        if ((dirtyFlags & 0x400400001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxQ, diagExec);
        }
        if ((dirtyFlags & 0x400800001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxR, vehicleGroup);
        }
        if ((dirtyFlags & 0x401000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxS, fuel);
        }
        if ((dirtyFlags & 0x402000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxT, speed);
        }
        if ((dirtyFlags & 0x404000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxU, videoRecorder);
        }
        if ((dirtyFlags & 0x408000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxV, settingsGroup);
        }
        if ((dirtyFlags & 0x410000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxW, settings);
        }
        if ((dirtyFlags & 0x420000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxX, gsmRecover);
        }
        if ((dirtyFlags & 0x440000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxY, diagnostic);
        }
        if ((dirtyFlags & 0x400000011L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxZ, guardOff);
        }
        // One property drives the whole remote-control section: the switch state, whether the two
        // date rows react to clicks, and whether all four labels are enabled.
        if ((dirtyFlags & 0x480000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterSwitch, remoteControl);
            // The third argument sets the row's clickable flag. With remoteControl false, the
            // listener is still assigned but the row does not respond to taps.
            ViewBindingAdapter.setOnClick(this.switchContainer, firstClickListener, remoteControl);
            // The labels are disabled, not hidden, so both dates stay visible while remote control
            // is off.
            this.firstLabel.setEnabled(remoteControl);
            this.secondLabel.setEnabled(remoteControl);
            ViewBindingAdapter.setOnClick(this.detailsContainer, secondClickListener, remoteControl);
            this.thirdLabel.setEnabled(remoteControl);
            this.fourthLabel.setEnabled(remoteControl);
        }
        if (switchListenerFlags != 0) {
            // Runs after the remoteControl block. With a null switchCheckListener, this removes
            // the switch's change listener.
            this.filterSwitch.setOnCheckedChangeListener(switchCheckListener);
        }
        if ((dirtyFlags & 0x500000001L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, startDateText);
        }
        if ((dirtyFlags & 0x600000001L) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, endDateText);
        }
        // The six boxes H0 through M0 follow the same read-then-push scheme, using bits 5 through
        // 10 for their own properties.
        if ((dirtyFlags & 0x400000021L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxH0, alarm);
        }
        if ((dirtyFlags & 0x400000041L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxI0, alarmButton);
        }
        if ((dirtyFlags & 0x400000081L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxJ0, immobilizer);
        }
        if ((dirtyFlags & 0x400000101L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxK0, antiHijack);
        }
        if ((dirtyFlags & 0x400000201L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxL0, trigSensor);
        }
        if ((dirtyFlags & 0x400000401L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxM0, warnSensor);
        }
    }
    // Listener Stub Implementations

    public static class FragmentCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        /**
         * Fragment that receives switch changes. executeBindings sets it before installing this
         * listener.
         */
        private EventsFilterFragment value;

        /**
         * Stores the fragment and returns this listener, or null for a null fragment, so the
         * caller can hand the result straight to setOnCheckedChangeListener.
         */
        public FragmentCheckListener setValue(EventsFilterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // Forwards the toggle to the fragment stored by the last setValue. executeBindings
            // installs this listener on the switch only after setValue has stored a non-null
            // fragment.
            this.value.onSwitchChanged(buttonView, isChecked);
        }
    }
}
