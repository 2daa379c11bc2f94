/*
 * Builds the event filter screen, which shows the stored filter state and writes every change
 * straight back to PreferencesStore. onCreateView first reads the saved date range and event
 * filters and pushes them into the SecurityState presenter through applyState. It then registers a
 * callback that saves the presenter's disabled features on a full change notification. The switch
 * and the two date pickers each write to settings and the presenter together. The calendars
 * remember the shown dates, so a picker reopens on the last chosen day. Both injected fields must
 * be set before onCreateView runs.
 */
package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import java.util.Calendar;
import java.util.Set;

import lib.app.core.util.DateUtils;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.binding.EventsFilterBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.SecurityState;

public class EventsFilterFragment extends BaseFragment {
    /**
     * Package-private, so EventsFilterFragmentMembersInjector in the same package can assign these
     * two fields.
     */
    SecurityState presenter;
    PreferencesStore settings;

    /**
     * Both calendars start at the current time and move only when a positive stored date is read
     * or a day is picked. The pickers open on their dates.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    /**
     * A null argument leaves the key out, so shouldScrollToDateFilter then falls back to false.
     */
    public static Bundle createArguments(Boolean scrollToDate) {
        Bundle bundle = new Bundle();
        if (scrollToDate != null) {
            bundle.putBoolean("arg_scrroll_to_date_filter", scrollToDate);
        }
        return bundle;
    }

    public boolean shouldScrollToDateFilter() {
        if (getArguments() != null) {
            return getArguments().getBoolean("arg_scrroll_to_date_filter", false);
        }
        return false;
    }

    /**
     * Only calls super; it adds nothing of its own.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.window_filter_name));
        setHasOptionsMenu(true);
        EventsFilterBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_events_filter, container, false);
        binding.setPresenter(presenter);
        binding.setFragment(this);
        // A stored value of zero or less counts as unset. Its text then stays empty and its
        // calendar stays at the current time.
        long beginDate = settings.getEventFilterBeginDate();
        long endDate = settings.getEventFilterEndDate();
        String beginText = "";
        String endText = "";
        if (beginDate > 0) {
            startCalendar.setTimeInMillis(beginDate);
            beginText = DateUtils.formatDate(beginDate);
        }
        if (endDate > 0) {
            endCalendar.setTimeInMillis(endDate);
            endText = DateUtils.formatDate(endDate);
        }
        Set<String> filterSet = settings.getEventFilters();
        // The stored state is applied before this fragment registers its save callback.
        presenter.applyState(filterSet, settings.isEventFilterByDate(), beginText, endText);
        presenter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // property id 0 means that all properties have changed
                if (propertyId == 0) {
                    // Only the all-properties notification (id 0) saves the disabled set; changes
                    // to a single property are not persisted here.
                    Set<String> eventFilters = presenter.getDisabledFeatures();
                    Timber.d("Save filter set to preference %s", eventFilters.toString());
                    settings.setEventFilters(eventFilters);
                }
            }
        });
        if (shouldScrollToDateFilter()) {
            // Posting defers the scroll until the root has been laid out, so
            // fullScroll(FOCUS_DOWN) sees measured content and reaches the bottom.
            binding.getRoot().post(() -> binding.scrollView.fullScroll(View.FOCUS_DOWN));
        }
        return binding.getRoot();
    }

    /**
     * Matches the CompoundButton checked-change signature. It stores the by-date flag and mirrors
     * it into the presenter.
     */
    public void onSwitchChanged(CompoundButton compoundButton, boolean enabled) {
        settings.setEventFilterByDate(enabled);
        presenter.setRemoteControl(enabled);
    }

    public void showEndDatePicker() {
        // The month taken from Calendar is zero-based, which is what DatePickerDialog expects, so
        // no offset is applied.
        new DatePickerDialog(getContext(),
                (view, year, month, dayOfMonth) -> {
                    onEndDateSelected(view, year, month, dayOfMonth);
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Saves the end day, shows its formatted text through the presenter, and moves endCalendar so
     * the next picker opens on this day.
     */
    private void onEndDateSelected(DatePicker datePicker, int year, int month, int dayOfMonth) {
        settings.setEventFilterEndDay(year, month, dayOfMonth);
        presenter.setSecondaryCode(DateUtils.formatDay(year, month, dayOfMonth));
        endCalendar.setTimeInMillis(DateUtils.toMillis(year, month, dayOfMonth));
    }

    public void showStartDatePicker() {
        new DatePickerDialog(getContext(),
                (view, year, month, dayOfMonth) -> {
                    onStartDateSelected(view, year, month, dayOfMonth);
                },
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Works the same way as onEndDateSelected, but for the begin day, the primary code and
     * startCalendar.
     */
    private void onStartDateSelected(DatePicker datePicker, int year, int month, int dayOfMonth) {
        settings.setEventFilterBeginDay(year, month, dayOfMonth);
        presenter.setPrimaryCode(DateUtils.formatDay(year, month, dayOfMonth));
        startCalendar.setTimeInMillis(DateUtils.toMillis(year, month, dayOfMonth));
    }
}
