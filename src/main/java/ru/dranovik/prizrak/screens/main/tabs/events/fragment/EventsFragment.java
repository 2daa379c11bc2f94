/*
 * Shows the event journal as a paged list and hides event types found in an exclusion set. That
 * set comes from the fragment arguments when present, otherwise from stored filters. Loading
 * starts in onAuthorized and continues from the endless scroll listener. Requests go to
 * TelematicsRepository, which answers through onEventsLoaded or onEventsError. The first batch
 * creates the adapter; later batches are appended to it. With a valid date filter, one range
 * request replaces paging. When the fragment becomes visible again after the session id changed,
 * the list is reloaded.
 */
package ru.dranovik.prizrak.screens.main.tabs.events.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.telematics.repository.EventsCallback;
import app.telematics.repository.TelematicsRepository;
import lib.app.core.util.SessionStore;
import lib.app.core.util.DateUtils;

import timber.log.Timber;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.EndlessScrollListener;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.binding.EventsBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseAuthorizedFragment;
import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;
import ru.dranovik.prizrak.screens.main.device.events.list.EventListAdapter;
import ru.dranovik.prizrak.screens.car.info.telematics.settings.RelayState;
import ru.dranovik.tecapi.api.entity.telematics.Event;

public class EventsFragment extends BaseAuthorizedFragment implements EventsCallback {
    /**
     * Holds sessionInfo.getCurrentId() as read at the last request. onHiddenChanged compares it
     * against the current id.
     */
    private Long lastRequestTime;
    private EventsBinding binding;
    TelematicsRepository eventsPresenter;
    RelayState progressViewModel;
    TrackAccessPolicy errorState;
    PreferencesStore filterSettings;
    SessionStore sessionInfo;
    private EndlessScrollListener scrollListener;
    /**
     * Types removed from every loaded batch. Predefined arguments take precedence over the stored
     * filters.
     */
    private Set<String> excludedTypes;

    /**
     * A null set leaves the key out. getPredefinedFilters then returns null, so stored filters
     * apply and the filter menu is shown.
     */
    public static Bundle createArguments(Set<String> predefinedFilters) {
        Bundle bundle = new Bundle();
        if (predefinedFilters != null) {
            bundle.putStringArray("arg_predefined_filters", predefinedFilters.toArray(new String[predefinedFilters.size()]));
        }
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.tab_journal_name));
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_events, container, false);
        binding.setViewModel(progressViewModel);
        binding.setFragment(this);
        if (getPredefinedFilters() != null) {
            excludedTypes = getPredefinedFilters();
        } else {
            excludedTypes = filterSettings.getEventFilters();
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.eventsList.getLayoutManager();
        scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // In date mode a single request covers the whole range, so scrolling must not
                // trigger more page loads.
                if (!isDateFilterApplied()) {
                    Timber.d("loadEvents page=%d", page);
                    loadEvents(page);
                }
            }
        };
        binding.eventsList.setOnScrollListener(scrollListener);
        // The message reads as the active-filter prefix followed by begin-end dates. An invalid
        // range instead shows an indefinite snackbar whose action opens the filter screen.
        if (filterSettings.isEventFilterByDate()) {
            StringBuilder message = new StringBuilder(getString(R.string.date_filter_active));
            message.append(DateUtils.formatDate(filterSettings.getEventFilterBeginDate()))
                    .append("-").append(DateUtils.formatDate(filterSettings.getEventFilterEndDate()));
            if (!filterSettings.isEventFilterDateRangeValid()) {
                showSnackbar(getString(R.string.date_filter_error));
            } else {
                showMessage(message.toString());
            }
        }
        progressViewModel.setRelayTwo(sessionInfo.isRelayTwoAvailable());
        binding.headerContainer.setVisibility(errorState.isTrackingEnabled() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onAuthorized() {
        // A null adapter means nothing is shown yet. Repeated authorization therefore does not
        // reload a list that already exists.
        if (binding.eventsList.getAdapter() == null) {
            // Set true before a fresh load and set back to false in setLoading2(false) and
            // showEmptyState.
            progressViewModel.setRelayOne(true);
            loadEvents(0);
        }
    }

    private List<Event> filterEvents(List<Event> sourceList) {
        // Returns the source list itself when nothing is excluded or the list is null or empty.
        // Otherwise it builds a new list of the events whose type is not in the set.
        if (excludedTypes != null && !excludedTypes.isEmpty() && sourceList != null && !sourceList.isEmpty()) {
            Timber.d("Start filter events. Exclude types: %s", excludedTypes);
            List<Event> filteredEvents = new ArrayList<>();
            for (Event event : sourceList) {
                if (!excludedTypes.contains(event.getType())) {
                    filteredEvents.add(event);
                }
            }
            return filteredEvents;
        }
        return sourceList;
    }

    private Set<String> getPredefinedFilters() {
        if (getArguments() != null) {
            String[] predefinedFilters = getArguments().getStringArray("arg_predefined_filters");
            if (predefinedFilters != null) {
                // Each call builds a new set from the argument array, so onCreateView gets two
                // separate copies.
                return new HashSet<>(Arrays.asList(predefinedFilters));
            }
        }
        return null;
    }

    /**
     * Both conditions are needed. With the flag on but an invalid range, paging is used and the
     * snackbar reports the error.
     */
    private boolean isDateFilterApplied() {
        return filterSettings.isEventFilterByDate() && filterSettings.isEventFilterDateRangeValid();
    }

    @Override
    public void onEventsLoaded(List<Event> eventList) {
        int initialCount = eventList.size();
        List<Event> filteredList = filterEvents(eventList);
        int filteredCount = filteredList.size();
        Timber.d("ItemCount initialCount=%d, filteredCount=%d", initialCount, filteredCount);
        // The first batch builds the adapter through showEvents; later batches are appended. After
        // reloadEvents clears the adapter, the next batch starts a new one.
        runOnUi(() -> {
            if (binding.eventsList.getAdapter() == null) {
                showEvents(filteredList);
            } else {
                updateEvents(filteredList);
            }
        });
        // setLoading2 does nothing while no adapter exists, so the progress display only applies
        // to loads after the first batch.
        postLoading(false);
    }

    private void showEvents(List eventList) {
        EventListAdapter adapter = new EventListAdapter(eventList);
        binding.eventsList.setAdapter(adapter);
    }

    /**
     * Passing true opens the filter screen scrolled to its bottom.
     */
    private void onChangeFilterClicked(View v) {
        navigate(EventsFilterFragment.class, true, EventsFilterFragment.createArguments(true));
    }

    private void updateEvents(List eventList) {
        EventListAdapter adapter = (EventListAdapter) binding.eventsList.getAdapter();
        adapter.addEvents(eventList);
        // notifyDataSetChanged redraws the whole list after the append.
        adapter.notifyDataSetChanged();
    }

    private void showEmptyState() {
        progressViewModel.setRelayOne(false);
        binding.refreshLayout.setEnabled(true);
        // An empty but non-null adapter makes onAuthorized skip automatic reloads, leaving
        // pull-to-refresh enabled.
        binding.eventsList.setAdapter(new EventListAdapter(new ArrayList()));
    }

    @Override
    public void onEventsError() {
        showToastRes(R.string.general_error);
        postLoading(false);
        runOnUi(() -> {
            // Keeps events that are already shown on error. The empty state is used only when
            // nothing was loaded.
            if (binding.eventsList.getAdapter() == null) {
                showEmptyState();
            }
        });
    }

    private void setLoading2(boolean isLoading) {
        EventListAdapter adapter = (EventListAdapter) binding.eventsList.getAdapter();
        if (adapter != null) {
            // Pull-to-refresh is disabled while a page loads and enabled again when it ends.
            if (isLoading) {
                adapter.startLoading();
                binding.refreshLayout.setEnabled(false);
            } else {
                adapter.resetProgress();
                progressViewModel.setRelayOne(false);
                binding.refreshLayout.setEnabled(true);
            }
        }
    }

    public void onHeaderClick() {
        // If tracks are visible, the events mode opens. Otherwise a requirement message is shown
        // if one exists; in any other case the click does nothing.
        if (errorState.isTracksVisible()) {
            ActivityNavigator.openEventsMode(getContext());
        } else if (errorState.isFirmwareRequired() || errorState.isGpsRequired() || errorState.isTracksUnsupported()) {
            String message = errorState.getRequirementMessage();
            if (message != null) {
                showErrorDialog(message);
            }
        }
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.change, (v) -> onChangeFilterClicked(v));
        ((TextView) (((Snackbar.SnackbarLayout) snackbar.getView()).findViewById(R.id.snackbar_text))).setMaxLines(20);
        snackbar.show();
    }

    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so only the OK button closes the dialog.
        builder.setCancelable(false)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });
        builder.create().show();
    }

    private void loadEvents(int page) {
        // Recorded before the request, so onHiddenChanged can detect a session change even while
        // the request is still running.
        lastRequestTime = sessionInfo.getCurrentId();
        postLoading(true);
        if (isDateFilterApplied()) {
            eventsPresenter.requestEvents(EventsFragment.this, filterSettings.getEventFilterBeginDate(), filterSettings.getEventFilterEndDate());
        } else {
            // pages of 100 events, the first item offset is 1-based
            eventsPresenter.requestEventsPage(EventsFragment.this, page * 100 + 1, 100);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Lists opened with predefined filters get no menu, so their fixed exclusions cannot be
        // replaced from the filter screen.
        if (getPredefinedFilters() == null) {
            inflater.inflate(R.menu.menu_events_fragment, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuEventsFilter) {
            // Null arguments mean the filter screen does not scroll to its date section.
            navigate(EventsFilterFragment.class, true, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void reloadEvents() {
        progressViewModel.setRelayOne(true);
        // Clearing the adapter makes the next batch build a new list instead of appending.
        // resetState restarts the scroll listener's page count.
        binding.eventsList.setAdapter(null);
        scrollListener.resetState();
        loadEvents(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A reload needs the fragment visible again, an earlier request, a changed session id, and
        // an existing list.
        if (!hidden && lastRequestTime != null && !lastRequestTime.equals(sessionInfo.getCurrentId())) {
            if (binding.eventsList.getAdapter() != null) {
                reloadEvents();
            }
        }
    }

    private void postLoading(final boolean isLoading) {
        runOnUi(() -> setLoading2(isLoading));
    }
}
