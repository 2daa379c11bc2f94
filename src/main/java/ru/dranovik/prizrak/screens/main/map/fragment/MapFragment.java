/*
 * Shows the car's position and the device user's location on a map, with a sliding bottom panel
 * listing trips and events for a chosen date range. onCreateView picks one of two map presenters
 * from the saved map choice, wires the map controls, tabs, buttons and calendar, and builds the
 * today and yesterday ranges. The PanelStateMachine then reports state changes to panelCallbacks,
 * which rearrange the panel for each state. Tracks and events load asynchronously: onTracksLoaded
 * requests track points, and the progress indicator hides once both tracksLoaded and eventsLoaded
 * are set. Car coordinates arrive from refreshCarState on resume and from onStateUpdated, both
 * feeding updateCarCoordinates, which may also prompt for a manual LBS update.
 */
package ru.dranovik.prizrak.screens.main.map.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.timessquare.CalendarPickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import lib.app.core.analytics.Analytics;
import app.telematics.repository.EventsCallback;
import app.telematics.repository.TelematicsRepository;
import app.telematics.repository.TrackPointsCallback;
import app.telematics.repository.TracksCallback;
import lib.app.core.util.SessionStore;
import lib.app.core.util.DateUtils;

import logging.debug.DebugLog;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.analytics.StateLabels;
import ru.dranovik.prizrak.binding.SlidingPanelBinding;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.app.CarIconUris;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.map.MapKitLifecycle;
import ru.dranovik.prizrak.screens.map.YandexMapPresenter;
import ru.dranovik.prizrak.screens.panel.scroll.NestedScrollOffsetHelper;
import ru.dranovik.prizrak.screens.panel.scroll.PageChangeAdapter;
import ru.dranovik.prizrak.screens.panel.scroll.PanelStateMachine;
import ru.dranovik.prizrak.screens.panel.scroll.ScrollViewNotifier;
import ru.dranovik.prizrak.screens.track.events.EventDateSubheader;
import ru.dranovik.prizrak.screens.track.events.EventAdapter;
import ru.dranovik.prizrak.screens.track.events.TrackedEventAdapter;
import ru.dranovik.prizrak.screens.track.events.OnTrackClickListener;
import ru.dranovik.prizrak.screens.track.events.TrackDateSubheader;
import ru.dranovik.prizrak.screens.track.events.TrackDetailsPagerAdapter;
import ru.dranovik.prizrak.screens.track.events.TrackListAdapter;
import ru.dranovik.prizrak.screens.track.events.MiniTrackAdapter;
import ru.dranovik.prizrak.screens.track.events.TracksEventsPagerAdapter;
import ru.dranovik.prizrak.screens.track.map.DateRange;
import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;
import ru.dranovik.prizrak.screens.track.map.TrackMapUtils;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.prizrak.screens.track.map.TrackModeController;
import ru.dranovik.prizrak.screens.tracks.map.overlay.TrackMapPresenter;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragment;
import ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment;
import ru.dranovik.prizrak.views.map.MapControls;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.Geo;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;
import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.entity.telematics.Track;
import ru.dranovik.tecapi.api.request.telematics.QueryCoords;
import ru.dranovik.tecapi.api.request.telematics.UpdateLbs;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Map screen
 */

public class MapFragment extends BaseControlServiceFragment implements
        MapControls.MapControlsListener, TrackMapView.TrackMapListener,
        TrackPointsCallback, TracksCallback, EventsCallback, ScrollViewNotifier.ScrollListener {

    /*
         ╔═══════════════════════════════════════════════════════════════════ Dependencies ══╗
    */
    TelematicsRepository dataSource;

    /**
     * onResume registers this fragment here as a scroll listener and onPause removes it; while
     * registered, onScrolled passes the reported view on to the sliding panel.
     */
    ScrollViewNotifier registry;

    /**
     * Consulted by openTrips, updateTripsButtonVisibility and updateGpsButton to decide what the
     * user may open or see.
     */
    TrackAccessPolicy accessRights;

    /**
     * Supplies the saved map choice, which is also handed to TrackModeController, and the event
     * type filters applied in onEventsLoaded.
     */
    PreferencesStore appSettings;

    /**
     * Passed only to StateLabels.describeConnectionMode to label the analytics event for a
     * confirmed LBS update.
     */
    SessionStore analyticsTracker;

    /**
     * Used in one place: the "CallCommand" event sent from onLbsUpdateConfirmed.
     */
    Analytics commandSender;

    /**
     * Handed to TrackMapPresenter when the saved map value is 2.
     */
    Application application2;

    /**
     * Initialized with the activity in onActivityCreated, then started and stopped with
     * binding.contentPanel.mapView in onStart and onStop.
     */
    MapKitLifecycle mapViewHolder;
   /*
         ╚═════════════════════════════════════════════════════════════════════════════════╝
    */

    private static int tripsDetailHeight;
    /**
     * These pixel sizes are written by setupSizes on each view creation from fixed dp values;
     * showCallout picks the events or trips variant of each. Being static, they are shared by
     * every instance of the fragment.
     */
    private static int eventsDetailHeight;
    private static int smallButtonHeight;
    private static int tripsCardHeight;
    private static int eventsCardHeight;
    private static int largeButtonHeight;

    /**
     * Formats a day number with the full month name in the default locale; used for the today and
     * yesterday button labels and for debug logs.
     */
    private DateFormat dateFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());

    /**
     * Set only by markDetached and never cleared here; once true, requestLocationPermission does
     * nothing.
     */
    private boolean detached;

    /**
     * Reads ARG_TRIPS, treating a missing arguments bundle as false. Trips mode hides the options
     * menu and decides the panel state chosen in onCreateView.
     */
    private boolean isTripsMode() {
        return (getArguments() != null) && getArguments().getBoolean(ARG_TRIPS, false);
    }

    /**
     * Only consulted inside trips mode, where it makes the panel open on the events side and
     * request events before tracks.
     */
    private boolean isEventsMode() {
        return (getArguments() != null) && getArguments().getBoolean(ARG_EVENTS, false);
    }

    /**
     * Created in onCreateView; every view access goes through it, so all handlers assume the view
     * has been created.
     */
    private SlidingPanelBinding binding;

    /**
     * The previous geo state seen by isHistoricalTriggered, kept so that only a change into
     * "Historical" counts as a trigger.
     */
    private String gpsState;

    /**
     * Last device location delivered to locationListener; onLocateToUser needs it to be non-null.
     */
    private Location lastLocation;

    /**
     * Latest list from onTracksLoaded. showTracks builds one pager page per entry, and its page
     * change listener indexes into this list by pager position.
     */
    private List<Track> tracks;
    private List<Event> events;

    /**
     * Track id to its points, set by onTrackPointsLoaded, or set to an empty map when the track
     * list is empty. selectTrackWithPoints returns early while it is null or empty.
     */
    private LinkedHashMap<Long, List<PointOfTrack>> pointsOfTracks;
    /**
     * The period used for every fetch. It is mutated in place by copyFrom, setStart and setEnd,
     * but replaced with a new object when a single date other than today or yesterday is applied.
     */
    private DateRange selectedRange;

    /**
     * Starts from the saved map choice and holds the map's display settings. Layer, traffic, night
     * and zoom changes from the controls are written back through it.
     */
    private TrackModeController mapPreferences;
    /**
     * Either TrackMapPresenter or YandexMapPresenter, chosen in onCreateView; all drawing on the
     * map goes through this interface.
     */
    private TrackMapView mapController;
    private MapControls mapControls;
    /**
     * Created after the other setup steps in onCreateView. Its transitions arrive at
     * panelCallbacks, and its is* queries gate the tracks bar, the GPS button and how routes and
     * events are drawn.
     */
    private PanelStateMachine modeController;

    /**
     * Cleared by fetchTracks. selectTrackWithPoints sets it before any early return, so it holds
     * the last pick even when no points are available to draw.
     */
    private Track selectedTrack;

    /**
     * Built by setupDateRanges as one-day spans; they are only copied into selectedRange, never
     * changed afterwards.
     */
    private DateRange todayRange;
    private DateRange yesterdayRange;

    /**
     * Both stay null until updateCarCoordinates accepts a position. Both being null means the
     * camera has not yet been moved to the car, and onLocateToCar does nothing.
     */
    private Double carLatitude;
    private Double carLongitude;

    /**
     * Colored car icon from loadDeviceIcon; loadDeviceAvatar later uses it as the base bitmap
     * under the device's avatar.
     */
    private Drawable defaultAvatar;
    /**
     * Null until startLocationUpdates runs, which is why stopLocationUpdates checks it before
     * removing the listener.
     */
    private LocationManager locationManager;

    /**
     * The fetch methods reset these flags and the load callbacks set them; the progress bar is
     * hidden on success only when both are true. tracksLoaded turns true only once points arrive,
     * or at once for an empty track list.
     */
    private boolean tracksLoaded;
    private boolean eventsLoaded;

    /**
     * Receives the device location after startLocationUpdates registers it, and also the recent
     * last known fix that startLocationUpdates replays into it.
     */
    private LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            DebugLog.log("onLocationChanged %s", location);
            // The first fix, arriving while neither a user location nor car coordinates are known,
            // puts a marker at the user's position.
            if ((lastLocation == null) && (carLatitude == null) && (carLongitude == null)) {
                mapController.addMarker(location.getLatitude(), location.getLongitude());
                if (!mapControls.isLocateToUserEnabled()) {
                    mapController.addMarker(location.getLatitude(), location.getLongitude());
                }
            }

            lastLocation = location;

            // Each fix makes the locate-to-user button visible and pans the map to it, whatever
            // the current camera position.
            if (lastLocation != null) {
                mapControls.setLocateToUserVisible(true);
                mapController.panTo(lastLocation.getLatitude(), lastLocation.getLongitude());
            } else {
                mapControls.setLocateToUserVisible(false);
            }
        }

        // The remaining listener callbacks only log.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            DebugLog.log("onStatusChanged %s %d", provider, status);
        }

        @Override
        public void onProviderEnabled(String provider) {
            DebugLog.log("onProviderEnabled %s", provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            DebugLog.log("onProviderDisabled %s", provider);
        }

    };

    /**
     * Set by showManualCoordsPrompt and never cleared here, so updateCarCoordinates prompts at
     * most once per fragment instance. onUpdateCoords calls the prompt without checking this flag.
     */
    private boolean carDialogShown = false;
    /**
     * Last view reported through onScrolled, kept so that onCollapsed can hand it back to the
     * sliding panel after another state replaced the scrollable view.
     */
    private View scrollableView;


    /**
     * The tab buttons and pager swipes both drive the panel state machine. Trips (page 0) calls
     * onDrag and events (page 1) calls onPress, matching onTripsTabClick and onEventsTabClick.
     */
    private void setupTabs() {
         binding.footer.tripsTab.setOnClickListener(view -> onTripsTabClick(view));
         binding.footer.eventsTab.setOnClickListener(view -> onEventsTabClick(view));
        binding.footer.tabsPager.setAdapter(new TracksEventsPagerAdapter());
        binding.footer.tabsPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    modeController.onDrag();
                }
                if (position == 1) {
                    modeController.onPress();
                }
            }
        });
    }

    private void onEventsTabClick(View view) {
        modeController.onPress();
    }

    /**
     * Passes isResetPager as false, so applyTrackSelection moves the details pager to the chosen
     * track's page.
     */
    private void selectTrack(Track track, boolean expand) {
        selectTrackWithPoints(track, expand, false);
    }

    /**
     * Reached through onEventTrackClick, the listener given to TrackListAdapter in showTripsList;
     * after the selection the collapse is posted to run later.
     */
    private void onEventTrackSelected(Track track) {
        selectTrack(track, true);
        collapsePanelLater();
    }

    /**
     * Reached through onTripTrackClick, the listener of the callout card's MiniTrackAdapter.
     */
    private void onTripTrackSelected(Track track) {
        selectTrack(track, true);
        collapsePanelLater();
    }

    private void onOpenTripsClick(View view) {
        openTrips();
    }

    /**
     * Set to true by onCreateView and cleared by updateCarCoordinates once the camera has been
     * moved to the car. While it is true, refreshCarState also moves the camera to a fixed default
     * point.
     */
    private boolean firstLoad = false;
    private String yesterdayLabel() {
        return formatDate(yesterday());
    }

    /**
     * Switches the period to today: closes the calendar, copies todayRange into selectedRange,
     * reloads both lists and asks for the dragging panel state.
     */
    private void onTodayTripClick(View view) {
        binding.appBar.calendarLayout.setVisibility(View.GONE);

        // copyFrom changes the existing selectedRange object rather than replacing it.
        selectedRange.copyFrom(todayRange);

        fetchTracks();
        fetchEvents();

        modeController.onDrag();
    }

    /**
     * Same as the today handler, but copies yesterdayRange.
     */
    private void onYesterdayTripClick(View view) {
        binding.appBar.calendarLayout.setVisibility(View.GONE);

        selectedRange.copyFrom(yesterdayRange);

        fetchTracks();
        fetchEvents();

        modeController.onDrag();
    }

    /**
     * Picks a car icon tinted with the device color, falling back to the default car drawable when
     * there is no current device, and makes it the marker icon.
     */
    private void loadDeviceIcon() {
        Device device = dataSource.getCurrentDevice();
        if (device != null) {
            defaultAvatar = TrackMapUtils.getCarIcon(getContext(),
                    device.getColor());
        } else {
            defaultAvatar = ContextCompat.getDrawable(getContext(), R.drawable.ic_map_car_default);
        }
        mapController.setMarkerIcon(defaultAvatar);
    }

    /**
     * Marks the LBS update as in progress before sending the command. onCommandCompleted clears
     * the mark when a QueryCoords or UpdateLbs completion arrives.
     */
    private void onLbsUpdateConfirmed(DialogInterface dialog, int which) {
        mapControls.setLBSCoordinatesUpdateInProgress(true);

        if (getActiveControlService() != null) {
            getActiveControlService().updateLbs();
        }

        commandSender.trackEvent(
                "CallCommand",
                UpdateLbs.class.getSimpleName(),
                StateLabels.describeConnectionMode(analyticsTracker) );
    }

    /**
     * The footer back button returns the panel to the dragging state through onDrag.
     */
    private void onEventsListClick(View view) {
        modeController.onDrag();
    }

    /**
     * Opens the filter screen; the chosen filters take effect in onEventsLoaded on the next events
     * load.
     */
    private void onEventsFilterClick(View view) {
        navigate(EventsFilterFragment.class, true, null);
    }

    /**
     * Tapping the dismiss area closes the callout circle and card.
     */
    private void onTripCardClick(View view) {
        hideTripsCard();
    }

    private void onLbsUpdateDone() {
        mapControls.setLBSCoordinatesUpdateInProgress(false);
    }

    private String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * True only when the permission is granted to this fragment's context right now.
     */
    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The four preset buttons only mark dates in the calendar picker through selectDateRange;
     * nothing is fetched until the apply button calls onApplyDates.
     */
    private void onYesterdayClick(View view) {
        selectDateRange(yesterdayDates());
    }

    private void onTodayClick(View view) {
        selectDateRange(todayDates());
    }

    /**
     * The current moment moved back one calendar day, with the time of day kept.
     */
    private Date yesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date date = calendar.getTime();
        return date;
    }

    private Date now() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return date;
    }

    /**
     * Today's date in dateFormat's form, used for the today button label.
     */
    private String now2() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return formatDate(date);
    }

    /**
     * A one-element list, so the picker ends up with a single selected day.
     */
    private List<Date> todayDates() {
        List<Date> dates2 = new ArrayList<>();
        dates2.add(now());
        return dates2;
    }

    private List<Date> yesterdayDates() {
        List<Date> dates2 = new ArrayList<>();
        dates2.add(yesterday());
        return dates2;
    }

    private void onLastWeekClick(View view) {
        selectDateRange(lastWeekDates());
    }

    private void onLastMonthClick(View view) {
        selectDateRange(lastMonthDates());
    }

    /**
     * Each range is one day long. It starts at midnight of today or yesterday.
     */
    public void setupDateRanges() {

        // Zeroing every time field gives today's midnight; adding one calendar day rather than a
        // fixed 24 hours keeps the end on the next midnight even across a daylight saving change.
        // At 14:30, for example, the range runs from today's 00:00 to tomorrow's 00:00.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);

        long begin1 = todayStart.getTimeInMillis();
        todayStart.add(Calendar.DAY_OF_MONTH, 1);
        long end1 = todayStart.getTimeInMillis();
        todayRange = new DateRange(begin1, end1);

        // Zeroing the time and stepping back one day gives yesterday's midnight; stepping forward
        // again makes the end equal todayRange's start.
        Calendar yesterdayStart = Calendar.getInstance();
        yesterdayStart.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayStart.set(Calendar.MINUTE, 0);
        yesterdayStart.set(Calendar.SECOND, 0);
        yesterdayStart.set(Calendar.MILLISECOND, 0);
        yesterdayStart.add(Calendar.DAY_OF_MONTH, -1);
        long begin2 = yesterdayStart.getTimeInMillis();
        yesterdayStart.add(Calendar.DAY_OF_MONTH, 1);
        long end2 = yesterdayStart.getTimeInMillis();

        yesterdayRange = new DateRange(begin2, end2);
        DebugLog.log("mYesterdayDate %s - %s", formatDate(new Date(yesterdayRange.getStart())), formatDate(new Date(yesterdayRange.getEnd())));

        // A non-null selectedRange means this instance already had a period from an earlier view,
        // so that period is kept and shown as a calendar choice instead of being reset to today.
        if (selectedRange != null) {
            DebugLog.log("Restore mSelectedDate %s", selectedRange);
            binding.contentPanel.todayTripButton.setChecked(false);
            binding.contentPanel.calendarButton.setChecked(true);
            binding.contentPanel.yesterdayTripButton.setChecked(false);
        } else {
            // A new DateRange built from todayRange, so selectedRange is a different object from
            // todayRange.
            selectedRange = new DateRange(todayRange);

            binding.contentPanel.todayTripButton.setChecked(true);
            binding.contentPanel.calendarButton.setChecked(false);
            binding.contentPanel.yesterdayTripButton.setChecked(false);
        }

        binding.contentPanel.todayTripButton.setOnClickListener(view -> onTodayTripClick(view));
        binding.contentPanel.yesterdayTripButton.setOnClickListener(view -> onYesterdayTripClick(view));
        // Both labels embed a formatted date through the string resources.
        binding.contentPanel.todayTripButton.setText(getString(R.string.today_trip_title, now2()));
        binding.contentPanel.yesterdayTripButton.setText(getString(R.string.yesterday_trip_title, yesterdayLabel()));
    }

    /**
     * Two dates for the picker: the day seven days back with hour, minute and millisecond zeroed,
     * and the current moment. selectDateRange uses them as the two ends of the range.
     */
    private List<Date> lastWeekDates() {
        List<Date> dates = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -1 * 7);

        dates.add(calendar.getTime());

         dates.add(Calendar.getInstance().getTime());


        return dates;
    }

    /**
     * Like lastWeekDates, but the start is one calendar month back.
     */
    private List<Date> lastMonthDates() {
        List<Date> dates = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MONTH, -1);

        dates.add(calendar.getTime());

        dates.add(Calendar.getInstance().getTime());

        return dates;
    }

    /**
     * When tracks are visible, opens another MapFragment in trips mode without the events flag.
     * Otherwise, for the GPS, firmware or unsupported cases, the policy's message is shown if it
     * has one. In any other case nothing happens.
     */
    public void openTrips() {
        if (accessRights.isTracksVisible()) {
            navigate(MapFragment.class, true, MapFragment.createArguments(true, false));
        } else if (accessRights.isGpsRequired() || accessRights.isFirmwareRequired() ||
                accessRights.isTracksUnsupported()) {
            String message = accessRights.getRequirementMessage();
            if (message != null) {
                showErrorDialog(message);
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; only OK closes it.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Moves the calendar to midnight of its current day.
     */
    static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Re-initializes the picker on every call, which also clears earlier selections.
     * selectDateRange relies on this before marking preset dates. The range runs from one year
     * back to one day ahead, in RANGE mode, with today's midnight preselected.
     */
    private void setupCalendar() {
        Date minDate;
        Date maxDate;
        
            Calendar minDateCal = Calendar.getInstance();
            minDateCal.add(Calendar.YEAR, -1);
  
            minDate = minDateCal.getTime();
            Calendar today1 = Calendar.getInstance();
            clearTime(today1);
            Date today = today1.getTime();
            Calendar maxDateCal = Calendar.getInstance();
            maxDateCal.add(Calendar.DATE, +1);
            maxDate = maxDateCal.getTime();
        DebugLog.log("min=%s, today=%s, max=%s", minDate, today, maxDate);
        binding.appBar.calendarView.init(minDate, maxDate)
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDate(today);

        // A tap in the picker refreshes the preset buttons with the flag set to true, so picking
        // just today or just yesterday checks that button.
        binding.appBar.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                updateCalendarChecks(binding.appBar.calendarView.getSelectedDates(), true);
            }

            // Unselecting a date has no effect on the preset buttons.
            @Override
            public void onDateUnselected(Date date) {

            }
        });

        binding.contentPanel.calendarButton.setOnClickListener(view -> onShowCalendar(view));
        binding.appBar.closeButton.setOnClickListener(view -> onCalendarClose(view));
        binding.appBar.applyButton.setOnClickListener(view -> onApplyDates(view));
        binding.appBar.lastMonthButton.setOnClickListener(view -> onLastMonthClick(view));
        binding.appBar.lastWeekButton.setOnClickListener(view -> onLastWeekClick(view));
        binding.appBar.yesterdayButton.setOnClickListener(view -> onYesterdayClick(view));
        binding.appBar.todayButton.setOnClickListener(view -> onTodayClick(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.log("onCreateView");

        // Reset on each view creation so that the next accepted car position recenters the camera.
        firstLoad = true;

        setTitle(getString(R.string.window_map_name));

        // The settings menu exists only on the plain map, not in trips mode.
        setHasOptionsMenu(!isTripsMode());

        binding = DataBindingUtil.inflate(inflater, R.layout.screen_map, container,
                false);

        // A saved value of 2 selects TrackMapPresenter and shows the alternate map view and its
        // overlay; any other value uses YandexMapPresenter on the regular map view.
        int savedMap = appSettings.getSelectedMap();

        mapPreferences = new TrackModeController(savedMap, appSettings);

        if (2 == savedMap) {
            mapController = new TrackMapPresenter(application2, binding.contentPanel.altMapView);
            binding.contentPanel.altMapView.setVisibility(View.VISIBLE);
            binding.contentPanel.altMapOverlay.setVisibility(View.VISIBLE);
        } else {
            mapController = new YandexMapPresenter(binding.contentPanel.mapView);
            binding.contentPanel.mapView.setVisibility(View.VISIBLE);
        }

        // Needs mapController, so it must come after the presenter is created.
        loadDeviceIcon();

        // Restores the saved display settings before the listener is attached.
        mapController.setPadding(mapPreferences.getMode());
        mapController.setTrafficVisible(mapPreferences.isEnabled());
        mapController.setNightMode(mapPreferences.isActive());
        mapController.setZoom(mapPreferences.getSize());
        mapController.setListener(this);

        // Both locate buttons start hidden; they appear once car coordinates or a user location
        // are known.
        mapControls = binding.contentPanel.mapControls;
        mapControls.setHdModeSupport(mapController.isFollowing());
        mapControls.setHdMode(mapController.isTrackVisible());
        mapControls.setNightModeSupport(mapController.isLoading());
        mapControls.setNightMode(mapController.isMapLoaded());
        mapControls.setMapLayers(mapController.getAddresses());
        mapControls.setListener(this);
        mapControls.setLocateToCarVisible(false);
        mapControls.setLocateToUserVisible(false);

        // setupDateRanges creates selectedRange, which the fetches below need. The listeners set
        // up here read modeController only when they fire, after it has been created.
        setupTabs();
        setupButtons();
        setupDateRanges();
        setupCalendar();
        setupSizes();

         modeController = new PanelStateMachine(panelCallbacks);

        // Trips mode with events starts in the pressed state and asks for events first; trips mode
        // alone starts dragging; the plain map starts released.
        if (isTripsMode()) {
            if (isEventsMode()) {
                modeController.onPress();

                fetchEvents();
                fetchTracks();
            } else {
                modeController.onDrag();

                fetchTracks();
                fetchEvents();
            }
        } else {
            modeController.onRelease();
        }
        return binding.getRoot();
    }

    /**
     * Converts the callout sizes from dp, for example 156 dp at density 2 giving 312 px, and wires
     * the dismiss area that closes the callout.
     */
    private void setupSizes() {
        tripsDetailHeight = TrackMapUtils.dpToPx(getContext(), 156);
        eventsDetailHeight = TrackMapUtils.dpToPx(getContext(), 104);

        tripsCardHeight = TrackMapUtils.dpToPx(getContext(), 225);
        eventsCardHeight = TrackMapUtils.dpToPx(getContext(), 173);

        largeButtonHeight = TrackMapUtils.dpToPx(getContext(), 10);
        smallButtonHeight = TrackMapUtils.dpToPx(getContext(), 30);

        binding.contentPanel.dismissArea.setOnClickListener(view -> onTripCardClick(view));
    }

    /**
     * Posting defers the collapse until the panel's queued work runs, so it follows the current
     * selection and layout changes. setupButtons also uses it once at creation.
     */
    private void collapsePanelLater() {
        binding.slidingPanel.post(()-> {
            collapsePanel();
        });
    }

    private void collapsePanel() {
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    private PanelStateMachine.PanelStateListener panelCallbacks = new PanelStateMachine.PanelStateListener() {
        @Override
        public void onExpanded() {
            setTitle(getString(R.string.window_map_name));

            binding.slidingPanel.setPanelHeight(0);

            mapControls.setLocateToCarEnabled(true);
            mapControls.setLocateToUserEnabled(true);

            binding.contentPanel.periodGroup.setVisibility(View.GONE);

            // updateGpsButton acts only when isExpanded is true, so it relies on the state machine
            // already reporting the expanded state.
            updateGpsButton();

            binding.contentPanel.mapControls.setVisibility(View.VISIBLE);
            binding.footer.tabsLayout.setVisibility(View.GONE);

            binding.container.setVisibility(View.GONE);

            mapController.hideEvents();

            hideTripsCard();

        }


        @Override
        public void onDragging() {
            // Trips view: 60 dp panel peek, period selector shown, trips tab and page 0 selected,
            // tracks list as the panel's scrollable view, and the route overlay drawn.
            setTitle(getString(R.string.trips_and_events));

            binding.slidingPanel.setPanelHeight(dpToPx(60));

            binding.footer.tabsHeader.setVisibility(View.VISIBLE);
            binding.footer.trackDetails.setVisibility(View.GONE);

            binding.contentPanel.periodGroup.setVisibility(View.VISIBLE);

            binding.bottomContainer.setVisibility(View.GONE);

            updateTripsButtonVisibility();

            binding.contentPanel.mapControls.setVisibility(View.GONE);
            binding.footer.tabsLayout.setVisibility(View.VISIBLE);
            binding.footer.tripsTab.setChecked(true);
            binding.footer.tabsPager.setCurrentItem(0);

            binding.container.setVisibility(View.GONE);

            binding.slidingPanel.setScrollableViewHelper(new ScrollableViewHelper());
            binding.slidingPanel.setScrollableView(binding.footer.tracksList);

            mapController.showTrackRoutesOverlay();

            hideTripsCard();
        }

        @Override
        public void onAnchored() {
            // Events view: the same layout as dragging, but with the events tab, page 1 and the
            // events list scrollable, and the selected track removed from the map.
            setTitle(getString(R.string.trips_and_events));

            binding.slidingPanel.setPanelHeight(dpToPx(60));

            binding.footer.tabsHeader.setVisibility(View.VISIBLE);
            binding.footer.trackDetails.setVisibility(View.GONE);

            binding.contentPanel.periodGroup.setVisibility(View.VISIBLE);

            binding.bottomContainer.setVisibility(View.GONE);

            updateTripsButtonVisibility();

            binding.contentPanel.mapControls.setVisibility(View.GONE);
            binding.footer.tabsLayout.setVisibility(View.VISIBLE);
            binding.footer.eventsTab.setChecked(true);
            binding.footer.tabsPager.setCurrentItem(1);

            binding.container.setVisibility(View.GONE);

            binding.slidingPanel.setScrollableViewHelper(new ScrollableViewHelper());
            binding.slidingPanel.setScrollableView(binding.footer.eventsList);

            mapController.hideTrack();

            hideTripsCard();
        }

        @Override
        public void onCollapsed() {
            // Track details view: 96 dp peek showing the details pager. NestedScrollOffsetHelper
            // replaces the plain helper, and the last view reported by onScrolled becomes
            // scrollable again if there is one.
            setTitle(getString(R.string.trips_and_events));
            binding.footer.detailsHeader.setVisibility(View.VISIBLE);
            binding.footer.detailsHandle.setVisibility(View.VISIBLE);
            binding.slidingPanel.setPanelHeight(dpToPx(96));

            binding.footer.tabsHeader.setVisibility(View.GONE);
            binding.footer.trackDetails.setVisibility(View.VISIBLE);

            binding.container.setVisibility(View.VISIBLE);

            binding.bottomContainer.setVisibility(View.GONE);

            updateTripsButtonVisibility();


            binding.slidingPanel.setScrollableViewHelper(new NestedScrollOffsetHelper());

            if ((scrollableView != null)) {
                binding.slidingPanel.setScrollableView(scrollableView);
            }

            mapController.hideControls();

            hideTripsCard();
        }
    };

    /**
     * The tracks bar shows only in the dragging, collapsed or anchored state, and only when tracks
     * are allowed.
     */
    private void updateTripsButtonVisibility() {
        if ((!modeController.isDragging() && !modeController.isCollapsed() && !modeController.isAnchored())
                || !accessRights.isTracksAllowed()) {
            binding.contentPanel.tracksBar.setVisibility(View.GONE);
        } else {
            binding.contentPanel.tracksBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes the bottom container only in the expanded state, showing it only when access is
     * granted; the other states set it through the panel callbacks.
     */
    private void updateGpsButton() {
        if (modeController.isExpanded()) {
            if (accessRights.isAccessible()) {
                binding.bottomContainer.setVisibility(View.VISIBLE);
            } else {
                binding.bottomContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the picker's current selection, then closes the calendar.
     */
    private void onApplyDates(View view) {
        onDatesSelected(binding.appBar.calendarView.getSelectedDates());
        binding.appBar.calendarLayout.setVisibility(View.GONE);
    }

    /**
     * With one date, today or yesterday reuse the preset ranges and any other day gets a new
     * one-day DateRange. With several, the range runs from the first date to one day after the
     * last, so picking the 3rd to the 5th ends at the 6th and includes all of the 5th. A null or
     * empty list changes and fetches nothing.
     */
    private void onDatesSelected(List<Date> dates2) {
        if ((dates2 != null) && !dates2.isEmpty()) {
            if (dates2.size() == 1) {
                Date firstDate = dates2.get(0);
                if (DateUtils.isToday(firstDate)) {
                    selectedRange.copyFrom(todayRange);
                } else if (DateUtils.isYesterday(firstDate)) {
                    selectedRange.copyFrom(yesterdayRange);
                } else {
                    // Replaces selectedRange with a new object; later copyFrom and setter calls
                    // act on this one.
                    selectedRange = new DateRange(firstDate);
                }
            } else {
                Date firstDate = dates2.get(0);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dates2.get(dates2.size() - 1));
                calendar.add(Calendar.DAY_OF_MONTH, 1);

                selectedRange.setStart(firstDate.getTime());
                selectedRange.setEnd(calendar.getTimeInMillis());
            }

            fetchTracks();
            fetchEvents();

            modeController.onDrag();
        }
    }

    private void onCarStateGeo(Geo newGeo, String newGPSState) {

        updateCarCoordinates(newGeo, newGPSState);
    }

    /**
     * True only on a change into "Historical": Actual then Historical gives true, and Historical
     * then Historical gives false. A null state gives false but is stored, so a later "Historical"
     * triggers again. gpsState is updated on every call, so it must be called once per update.
     */
    private boolean isHistoricalTriggered(String newGpsState) {
        boolean historicalTriggered = (newGpsState != null) && !newGpsState.equals(gpsState) && "Historical".equals(newGpsState);

        gpsState = newGpsState;
        DebugLog.log("isHistoricalTriggered=%b, gpsState=%s", historicalTriggered, gpsState);

        return historicalTriggered;
    }

    /**
     * Prefers the live device state, passing its GPS mode. Otherwise it falls back to the cached
     * geo with a null mode, which updateCarCoordinates shows as cached coordinates. With neither,
     * the car position is left unchanged.
     */
    private void refreshCarState() {
        GetStateResponse carState = dataSource.getState();

        if ((carState != null) && (carState.getDeviceState() != null) &&
                (carState.getDeviceState().getGeo() != null)) {
            updateCarCoordinates(carState.getDeviceState().getGeo(), carState.getDeviceState().getGpsEnable());
        } else if (dataSource.getCachedGeo() != null) {
            updateCarCoordinates(dataSource.getCachedGeo(), null);
        }


        // Runs after the update above. If that update centered on the car, firstLoad is false and
        // the coordinates are set, so the default point is skipped; otherwise the camera goes to
        // the fixed default point.
        if (((carLatitude == null) && (carLongitude == null)) || firstLoad) {
            mapController.moveCamera(55.808655, 37.836153);
        }

        loadDeviceAvatar();
    }

    /**
     * A null gpsState marks the coordinates as cached. Otherwise "GPS" sets the GPS indicator and
     * either LBS mode sets the LBS indicator.
     */
    private void updateCarCoordinates(Geo carGeo, String gpsState) {
        DebugLog.log("updateCarCoordinates");

        if (gpsState != null) {
            mapControls.setGPSCoordinates("GPS".equals(gpsState));
            mapControls.setLBSCoordinates("LBSAuto".equals(gpsState) || "LBSManual".equals(gpsState));
            mapControls.setCachedCoordinates(false);
        } else {
            mapControls.setCachedCoordinates(true);
        }

        if (carGeo != null) {
            String geoState = carGeo.getGpsState();

            // The update button shows in manual LBS mode, or in automatic LBS mode while the geo
            // state is not "Actual".
            mapControls.setUpdateLBSVisible(("LBSAuto".equals(gpsState) &&
                    !"Actual".equals(geoState)) || "LBSManual".equals(gpsState));

            mapControls.setOldCoordinates("Historical".equals(geoState));

            // Manual LBS mode prompts for a coordinate update, but only once per instance because
            // of carDialogShown.
            if ("LBSManual".equals(gpsState) & !carDialogShown) {
                 showManualCoordsPrompt();
            }

            // Called on every geo update to keep gpsState current. In automatic LBS mode, a change
            // into "Historical" also prompts once.
            if (isHistoricalTriggered(geoState)) {
                if ("LBSAuto".equals(gpsState) && !carDialogShown) {
                     showManualCoordsPrompt();
                }
            }

            Double newLatitude = carGeo.getLat();
            Double newLongitude = carGeo.getLon();
            // A position is accepted only for a Historical, Actual or null geo state with both
            // coordinates present; any other state leaves the car where it was.
            if (("Historical".equals(geoState) || "Actual".equals(geoState) || (geoState == null)) &&
                    (newLatitude != null) && (newLongitude != null)) {
                mapControls.setLocateToCarVisible(true);

                // The camera jumps to the car for the first coordinates, or for any coordinates
                // while firstLoad is set. Locate-to-car is then disabled because the camera is
                // already on the car.
                if (((carLatitude == null) && (carLongitude == null)) ||
                        ((carLatitude != null) && ((carLongitude != null)) &&
                                firstLoad)) {
                    DebugLog.log("updateCarCoordinates " + newLatitude + " " + newLongitude);
                    firstLoad = false;
                    mapControls.setLocateToCarEnabled(false);
                    mapController.moveCamera(newLatitude, newLongitude);
                }

                carLatitude = newLatitude;
                carLongitude = newLongitude;

                // Every accepted position is passed to moveToPoint. A marker is added only while
                // locate-to-car is disabled, as set just above or by onLocateToCar.
                mapController.moveToPoint(newLatitude, newLongitude);
                if (!mapControls.isLocateToCarEnabled()) {
                    mapController.addMarker(newLatitude, newLongitude);
                }
            }
        }
    }

    /**
     * A dp value; loadDeviceAvatar converts it to pixels before use.
     */
    private static final int SMALL_AVATAR_PX = 25;

    /**
     * With a current device, Glide loads its avatar as a circle-cropped bitmap of avatarSize,
     * using ic_car_brown as placeholder and error image. When the bitmap is ready, it is drawn
     * over the device-colored icon with a 4 dp stroke and becomes the marker icon. Without a
     * device, the marker keeps the icon set by loadDeviceIcon.
     */
    private void loadDeviceAvatar() {
        Device device = dataSource.getCurrentDevice();
        if (device != null) {
             Uri avatarUrl = CarIconUris.getDeviceCarAvatarUri(getContext(), device, R.drawable.ic_car_brown);

            int avatarSize = TrackMapUtils.dpToPx(getContext(), SMALL_AVATAR_PX);
            int stroke = TrackMapUtils.dpToPx(getContext(), 4);

            RequestOptions options = new RequestOptions()
                    .apply(RequestOptions.circleCropTransform())
                    .override(avatarSize)
                    .placeholder(R.drawable.ic_car_brown)
                    .error(R.drawable.ic_car_brown);

            RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext())
                    .asBitmap();
            requestBuilder.load(avatarUrl);

            requestBuilder.apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            DebugLog.log("loadAvatar onResourceReady");

                            // Set the custom bitmap icon
                            Bitmap pointIcon = TrackMapUtils.drawableToBitmap(defaultAvatar);
                            mapController.setMarkerIcon(
                                    new BitmapDrawable(getResources(), TrackMapUtils.overlayCircle(pointIcon, bitmap, stroke)));
                        }
                    });
        }
    }

    /**
     * The flag is set on the calling thread before the dialog is posted, so later updates that
     * arrive before it appears do not queue more prompts.
     */
    private void showManualCoordsPrompt() {
         carDialogShown = true;

        runOnUi(() -> {
            showManualCoordsDialog();
        });
    }

    /**
     * OK runs onLbsUpdateConfirmed; Cancel only closes the dialog.
     */
    private void showManualCoordsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.manual_get_map_coord_title3);
        builder.setPositiveButton(R.string.OK, (dialog, which) -> {
            onLbsUpdateConfirmed(dialog, which);
        });
        builder.setNegativeButton(R.string.CANCEL, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Keeps events whose type is not excluded: with excluded {"A"} and types A, B, A, only the B
     * event is kept. When either input is null or empty, the original list is returned unchanged.
     */
    private List<Event> filterEvents(List<Event> events, Set<String> excluded) {
        List<Event> result = events;

        if ((excluded != null) && !excluded.isEmpty()) {
            if ((events != null) && !events.isEmpty()) {
                DebugLog.log("Start filter events. Exclude types: %s", excluded);
                List<Event> excludedEvents2 = new ArrayList<>();
                for (Event event : events) {
                    if (!excluded.contains(event.getType())) {
                        excludedEvents2.add(event);
                    }
                }
                result = excludedEvents2;
            }
        }

        return result;
    }

    /**
     * Resets the picker through setupCalendar, then selects each date, passing true only for the
     * last one. The preset buttons are refreshed with the flag false, so they are only unchecked,
     * never checked, here.
     */
    private void selectDateRange(List<Date> dates2) {
        hideTripsCard();

        setupCalendar();

        int index = 0;
        for (Date date : dates2) {
            if (index == dates2.size() - 1) {
                binding.appBar.calendarView.selectDate(date, true);
            } else {
                binding.appBar.calendarView.selectDate(date, false);
            }
            index++;
        }

        updateCalendarChecks(binding.appBar.calendarView.getSelectedDates(), false);
    }

    /**
     * A single today or yesterday date checks its button only when the flag is true. A single
     * other date unchecks all four presets. Several dates uncheck today and yesterday but leave
     * week and month as they are. Null or empty input changes nothing.
     */
    private void updateCalendarChecks(List<Date> dates2, boolean uncheckOther) {
        if ((dates2 != null) && !dates2.isEmpty()) {
            if (dates2.size() == 1) {
                Date firstDate = dates2.get(0);
                if (DateUtils.isToday(firstDate)) {
                    if (uncheckOther) {
                        binding.appBar.todayButton.setChecked(true);
                    }
                } else if (DateUtils.isYesterday(firstDate)) {
                    if (uncheckOther) {
                        binding.appBar.yesterdayButton.setChecked(true);
                    }
                } else {
                    binding.appBar.todayButton.setChecked(false);
                    binding.appBar.yesterdayButton.setChecked(false);
                    binding.appBar.lastWeekButton.setChecked(false);
                    binding.appBar.lastMonthButton.setChecked(false);
                }
            } else {
                binding.appBar.todayButton.setChecked(false);
                binding.appBar.yesterdayButton.setChecked(false);
            }
        }
    }


    /**
     * The circle is a square with side radius, moved to the tap point. prm is true for exactly 2
     * trips or exactly 1 event and selects the events sizes: 2 trips give a 104 dp list, a 173 dp
     * card and 10 dp spacers, while 3 trips give 156 dp, 225 dp and 30 dp. The card's bottom
     * margin is half its height.
     */
    private void showCallout(int startX, int startY, int radius, int nItems, boolean tripMode) {
        boolean prm;

        if (tripMode) {
            prm = (nItems == 2);
            binding.contentPanel.calloutTitle.setText(R.string.specify_the_choice);
        } else {
            prm = (nItems == 1);
            binding.contentPanel.calloutTitle.setText(R.string.events);
        }


        View view = binding.contentPanel.calloutCircle;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = radius;
        params.width = radius;
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
        setViewHeight(binding.contentPanel.calloutList, prm ? eventsDetailHeight : tripsDetailHeight);
        setViewHeight(binding.contentPanel.calloutCard, prm ? eventsCardHeight : tripsCardHeight);
        setViewHeight(binding.contentPanel.calloutTopSpacer, prm ? largeButtonHeight : smallButtonHeight);
        setViewHeight(binding.contentPanel.calloutBottomSpacer, prm ? largeButtonHeight : smallButtonHeight);
        setBottomMargin(binding.contentPanel.calloutCard, prm ? eventsCardHeight / 2 : tripsCardHeight / 2);

    }

    private int dpToPx(int dp) {
        return CarIconUris.dpToPx(getContext(), dp);
    }

    /**
     * Keeps the other three margins. The view's layout params must be MarginLayoutParams or the
     * cast throws.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin);
    }

    /**
     * Setting the params back, rather than only changing the field, makes the view lay itself out
     * again with the new height.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * A new adapter on every load; taps in this list go to onEventTrackClick.
     */
    private void showTripsList(List originalList) {
        binding.footer.tracksList.setAdapter(new TrackListAdapter(dataSource.getCurrentDevice(),
                onEventTrackClick, originalList));
    }

    /**
     * Wires the bottom container to openTrips and the footer back and filter buttons.
     */
    private void setupButtons() {
        collapsePanelLater();

        binding.bottomContainer.setOnClickListener(view -> onOpenTripsClick(view));

        binding.footer.backButton.setOnClickListener(view -> onEventsListClick(view));
        binding.footer.filterButton.setOnClickListener(view -> onEventsFilterClick(view));
    }

    private void onTripsTabClick(View view) {
        modeController.onDrag();
    }

    /**
     * Expects tracks to be loaded. Rebuilds the details pager with one page per track id in list
     * order, then redraws the routes, passing whether the panel is dragging.
     */
    private void showTracks(String color) {
        getTracksAdapter().clearSelection();

        List<Long> trackIds = new ArrayList<>();
        for (Track t : tracks) {
            trackIds.add(t.getId());
        }

        binding.footer.trackPager.setAdapter(new TrackDetailsPagerAdapter(
                getChildFragmentManager(),
                trackIds));
        // Removes listeners from earlier loads so a swipe selects only once.
        binding.footer.trackPager.clearOnPageChangeListeners();

        binding.footer.trackPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // isResetPager is true here because the pager is already on this page and must not
                // be moved again.
                selectTrackWithPoints(tracks.get(position), false, true);
                binding.pageIndicator.setActivePage(position);
            }
        });

        binding.pageIndicator.setNoOfPages(tracks.size());

        mapController.showTrackRoutes(tracks, pointsOfTracks, color, modeController.isDragging());

        if (tracksLoaded && eventsLoaded) {
            binding.footer.progress.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the loaded flag and the selection, shows progress, and requests the selected period.
     * The result comes back to onTracksLoaded or onTracksError.
     */
    private void fetchTracks() {
        DebugLog.log("fetchTracks %s - %s", formatDate(new Date(selectedRange.getStart())),
                formatDate(new Date(selectedRange.getEnd())));

        tracksLoaded = false;
        selectedTrack = null;

        binding.footer.progress.setVisibility(View.VISIBLE);

        dataSource.requestTracks(this, selectedRange.getStart(),
                selectedRange.getEnd());
    }

    /**
     * Same pattern for events, answered by onEventsLoaded or onEventsError.
     */
    private void fetchEvents() {
        DebugLog.log("fetchEvents %s - %s", formatDate(new Date(selectedRange.getStart())),
                formatDate(new Date(selectedRange.getEnd())));

        eventsLoaded = false;

        binding.footer.progress.setVisibility(View.VISIBLE);
        dataSource.requestEvents(this, selectedRange.getStart(),
                selectedRange.getEnd());
    }

    /**
     * Returns without drawing when there are no points, no device, no list adapter or no points
     * for this track. Otherwise the drawing runs on the UI thread; panelAnchored chooses a smooth
     * list scroll.
     */
    private void selectTrackWithPoints(Track track, boolean panelAnchored, boolean isResetPager) {
        DebugLog.log("selectTrack");

        hideTripsCard();

        selectedTrack = track;
        if (((pointsOfTracks == null) || pointsOfTracks.isEmpty())
                || (dataSource.getCurrentDevice() == null) ||
                (getTracksAdapter() == null)) {
            return;
        }

        DebugLog.log("selectTrack mPointsOfTracks count=%d", pointsOfTracks.size());

        String color = dataSource.getCurrentDevice().getColor();

        List<PointOfTrack> pointsOfCurrentTrack = pointsOfTracks.get(selectedTrack.getId());
        if ((pointsOfCurrentTrack == null) || pointsOfCurrentTrack.isEmpty()) {
            return;
        }
        DebugLog.log("selectTrack pointsOfCurrentTrack count=%d", pointsOfCurrentTrack.size());

        runOnUi(() -> {
            applyTrackSelection(panelAnchored, pointsOfCurrentTrack, color, isResetPager, track);
        });
    }

    /**
     * Null until showTripsList has set an adapter; several callers check for that.
     */
    private TrackListAdapter getTracksAdapter() {
        TrackListAdapter adapter = (TrackListAdapter) binding.footer.tracksList.getAdapter();

        return adapter;
    }

    /**
     * Highlights the track, scrolls the list to it, and draws its points. Unless isResetPager is
     * true, the pager moves to the track's page, where a negative index means the track has no
     * page. onSettle is posted after the pager update.
     */
    private void applyTrackSelection(boolean panelAnchored, List<PointOfTrack> pointsOfCurrentTrack, String color, boolean isResetPager, Track track) {
        getTracksAdapter().setSelectedTrack(selectedTrack);

        if (panelAnchored) {
            binding.footer.tracksList.smoothScrollToPosition(getTracksAdapter().getSelectedPosition());
        } else {
            binding.footer.tracksList.scrollToPosition(getTracksAdapter().getSelectedPosition());
        }

        mapController.showTrackPoints(selectedTrack, pointsOfCurrentTrack, color,
                true);

        if (!isResetPager) {
            TrackDetailsPagerAdapter adapter = ((TrackDetailsPagerAdapter) binding.footer.trackPager.getAdapter());
            if (adapter != null) {
                int pagePosition = adapter.indexOfTrack(track.getId());
                if (pagePosition >= 0) {
                    binding.footer.trackPager.setCurrentItem(pagePosition);
                }
            }
        }
        binding.footer.trackPager.post(() -> scrollToSelectedTrack());
    }

    /**
     * Only asks the state machine to settle.
     */
    private void scrollToSelectedTrack() {
        modeController.onSettle();
    }

    /**
     * Requests points for every loaded track in list order, answered by onTrackPointsLoaded.
     * onTracksLoaded covers the empty case itself, so nothing is requested here for an empty list.
     */
    private void fetchTrackPoints() {
        if ((tracks == null) || tracks.isEmpty()) {
            return;
        }

        List<Long> trackIds = new ArrayList<>();
        for (Track t : tracks) {
            trackIds.add(t.getId());
        }

        dataSource.requestTrackPoints(this, trackIds);
    }

    private void onCalendarClose(View view) {
        binding.appBar.calendarLayout.setVisibility(View.GONE);
    }

    private void onShowCalendar(View view) {
        binding.appBar.calendarLayout.setVisibility(View.VISIBLE);
    }

    
    /**
     * Shows the callout for tracks picked on the map; taps in its list go to onTripTrackClick.
     */
    private void showTripsCard(int startX, int startY, int radius, List<Track> tracks) {
        showCallout(startX, startY, radius, tracks.size(), true);

        MiniTrackAdapter adapter = new MiniTrackAdapter(dataSource.getCurrentDevice(), onTripTrackClick, tracks);
        binding.contentPanel.calloutList.setAdapter(adapter);

        binding.contentPanel.calloutCard.setVisibility(View.VISIBLE);
    }

    /**
     * This helper and the next three all just hide the footer progress bar; they differ only in
     * which callback uses them.
     */
    private void hideEventsLoading() {
        binding.footer.progress.setVisibility(View.GONE);
    }

    private void hideTripsCard() {
        binding.contentPanel.calloutCircle.setVisibility(View.GONE);
        binding.contentPanel.calloutCard.setVisibility(View.GONE);
    }

    private void hideTripsLoading() {
        binding.footer.progress.setVisibility(View.GONE);
    }

    /**
     * Shows the callout for events picked on the map, grouped under date headers.
     */
    private void showEventsCard(int startX, int startY, int radius, List<? extends IEvent> list) {

        showCallout(startX, startY, radius, list.size(), false);

        TrackedEventAdapter adapter = new TrackedEventAdapter(dataSource.getCurrentDevice(),
                EventDateSubheader.addDateHeaders2(list));
        binding.contentPanel.calloutList.setAdapter(adapter);

        binding.contentPanel.calloutCard.setVisibility(View.VISIBLE);
    }

    /**
     * The list shows the grouped items. Markers are drawn from eventList only when it is non-empty
     * and a device exists.
     */
    private void showEvents(List items, List eventList) {
        EventAdapter adapter = new EventAdapter(dataSource.getCurrentDevice(), items);
        binding.footer.eventsList.setAdapter(adapter);

        if (!eventList.isEmpty() && (dataSource.getCurrentDevice() != null)) {
            String color = dataSource.getCurrentDevice().getColor();
            runOnUi(() -> {
                showTrackPoints(eventList, color);
            });
        }

        if (tracksLoaded && eventsLoaded) {
            binding.footer.progress.setVisibility(View.GONE);
        }
    }

    private void showTrackPoints(List eventList, String color) {
        mapController.showEvents(eventList, color, modeController.isAnchored());
    }

    private void hideEventsLoadingOnResult() {
        binding.footer.progress.setVisibility(View.GONE);
    }

    private void hideLoadingOnEmpty() {
        binding.footer.progress.setVisibility(View.GONE);
    }

    @Override
    public void onTrackPointsLoaded(LinkedHashMap<Long, List<PointOfTrack>> pointsOfTracks) {
        // Set here because, for a non-empty track list, the tracks count as loaded only once their
        // points arrive.
        DebugLog.log("onGetPointsOfTracks: count=%d", pointsOfTracks.size());

        tracksLoaded = true;

        this.pointsOfTracks = pointsOfTracks;
        // The points are also saved on the repository alongside the tracks saved in
        // onTracksLoaded.
        dataSource.setTrackPoints(pointsOfTracks);

        if (tracksLoaded && eventsLoaded) {
            runOnUi(this::hideLoadingOnEmpty);
        }

        // An empty map, a missing device or a missing list adapter leaves the routes undrawn.
        if (pointsOfTracks.isEmpty()) {
            return;
        }

        if ((dataSource.getCurrentDevice() == null) || (getTracksAdapter() == null)) {
            return;
        }

        // Attaches each track's points to the items already shown in the list before the routes
        // are drawn.
        Track.attachPoints((List) getTracksAdapter().getItems(), this.pointsOfTracks);

        String color = dataSource.getCurrentDevice().getColor();

        runOnUi(() -> {
            showTracks(color);
        });
    }

    @Override
    public void onZoomIn() {
        mapController.resetMap();
    }

    @Override
    public void onEventsSelected(List<? extends IEvent> data2, int startX, int startY, int popupItemHeight) {
        // The popup item height from the map becomes the callout circle's side.
        showEventsCard(startX, startY, popupItemHeight, data2);
    }

    @Override
    public void onEventsError() {
        // Hides the progress bar without setting eventsLoaded.
        runOnUi(() -> {
            hideEventsLoading();
        });
    }

    /**
     * Applies the chosen layer to the map and stores it.
     */
    @Override
    public void onLayerSelected(int layer) {
        mapController.setPadding(layer);
        mapPreferences.setMode(layer);
    }

    @Override
    public void onTrackSelected(Track track) {
        // A track picked on the map is handled like one picked in a list: selected, scrolled into
        // view, and the panel collapsed after.
        DebugLog.log("onSelectTrack id=%d", track.getId());

        selectTrack(track, true);
        collapsePanelLater();
    }

    @Override
    public void onEventsLoaded(List<Event> events) {
        DebugLog.log("onGetEvents: count=%d", events.size());

        // Filtering uses the types saved by the filter screen; the filtered events are grouped
        // under date headers before the UI update.
        eventsLoaded = true;

        this.events = filterEvents(events, appSettings.getEventFilters());

        List items = EventDateSubheader.addDateHeaders(this.events);

        runOnUi(() -> {
            showEvents(items, events);
        });
    }

    @Override
    public void onNightChanged(boolean night) {
        // Applies night mode and stores it.
        mapController.setNightMode(night);
        mapPreferences.setFlag(night);
    }

    /**
     * For a non-empty list, tracksLoaded stays false until the points arrive in
     * onTrackPointsLoaded, which keeps the progress indicator up. An empty list counts as
     * loaded at once, gets an empty points map, and redraws the routes with no points. The list
     * itself is shown in both cases.
     */
    @Override
    public void onTracksLoaded(List<Track> tracks) {
        DebugLog.log("onGetTracks: count=%d", tracks.size());

        this.tracks = tracks;
        // The list is also saved on the repository, next to the points saved in
        // onTrackPointsLoaded.
        dataSource.setTracks(tracks);

        if (!this.tracks.isEmpty()) {
            fetchTrackPoints();
        } else {
            tracksLoaded = true;
            pointsOfTracks = new LinkedHashMap<>();
            if (tracksLoaded && eventsLoaded) {
                runOnUi(() -> {
                    hideLoadingOnEmpty();
                });
            }
            runOnUi(() -> refreshTracks());
        }

        // Date headers are built before the UI work is posted; only the adapter swap runs on the
        // UI thread.
        List dateItems = TrackDateSubheader.addDateHeaders(this.tracks);

        runOnUi(() -> {
            showTripsList(dateItems);
        });
    }

    @Override
    public void onTracksError() {
        // Hides progress without setting tracksLoaded.
        runOnUi(() -> {
            hideTripsLoading();
        });
    }

    /**
     * Expects getDeviceState() to be non-null. The position is applied on the UI thread, and only when
     * both geo and GPS state are present.
     */
    @Override
    public void onStateUpdated(GetStateResponse data2) {
        DebugLog.log("onGetState %s", data2);

        Geo newGeo = data2.getDeviceState().getGeo();
        String newGPSState = data2.getDeviceState().getGpsEnable();

        if ((newGeo != null) && (newGPSState != null)) {
            runOnUi(() -> onCarStateGeo(newGeo, newGPSState));
        }
    }

    /**
     * Command progress and device updates are not used by this screen.
     */
    @Override
    public void onCommandStateChanged(String idCommand, String idState) {
    }

    @Override
    public void onCommandStarted(String cmdType) {
    }

    /**
     * Given to TrackListAdapter for the full trips list.
     */
    private OnTrackClickListener onEventTrackClick = (track) -> {
        onEventTrackSelected(track);
    };

    /**
     * Given to MiniTrackAdapter for the map callout list.
     */
    private OnTrackClickListener onTripTrackClick = (track) -> {
        onTripTrackSelected(track);
    };

    @Override
    public void onCommandCompleted(String id2, String state2) {
        // Either coordinate command finishing ends the LBS progress state; state2 is only logged,
        // not checked.
        DebugLog.log("onCommandCompletion " + id2 + " " + state2);

        if (QueryCoords.class.getSimpleName().equals(id2) ||
                UpdateLbs.class.getSimpleName().equals(id2)) {
            runOnUi(() -> onLbsUpdateDone());
        }
    }

    @Override
    public void onUpdateCoords() {
        // Asked for from the map controls; shows the prompt even if one was shown before.
        showManualCoordsPrompt();
    }

    @Override
    public void onDeviceUpdated2(Device device) {
    }

    @Override
    public void onLoggingChanged(long deviceId2, boolean isLoggingEnabled) {
    }

    @Override
    public void onStop() {
        // The map view is stopped before super.onStop and started after super.onStart, mirroring
        // the lifecycle order.
        mapViewHolder.stop(binding.contentPanel.mapView);
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapViewHolder.start(binding.contentPanel.mapView);
    }

    @Override
    public void onPause() {
        // Scroll reports and location updates stop while paused; onResume starts them again.
        registry.removeListener(this);

        stopLocationUpdates();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows loading, places the car from stored state, listens for scrolls again, and then
        // asks for the location permission.
        mapController.showLoading();

        refreshCarState();

        registry.addListener(this);

        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // Skipped once the fragment is not added or has been marked detached.
        if (isAdded() && !detached) {
            MapFragmentPermissions.requestLocationPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is handled by MapFragmentPermissions.
        MapFragmentPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Once called, later resumes no longer request location permission.
     */
    public void markDetached() {
        detached = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map kit is initialized with the activity before the map view is started in onStart.
        mapViewHolder.initialize(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Matches setHasOptionsMenu in onCreateView: the settings menu is only for the plain map.
        if (!isTripsMode()) {
            inflater.inflate(R.menu.menu_map_fragment, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same trips mode check guards the handler, so the settings item does nothing in trips
        // mode.
        if (!isTripsMode() && (item.getItemId() == R.id.menuMapSettings)) {
            navigate(MapSettingsFragment.class, true, null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Besides removing the listener, clears the drawn track from the map on every pause.
     */
    private void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }

        mapController.clearTrack();
    }

    @Override
    public void onTrackPointsError() {
        runOnUi(() -> {
            hideEventsLoadingOnResult();
        });
    }

    @Override
    public void onMapClicked() {
        // Re-enables both locate buttons so the next tap can recenter, and closes any callout.
        mapControls.setLocateToCarEnabled(true);
        mapControls.setLocateToUserEnabled(true);

        hideTripsCard();
    }

    @Override
    public void onZoomOut() {
        mapController.clearMap();
    }

    @Override
    public void onHdChanged(boolean value) {
        // Applies the traffic setting and stores it.
        mapController.setTrafficVisible(value);
        mapPreferences.setEnabled(value);
    }

    @Override
    public void onLocateToCar() {
        // Does nothing until car coordinates are known. Centering disables the car button and
        // re-enables the user button.
        if ((carLatitude != null) && (carLongitude != null)) {
            mapControls.setLocateToCarEnabled(false);
            mapControls.setLocateToUserEnabled(true);

            mapController.moveCamera(carLatitude, carLongitude);
        }
    }

    @Override
    public void onLocateToUser() {
        // The counterpart for the user's last known location.
        if (lastLocation != null) {
            mapControls.setLocateToUserEnabled(false);
            mapControls.setLocateToCarEnabled(true);

            mapController.moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    @Override
    public void onTracksSelected(List<Track> list, int startX, int startY, int popupItemHeight) {
        // The popup item height becomes the callout circle's side.
        showTripsCard(startX, startY, popupItemHeight, list);
    }

    @Override
    public void onZoomChanged(float value) {
        // Only stores the new zoom; the map has already changed it.
        mapPreferences.setSize(value);
    }

    @Override
    public void onScrolled(View v) {
        // Remembered so onCollapsed can make this view scrollable again.
        scrollableView = v;
        binding.slidingPanel.setScrollableView(scrollableView);
    }

    /**
     * Requires fine or coarse location permission. Picks the best enabled provider for fine
     * accuracy with no altitude, bearing, speed or power limits, then asks for updates every 5 s
     * or 5 m at most. A null looper means callbacks use the calling thread's looper.
     */
    public void startLocationUpdates() {
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        if ((locationManager != null) &&
                (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {

            Criteria locationCriteria = new Criteria();
            locationCriteria.setAccuracy(Criteria.ACCURACY_FINE);
            locationCriteria.setAltitudeRequired(false);
            locationCriteria.setBearingRequired(false);
            locationCriteria.setSpeedRequired(false);
            locationCriteria.setCostAllowed(true);
            locationCriteria.setPowerRequirement(Criteria.NO_REQUIREMENT);

            String provider = locationManager.getBestProvider(locationCriteria, true);
            // getElapsedRealtimeNanos needs API 17, so the age check only runs from that level on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && provider != null) {
                DebugLog.log("Location bestProvider=%s", provider);


                // This local shadows the field; the field changes only through locationListener.
                Location lastLocation = locationManager.getLastKnownLocation(provider);
                if (lastLocation != null) {
                    // Nanoseconds divided down to whole seconds, truncating: 179.9 s becomes 179.
                    // A 200 s old fix is not replayed, while 120 s is.
                    long locationAge = (SystemClock.elapsedRealtimeNanos() - lastLocation.getElapsedRealtimeNanos()) / 1000000000L;
                    DebugLog.log("Location lastLocation age %d secs, %s", locationAge, lastLocation);
                    // The last known location is used only if it is at most three minutes old
                    if (locationAge <= 180L) {
                        locationListener.onLocationChanged(lastLocation);
                    }
                }
            }

            locationManager.requestLocationUpdates(5000L,
                    5.0F, locationCriteria, locationListener, null);
        } else {
            DebugLog.log("LocationManager is null, or permissions not granted");
        }
    }

    /**
     * Redraws the routes with no color and with the dragging flag false; onTracksLoaded uses it
     * after setting an empty points map.
     */
    private void refreshTracks() {
        mapController.showTrackRoutes(tracks, pointsOfTracks, null,
                false);
    }

    /**
     * Builds the arguments read by isTripsMode and isEventsMode; openTrips passes true and false.
     */
    public static Bundle createArguments(boolean needTracks, boolean needEvents) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_TRIPS, needTracks);
        bundle.putBoolean(ARG_EVENTS, needEvents);
        return bundle;
    }

    /**
     * Bundle keys for the two mode flags; both default to false when missing.
     */
    public static final String ARG_TRIPS = "arg_trips_mode";
    public static final String ARG_EVENTS = "arg_events_mode";

}
