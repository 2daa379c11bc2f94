/*
 * Binds a notification settings screen's views to a NotificationSettingsViewModel held in
 * presenter, using the Android data binding runtime. Observable fields report changes through
 * onFieldChange, which sets bits in mDirtyFlags. requestRebind then leads to executeBindings,
 * which snapshots and clears those bits and refreshes only the views whose bits are set. Two-way
 * binding runs the other way: the InverseBindingListener fields copy a switch's or radio button's
 * checked state back into the matching ObservableBoolean. The save button's click goes through
 * ItemClickListener to onItemClick, which calls submitAlert on the fragment if one is set; without
 * a presenter, every flag binds as false and the title as null.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.IndividualNotificationSettingsFragment;
import ru.dranovik.prizrak.screens.notifications.NotificationSettingsViewModel;

/**
 * binding for {@link IndividualNotificationSettingsFragment IndividualNotificationSettingsFragment}
 */
public class IndividualNotificationSettingsBinding extends IndividualNotificationBinding implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get the fixed slots 9 to 12 in the array
        // built by mapBindings; slots 0 to 8 hold the views cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.view, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final SwitchCompat firstSwitch;
    @NonNull
    private final SwitchCompat secondSwitch;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Attached to enableRadio in executeBindings, this writes the radio's new checked state into
     * presenter.sequential. That write fires onFieldChange with local id 2, which marks 0x204, so
     * the radio is re-bound and hasChanges is evaluated again. Nothing is written if presenter or
     * the field is null.
     */
    @NonNull
    private InverseBindingListener checkedChangeListener1 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.enableFlag
            boolean newValue = enableRadio.isChecked();
            NotificationSettingsViewModel presenter = IndividualNotificationSettingsBinding.this.presenter;
            if (presenter != null) {
                ObservableBoolean presenterEnableFlag = presenter.sequential;
                if (presenterEnableFlag != null) {
                    presenterEnableFlag.set(newValue);
                }
            }
        }
    };
    /**
     * Same pattern as above, copying disableRadio into presenter.extra (local id 7, bits 0x280).
     */
    @NonNull
    private InverseBindingListener checkedChangeListener2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.disableFlag
            boolean newValue = disableRadio.isChecked();
            NotificationSettingsViewModel presenter = IndividualNotificationSettingsBinding.this.presenter;
            if (presenter != null) {
                ObservableBoolean presenterDisableFlag = presenter.extra;
                if (presenterDisableFlag != null) {
                    presenterDisableFlag.set(newValue);
                }
            }
        }
    };
    /**
     * Same pattern, copying firstSwitch into presenter.secondaryEnabled (local id 5, bits 0x220).
     */
    @NonNull
    private InverseBindingListener checkedChangeListener3 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.firstFlag
            boolean newValue = firstSwitch.isChecked();
            NotificationSettingsViewModel presenter = IndividualNotificationSettingsBinding.this.presenter;
            if (presenter != null) {
                ObservableBoolean presenterFirstFlag = presenter.secondaryEnabled;
                if (presenterFirstFlag != null) {
                    presenterFirstFlag.set(newValue);
                }
            }
        }
    };
    /**
     * Same pattern, copying secondSwitch into presenter.tertiaryEnabled (local id 1, bits 0x202).
     */
    @NonNull
    private InverseBindingListener checkedChangeListener4 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.secondFlag
            boolean newValue = secondSwitch.isChecked();
            NotificationSettingsViewModel presenter = IndividualNotificationSettingsBinding.this.presenter;
            if (presenter != null) {
                ObservableBoolean presenterSecondFlag = presenter.tertiaryEnabled;
                if (presenterSecondFlag != null) {
                    presenterSecondFlag.set(newValue);
                }
            }
        }
    };
    /**
     * Same pattern, copying notificationSwitch into presenter.primaryEnabled (local id 0, bits
     * 0x201).
     */
    @NonNull
    private InverseBindingListener checkedChangeListener5 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.notificationEnabled
            boolean newValue = notificationSwitch.isChecked();
            NotificationSettingsViewModel presenter = IndividualNotificationSettingsBinding.this.presenter;
            if (presenter != null) {
                ObservableBoolean presenterNotificationEnabled = presenter.primaryEnabled;
                if (presenterNotificationEnabled != null) {
                    presenterNotificationEnabled.set(newValue);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 primaryEnabled, 0x2 tertiaryEnabled, 0x4 sequential, 0x8 loading, 0x10
     * title, 0x20 secondaryEnabled, 0x40 presenter, 0x80 extra, 0x100 fragment, 0x200 save button
     * state from hasChanges, and 0x400 full rebind. It starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array (indexes 0 to 12) with the layout's views,
     * using sViewsWithIds for slots 9 to 12.
     */
    public IndividualNotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private IndividualNotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 8 passed here is the number of observables this binding can register, matching local
        // ids 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (android.widget.Button) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (android.view.View) bindings[12]
        );
        // Clearing each tag drops the binding marker that mapBindings used to locate the view.
        saveButton.setTag(null);
        frameLayout.setTag(null);
        enableRadio.setTag(null);
        disableRadio.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        firstSwitch = (SwitchCompat) bindings[3];
        firstSwitch.setTag(null);
        secondSwitch = (SwitchCompat) bindings[4];
        secondSwitch.setTag(null);
        notificationSwitch.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // invalidateAll runs last, so the first executeBindings pass, flagged 0x400, attaches the
        // listeners built above and reads every model value.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings; the read happens
     * under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This replaces the flags rather than ORing into them. 0x400 alone is enough because every
     * mask tested in executeBindings includes it, so all views and listeners are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Sends a notification from the observable registered under localFieldId to its handler, and a
     * true result asks the runtime for a rebind. The cases follow the ids passed to
     * updateRegistration, not the handler names: id 0 is primaryEnabled and id 7 is extra. Unknown
     * ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSixthFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFifthFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeThirdFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeObservableText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModel((NotificationSettingsViewModel) object, fieldId);
            case 7:
                return onChangeFourthFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object notification from the observable. 0x201 marks this field's own
     * bit plus 0x200, so the notification switch is read again and the save button's hasChanges
     * check reruns.
     */
    private boolean onChangeSixthFlag(ObservableBoolean SixthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x201L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x202 re-binds secondSwitch and the save button state.
     */
    private boolean onChangeFifthFlag(ObservableBoolean FifthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x202L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x204 re-binds enableRadio and the save button state.
     */
    private boolean onChangeSecondFlag(ObservableBoolean SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x204L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only bit 0x8 is set, so a loading change re-binds frameLayout's visibility without touching
     * the save button.
     */
    private boolean onChangeThirdFlag(ObservableBoolean ThirdFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-binds only the title text.
     */
    private boolean onChangeObservableText(ObservableField<String> ObservableText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x220 re-binds firstSwitch and the save button state.
     */
    private boolean onChangeFirstFlag(ObservableBoolean FirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x220L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x280 re-binds disableRadio and the save button state.
     */
    private boolean onChangeFourthFlag(ObservableBoolean FourthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x280L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0x40, which every presenter-dependent mask tests, so all values and
     * registrations are refreshed. Bindable id 39 sets only 0x200, so just the save button's
     * enabled state is computed again.
     */
    private boolean onChangeViewModel(NotificationSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 174 selects the fragment and id 293 the presenter; any other id returns false so the
     * caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((IndividualNotificationSettingsFragment) variable);
        } else if (293 == variableId) {
            setPresenter((NotificationSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment for onItemClick. Bit 0x100 is outside every mask tested in
     * executeBindings, so this only schedules a pass; no view reads the fragment.
     */
    @Override
    public void setFragment(@Nullable IndividualNotificationSettingsFragment fragment) {

        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    /**
     * The new model is registered under local id 6 before it is stored, so its property changes
     * reach onChangeViewModel. Bit 0x40 then makes the next pass read and register every child
     * observable again.
     */
    @Override
    public void setPresenter(@Nullable NotificationSettingsViewModel model) {
        updateRegistration(6, model);

        this.presenter = model;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated therefore sets fresh bits and is handled by a later pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSettingsViewModel presenter = this.presenter;
        boolean secondFlag;
        boolean frameVisible;
        String presenterTitleGet;
        boolean firstFlag;
        boolean notificationEnabled;
        boolean disableFlag;
        boolean enableFlag;
        boolean saveEnabled;

        // 0x6ff covers every bit except 0x100 (fragment). If none of them is set, all values take
        // their defaults and each view update below is skipped by its own mask.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Each block re-reads one observable when the full rebind bit, the presenter bit or
            // that observable's own bit is set; 0x441 covers primaryEnabled. updateRegistration is
            // called even with null, so a replaced or missing observable is dropped and the new
            // one reports through onFieldChange.
            if ((dirtyFlags & 0x441L) != 0) {
                ObservableBoolean presenterNotificationEnabled = null;
                if (presenter != null) {
                    // read presenter.notificationEnabled
                    presenterNotificationEnabled = presenter.primaryEnabled;
                }
                updateRegistration(0, presenterNotificationEnabled);
                if (presenterNotificationEnabled != null) {
                    notificationEnabled = presenterNotificationEnabled.get();
                } else {
                    notificationEnabled = false;
                }
            } else {
                notificationEnabled = false;
            }
            if ((dirtyFlags & 0x442L) != 0) {
                ObservableBoolean presenterSecondFlag = null;
                if (presenter != null) {
                    // read presenter.secondFlag
                    presenterSecondFlag = presenter.tertiaryEnabled;
                }
                updateRegistration(1, presenterSecondFlag);
                if (presenterSecondFlag != null) {
                    secondFlag = presenterSecondFlag.get();
                } else {
                    secondFlag = false;
                }
            } else {
                secondFlag = false;
            }
            if ((dirtyFlags & 0x444L) != 0) {
                ObservableBoolean presenterEnableFlag = null;
                if (presenter != null) {
                    // read presenter.enableFlag
                    presenterEnableFlag = presenter.sequential;
                }
                updateRegistration(2, presenterEnableFlag);
                if (presenterEnableFlag != null) {
                    enableFlag = presenterEnableFlag.get();
                } else {
                    enableFlag = false;
                }
            } else {
                enableFlag = false;
            }
            if ((dirtyFlags & 0x448L) != 0) {
                ObservableBoolean presenterFrameVisible = null;
                if (presenter != null) {
                    // read presenter.frameVisible
                    presenterFrameVisible = presenter.loading;
                }
                updateRegistration(3, presenterFrameVisible);
                if (presenterFrameVisible != null) {
                    frameVisible = presenterFrameVisible.get();
                } else {
                    frameVisible = false;
                }
            } else {
                frameVisible = false;
            }
            if ((dirtyFlags & 0x450L) != 0) {
                ObservableField<String> presenterTitle = null;
                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.title;
                }
                updateRegistration(4, presenterTitle);
                if (presenterTitle != null) {
                    presenterTitleGet = presenterTitle.get();
                } else {
                    presenterTitleGet = null;
                }
            } else {
                presenterTitleGet = null;
            }
            if ((dirtyFlags & 0x460L) != 0) {
                ObservableBoolean presenterFirstFlag = null;
                if (presenter != null) {
                    // read presenter.firstFlag
                    presenterFirstFlag = presenter.secondaryEnabled;
                }
                updateRegistration(5, presenterFirstFlag);
                if (presenterFirstFlag != null) {
                    firstFlag = presenterFirstFlag.get();
                } else {
                    firstFlag = false;
                }
            } else {
                firstFlag = false;
            }
            // hasChanges is asked again when a flag it depends on may have moved (0x200), when the
            // presenter changed or when everything is invalidated. With no presenter the save
            // button is disabled.
            if ((dirtyFlags & 0x640L) != 0 && presenter != null) {
                saveEnabled = presenter.hasChanges();
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                ObservableBoolean presenterDisableFlag = null;
                if (presenter != null) {
                    // read presenter.disableFlag
                    presenterDisableFlag = presenter.extra;
                }
                updateRegistration(7, presenterDisableFlag);
                if (presenterDisableFlag != null) {
                    disableFlag = presenterDisableFlag.get();
                } else {
                    disableFlag = false;
                }
            } else {
                disableFlag = false;
            }
        } else {
            presenterTitleGet = null;
            enableFlag = false;
            disableFlag = false;
            secondFlag = false;
            notificationEnabled = false;
            firstFlag = false;
            saveEnabled = false;
            frameVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x640L) != 0) {
            // Example: primaryEnabled flips, so onChangeSixthFlag adds 0x201. In this pass only
            // the 0x441 and 0x640 blocks match, updating the notification switch and this button
            // while the other views are left alone.
            this.saveButton.setEnabled(saveEnabled);
        }
        // Listeners are attached only on a full rebind. Passing null as the first argument means
        // the inverse listener alone receives each checked change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.saveButton.setOnClickListener(clickListener);
            CompoundButtonBindingAdapter.setListeners(this.enableRadio, null, checkedChangeListener1);
            CompoundButtonBindingAdapter.setListeners(this.disableRadio, null, checkedChangeListener2);
            CompoundButtonBindingAdapter.setListeners(firstSwitch, null, checkedChangeListener3);
            CompoundButtonBindingAdapter.setListeners(secondSwitch, null, checkedChangeListener4);
            CompoundButtonBindingAdapter.setListeners(this.notificationSwitch, null, checkedChangeListener5);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            // frameLayout's visibility follows presenter.loading through BindingBase.visibilityOf.
            this.frameLayout.setVisibility(BindingBase.visibilityOf(frameVisible));
        }
        if ((dirtyFlags & 0x444L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableRadio, enableFlag);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.disableRadio, disableFlag);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, presenterTitleGet);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstFlag);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondFlag);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, notificationEnabled);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {

        // The fragment is read at click time, and with none set the click does nothing. sourceId
        // is not checked because the save button is the only view given clickListener.
        IndividualNotificationSettingsFragment fragment = this.fragment;

        if (fragment != null) {
            fragment.submitAlert();
        }
    }

}
