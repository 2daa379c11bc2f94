/*
 * Two-way binds the summer seasonal comfort settings screen to a StrengthSettingsScreen view
 * model. Each observed property change sets its own dirty bit, and executeBindings snapshots the
 * bits and refreshes only the views whose mask matches, so a change to one setting touches only
 * its switch and divider. User edits flow back through InverseBindingListeners that call the view
 * model setters, and the save button goes through ItemClickListener to the fragment's
 * saveSummerSettings. setViewModel registers the model as local field 0, which is what lets its
 * property notifications reach onViewModelChanged.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment;
import ru.dranovik.prizrak.screens.climate.StrengthSettingsScreen;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;
import ru.dranovik.prizrak.views.seekbar.SeekBarListenerBinder;

public class SeasonalComfortSummerSettingsBindingImpl extends SeasonalComfortSummerSettingsBinding implements ItemClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views located by layout id rather than by binding tag, mapped to slots 12 to 15 of the array
   * that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 12);
    sViewsWithIds.put(R.id.guideline2, 13);
    sViewsWithIds.put(R.id.guideline3, 14);
    sViewsWithIds.put(R.id.separator1, 15);
  }
  /**
   * Dirty bits: 0x1 view model replaced or fully changed, 0x2 fragment, 0x4 to 0x400 one per
   * property in onViewModelChanged, 0x800 full invalidate. Example: a setting2 change sets 0x40,
   * which among the inner masks only 0x841 matches, so just nightSwitch and dividerMiddle are
   * rebound.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final CustomSeekBar seekBar;
  /**
   * Used only by the save button; built once in the constructor with source id 1 and attached on
   * the first full bind.
   */
  private final View.OnClickListener clickListener;
  /**
   * Reverse path for the enable switch: when the user toggles it, the new checked state goes back
   * through setSetting1, closing the loop with the 0x821 branch that reads setting1 into the same
   * switch. Nothing is written while no view model is set.
   */
  private InverseBindingListener firstCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = enableSwitch.isChecked();
                StrengthSettingsScreen viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.setSetting1(checked);
                }
            }
        };
  /**
   * Same write-back for the night switch, into setSetting2.
   */
  private InverseBindingListener secondCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = nightSwitch.isChecked();
                StrengthSettingsScreen viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.setSetting2(checked);
                }
            }
        };
  /**
   * Writes the seek bar's current value, a string, back through setStrength; executeBindings sends
   * strength the other way through setCurrentValue.
   */
  private InverseBindingListener seekBarListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = seekBar.getCurrentValue();
                StrengthSettingsScreen viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.setStrength(value);
                }
            }
        };
  /**
   * Heating switch write-back into setSetting3.
   */
  private InverseBindingListener thirdCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = heatingSwitch.isChecked();
                StrengthSettingsScreen viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.setSetting3(checked);
                }
            }
        };
  /**
   * Cooling switch write-back into setSetting4.
   */
  private InverseBindingListener fourthCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = coolingSwitch.isChecked();
                StrengthSettingsScreen viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.setSetting4(checked);
                }
            }
        };
  public SeasonalComfortSummerSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: indices 0 to 11 hold the tagged views passed to the superclass or kept here,
    // 12 to 15 the id-only views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private SeasonalComfortSummerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, slot 0, used for the view model.
    super(bindingComponent, root, 1
        , (Button) bindings[10]
        , (SwitchCompat) bindings[3]
        , (FrameLayout) bindings[11]
        , (SwitchCompat) bindings[5]
        , (Guideline) bindings[12]
        , (Guideline) bindings[13]
        , (Guideline) bindings[14]
        , (LinearLayout) bindings[1]
        , (SwitchCompat) bindings[7]
        , (SwitchCompat) bindings[9]
        , (View) bindings[15]
        , (View) bindings[4]
        , (View) bindings[6]
        , (View) bindings[8]
        );
    // Each captured view's tag is cleared once the view is held in a field.
    this.saveButton.setTag(null);
    this.enableSwitch.setTag(null);
    this.container.setTag(null);
    this.nightSwitch.setTag(null);
    this.rowLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.seekBar = (CustomSeekBar) bindings[2];
    this.seekBar.setTag(null);
    this.heatingSwitch.setTag(null);
    this.coolingSwitch.setTag(null);
    this.dividerTop.setTag(null);
    this.dividerMiddle.setTag(null);
    this.dividerBottom.setTag(null);
    setRootTag(root);
      // listeners
      clickListener = new ItemClickListener(this, 1);
    // Sets 0x800 so the first pass reads every property and attaches every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2048 is 0x800, the bit every mask in executeBindings includes, so the next pass does a
        // full refresh and installs the listeners.
        dirtyFlags = 2048;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onViewModelChanged((StrengthSettingsScreen) object, fieldId);
    }
    return false;
    }
  /**
   * fieldId 0 means any property may have changed and sets 0x1, which every view branch in
   * executeBindings includes; any other known id sets only its own bit. Unknown ids return false
   * and cause no rebind.
   */
  private boolean onViewModelChanged(StrengthSettingsScreen ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 220) {
            // strengthSupported
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 218) {
            // strength
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 219) {
            // strengthValues
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // setting1
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 106) {
            // setting2
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 226) {
            // setting3
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 228) {
            // setting4
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // hasChanges
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 235) {
            // ready
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (174 == variableId) {
          setFragment((SeasonalComfortSummerSettingsFragment) variable);
      }
      else if (293 == variableId) {
          setViewModel((StrengthSettingsScreen) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setFragment(SeasonalComfortSummerSettingsFragment Fragment) {
      // Only bit 0x2 is set, and no branch of executeBindings tests it: the fragment is read at
      // click time in onItemClick, so swapping it needs no view update.
      this.mFragment = Fragment;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(174);
      super.requestRebind();
  }

  @Override
  public void setViewModel(StrengthSettingsScreen ViewModel) {
    // Replacing the model moves the slot 0 registration to the new object and sets 0x1, making
    // every branch re-read its property; with a null model the defaults stay, so all four switches
    // are unchecked and their visibility flags false.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View v) {
      SeasonalComfortSummerSettingsFragment Fragment = mFragment;
      boolean javaLangObjectNull = false;
        javaLangObjectNull = (Fragment) != (null);
      if (javaLangObjectNull) {


        Fragment.saveSummerSettings();
      }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock; flags raised by callbacks during this pass stay set for
    // the next one.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        boolean viewModelHasChanges = false;
        List<String> viewModelStrengthValues = null;
        boolean viewModelStrengthSupported = false;
        boolean viewModelReady = false;
        Boolean viewModelSetting1 = null;
        boolean setSwitch1Checked = false;
        boolean setSwitch1Visible = false;
        Boolean viewModelSetting2 = null;
        boolean setSwitch2Checked = false;
        boolean setSwitch2Visible = false;
        Boolean viewModelSetting3 = null;
        boolean setSwitch3Checked = false;
        boolean setSwitch3Visible = false;
        Boolean viewModelSetting4 = null;
        boolean setSwitch4Checked = false;
        boolean setSwitch4Visible = false;
        String viewModelStrength = null;
        StrengthSettingsScreen viewModel = mViewModel;

        // 0xffd is every bit except 0x2, so a fragment-only change skips all reads.
        if ((dirtyFlags & 0xffdL) != 0) {

                if ((dirtyFlags & 0x811L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.strengthValues
                            viewModelStrengthValues = viewModel.getStrengthValues();
                        }
                }
                if ((dirtyFlags & 0x805L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.strengthSupported
                            viewModelStrengthSupported = viewModel.isStrengthSupported();
                        }
                }
                // The ready bit 0x400, or a full refresh, re-reads ready, which alone decides the
                // container's visibility.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ready
                            viewModelReady = viewModel.isReady();
                        }
                }
                if ((dirtyFlags & 0x821L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.setting1
                            viewModelSetting1 = viewModel.getSetting1();
                        }

                        // safeUnbox turns a null Boolean into false, so an unknown setting leaves
                        // the switch unchecked.
                        setSwitch1Checked = ViewDataBinding.safeUnbox(viewModelSetting1);
                        // a switch is shown only when its setting is known
                        setSwitch1Visible = viewModelSetting1 != null;
                }
                // hasChanges feeds only the save button's enabled state, so the button is enabled
                // only while the model reports changes.
                if ((dirtyFlags & 0xa01L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasChanges
                            viewModelHasChanges = viewModel.hasChanges();
                        }
                }
                if ((dirtyFlags & 0x881L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.setting3
                            viewModelSetting3 = viewModel.getSetting3();
                        }

                        setSwitch3Checked = ViewDataBinding.safeUnbox(viewModelSetting3);
                        // setting3 also drives the visibility of the bottom divider below.
                        setSwitch3Visible = viewModelSetting3 != null;
                }
                if ((dirtyFlags & 0x809L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.strength
                            viewModelStrength = viewModel.getStrength();
                        }
                }
                if ((dirtyFlags & 0x841L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.setting2
                            viewModelSetting2 = viewModel.getSetting2();
                        }

                        setSwitch2Checked = ViewDataBinding.safeUnbox(viewModelSetting2);
                        // The night switch and dividerMiddle take the same visibility, as setting1
                        // does for dividerTop.
                        setSwitch2Visible = viewModelSetting2 != null;
                }
                if ((dirtyFlags & 0x901L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.setting4
                            viewModelSetting4 = viewModel.getSetting4();
                        }

                        // setting4 sets the cooling switch's checked state and its visibility.
                        setSwitch4Checked = ViewDataBinding.safeUnbox(viewModelSetting4);
                        setSwitch4Visible = viewModelSetting4 != null;
                }
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.saveButton.setEnabled(viewModelHasChanges);
        }
        // Runs only on a full invalidate, so listeners are attached once rather than on every
        // property change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.saveButton.setOnClickListener(clickListener);
            // The null second argument sets no plain change listener; only the inverse listener
            // reports toggles back to the view model.
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, null, firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.nightSwitch, null, secondCheckListener);
            // SeekBarListenerBinder does the same for the custom seek bar, feeding
            // seekBarListener.
            SeekBarListenerBinder.bind(this.seekBar, null, seekBarListener);
            CompoundButtonBindingAdapter.setListeners(this.heatingSwitch, null, thirdCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.coolingSwitch, null, fourthCheckListener);
        }
        // enableSwitch and dividerTop share one visibility flag, so the divider follows whether
        // setting1 is known.
        if ((dirtyFlags & 0x821L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, setSwitch1Checked);
            this.enableSwitch.setVisibility(BindingBase.visibilityOf(setSwitch1Visible));
            this.dividerTop.setVisibility(BindingBase.visibilityOf(setSwitch1Visible));
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.container.setVisibility(BindingBase.visibilityOf(viewModelReady));
        }
        if ((dirtyFlags & 0x841L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.nightSwitch, setSwitch2Checked);
            this.nightSwitch.setVisibility(BindingBase.visibilityOf(setSwitch2Visible));
            this.dividerMiddle.setVisibility(BindingBase.visibilityOf(setSwitch2Visible));
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // rowLayout visibility follows strengthSupported; the seek bar's value and value list
            // are updated separately below.
            this.rowLayout.setVisibility(BindingBase.visibilityOf(viewModelStrengthSupported));
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.seekBar.setCurrentValue(viewModelStrength);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            this.seekBar.setValues(viewModelStrengthValues);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.heatingSwitch, setSwitch3Checked);
            this.heatingSwitch.setVisibility(BindingBase.visibilityOf(setSwitch3Visible));
            this.dividerBottom.setVisibility(BindingBase.visibilityOf(setSwitch3Visible));
        }
        if ((dirtyFlags & 0x901L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.coolingSwitch, setSwitch4Checked);
            // The cooling switch has no divider of its own.
            this.coolingSwitch.setVisibility(BindingBase.visibilityOf(setSwitch4Visible));
        }
  }
}
