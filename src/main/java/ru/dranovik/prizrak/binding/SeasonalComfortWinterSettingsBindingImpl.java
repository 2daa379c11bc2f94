/*
 * Keeps the views of the winter settings layout in step with an ExtendedStrengthScreen view model
 * and sends save clicks to the winter settings fragment. Every change source sets bits in one
 * dirtyFlags word under the binding's lock: onChangeViewModel sets one bit per observed property,
 * setViewModel sets 0x1, setFragment sets 0x2 and invalidateAll sets 0x10000. executeBindings
 * takes and clears those bits, rereads only the properties whose masks match and pushes the
 * results to switches, dividers, the seek bar, the two visibility regions and the button. The
 * first full pass attaches the listeners. After that, toggles and seek bar moves flow back through
 * the inverse listeners into the view model setters.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.climate.ExtendedStrengthScreen;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;
import ru.dranovik.prizrak.views.seekbar.SeekBarListenerBinder;

/**
 * Binds the winter seasonal comfort settings layout: nine option switches, a seek bar, content and
 * container visibility and a save button, all read from an ExtendedStrengthScreen view model. Each
 * switch and the seek bar also write back into the view model.
 */
public class SeasonalComfortWinterSettingsBindingImpl extends SeasonalComfortWinterSettingsBinding implements ItemClickListener.ItemClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with an id but no binding expression are placed in the fixed binding slots 22 to 26,
     * after the tagged views in slots 0 to 21.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.guideline, 22);
        viewIdMap.put(R.id.guideline2, 23);
        viewIdMap.put(R.id.guideline3, 24);
        viewIdMap.put(R.id.separator1, 25);
        // The scroll view and separator reach the superclass constructor from these slots. Nothing
        // in executeBindings touches them or the guidelines.
        viewIdMap.put(R.id.scroll_view, 26);
    }
    // two-way bindings: write the views' state back into the view model
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the switch already holds after the user's toggle and stores it as
            // setting5. executeBindings reads that same property back into this switch, so the two
            // form a round trip.
            boolean checked = firstSwitch.isChecked();
            // Copying the field into a local makes the null check and the setter call act on the
            // same object, even if setViewModel replaces the field in between.
            ExtendedStrengthScreen viewModelLocal = viewModel;
            // With no view model, the toggle lives only in the switch. The next setViewModel sets
            // bit 0x1, and the following pass overwrites the switch from getSetting5.
            if (viewModelLocal != null) {
                viewModelLocal.setSetting5(checked);
            }
        }
    };
    /**
     * Switches two to five follow the same pattern and write setting6 to setting9 in order.
     */
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondSwitch.isChecked();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setSetting6(checked);
            }
        }
    };
    private InverseBindingListener thirdSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = thirdSwitch.isChecked();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setSetting7(checked);
            }
        }
    };
    private InverseBindingListener fourthSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = fourthSwitch.isChecked();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setSetting8(checked);
            }
        }
    };
    private InverseBindingListener fifthSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = fifthSwitch.isChecked();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setSetting9(checked);
            }
        }
    };
    /**
     * The seek bar exchanges its value as a String, not a number.
     */
    private InverseBindingListener seekBarListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The reported string goes to setStrength with no parsing or range check, so the view
            // model receives exactly what CustomSeekBar reports.
            String currentValue = seekBar.getCurrentValue();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setStrength(currentValue);
            }
        }
    };
    /**
     * Switches six to nine wrap around to setting1 to setting4, while switches one to five use
     * setting5 to setting9. executeBindings reads each switch from the same setting it writes
     * here.
     */
    private InverseBindingListener sixthSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = sixthSwitch.isChecked();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setSetting1(checked);
            }
        }
    };
    private InverseBindingListener seventhSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = seventhSwitch.isChecked();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setSetting2(checked);
            }
        }
    };
    private InverseBindingListener eighthSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = eighthSwitch.isChecked();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setSetting3(checked);
            }
        }
    };
    private InverseBindingListener ninthSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // ninthSwitch writes setting4. In executeBindings, that setting also controls the
            // visibility of divider1.
            boolean checked = ninthSwitch.isChecked();
            ExtendedStrengthScreen viewModelLocal = viewModel;
            if (viewModelLocal != null) {
                viewModelLocal.setSetting4(checked);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind.
     */
    private long dirtyFlags = -1L;
    /**
     * rootLayout and the eighteen dividers, switches and seek bar below are private to this class.
     * The button, container and content layout arrive through the superclass constructor instead.
     */
    private final ConstraintLayout rootLayout;
    private final View divider1;
    private final SwitchCompat firstSwitch;
    private final View divider2;
    private final SwitchCompat secondSwitch;
    private final View divider3;
    private final SwitchCompat thirdSwitch;
    private final View divider4;
    private final SwitchCompat fourthSwitch;
    private final View divider5;
    private final SwitchCompat fifthSwitch;
    private final CustomSeekBar seekBar;
    private final SwitchCompat sixthSwitch;
    private final View divider6;
    private final SwitchCompat seventhSwitch;
    private final View divider7;
    private final SwitchCompat eighthSwitch;
    private final View divider8;
    private final SwitchCompat ninthSwitch;
    /**
     * A single instance is created in the constructor and attached only to the button. Its clicks
     * end in onItemClick.
     */
    private final View.OnClickListener clickListener;

    public SeasonalComfortWinterSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root's views into an array of 27 slots (indices 0 to 26): tagged views first,
        // then the ids from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIdMap));
    }
    private SeasonalComfortWinterSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 leaves one observable slot, which setViewModel fills with the view
        // model as local field 0. Slot 20 is the button, 21 the container, 1 the content layout,
        // 22 to 24 the guidelines, 25 the separator and 26 the scroll view.
        super(bindingComponent, root, 1
                , (Button) bindings[20]
                , (FrameLayout) bindings[21]
                , (Guideline) bindings[22]
                , (Guideline) bindings[23]
                , (Guideline) bindings[24]
                , (LinearLayout) bindings[1]
                , (ScrollView) bindings[26]
                , (View) bindings[25]
        );
        // Tags are cleared once the views are mapped into the array.
        this.button.setTag(null);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // divider1 is taken from slot 10, next to firstSwitch at slot 11. Even so, executeBindings
        // ties its visibility to ninthSwitch, which comes from slot 9.
        this.divider1 = (View) bindings[10];
        this.divider1.setTag(null);
        this.firstSwitch = (SwitchCompat) bindings[11];
        this.firstSwitch.setTag(null);
        this.divider2 = (View) bindings[12];
        this.divider2.setTag(null);
        this.secondSwitch = (SwitchCompat) bindings[13];
        this.secondSwitch.setTag(null);
        this.divider3 = (View) bindings[14];
        this.divider3.setTag(null);
        this.thirdSwitch = (SwitchCompat) bindings[15];
        this.thirdSwitch.setTag(null);
        this.divider4 = (View) bindings[16];
        this.divider4.setTag(null);
        this.fourthSwitch = (SwitchCompat) bindings[17];
        this.fourthSwitch.setTag(null);
        this.divider5 = (View) bindings[18];
        this.divider5.setTag(null);
        this.fifthSwitch = (SwitchCompat) bindings[19];
        this.fifthSwitch.setTag(null);
        // The seek bar comes from slot 2, ahead of the sixth to ninth switches in slots 3 to 9.
        // The slot order does not follow the switch numbering.
        this.seekBar = (CustomSeekBar) bindings[2];
        this.seekBar.setTag(null);
        this.sixthSwitch = (SwitchCompat) bindings[3];
        this.sixthSwitch.setTag(null);
        this.divider6 = (View) bindings[4];
        this.divider6.setTag(null);
        this.seventhSwitch = (SwitchCompat) bindings[5];
        this.seventhSwitch.setTag(null);
        this.divider7 = (View) bindings[6];
        this.divider7.setTag(null);
        this.eighthSwitch = (SwitchCompat) bindings[7];
        this.eighthSwitch.setTag(null);
        this.divider8 = (View) bindings[8];
        this.divider8.setTag(null);
        this.ninthSwitch = (SwitchCompat) bindings[9];
        this.ninthSwitch.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Replaces the initial all-ones value with the full-invalidation bit and requests the
        // first pass. That pass attaches all listeners and pushes every property.
        invalidateAll();
    }
    @Override

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any pending bits. Nothing is lost: 0x10000
                // matches every mask in executeBindings, so every property is reread and every
                // listener is reattached.
                dirtyFlags = 0x10000L;
        }
        // Only schedules a pass. The views change when executeBindings later runs, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the fragment-only bit 0x2, even though a pass with
            // just that bit changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was ignored.
        if (174 == variableId) {
            // The cast throws ClassCastException if the object given for id 174 or 293 has the
            // wrong type. A null passes the cast and is stored.
            setFragment((SeasonalComfortWinterSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((ExtendedStrengthScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(SeasonalComfortWinterSettingsFragment Fragment) {
        // Stored without observation, unlike the view model; only onItemClick reads it.
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings: 0x1fffd leaves out exactly 0x2.
            // Setting the fragment schedules a pass that updates no view. The fragment is only
            // read on click.
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 174 changed. The same id selects
        // setFragment in setVariable.
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExtendedStrengthScreen ViewModel) {
        // Registers the new view model as observable field 0 so its property changes come back
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        // Passing null stops observation of the old model. The next pass then skips every read, so
        // every switch, divider and region gets visibilityOf(false) and the button is disabled.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every mask, so replacing the view model refreshes every view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    /**
     * The constructor declares one local field, so only id 0, the view model, is dispatched. Any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ExtendedStrengthScreen) object, fieldId);
        }
        return false;
    }
    // Sets the dirty bit of the changed view model property so executeBindings refreshes only the affected views
    private boolean onChangeViewModel(ExtendedStrengthScreen ViewModel, int fieldId) {
        // Id 0 reports a change of the whole object. It therefore takes bit 0x1, the same bit
        // setViewModel sets, and every property is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 301) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unknown ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelSeekBarValues = null;
        // The view model field is read once, so every property in this pass comes from the same
        // object even if setViewModel runs concurrently.
        ExtendedStrengthScreen viewModelViewModel = viewModel;

        java.lang.String viewModelSeekBarValue = null;
        boolean viewModelViewModelSettingEnabled = false;
        boolean viewModelContainerVisible = false;
        boolean viewModelContentVisible = false;
        boolean viewModelOneChecked = false;
        boolean viewModelOneVisible = false;
        boolean viewModelTwoChecked = false;
        boolean viewModelTwoVisible = false;
        boolean viewModelThreeChecked = false;
        boolean viewModelThreeVisible = false;
        boolean viewModelFourChecked = false;
        boolean viewModelFourVisible = false;
        boolean viewModelFiveChecked = false;
        boolean viewModelFiveVisible = false;
        boolean viewModelSixChecked = false;
        boolean viewModelSixVisible = false;
        boolean viewModelSevenChecked = false;
        boolean viewModelSevenVisible = false;
        boolean viewModelEightChecked = false;
        boolean viewModelEightVisible = false;
        boolean viewModelNineChecked = false;
        boolean viewModelNineVisible = false;
        java.lang.Boolean viewModelOneBox = null;
        java.lang.Boolean viewModelTwoBox = null;
        java.lang.Boolean viewModelThreeBox = null;
        java.lang.Boolean viewModelFourBox = null;
        java.lang.Boolean viewModelFiveBox = null;
        java.lang.Boolean viewModelSixBox = null;
        java.lang.Boolean viewModelSevenBox = null;
        java.lang.Boolean viewModelEightBox = null;
        java.lang.Boolean viewModelNineBox = null;

        // Every mask is 0x10000 (full invalidation) | 0x1 (view model replaced) | one property
        // bit. For example, 0x12001 = 0x10000 | 0x2000 | 0x1 is the fifth option.
        if ((dirtyFlags & 0x1fffdL) != 0) {

                // Example: after setViewModel the bits are 0x1, which every mask contains, so
                // every block below runs. If only id 301 changes, the bits are 0x2000, and just
                // this block and the fifth switch's update run.
                if ((dirtyFlags & 0x12001L) != 0) {

                        // With no view model every read is skipped. Each option stays null, so its
                        // switch is hidden and unchecked. Content and container visibility are
                        // taken from false, and the button is disabled.
                        if (viewModelViewModel != null) {
                            // read viewModel.fifthOption
                            viewModelFiveBox = viewModelViewModel.getSetting9();
                        }

                        // A null option means the option is absent: the switch and its divider are
                        // hidden. safeUnbox turns null into false.
                        viewModelFiveVisible = (viewModelFiveBox) != (null);
                        viewModelFiveChecked = ViewDataBinding.safeUnbox(viewModelFiveBox);
                }
                if ((dirtyFlags & 0x11001L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.fourthOption
                            viewModelFourBox = viewModelViewModel.getSetting8();
                        }

                        viewModelFourChecked = ViewDataBinding.safeUnbox(viewModelFourBox);
                        viewModelFourVisible = (viewModelFourBox) != (null);
                }
                if ((dirtyFlags & 0x10011L) != 0) {

                        // Without a view model the list stays null, and null is still passed to
                        // setValues.
                        if (viewModelViewModel != null) {
                            // read viewModel.seekBarValues
                            viewModelSeekBarValues = viewModelViewModel.getStrengthValues();
                        }
                }
                if ((dirtyFlags & 0x10005L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.contentVisible
                            viewModelContentVisible = viewModelViewModel.isStrengthSupported();
                        }
                }
                if ((dirtyFlags & 0x10201L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.firstOption
                            viewModelOneBox = viewModelViewModel.getSetting5();
                        }

                        viewModelOneVisible = (viewModelOneBox) != (null);
                        viewModelOneChecked = ViewDataBinding.safeUnbox(viewModelOneBox);
                }
                if ((dirtyFlags & 0x10021L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.sixthOption
                            viewModelSixBox = viewModelViewModel.getSetting1();
                        }

                        viewModelSixChecked = ViewDataBinding.safeUnbox(viewModelSixBox);
                        viewModelSixVisible = (viewModelSixBox) != (null);
                }
                if ((dirtyFlags & 0x10801L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.thirdOption
                            viewModelThreeBox = viewModelViewModel.getSetting7();
                        }

                        viewModelThreeChecked = ViewDataBinding.safeUnbox(viewModelThreeBox);
                        viewModelThreeVisible = (viewModelThreeBox) != (null);
                }
                if ((dirtyFlags & 0x10081L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.eighthOption
                            viewModelEightBox = viewModelViewModel.getSetting3();
                        }

                        viewModelEightChecked = ViewDataBinding.safeUnbox(viewModelEightBox);
                        viewModelEightVisible = (viewModelEightBox) != (null);
                }
                if ((dirtyFlags & 0x10041L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.seventhOption
                            viewModelSevenBox = viewModelViewModel.getSetting2();
                        }

                        viewModelSevenChecked = ViewDataBinding.safeUnbox(viewModelSevenBox);
                        viewModelSevenVisible = (viewModelSevenBox) != (null);
                }
                if ((dirtyFlags & 0x18001L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.containerVisible
                            viewModelContainerVisible = viewModelViewModel.isActive();
                        }
                }
                if ((dirtyFlags & 0x10401L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.secondOption
                            viewModelTwoBox = viewModelViewModel.getSetting6();
                        }

                        viewModelTwoVisible = (viewModelTwoBox) != (null);
                        viewModelTwoChecked = ViewDataBinding.safeUnbox(viewModelTwoBox);
                }
                if ((dirtyFlags & 0x14001L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.settingEnabled
                            viewModelViewModelSettingEnabled = viewModelViewModel.hasChanges();
                        }
                }
                if ((dirtyFlags & 0x10009L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.seekBarValue
                            viewModelSeekBarValue = viewModelViewModel.getStrength();
                        }
                }
                if ((dirtyFlags & 0x10101L) != 0) {

                        if (viewModelViewModel != null) {
                            // read viewModel.ninthOption
                            viewModelNineBox = viewModelViewModel.getSetting4();
                        }

                        viewModelNineChecked = ViewDataBinding.safeUnbox(viewModelNineBox);
                        viewModelNineVisible = (viewModelNineBox) != (null);
                }
            }
        // The button is enabled only while settingEnabled is true.
        if ((dirtyFlags & 0x14001L) != 0) {

            this.button.setEnabled(viewModelViewModelSettingEnabled);
        }
        // Runs only on full invalidation, so the click and write-back listeners are attached once
        // after construction rather than on every property change.
        if ((dirtyFlags & 0x10000L) != 0) {

            // The button is the only view that uses clickListener. A click reaches onItemClick,
            // which calls the fragment.
            this.button.setOnClickListener(clickListener);
            // The first listener argument is null, so no extra checked-change callback runs. The
            // inverse listener alone writes the new state into the view model.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, null, thirdSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthSwitch, null, fourthSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.fifthSwitch, null, fifthSwitchListener);
            // The seek bar is wired the same way through SeekBarListenerBinder. seekBarListener is
            // the only write-back path for strength.
            SeekBarListenerBinder.bind(this.seekBar, null, seekBarListener);
            CompoundButtonBindingAdapter.setListeners(this.sixthSwitch, null, sixthSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.seventhSwitch, null, seventhSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.eighthSwitch, null, eighthSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.ninthSwitch, null, ninthSwitchListener);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.container.setVisibility(BindingBase.visibilityOf(viewModelContainerVisible));
        }
        if ((dirtyFlags & 0x10005L) != 0) {

            this.contentLayout.setVisibility(BindingBase.visibilityOf(viewModelContentVisible));
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            // divider1 follows the ninth option's visibility, and divider2 to divider8 follow the
            // first to third and fifth to eighth options. The fourth option hides no divider.
            this.divider1.setVisibility(BindingBase.visibilityOf(viewModelNineVisible));
            // The adapter changes the switch only when its state differs. When it does change, the
            // checked-change callback fires and the inverse listener writes the same value back
            // into the view model.
            CompoundButtonBindingAdapter.setChecked(this.ninthSwitch, viewModelNineChecked);
            this.ninthSwitch.setVisibility(BindingBase.visibilityOf(viewModelNineVisible));
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            // firstSwitch and divider2 both use the setting5 result, so they appear and disappear
            // together.
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelOneChecked);
            this.firstSwitch.setVisibility(BindingBase.visibilityOf(viewModelOneVisible));
            this.divider2.setVisibility(BindingBase.visibilityOf(viewModelOneVisible));
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelTwoChecked);
            this.secondSwitch.setVisibility(BindingBase.visibilityOf(viewModelTwoVisible));
            this.divider3.setVisibility(BindingBase.visibilityOf(viewModelTwoVisible));
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, viewModelThreeChecked);
            this.thirdSwitch.setVisibility(BindingBase.visibilityOf(viewModelThreeVisible));
            this.divider4.setVisibility(BindingBase.visibilityOf(viewModelThreeVisible));
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.fourthSwitch, viewModelFourChecked);
            this.fourthSwitch.setVisibility(BindingBase.visibilityOf(viewModelFourVisible));
        }
        if ((dirtyFlags & 0x12001L) != 0) {

            this.divider5.setVisibility(BindingBase.visibilityOf(viewModelFiveVisible));
            CompoundButtonBindingAdapter.setChecked(this.fifthSwitch, viewModelFiveChecked);
            this.fifthSwitch.setVisibility(BindingBase.visibilityOf(viewModelFiveVisible));
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            // The current value and the list of allowed values come from separate properties, so
            // either can change without the other being pushed again.
            this.seekBar.setCurrentValue(viewModelSeekBarValue);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            // When both seek bar bits are set, setCurrentValue above has already run before this
            // list is applied.
            this.seekBar.setValues(viewModelSeekBarValues);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            // sixthSwitch shows setting1 and is paired with divider6.
            CompoundButtonBindingAdapter.setChecked(this.sixthSwitch, viewModelSixChecked);
            this.sixthSwitch.setVisibility(BindingBase.visibilityOf(viewModelSixVisible));
            this.divider6.setVisibility(BindingBase.visibilityOf(viewModelSixVisible));
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.seventhSwitch, viewModelSevenChecked);
            this.seventhSwitch.setVisibility(BindingBase.visibilityOf(viewModelSevenVisible));
            this.divider7.setVisibility(BindingBase.visibilityOf(viewModelSevenVisible));
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.eighthSwitch, viewModelEightChecked);
            this.eighthSwitch.setVisibility(BindingBase.visibilityOf(viewModelEightVisible));
            this.divider8.setVisibility(BindingBase.visibilityOf(viewModelEightVisible));
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // The fragment is read at click time, so setFragment can change the target without
        // reattaching the listener.
        SeasonalComfortWinterSettingsFragment fragmentLocal = fragment;
            boolean fragmentNotNull = (fragmentLocal != null);
        // The click position is ignored. With no fragment, the click does nothing.
        if ((fragmentNotNull) != (false)) {

            // The binding passes nothing to the fragment; saveWinterSettings takes no arguments.
            fragmentLocal.saveWinterSettings();
        }
    }
}
