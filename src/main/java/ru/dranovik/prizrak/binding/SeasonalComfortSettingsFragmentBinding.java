/*
 * Binds a seasonal comfort settings screen, whose view model exposes plain getters rather than
 * observables, to a number picker, a switch, a save button and two included navigation items. The
 * whole view model is registered once in slot 0, and each property change id it reports is turned
 * into its own dirty bit. executeBindings then re-reads just those getters. The picker value and
 * the switch state flow back through inverse listeners to setSelectedIndex and setAutomatic. Three
 * click listeners forward taps to the fragment, which saves the settings or previews the summer or
 * winter settings.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragment;
import ru.dranovik.prizrak.screens.climate.SeasonalComfortScreen;

public class SeasonalComfortSettingsFragmentBinding extends SeasonalComfortSettingsBinding implements ItemClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 18 for the layout's 18 binding slots. Slots 5 and 7 each include an
        // item_nav_to_fragment layout whose binding is stored at slot 10 and 11 respectively.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(5, 
            new String[] {"item_nav_to_fragment"},
            new int[] {10},
            new int[] { ru.moslight.ghost.R.layout.item_nav_to_fragment});
        sIncludes.setIncludes(7, 
            new String[] {"item_nav_to_fragment"},
            new int[] {11},
            new int[] { ru.moslight.ghost.R.layout.item_nav_to_fragment});
        // Gives fixed slots 12 to 17 to views with ids, which the super constructor receives as
        // guidelines, frameLayout, the separator and textView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline, 12);
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline2, 13);
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline3, 14);
        sViewsWithIds.put(ru.moslight.ghost.R.id.frameLayout16, 15);
        sViewsWithIds.put(ru.moslight.ghost.R.id.view_separator1, 16);
        sViewsWithIds.put(ru.moslight.ghost.R.id.textView1, 17);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The number picker whose range, labels and value come from the view model, and whose value is
     * written back through valueListener.
     */
    private final android.widget.NumberPicker mboundView1;
    private final androidx.cardview.widget.CardView mboundView3;
    private final android.view.View mboundView4;
    private final android.widget.FrameLayout mboundView5;
    /**
     * Bindings of the two included navigation layouts: mboundView51 lives inside mboundView5 and
     * mboundView71 inside mboundView7. They receive the summer and winter items in
     * executeBindings.
     */
    private final ru.dranovik.prizrak.binding.StatusItemBaseBinding mboundView51;
    private final android.view.View mboundView6;
    private final android.widget.FrameLayout mboundView7;
    private final ru.dranovik.prizrak.binding.StatusItemBaseBinding mboundView71;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener valueListener = new androidx.databinding.InverseBindingListener() {
        // Copies the number picker's current value into the view model through setSelectedIndex;
        // nothing is written while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSelectedIndex()
            //         is viewModel.setSelectedIndex((int) callbackArg_0)
            int callbackArg_0 = mboundView1.getValue();
            SeasonalComfortScreen viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setSelectedIndex(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Forwards the switch's checked state to setAutomatic, which pairs with isAutomatic on the
        // read side in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.isAutoSeasonalComfort()
            //         is viewModel.setAutoSeasonalComfort(callbackArg_0)
            boolean callbackArg_0 = switchCompat.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            SeasonalComfortScreen viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setAutomatic(callbackArg_0);
            }
        }
    };
    /**
     * Bits 0 to 11 follow the flag mapping at the end of the class. Bits 12 and 13 are never
     * stored by handlers; they are only ORed into the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Ids 3, 1 and 2 map, in onItemClick, to saveSettings, saveSummerSettingsPreview and
     * saveWinterSettingsPreview.
     */
    private final android.view.View.OnClickListener thirdClickListener;

    /**
     * Collects the 18 layout slots, including the two included bindings, before delegating.
     */
    public SeasonalComfortSettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The number 1 passed to super is one observable slot, used for the view model registered in
     * setViewModel.
     */
    private SeasonalComfortSettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            );
        this.button.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.NumberPicker) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (ru.dranovik.prizrak.binding.StatusItemBaseBinding) bindings[10];
        // Attaches the included binding to this one, so the two are rebound in step with it.
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (ru.dranovik.prizrak.binding.StatusItemBaseBinding) bindings[11];
        setContainedBinding(this.mboundView71);
        this.switchCompat.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ItemClickListener(this, 3);
        secondClickListener = new ItemClickListener(this, 1);
        thirdClickListener = new ItemClickListener(this, 2);
        // Runs after both included bindings are assigned, because invalidateAll also invalidates
        // them.
        invalidateAll();
    }

    /**
     * Pending work exists if this binding has dirty bits or if either included binding still has
     * its own pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 11 (0x800), which appears in every mask in executeBindings, and pushes a full
     * invalidation into both included bindings before scheduling a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }

        mboundView51.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    /**
     * Only slot 0 is ever registered, so any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SeasonalComfortScreen) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0, which refreshes every getter. Each specific property id sets one bit,
     * for example 185 sets 0x4, which only the 0x805 masks test, so just the picker's displayed
     * labels are re-read. An id not listed returns false and schedules nothing.
     */
    private boolean onChangeViewModel(SeasonalComfortScreen ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 267) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 302) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same variable ids as the other settings bindings: 174 goes to setFragment and 293 to
     * setViewModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((SeasonalComfortSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((SeasonalComfortScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 1 (0x2) is left out of every mask (0xffd excludes it), since the fragment is only read
     * at click time.
     */
    @Override
    public void setFragment(SeasonalComfortSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SeasonalComfortScreen ViewModel) {
        // Registers the view model in slot 0 so its property notifications reach
        // onChangeViewModel, then sets bit 0 to re-read every getter.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }
    /**
     * Looks up the fragment at tap time; with none bound the tap has no effect.
     */
    @Override
    public final void onItemClick(int id, final View v) {
        switch(id) {
            case 3: {
                SeasonalComfortSettingsFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.saveSettings();
                }
                break;
            }
            case 1: {
                SeasonalComfortSettingsFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.saveSummerSettingsPreview();
                }
                break;
            }
            case 2: {
                SeasonalComfortSettingsFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.saveWinterSettingsPreview();
                }
                break;
            }
        }
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, then reads only the getters whose masks
     * match. Masks are the property's bit ORed with 0x801 (view model replaced or invalidateAll).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavItem dSummer = null;
        SeasonalComfortScreen viewModel = this.mViewModel;
        int ViewModelMax = 0;
        boolean viewModelHasChanges = false;
        int viewModelMin = 0;
        int ViewModelSelectedIndex = 0;
        boolean viewModelAutoSeasonalComfortVisible = false;
        boolean viewModelSummerSeasonButtonAvailable = false;
        NavItem dWinter = null;
        boolean ViewModelAutoSeasonalComfort = false;
        boolean dWinterVisibility = false;
        java.lang.String[] ViewModelDisplayNames = null;

        // 0xffd is every stored bit except the fragment bit 1, so a fragment-only change skips all
        // getter calls.
        if ((dirtyFlags & 0xffdL) != 0) {

            // The summer and winter navigation items are built only when the view model is
            // replaced or on invalidateAll, not on any single property change.
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSummerSeason()
                        dSummer = viewModel.createSummerItem();
                        // read viewModel.getWinterSeason()
                        dWinter = viewModel.createWinterItem();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.max
                        ViewModelMax = viewModel.getMaxIndex();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoSeasonalComfort
                        ViewModelAutoSeasonalComfort = viewModel.isAutomatic();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayNames
                        ViewModelDisplayNames = viewModel.getLabels();
                    }
            }
            // isModified is read under bit 10 and later sets the visibility of frameLayout, not of
            // the switch.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAutoSeasonalComfortVisible
                        viewModelAutoSeasonalComfortVisible = viewModel.isModified();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        ViewModelSelectedIndex = viewModel.getSelectedIndex();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.min
                        viewModelMin = viewModel.getMinIndex();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasChanges
                        viewModelHasChanges = viewModel.hasChanges();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWinterSeasonVisibility()
                        dWinterVisibility = viewModel.isWinterAvailable();
                    }
            }
            // 0x981 includes both bit 7 (summer) and bit 8 (winter), because the card's visibility
            // depends on both. The branch then picks bit 13 when summer is available and bit 12
            // when it is not.
            if ((dirtyFlags & 0x981L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSummerSeasonVisibility()
                        viewModelSummerSeasonButtonAvailable = viewModel.isSummerAvailable();
                    }
                    if((dirtyFlags & 0x981L) != 0) {
                        if(viewModelSummerSeasonButtonAvailable) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }
        }

        // When summer is unavailable the winter value decides the card, so it is re-read here even
        // when only bit 7 changed and the 0x901 block was skipped. Example: summer false, winter
        // true sets bit 12, winter reads true, so seasonsVisible becomes true and mboundView3 is
        // shown.
        if ((dirtyFlags & 0x1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWinterSeasonVisibility()
                        dWinterVisibility = viewModel.isWinterAvailable();
                    }
        }

        // read viewModel.isSummerSeasonVisibility() ? true : viewModel.isWinterSeasonVisibility()
        boolean seasonsVisible = ((dirtyFlags & 0x981L) != 0) ? (viewModelSummerSeasonButtonAvailable ? true : dWinterVisibility) : false;

        // The save button is enabled only while hasChanges returns true.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.button.setEnabled(viewModelHasChanges);
        }
        // Bit 11 comes only from invalidateAll, so focus handling, the value and checked inverse
        // listeners, and the three click listeners are installed on a full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {

            this.button.setOnClickListener(this.firstClickListener);
            this.mboundView1.setDescendantFocusability(393216);
            NumberPickerBindingAdapter.setListeners(this.mboundView1, null, valueListener);
            this.mboundView5.setOnClickListener(this.secondClickListener);
            this.mboundView7.setOnClickListener(this.thirdClickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchCompat, null, checkedListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.frameLayout.setVisibility(BindingBase.visibilityOf(viewModelAutoSeasonalComfortVisible));
        }
        // The labels, maximum and minimum are applied before the selected value in the same pass,
        // so the value lands within the bounds just set.
        if ((dirtyFlags & 0x805L) != 0) {

            if(getBuildSdkInt() >= 11) this.mboundView1.setDisplayedValues(ViewModelDisplayNames);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            if(getBuildSdkInt() >= 11) this.mboundView1.setMaxValue(ViewModelMax);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            if(getBuildSdkInt() >= 11) this.mboundView1.setMinValue(viewModelMin);
        }
        // Pushes the view model's selected index into the picker through the adapter that also
        // serves valueListener.
        if ((dirtyFlags & 0x821L) != 0) {

            NumberPickerBindingAdapter.setValue(this.mboundView1, ViewModelSelectedIndex);
        }
        // seasonsVisible is true if either season is available, so the card stays visible as long
        // as at least one of the two items is shown.
        if ((dirtyFlags & 0x981L) != 0) {

            this.mboundView3.setVisibility(BindingBase.visibilityOf(seasonsVisible));
        }
        // The separator mboundView4 and the summer item container share the summer flag, so they
        // show or hide together.
        if ((dirtyFlags & 0x881L) != 0) {

            this.mboundView4.setVisibility(BindingBase.visibilityOf(viewModelSummerSeasonButtonAvailable));
            this.mboundView5.setVisibility(BindingBase.visibilityOf(viewModelSummerSeasonButtonAvailable));
        }
        // Hands the freshly built items to the included bindings; their own executeBindings
        // applies them below.
        if ((dirtyFlags & 0x801L) != 0) {

            this.mboundView51.setViewModel(dSummer);
            this.mboundView71.setViewModel(dWinter);
        }
        // The winter separator and the winter item container follow isWinterAvailable together.
        if ((dirtyFlags & 0x901L) != 0) {

            this.mboundView6.setVisibility(BindingBase.visibilityOf(dWinterVisibility));
            this.mboundView7.setVisibility(BindingBase.visibilityOf(dWinterVisibility));
        }
        // Sets the switch from isAutomatic, the getter paired with setAutomatic in
        // checkedListener.
        if ((dirtyFlags & 0x841L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchCompat, ViewModelAutoSeasonalComfort);
        }
        // Runs both included bindings at the end of this pass, after they received new view
        // models, so the navigation items update in the same frame.
        ViewDataBinding.executeBindingsOn(this.mboundView51);
        ViewDataBinding.executeBindingsOn(this.mboundView71);
    }
    // flag mapping
        // 0: viewModel
        // 1: fragment
        // 2: viewModel.displayNames
        // 3: viewModel.max
        // 4: viewModel.min
        // 5: viewModel.selectedIndex
        // 6: viewModel.autoSeasonalComfort
        // 7: viewModel.summerSeasonVisibility
        // 8: viewModel.winterSeasonVisibility
        // 9: viewModel.hasChanges
        // 10: viewModel.autoSeasonalComfortVisible
        // 11: invalidateAll
        // 12: viewModel.summerSeasonVisibility is false
        // 13: viewModel.summerSeasonVisibility is true
    // end flag mapping
}
