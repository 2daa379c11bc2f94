/*
 * Drives the map screen end to end under Robolectric. setUp starts the account and telematics
 * servers on their default ports over one shared TelematicsState, seeds a car with two trips and
 * two events, and stores the sign-in credentials. Each test reaches MapActivity through openMap,
 * which follows the launcher's intent to the main screen and then the main screen's intent to the
 * map. Between steps, await pumps the main looper while server replies arrive. The Yandex map is
 * checked by flattening its visible map objects, and tearDown stops both servers before ending
 * every activity that started built.
 */
package ru.dranovik.prizrak.screens.main.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.mapview.MapView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import lib.app.core.util.SessionStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.LauncherActivity;
import ru.dranovik.prizrak.screens.main.main_activity.MainActivity;
import ru.dranovik.prizrak.screens.main.map.activity.MapActivity;
import ru.dranovik.prizrak.start.AppStart;
import ru.moslight.ghost.R;

import standin.server.AccountServer;
import standin.server.TelematicsServer;
import standin.server.TelematicsState;

/**
 * The map jobs from the app's start (launcher, main screen, its map menu) against the stand-in
 * account and telematics servers, on the app's own ports.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    private static final String LOGIN = "owner@example.com";
    private static final String PASSWORD = "secret";
    /**
     * CAR_LAT/CAR_LON are both the car's reported position (written by carState) and the end point
     * of today's trip. The car placemark and that trip's last point therefore share coordinates,
     * and tests look the placemark up with a 1e-6 tolerance.
     */
    private static final double CAR_LAT = 55.75;
    private static final double CAR_LON = 37.62;

    /**
     * Both servers are built over this one object, so a device, track or event added here is what
     * the app later fetches from either server.
     */
    private TelematicsState state;
    private TelematicsServer telematics;
    private AccountServer accounts;
    private long deviceId;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every activity built through started is recorded here, so tearDown can end them all,
     * including the launcher and main screen behind each map.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Order matters here. The account must exist before addDevice ties the car to it. The
        // telematics server must be constructed before carState, which writes into its hub.
        // carState runs before start, so the first state served already carries the car's
        // position.
        state = new TelematicsState();
        accounts = new AccountServer(state);
        accounts.addAccount(LOGIN, PASSWORD);
        accounts.start(AccountServer.DEFAULT_PORT);
        deviceId = state.addDevice(LOGIN, "{\"name\":\"Car\",\"phone\":\"+79990000001\",\"color\":\"red\","
                + "\"registration_state\":\"Success\",\"tracks_mode\":\"All\",\"possible_functions\":[\"ShowTracks\"]}");
        telematics = new TelematicsServer(state);
        carState("GPS");
        telematics.start(TelematicsServer.DEFAULT_PORT);
        // Today: a trip with its points and, where it ended, the guard switched on and off; yesterday
        // another trip.
        state.addTrack(deviceId, track(1, "Trip", 0, "00:10", "00:40"),
                "[" + point(0, "00:10", 55.70, 37.60, "BeginTrack") + "," + point(0, "00:25", 55.72, 37.61, null) + ","
                        + point(0, "00:40", CAR_LAT, CAR_LON, "EndTrack") + "]");
        state.addTrack(deviceId, track(2, "Trip", -1, "10:00", "11:00"),
                "[" + point(-1, "10:00", 55.60, 37.50, "BeginTrack") + "," + point(-1, "11:00", 55.65, 37.55, "EndTrack") + "]");
        // Both events fall after today's trip ends at 00:40, and `at` gives both the same fixed
        // coordinates.
        state.addEvent(deviceId, "{\"event_id\":1," + at(0, "00:41") + ",\"event_type\":\"GuardOn\",\"text\":\"Guard on\"}");
        state.addEvent(deviceId, "{\"event_id\":2," + at(0, "00:42") + ",\"event_type\":\"GuardOff\",\"text\":\"Guard off\"}");
        new SessionStore(app).saveCredentials(LOGIN, PASSWORD);
        // Granting location permissions lets the simulated fix in seeCTheCarAndYourselfOnTheMap
        // reach the app without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        // This null check lets tearDown still stop the account server when setUp failed before the
        // telematics server was created.
        if (telematics != null) {
            telematics.stop();
        }
        accounts.stop();
        // The servers are stopped first; then the controllers collected by started are handed over
        // so their activities are torn down.
        AppStart.tearDown(controllers);
    }

    @Test
    public void seeTheCarAndYourselfOnTheMap() {
        MapActivity map = openMap(null);
        MapView mapView = map.findViewById(R.id.yandex_mapkit_map);
        assertEquals(View.VISIBLE, mapView.getVisibility());
        await(() -> placemarkAt(mapView, CAR_LAT, CAR_LON) != null);
        // The camera target's latitude equals the car's, so the map has centred on the car once
        // its placemark appears.
        assertEquals(CAR_LAT, mapView.getMap().getCameraPosition().getTarget().getLatitude(), 1e-6);

        Location me = new Location(LocationManager.GPS_PROVIDER);
        me.setLatitude(55.80);
        me.setLongitude(37.70);
        // The fix is stamped with the current elapsed-realtime clock, and the shadow
        // LocationManager delivers it to the app's listeners.
        me.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(me);
        await(() -> placemarkAt(mapView, 55.80, 37.70) != null);
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_user).getVisibility());
    }

    @Test
    public void viewTripsOfTodayYesterdayAndARangeAndPickOne() {
        MapActivity map = openMap(null);
        // This button switches the panel to trips. The first await below expects one date row plus
        // one trip row, hence 2.
        click(map.findViewById(R.id.tracks_mode_button));

        // Today (the trips screen's start): the trip's route and its row under a date row.
        await(() -> routes(map).size() == 1 && rows(map) == 2);
        assertEquals(3, routes(map).get(0).getGeometry().getPoints().size());

        click(map.findViewById(R.id.yesterday_date));
        // For yesterday the list again holds one date row and one trip. Only the two-point route
        // identifies it as yesterday's trip.
        await(() -> rows(map) == 2 && routes(map).size() == 1 && routes(map).get(0).getGeometry().getPoints().size() == 2);

        click(map.findViewById(R.id.select_date));
        // The calendar itself is nested two levels inside the container whose visibility the date
        // choice toggles.
        assertEquals(View.VISIBLE, ((View) map.findViewById(R.id.calendar).getParent().getParent()).getVisibility());
        click(map.findViewById(R.id.week));
        click(map.findViewById(R.id.apply));
        // A week covers both days, giving two date rows plus two trip rows (4) and both routes.
        await(() -> rows(map) == 4 && routes(map).size() == 2);

        // Picking today's trip (the first below its date row) shows its route alone and its
        // details page.
        RecyclerView list = map.findViewById(R.id.track_list);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        await(() -> routes(map).size() == 1 && map.findViewById(R.id.track_details_pager_layout).getVisibility() == View.VISIBLE);
        assertEquals(3, routes(map).get(0).getGeometry().getPoints().size());
        // Item 0 is expected to be the picked trip's page.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) map.findViewById(R.id.track_details_pager)).getCurrentItem());
    }

    @Test
    public void aQuickDayReplacesTheOpenTripsRoute() {
        MapActivity map = openMap(null);
        click(map.findViewById(R.id.tracks_mode_button));
        await(() -> routes(map).size() == 1 && rows(map) == 2);
        click(((RecyclerView) map.findViewById(R.id.track_list)).findViewHolderForAdapterPosition(1).itemView);
        await(() -> map.findViewById(R.id.track_details_pager_layout).getVisibility() == View.VISIBLE);

        // Yesterday: its trip's route alone, under the trips list again.
        click(map.findViewById(R.id.yesterday_date));
        await(() -> routes(map).size() == 1 && routes(map).get(0).getGeometry().getPoints().size() == 2);
        assertEquals(View.VISIBLE, map.findViewById(R.id.track_list).getVisibility());
    }

    @Test
    public void seeEventsOnTheMapAndTapThem() {
        // What the events tab opens.
        MapActivity map = openMap(main -> ActivityNavigator.openEventsMode(main));
        MapView mapView = map.findViewById(R.id.yandex_mapkit_map);
        // Two pins match the two events seeded in setUp. Pins are told apart from other placemarks
        // by their Event user data.
        await(() -> eventPins(mapView).size() == 2);
        RecyclerView events = map.findViewById(R.id.events_list);
        // The list holds three items for the two events shown as pins.
        assertEquals(3, events.getAdapter().getItemCount());

        // The first pin's map position is converted to screen coordinates, and a touch there
        // stands in for the user's tap.
        ScreenPoint at = mapView.worldToScreen(eventPins(mapView).get(0).getGeometry());
        tap(mapView, at.getX(), at.getY());
        await(() -> map.findViewById(R.id.track_selector).getVisibility() == View.VISIBLE);
        assertEquals(map.getString(R.string.events), ((TextView) map.findViewById(R.id.selector_title)).getText().toString());
        assertEquals(3, ((RecyclerView) map.findViewById(R.id.tracks_mini_list)).getAdapter().getItemCount());
    }

    @Test
    public void anEventTimedToTheMinuteShowsInTheEventsList() {
        // A time without seconds does not parse; the row then has no time instead of a crash.
        state.addEvent(deviceId, "{\"event_id\":3,\"event_date_time\":\"" + day(0, "00:43").substring(0, 16)
                + "\",\"event_type\":\"GuardOn\",\"text\":\"Guard on\"}");
        MapActivity map = openMap(main -> ActivityNavigator.openEventsMode(main));
        RecyclerView events = map.findViewById(R.id.events_list);
        // The wait covers the list filling at all. The assertion then requires exactly five items
        // once the third event is included.
        await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() > 3);
        assertEquals(5, events.getAdapter().getItemCount());
    }

    @Test
    public void requestFreshCarCoordinates() {
        // Setting gps_enable to LBSManual before the map opens is what leads the map to show the
        // prompt awaited below.
        carState("LBSManual");
        MapActivity map = openMap(null);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View progress = map.findViewById(R.id.map_manual_update_coords_progress);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's task shows the progress; the hub's answer comes in a later one.
        while (progress.getVisibility() != View.VISIBLE && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The hub runs UpdateLbs and reports it completed.
        await(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void chooseMapControlsAndProvider() {
        MapActivity map = openMap(null);
        MapView mapView = map.findViewById(R.id.yandex_mapkit_map);
        await(() -> placemarkAt(mapView, CAR_LAT, CAR_LON) != null);
        float zoom = mapView.getMap().getCameraPosition().getZoom();
        click(map.findViewById(R.id.map_plus));
        // One tap on map_plus raises the camera zoom by exactly 1.
        assertEquals(zoom + 1, mapView.getMap().getCameraPosition().getZoom(), 1e-6);
        click(map.findViewById(R.id.map_night));
        assertTrue(mapView.getMap().isNightModeEnabled());
        // Night mode is checked both on the map and in the stored preferences, since the map
        // choice below is read from the same store.
        assertTrue(new PreferencesStore(app).isYaMapNightMode());

        // The OpenStreetMap choice in the map settings puts the car on that map.
        shadowOf(map).clickMenuItem(R.id.menuMapSettings);
        idle();
        click(findRadio(map.getWindow().getDecorView(), map.getString(R.string.layout_map_osm)));
        // Choosing the OpenStreetMap radio stores 2 as the selected map.
        assertEquals(2, new PreferencesStore(app).getSelectedMap());
        // A fresh MapActivity is opened through openMap to see the stored choice. It should show
        // the osmdroid view and hide the Yandex one.
        map.finish();
        MapActivity osm = openMap(null);
        org.osmdroid.views.MapView osmView = osm.findViewById(R.id.open_street_map);
        assertEquals(View.VISIBLE, osmView.getVisibility());
        assertEquals(View.GONE, osm.findViewById(R.id.yandex_mapkit_map).getVisibility());
        // Among the osmdroid overlays, the car appears as a Marker at CAR_LAT.
        await(() -> osmView.getOverlays().stream().anyMatch(o -> o instanceof Marker
                && Math.abs(((Marker) o).getPosition().getLatitude() - CAR_LAT) < 1e-6));
    }

    // --- the app's start and the user's hands ---

    /**
     * Launcher, then the main screen, then its map menu item (or what the main screen is made to
     * do instead).
     */
    private MapActivity openMap(java.util.function.Consumer<MainActivity> open) {
        // The launcher is expected to start the main screen next. Its intent is consumed and
        // passed on unchanged.
        LauncherActivity launcher = started(Robolectric.buildActivity(LauncherActivity.class));
        Intent main = shadowOf(launcher).getNextStartedActivity();
        MainActivity mainActivity = started(Robolectric.buildActivity(MainActivity.class, main));
        // The action is repeated on every await round until the main screen has started an
        // activity. Before each menu click the menu is rebuilt, so the map item is present once
        // the screen is ready.
        await(() -> {
            if (open != null) {
                open.accept(mainActivity);
            } else {
                mainActivity.invalidateOptionsMenu();
                shadowOf(mainActivity).clickMenuItem(R.id.menuMap);
            }
            // peek leaves the intent queued so getNextStartedActivity can take it below. The class
            // check guards against another activity having been started.
            return shadowOf(mainActivity).peekNextStartedActivity() != null;
        });
        Intent mapIntent = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        return started(Robolectric.buildActivity(MapActivity.class, mapIntent));
    }

    private <T extends Activity> T started(ActivityController<T> controller) {
        // The controller is recorded before setup runs, so it is torn down even if setup fails.
        // setup drives create, start, resume and visible.
        controllers.add(controller);
        return controller.setup().get();
    }

    private void carState(String gpsMode) {
        // The car's position goes under "geo" with gps_state Actual. gps_enable takes the mode
        // passed in: "GPS" by default, "LBSManual" for the coordinates prompt.
        telematics.getHub().state(deviceId).add("geo", com.google.gson.JsonParser.parseString(
                "{\"lat\":" + CAR_LAT + ",\"lon\":" + CAR_LON + ",\"gps_state\":\"Actual\"}"));
        telematics.getHub().state(deviceId).addProperty("gps_enable", gpsMode);
    }

    private static void click(View view) {
        // A missing view fails here by name instead of as a NullPointerException inside
        // performClick.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down and up events share one point, 50 ms apart. idleFor then advances the paused
        // looper clock by 500 ms, running tasks posted with delays within that span.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper while the app's requests go out, until the condition holds (10 s at most).
     */
    private static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time because the servers answer on their own threads. The 20
        // ms sleep gives them time between looper drains. Failure reports "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static RadioButton findRadio(View view, String text) {
        // This returns the first RadioButton whose text equals the given string, or null if none.
        return (RadioButton) AppStart.first(view, v -> v instanceof RadioButton && text.equals(((RadioButton) v).getText().toString()));
    }

    // --- what the map and the panel show ---

    private static int rows(Activity map) {
        RecyclerView list = map.findViewById(R.id.track_list);
        // Returning -1 before the adapter is set keeps the row-count waits, which expect 2 or 4,
        // from passing early.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static List<PolylineMapObject> routes(Activity map) {
        return routes((MapView) map.findViewById(R.id.yandex_mapkit_map));
    }

    private static List<MapObject> shown(MapView mapView) {
        List<MapObject> shown = new ArrayList<>();
        collect(mapView.getMap().getMapObjects(), shown);
        return shown;
    }

    private static void collect(MapObjectCollection collection, List<MapObject> shown) {
        for (MapObject child : collection.getChildren()) {
            // A hidden collection is skipped together with its children. Visible collections are
            // recursed into, not added themselves, so only leaf objects are returned.
            if (child.isVisible() && child instanceof MapObjectCollection) {
                collect((MapObjectCollection) child, shown);
            } else if (child.isVisible()) {
                shown.add(child);
            }
        }
    }

    private static List<PolylineMapObject> routes(MapView mapView) {
        List<PolylineMapObject> routes = new ArrayList<>();
        shown(mapView).stream().filter(o -> o instanceof PolylineMapObject).forEach(o -> routes.add((PolylineMapObject) o));
        return routes;
    }

    private static List<PlacemarkMapObject> eventPins(MapView mapView) {
        List<PlacemarkMapObject> pins = new ArrayList<>();
        // Pins are recognised by their Event user data alone. Any such object is cast to a
        // placemark.
        shown(mapView).stream().filter(o -> o.getUserData() instanceof ru.dranovik.tecapi.api.entity.telematics.Event)
                .forEach(o -> pins.add((PlacemarkMapObject) o));
        return pins;
    }

    private static PlacemarkMapObject placemarkAt(MapView mapView, double lat, double lon) {
        for (MapObject object : shown(mapView)) {
            if (object instanceof PlacemarkMapObject) {
                Point point = ((PlacemarkMapObject) object).getGeometry();
                // The first visible placemark within 1e-6 in both coordinates is returned. null
                // means none is shown yet, which the awaits rely on.
                if (Math.abs(point.getLatitude() - lat) < 1e-6 && Math.abs(point.getLongitude() - lon) < 1e-6) {
                    return (PlacemarkMapObject) object;
                }
            }
        }
        return null;
    }

    // --- what the car has recorded ---

    private static String day(int offset, String time) {
        // The date is local-time today shifted by offset days, and the time gets ":00" appended.
        // For example, offset -1 and "10:00" give yesterday's date followed by "T10:00:00".
        // Locale.ROOT keeps the digits ASCII.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime()) + "T" + time + ":00";
    }

    private static String at(int offset, String time) {
        // This returns a fragment for splicing into an event object, not a whole JSON object. The
        // position is the same for every event.
        return "\"event_date_time\":\"" + day(offset, time) + "\",\"lat\":55.752,\"lon\":37.622";
    }

    private static String track(long id, String kind, int offset, String begin, String end) {
        return "{\"track_id\":" + id + ",\"state\":\"" + kind + "\",\"begin_time\":\"" + day(offset, begin)
                + "\",\"end_time\":\"" + day(offset, end) + "\",\"distance\":12.5,\"event_count\":2}";
    }

    private static String point(int offset, String time, double lat, double lon, String type) {
        // The event_type key is left out entirely when type is null, as for the middle point of
        // today's trip.
        return "{\"event_date_time\":\"" + day(offset, time) + "\",\"lat\":" + lat + ",\"lon\":" + lon
                + (type != null ? ",\"event_type\":\"" + type + "\"" : "") + "}";
    }
}
