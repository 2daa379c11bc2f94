/*
 * Binds a date-and-time settings screen to its view model, in both directions. Changes in the view
 * model's observable fields set bits in dirtyFlags. executeBindings later copies only the affected
 * values into the date picker, the time picker, the button and the visibility of several views. In
 * the other direction, inverse listeners write picker edits back into the same observables. Two
 * click listeners forward button taps to the bound fragment. All of this state lives in
 * mViewModel, mFragment and dirtyFlags, so a view model must be set before the pickers show
 * anything but zeros.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.adapters.DatePickerBindingAdapter;
import androidx.databinding.adapters.TimePickerBindingAdapter;

import ru.dranovik.prizrak.listeners.ItemClickListener;
import ru.dranovik.prizrak.screens.base.BindingBase;
import ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragment;
import ru.dranovik.prizrak.screens.datetime.DateSettingsViewModel;

public class DateSettingsFragmentBinding extends DateSettingsBinding implements ItemClickListener.ItemClickHandler {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the guideline and LinearLayout view ids to slots 8 to 11 of the bindings array, so
     * mapBindings can place those untagged views for the constructor's casts.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline, 8);
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline2, 9);
        sViewsWithIds.put(ru.moslight.ghost.R.id.guideline3, 10);
        sViewsWithIds.put(ru.moslight.ghost.R.id.linearLayout2, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views held only by this class, so that executeBindings can change their visibility or click
     * handling; the superclass exposes the pickers, button and frame layout.
     */
    private final android.view.View mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.Button mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dayListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the date picker's day changes and copies it into viewModel.day. With no view
        // model, or a null day observable, the edit is dropped rather than thrown.
        @Override
        public void onChange() {
            // Inverse of viewModel.dayOfMonth.get()
            //         is viewModel.dayOfMonth.set((int) callbackArg_0)
            int callbackArg_0 = datePicker.getDayOfMonth();
            DateSettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelDayOfMonthJavaLangObjectNull = false;
            androidx.databinding.ObservableInt viewModelDayOfMonth = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDayOfMonth = viewModel.day;

                viewModelDayOfMonthJavaLangObjectNull = (viewModelDayOfMonth) != (null);
                if (viewModelDayOfMonthJavaLangObjectNull) {

                    viewModelDayOfMonth.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener monthListener = new androidx.databinding.InverseBindingListener() {
        // Copies the date picker's month into viewModel.month as DatePicker reports it, which
        // counts from 0, so the view model holds the same base that executeBindings later sends
        // back to the picker.
        @Override
        public void onChange() {
            // Inverse of viewModel.month.get()
            //         is viewModel.month.set((int) callbackArg_0)
            int callbackArg_0 = datePicker.getMonth();
            boolean viewModelMonthJavaLangObjectNull = false;
            androidx.databinding.ObservableInt viewModelMonth = null;
            DateSettingsViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMonth = viewModel.month;

                viewModelMonthJavaLangObjectNull = (viewModelMonth) != (null);
                if (viewModelMonthJavaLangObjectNull) {

                    viewModelMonth.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener yearListener = new androidx.databinding.InverseBindingListener() {
        // Copies the date picker's year into viewModel.year, skipping the write when either the
        // view model or its year observable is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.year.get()
            //         is viewModel.year.set((int) callbackArg_0)
            int callbackArg_0 = datePicker.getYear();
            boolean viewModelYearJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            DateSettingsViewModel viewModel = mViewModel;
            androidx.databinding.ObservableInt viewModelYear = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelYear = viewModel.year;

                viewModelYearJavaLangObjectNull = (viewModelYear) != (null);
                if (viewModelYearJavaLangObjectNull) {

                    viewModelYear.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener hourListener = new androidx.databinding.InverseBindingListener() {
        // Reads the hour through TimePickerBindingAdapter rather than the picker directly and
        // stores it in viewModel.hour. It is installed with the minute listener in the
        // invalidateAll block of executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.hour.get()
            //         is viewModel.hour.set((int) callbackArg_0)
            int callbackArg_0 = TimePickerBindingAdapter.getHour(timePicker);
            boolean viewModelHourJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            androidx.databinding.ObservableInt viewModelHour = null;
            DateSettingsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelHour = viewModel.hour;

                viewModelHourJavaLangObjectNull = (viewModelHour) != (null);
                if (viewModelHourJavaLangObjectNull) {

                    viewModelHour.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener minuteListener = new androidx.databinding.InverseBindingListener() {
        // Stores the picker's minute in viewModel.minute under the same null guards as the hour
        // listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.minute.get()
            //         is viewModel.minute.set((int) callbackArg_0)
            int callbackArg_0 = TimePickerBindingAdapter.getMinute(timePicker);
            boolean viewModelJavaLangObjectNull = false;
            androidx.databinding.ObservableInt viewModelMinute = null;
            boolean viewModelMinuteJavaLangObjectNull = false;
            DateSettingsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMinute = viewModel.minute;

                viewModelMinuteJavaLangObjectNull = (viewModelMinute) != (null);
                if (viewModelMinuteJavaLangObjectNull) {

                    viewModelMinute.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * One bit per bound source, as listed in the flag mapping at the end of the class. The
     * constructor's invalidateAll call replaces this initial all-ones value with just bit 9
     * (0x200), which every mask in executeBindings includes.
     */
    private long dirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * The first listener carries id 2 and this one carries id 1, matching the cases in onItemClick
     * that call refreshDate and useCurrentTime respectively.
     */
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Finds the 12 views of the inflated root (slots 0 to 11) and hands the resulting array to the
     * private constructor.
     */
    public DateSettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The number 8 passed to super is the count of observable slots, matching local field ids 0 to
     * 7 in onFieldChange. The array slots are cast to the widget types the layout places there.
     */
    private DateSettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[6]
            , (android.widget.DatePicker) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TimePicker) bindings[3]
            );
        // Clears the tag each bound view carried in the layout, once its slot in the array has
        // been captured.
        this.button.setTag(null);
        this.datePicker.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[5];
        this.mboundView4.setTag(null);
        this.timePicker.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ItemClickListener(this, 2);
        secondClickListener = new ItemClickListener(this, 1);
        // Marks everything dirty and schedules the first pass of executeBindings, so the views
        // take their values from the view model and get their listeners.
        invalidateAll();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, under the same lock that setters
     * and executeBindings use.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single bit 9,
                // which forces every block in executeBindings to run.
                dirtyFlags = 0x200L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hour, 1 enabled, 2 minute, 3
        // month, 4 year, 5 isDateSet, 6 day, 7 the view model. Each handler turns the slot into
        // its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHour((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMinute((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMonth((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelYear((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelDayOfMonth((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModel((DateSettingsViewModel) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled for them.
        return false;
    }
    /**
     * Only fieldId 0 counts as a change for an ObservableInt; it sets bit 0 (0x1). For example, a
     * new hour gives 0x1, which passes masks 0x2ff and 0x281 in executeBindings, so only the time
     * picker's hour is re-applied.
     */
    private boolean onChangeViewModelHour(androidx.databinding.ObservableInt ViewModelHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.databinding.ObservableBoolean ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinute(androidx.databinding.ObservableInt ViewModelMinute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonth(androidx.databinding.ObservableInt ViewModelMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYear(androidx.databinding.ObservableInt ViewModelYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDate(androidx.databinding.ObservableBoolean ViewModelSelectedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayOfMonth(androidx.databinding.ObservableInt ViewModelDayOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the view model as a whole sets bit 7 (0x80), which appears in every view model
     * mask (0x281, 0x282, 0x284, 0x2d8, 0x2a0), so every field is read again and re-registered.
     */
    private boolean onChangeViewModel(DateSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches the two layout variables by id, 174 to setFragment and 293 to setViewModel, and
     * returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (174 == variableId) {
            setFragment((DateSettingsFragment) variable);
        }
        else if (293 == variableId) {
            setViewModel((DateSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 8 (0x100), but no mask in executeBindings tests that bit, because the fragment is
     * only read inside onItemClick at tap time.
     */
    @Override
    public void setFragment(DateSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(174);
        // The rebind is still requested even though the fragment itself changes no view.
        super.requestRebind();
    }
    @Override
    public void setViewModel(DateSettingsViewModel ViewModel) {
        // Registers the new view model under slot 7 before storing it, so later changes to the
        // view model as a whole reach onChangeViewModel.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }
    /**
     * Routes taps by listener id: 2 (firstClickListener, on button) calls refreshDate, 1
     * (secondClickListener, on mboundView4) calls useCurrentTime. A tap before a fragment is set
     * does nothing.
     */
    @Override
    public final void onItemClick(int id, final View v) {
        switch(id) {
            case 2: {
                DateSettingsFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.refreshDate();
                }
                break;
            }
            case 1: {
                DateSettingsFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.useCurrentTime();
                }
                break;
            }
        }
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, then reads the view model
     * and updates only the views whose bits are set. Changes that arrive while it runs set fresh
     * bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals default to 0 or false, so with no view model the pickers receive zeros and
        // visibility is computed from false.
        DateSettingsViewModel dateSettingsViewModel = this.mViewModel;
        int dateSettingsViewModelHourGet = 0;
        boolean dateSettingsViewModelIsEnabledGet = false;
        boolean dateSettingsViewModelIsEnabledNot = false;
        int dateSettingsViewModelMinuteGet = 0;
        int dateSettingsViewModelMonthGet = 0;
        int dateSettingsViewModelYearGet = 0;
        int dateSettingsViewModelDayOfMonthGet = 0;
        boolean dateSettingsViewModelSelectedDateGet = false;
        androidx.databinding.ObservableInt dateSettingsViewModelHour = null;
        androidx.databinding.ObservableBoolean dateSettingsViewModelIsEnabled = null;
        androidx.databinding.ObservableInt dateSettingsViewModelMinute = null;
        androidx.databinding.ObservableInt dateSettingsViewModelMonth = null;
        androidx.databinding.ObservableInt dateSettingsViewModelYear = null;
        androidx.databinding.ObservableInt dateSettingsViewModelDayOfMonth = null;
        androidx.databinding.ObservableBoolean dateSettingsViewModelSelectedDate = null;

        // 0x2ff covers bits 0 to 7 and bit 9, that is every view model-derived source plus
        // invalidateAll; a fragment-only change (0x100) skips all reads.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // 0x281 means hour changed, view model replaced, or invalidateAll. Re-registering slot
            // 0 each time keeps the listener on whichever hour observable the current view model
            // holds.
            if ((dirtyFlags & 0x281L) != 0) {
                    if (dateSettingsViewModel != null) {
                        // read viewModel.hour
                        dateSettingsViewModelHour = dateSettingsViewModel.hour;
                    }
                    updateRegistration(0, dateSettingsViewModelHour);
                    if (dateSettingsViewModelHour != null) {
                        // read viewModel.hour.get()
                        dateSettingsViewModelHourGet = dateSettingsViewModelHour.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    if (dateSettingsViewModel != null) {
                        // read viewModel.isEnabled
                        dateSettingsViewModelIsEnabled = dateSettingsViewModel.enabled;
                    }
                    updateRegistration(1, dateSettingsViewModelIsEnabled);
                    if (dateSettingsViewModelIsEnabled != null) {
                        // read viewModel.isEnabled.get()
                        dateSettingsViewModelIsEnabledGet = dateSettingsViewModelIsEnabled.get();
                    }

                    // read !viewModel.isEnabled.get()
                    dateSettingsViewModelIsEnabledNot = !dateSettingsViewModelIsEnabledGet;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    if (dateSettingsViewModel != null) {
                        // read viewModel.minute
                        dateSettingsViewModelMinute = dateSettingsViewModel.minute;
                    }
                    updateRegistration(2, dateSettingsViewModelMinute);
                    if (dateSettingsViewModelMinute != null) {
                        // read viewModel.minute.get()
                        dateSettingsViewModelMinuteGet = dateSettingsViewModelMinute.get();
                    }
            }
            // Month, year and day are read together because DatePickerBindingAdapter.setListeners
            // takes all three at once; 0x2d8 combines bits 3, 4 and 6 with bits 7 and 9.
            if ((dirtyFlags & 0x2d8L) != 0) {
                    if (dateSettingsViewModel != null) {
                        // read viewModel.month
                        dateSettingsViewModelMonth = dateSettingsViewModel.month;
                        // read viewModel.year
                        dateSettingsViewModelYear = dateSettingsViewModel.year;
                        // read viewModel.dayOfMonth
                        dateSettingsViewModelDayOfMonth = dateSettingsViewModel.day;
                    }
                    // Registers the three date observables under slots 3, 4 and 6 so edits to any
                    // of them set 0x8, 0x10 or 0x40 and re-enter this block.
                    updateRegistration(3, dateSettingsViewModelMonth);
                    updateRegistration(4, dateSettingsViewModelYear);
                    updateRegistration(6, dateSettingsViewModelDayOfMonth);
                    if (dateSettingsViewModelMonth != null) {
                        // read viewModel.month.get()
                        dateSettingsViewModelMonthGet = dateSettingsViewModelMonth.get();
                    }
                    if (dateSettingsViewModelYear != null) {
                        // read viewModel.year.get()
                        dateSettingsViewModelYearGet = dateSettingsViewModelYear.get();
                    }
                    if (dateSettingsViewModelDayOfMonth != null) {
                        // read viewModel.dayOfMonth.get()
                        dateSettingsViewModelDayOfMonthGet = dateSettingsViewModelDayOfMonth.get();
                    }
            }
            // Reads isDateSet when bit 5, bit 7 or bit 9 is set; it later drives only
            // frameLayout's visibility.
            if ((dirtyFlags & 0x2a0L) != 0) {
                    if (dateSettingsViewModel != null) {
                        // read viewModel.selectedDate
                        dateSettingsViewModelSelectedDate = dateSettingsViewModel.isDateSet;
                    }
                    updateRegistration(5, dateSettingsViewModelSelectedDate);
                    if (dateSettingsViewModelSelectedDate != null) {
                        // read viewModel.selectedDate.get()
                        dateSettingsViewModelSelectedDateGet = dateSettingsViewModelSelectedDate.get();
                    }
            }
        }

        // One boolean drives five views. The button's enabled state and the visibility of
        // datePicker, mboundView1 and timePicker follow it, while mboundView2 gets the negated
        // value, so that layout is driven opposite to the pickers.
        if ((dirtyFlags & 0x282L) != 0) {
            this.button.setEnabled(dateSettingsViewModelIsEnabledGet);
            this.datePicker.setVisibility(BindingBase.visibilityOf(dateSettingsViewModelIsEnabledGet));
            this.mboundView1.setVisibility(BindingBase.visibilityOf(dateSettingsViewModelIsEnabledGet));
            this.mboundView2.setVisibility(BindingBase.visibilityOf(dateSettingsViewModelIsEnabledNot));
            this.timePicker.setVisibility(BindingBase.visibilityOf(dateSettingsViewModelIsEnabledGet));
        }
        // Bit 9 is set only by invalidateAll, so click listeners, the 24-hour mode and the time
        // picker listeners are installed once per full invalidation, not on each value change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.button.setOnClickListener(this.firstClickListener);
            this.mboundView4.setOnClickListener(this.secondClickListener);
            BindingBase.setTimePickerIs24Hour(this.timePicker, true);
            TimePickerBindingAdapter.setListeners(this.timePicker, null, this.hourListener, this.minuteListener);
        }
        // Pushes the view model's year, month and day into the picker and attaches the three
        // inverse listeners in the same call, so picker edits flow back to the observables.
        if ((dirtyFlags & 0x2d8L) != 0) {
            DatePickerBindingAdapter.setListeners(this.datePicker, dateSettingsViewModelYearGet, dateSettingsViewModelMonthGet, dateSettingsViewModelDayOfMonthGet,
                null,
                this.yearListener, this.monthListener, this.dayListener);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            this.frameLayout.setVisibility(BindingBase.visibilityOf(dateSettingsViewModelSelectedDateGet));
        }
        // Hour and minute are set separately under their own masks, so a change to one does not
        // re-apply the other.
        if ((dirtyFlags & 0x281L) != 0) {
            TimePickerBindingAdapter.setHour(this.timePicker, dateSettingsViewModelHourGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TimePickerBindingAdapter.setMinute(this.timePicker, dateSettingsViewModelMinuteGet);
        }
    }
    // flag mapping
        // 0: viewModel.hour
        // 1: viewModel.isEnabled
        // 2: viewModel.minute
        // 3: viewModel.month
        // 4: viewModel.year
        // 5: viewModel.selectedDate
        // 6: viewModel.dayOfMonth
        // 7: viewModel
        // 8: fragment
        // 9: invalidateAll
    // end flag mapping
}
