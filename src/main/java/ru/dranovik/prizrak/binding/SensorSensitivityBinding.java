/*
 * Binds a sensor-sensitivity settings screen to a TimerOptions view model in both directions.
 * Setters and observed fields OR bits into dirtyFlags. executeBindings takes and clears the flags
 * and re-reads only the getters whose bits are set. It then updates two switches, two
 * CustomSeekBar controls with their titles and separators, two rows, a divider, the content frame
 * and the save button. Seek bar and switch edits flow back through inverse listeners into the view
 * model, and a save-button click reaches onItemClick, which calls the fragment's saveSettings.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.timeroptions.TimerOptions;
import ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorSensitivitySettingsFragment;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;
import ru.dranovik.prizrak.views.seekbar.SeekBarListenerBinder;

public class SensorSensitivityBinding extends SensorSensitivitySettingsFragmentBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built with this binding as handler and id 1, and attached to saveButton only on a full bind.
     */
    private final View.OnClickListener clickCallback;
    private final ConstraintLayout rootLayout;
    private final TextView firstTitle;
    private final CustomSeekBar firstSeekBar;
    private final SwitchCompat firstSwitch;
    private final View firstSeparator;
    private final TextView secondTitle;
    private final CustomSeekBar secondSeekBar;
    private final SwitchCompat secondSwitch;
    private final View secondSeparator;

    /**
     * Fired through SeekBarListenerBinder when firstSeekBar changes. It copies the bar's current
     * string into setMinuteText, or drops it when there is no view model. The other three
     * listeners pair secondSeekBar with setHourText, and the two switches with setEnabled and
     * setRepeating.
     */
    private InverseBindingListener firstSensitivityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = SensorSensitivityBinding.this.firstSeekBar.getCurrentValue();
            TimerOptions thisVar = SensorSensitivityBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setMinuteText(temp);
            }
        }
    };
    private InverseBindingListener enabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = SensorSensitivityBinding.this.firstSwitch.isChecked();
            TimerOptions thisVar = SensorSensitivityBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setEnabled(temp);
            }
        }
    };
    private InverseBindingListener secondSensitivityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = SensorSensitivityBinding.this.secondSeekBar.getCurrentValue();
            TimerOptions thisVar = SensorSensitivityBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setHourText(temp);
            }
        }
    };
    private InverseBindingListener secondEnabledListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = SensorSensitivityBinding.this.secondSwitch.isChecked();
            TimerOptions thisVar = SensorSensitivityBinding.this.viewModel;
            if (thisVar != null) {
                thisVar.setRepeating(temp);
            }
        }
    };

    /**
     * Pending-work bits, guarded by synchronized (this). 0x1 means a new view model or all of its
     * fields changed, 0x2 the fragment, 0x4 to 0x80 single fields from markFieldDirty, and 0x100 a
     * full bind.
     */
    private long dirtyFlags;

    // Views with ids that are not bound, mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
    }

    public SensorSensitivityBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has 17 binding slots. Indexes 0 to 13 are cast in the private constructor,
        // and 14 to 16 are the guidelines from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SensorSensitivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the save button, content frame, three guidelines, two rows and the
        // divider view. localFieldCount 1 leaves one observable slot, for the view model.
        super(bindingComponent, root, 1, (Button) bindings[12], (FrameLayout) bindings[13], (Guideline) bindings[14],
                (Guideline) bindings[15], (Guideline) bindings[16], (LinearLayout) bindings[1],
                (LinearLayout) bindings[7], (View) bindings[6]);
        // Overwritten by invalidateAll at the end of the constructor, so the first pass sees
        // exactly 0x100.
        this.dirtyFlags = -1;
        this.saveButton.setTag(null);
        this.contentFrame.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTitle = (TextView) bindings[10];
        this.firstTitle.setTag(null);
        this.firstSeekBar = (CustomSeekBar) bindings[11];
        this.firstSeekBar.setTag(null);
        this.firstSwitch = (SwitchCompat) bindings[2];
        this.firstSwitch.setTag(null);
        this.firstSeparator = (View) bindings[3];
        this.firstSeparator.setTag(null);
        this.secondTitle = (TextView) bindings[4];
        this.secondTitle.setTag(null);
        this.secondSeekBar = (CustomSeekBar) bindings[5];
        this.secondSeekBar.setTag(null);
        this.secondSwitch = (SwitchCompat) bindings[8];
        this.secondSwitch.setTag(null);
        this.secondSeparator = (View) bindings[9];
        this.secondSeparator.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        this.clickCallback = new ItemClickListener((ItemClickListener.ItemClickHandler) this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is contained in every mask in executeBindings, so this single bit re-reads
            // every getter and reattaches every listener.
            this.dirtyFlags = 256;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.markFieldDirty((TimerOptions) object, fieldId);
        }
        return false;
    }

    /**
     * Turns an observed field id into one dirty bit. For example, field 283 sets 0x8, which
     * appears only in mask 0x109. So only getHourText is re-read and only the second sensitivity
     * views change. Unknown ids return false and schedule nothing.
     */
    private boolean markFieldDirty(TimerOptions viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            case 282:
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            case 283:
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            case 298:
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }
                return true;
            case 299:
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
            case 39:
                synchronized (this) {
                    this.dirtyFlags |= 0x40;
                }
                return true;
            case 235:
                synchronized (this) {
                    this.dirtyFlags |= 0x80;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 174 and 293 go to the fragment and view-model setters. Other ids return false, and a
        // mistyped value fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 174: {
                this.setFragment((SensorSensitivitySettingsFragment) variable);
                return variableSet;
            }
            case 293: {
                this.setViewModel((TimerOptions) variable);
                return variableSet;
            }
            default:
                return false;
        }
    }

    @Override
    public void setFragment(SensorSensitivitySettingsFragment fragment) {
        // Bit 0x2 lies outside 0x1fd and every other mask, so the fragment affects no view and is
        // only used on a save click.
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TimerOptions viewModel) {
        // Moves the observation in local slot 0 from the previous view model to this one.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every value mask, so a new view model refreshes all values but does
            // not reattach listeners.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read into a local before the null check. Without a fragment the click is ignored.
        SensorSensitivitySettingsFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.saveSettings();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock keeps bits that arrive during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimerOptions viewModel = this.viewModel;
        boolean saveEnabled = false;
        List<String> sensitivityValues;
        boolean secondSensorKnown;
        boolean firstSensorKnown;
        boolean secondSensitivityKnown;
        boolean contentFrameVisible;
        String firstSensitivity;
        boolean firstSensitivityKnown;
        boolean secondSensorEnabled;
        boolean firstSensorEnabled;
        String secondSensitivity;

        // 0x1fd is the union of the value masks. If none matches, all values keep their null or
        // false defaults and no view block runs.
        if ((dirtyFlags & 0x1fd) != 0) {
            if ((dirtyFlags & 0x101) != 0 && viewModel != null) {
                sensitivityValues = viewModel.getDayOptions();
            } else {
                sensitivityValues = null;
            }
            if ((dirtyFlags & 0x111) != 0) {
                // getRepeating returns a Boolean that may be null. Null hides secondRow and the
                // divider, and safeUnbox turns it into false, so secondSwitch is unchecked. For
                // example, TRUE gives known true and enabled true, so the row shows with the
                // switch on.
                Boolean secondSensorState;
                if (viewModel != null) {
                    secondSensorState = viewModel.getRepeating();
                } else {
                    secondSensorState = null;
                }
                secondSensorEnabled = ViewDataBinding.safeUnbox(secondSensorState);
                secondSensorKnown = secondSensorState != null;
            } else {
                secondSensorKnown = false;
                secondSensorEnabled = false;
            }
            if ((dirtyFlags & 0x105) != 0) {
                // getEnabled is handled the same way for firstRow and firstSwitch.
                Boolean firstSensorState;
                if (viewModel != null) {
                    firstSensorState = viewModel.getEnabled();
                } else {
                    firstSensorState = null;
                }
                firstSensorEnabled = ViewDataBinding.safeUnbox(firstSensorState);
                firstSensorKnown = firstSensorState != null;
            } else {
                firstSensorKnown = false;
                firstSensorEnabled = false;
            }
            if ((dirtyFlags & 0x109) != 0) {
                if (viewModel != null) {
                    secondSensitivity = viewModel.getHourText();
                } else {
                    secondSensitivity = null;
                }
                // A null hour text hides the views driven by secondSensitivityKnown and is still
                // passed to setCurrentValue.
                secondSensitivityKnown = secondSensitivity != null;
            } else {
                secondSensitivity = null;
                secondSensitivityKnown = false;
            }
            // The content frame follows isChanged on bit 0x80, while the save button below follows
            // hasChanges on bit 0x40.
            contentFrameVisible = (dirtyFlags & 0x181) != 0 && viewModel != null ? viewModel.isChanged() : false;
            if ((dirtyFlags & 0x141) != 0 && viewModel != null) {
                saveEnabled = viewModel.hasChanges();
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x121) != 0) {
                if (viewModel != null) {
                    firstSensitivity = viewModel.getMinuteText();
                } else {
                    firstSensitivity = null;
                }
                firstSensitivityKnown = firstSensitivity != null;
            } else {
                firstSensitivity = null;
                firstSensitivityKnown = false;
            }
        } else {
            firstSensitivity = null;
            sensitivityValues = null;
            secondSensitivity = null;
            firstSensorEnabled = false;
            secondSensorEnabled = false;
            firstSensitivityKnown = false;
            secondSensorKnown = false;
            firstSensorKnown = false;
            secondSensitivityKnown = false;
            contentFrameVisible = false;
        }
        if ((dirtyFlags & 0x141) != 0) {
            this.saveButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x100) != 0) {
            // Runs only on a full bind, so these listeners are attached once per invalidateAll.
            this.saveButton.setOnClickListener(this.clickCallback);
            SeekBarListenerBinder.bind(this.firstSeekBar, null, this.firstSensitivityListener);
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, this.enabledListener);
            SeekBarListenerBinder.bind(this.secondSeekBar, null, this.secondSensitivityListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.secondEnabledListener);
        }
        if ((dirtyFlags & 0x181) != 0) {
            this.contentFrame.setVisibility(BindingBase.visibilityOf(contentFrameVisible));
        }
        if ((dirtyFlags & 0x105) != 0) {
            this.firstRow.setVisibility(BindingBase.visibilityOf(firstSensorKnown));
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstSensorEnabled);
        }
        if ((dirtyFlags & 0x111) != 0) {
            this.secondRow.setVisibility(BindingBase.visibilityOf(secondSensorKnown));
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondSensorEnabled);
            this.divider.setVisibility(BindingBase.visibilityOf(secondSensorKnown));
        }
        if ((dirtyFlags & 0x121) != 0) {
            // firstSensitivityKnown shows or hides firstTitle, firstSeekBar and secondSeparator
            // together, before the minute text is passed to the bar.
            this.firstTitle.setVisibility(BindingBase.visibilityOf(firstSensitivityKnown));
            this.firstSeekBar.setVisibility(BindingBase.visibilityOf(firstSensitivityKnown));
            this.firstSeekBar.setCurrentValue(firstSensitivity);
            this.secondSeparator.setVisibility(BindingBase.visibilityOf(firstSensitivityKnown));
        }
        if ((dirtyFlags & 0x101) != 0) {
            // Both seek bars take the same getDayOptions list. No field id in markFieldDirty maps
            // to bit 0x101's own field, so only a new view model, field id 0 or a full bind
            // refreshes it.
            this.firstSeekBar.setValues(sensitivityValues);
            this.secondSeekBar.setValues(sensitivityValues);
        }
        // This is the last block, so returning when the hour-text bits are clear skips only the
        // second sensitivity views.
        if ((dirtyFlags & 0x109) == 0) {
            return;
        }
        this.firstSeparator.setVisibility(BindingBase.visibilityOf(secondSensitivityKnown));
        this.secondTitle.setVisibility(BindingBase.visibilityOf(secondSensitivityKnown));
        this.secondSeekBar.setVisibility(BindingBase.visibilityOf(secondSensitivityKnown));
        this.secondSeekBar.setCurrentValue(secondSensitivity);
    }
}
