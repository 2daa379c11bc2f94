/*
 * Drives the main device-control screen. It feeds the current device and its reported state from
 * the telematics repository into a DeviceControlPresenter, which the screen_main layout binds to.
 * It also turns control callbacks into calls on the active control service or into navigation.
 * Data arrives three ways: from the repository cache when the view is created or shown again, from
 * repository listener callbacks between onStart and onStop, and from the device request sent on
 * authorization. The coordinates flag and the cached geo data decide whether the map menu item is
 * shown. Storage permission for the map is handled by MainFragmentPermissions.
 */
package ru.dranovik.prizrak.screens.main.tabs.main.main.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import androidx.databinding.DataBindingUtil;

import logging.debug.DebugLog;

import lib.app.core.analytics.Analytics;
import lib.app.core.util.SessionStore;

import app.telematics.repository.DeviceCallback;
import app.telematics.repository.StateMapper;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.analytics.StateLabels;
import ru.dranovik.prizrak.app.PreferencesStore;
import ru.dranovik.prizrak.binding.MainControlsBinding;
import ru.dranovik.prizrak.screens.ActivityNavigator;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.device.control.DeviceControlListener;
import ru.dranovik.prizrak.screens.device.control.DeviceControlPresenter;
import ru.dranovik.prizrak.screens.settings.valet.fragment.ValetSettingsFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class MainFragment extends BaseControlServiceFragment implements DeviceControlListener, DeviceCallback, TelematicsRepository.RepositoryListener {

    /**
     * Filled in by MainFragmentMembersInjector, which writes these package-private fields
     * directly.
     */
    TelematicsRepository deviceCache;
    StateMapper stateConverter;
    SessionStore analyticsTracker;
    PreferencesStore preferences;
    Analytics analytics;

    private DeviceControlPresenter presenter;
    /**
     * Keeps the last computed value so that updateDeviceState rebuilds the menu only when the flag
     * actually flips.
     */
    private boolean coordinatesEnabled;//отображаем карту, если включен источник координат

    private Locale getDeviceLocale(Context context) {
        // From API N on, the configuration holds a locale list and the first entry is used; older
        // releases expose a single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            return context.getResources().getConfiguration().locale;
        }
    }

    private void setDeviceTitle(Device device) {
        setTitle(device.getName());
    }

    private void updateDevice(Device device) {
        // A null device is ignored, so the presenter keeps the last device it was given.
        if (device != null) {
            DebugLog.debug("updateDevice " + device.toString());
            presenter.setDevice(device);
            // The title is set only while the fragment is visible, and the call goes through
            // runOnUi. onCurrentDeviceChanged and the cache reload on unhide bring the title up to
            // date later.
            if (!isHidden()) {
                runOnUi(() -> setDeviceTitle(device));
            }
        }
    }

    private void updateDeviceState(GetStateResponse res) {
        // Nothing happens in SMS mode or when there is no state, so the presenter keeps what it
        // last showed.
        if (!analyticsTracker.isSmsMode() && res != null && res.getDeviceState() != null) {
            DeviceState state = res.getDeviceState();
            presenter.setDeviceState(state, stateConverter.map(res.getDeviceId()));
            // The state's getConnected value is forwarded to onEngineChanged only when it is
            // non-null.
            Boolean engineStarted = state.getConnected();
            if (engineStarted != null) presenter.onEngineChanged(engineStarted);

            String coordinatesSource = state.getCoordinatesSource();
            DebugLog.debug("CoordinatesSource=%s", coordinatesSource);
            // A null source and the literal "Disabled" both count as off; for example, "Disabled"
            // gives false and any other non-null string gives true.
            boolean coordinatesEnabled = (coordinatesSource != null && !"Disabled".equals(coordinatesSource));
            if (this.coordinatesEnabled != coordinatesEnabled) {
                this.coordinatesEnabled = coordinatesEnabled;
                // The menu is invalidated so that onPrepareOptionsMenu recomputes the map item's
                // visibility; for example, a change from true to false hides the item unless the
                // repository has cached geo data.
                invalidateMenuAsync();
            }
        }
    }

    private void loadDeviceStateFromCache() {
        if (deviceCache.getState() != null) {
            DebugLog.debug("Get DeviceState from cache");
            updateDeviceState(deviceCache.getState());
        }
    }

    private void loadDeviceFromCache() {
        if (deviceCache.getCurrentDevice() != null) {
            DebugLog.debug("Get Device from cache");
            updateDevice(deviceCache.getCurrentDevice());
        }
    }

    /**
     * Loads the device before its state, so the presenter has the device by the time
     * setDeviceState arrives. Both steps use presenter, so this must not run before onCreateView
     * has created it.
     */
    private void loadFromCache() {
        loadDeviceFromCache();
        loadDeviceStateFromCache();
    }

    @Override
    public void onCommandStateChanged(String command, String came) {
        DebugLog.debug("onCommandState " + command + " " + came);
    }

    @Override
    public void onDeviceUpdated(Device device) {

    }

    @Override
    public void onAuthorized() {
        super.onAuthorized();
        // This fragment is passed as the callback, so the answer arrives in onDeviceLoaded.
        deviceCache.requestCurrentDevice(this);
    }

    @Override
    public void onCommandStarted(String came) {
        DebugLog.debug("onCommandInvoked " + came);
    }

    @Override
    public void heaterOn() {
        // Each control command here is dropped without notice when no active control service is
        // available.
        if (getActiveControlService() != null) getActiveControlService().heaterOn();
    }

    public void showStoragePermissionError() {
        showToastRes(R.string.map_write_storage_permissions_error);
        // Stores map choice 3 before opening the map, so the next tap on the map item skips the
        // permission request, which onOptionsItemSelected makes only for choice 2.
        preferences.setSelectedMap(3);
        openMapScreenWithPermissions();
    }

    @Override
    public void lockVehicle() {
        if (getActiveControlService() != null) getActiveControlService().gsmBlockOn();
    }

    @Override
    public void unlockVehicle() {
        ActivityNavigator.openNewTariff(getContext());
    }

    @Override
    public void heaterOff() {
        if (getActiveControlService() != null) getActiveControlService().heaterOff();
    }

    public void openMapScreenWithPermissions() {
        ActivityNavigator.openMap(getContext());
    }

    @Override
    public void sensorsOff() {
        if (getActiveControlService() != null) getActiveControlService().allSensorsTillGuardOff();
    }

    @Override
    public void onDeviceLoaded(Device device) {
        updateDevice(device);
    }

    @Override
    public void searchOn() {
        if (getActiveControlService() != null) getActiveControlService().parkingSearchOn();
    }

    @Override
    public void startEngineWithPreheater() {
        if (getActiveControlService() != null) getActiveControlService().preHeatOn();
    }

    @Override
    public void onStateUpdated(GetStateResponse res) {
        updateDeviceState(res);
    }

    @Override
    public void onCommandCompleted(String cmd, String res) {
        DebugLog.debug("onCommandCompletion " + cmd + " " + res);
    }

    @Override
    public void onDeviceUpdated2(Device device) {

    }

    @Override
    public void stopEngine() {
        if (getActiveControlService() != null) getActiveControlService().autolaunchOff();
    }

    @Override
    public void ventilationOn() {
        // ventilationOn passes false to createArguments, and ventilationOff passes true.
        navigate(ValetSettingsFragment.class, true, ValetSettingsFragment.createArguments(false));
    }

    @Override
    public void sensorsOn() {
        if (getActiveControlService() != null) getActiveControlService().allSensorsTillGuardOn();
    }

    @Override
    public void onDemoModeChanged(boolean smsMode) {
        super.onDemoModeChanged(smsMode);
        // The presenter is told about the mode, and updateDeviceState separately ignores states
        // while SMS mode is on.
        presenter.setSmsMode(smsMode);
    }

    @Override
    public void ventilationOff() {
        navigate(ValetSettingsFragment.class, true, ValetSettingsFragment.createArguments(true));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main_fragment, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle("Призрак");
        setHasOptionsMenu(true);

        MainControlsBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.screen_main, container, false);

        // The underline is ORed into the existing paint flags, so any flags the layout already set
        // are kept.
        binding.valueText.setPaintFlags(binding.valueText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        View view = binding.getRoot();

        // The presenter is created before loadFromCache, because updateDevice and
        // updateDeviceState call it. The repository listener is added later, in onStart, so
        // callbacks also find it in place.
        presenter = new DeviceControlPresenter(this);
        binding.setViewModel(presenter);
        loadFromCache();
        presenter.setSmsMode(analyticsTracker.isSmsMode());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the cache, which also sets the title that
        // updateDevice skipped while the fragment was hidden.
        if (!hidden) loadFromCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuMap) {
            // Storage permission is requested only for map choice 2; every other choice opens the
            // map directly.
            if (preferences.getSelectedMap() == 2) {
                MainFragmentPermissions.requestStoragePermission(this);
            } else {
                openMapScreenWithPermissions();
            }
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        boolean hasGeo = deviceCache.getCachedGeo() != null;
        // For example, with no cached geo, coordinates enabled and SMS mode on, this is false, so
        // the item is hidden.
        boolean coordinates = coordinatesEnabled && !analyticsTracker.isSmsMode();
        menu.findItem(R.id.menuMap).setVisible(hasGeo || coordinates);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainFragmentPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is added here and removed in onStop, so repository callbacks reach the
        // fragment only while it is started.
        deviceCache.addListener(this);

        // shown only for the ru_RU locale and only until 2021-06-01 00:00 UTC
        boolean notifyAction = preferences.getNewTariffMessage() == 0 && System.currentTimeMillis() < 1622505600000L
                && getDeviceLocale(getContext()).equals(new Locale("ru", "RU", ""));
        // Locale.equals also compares the variant, so "ru" with no country, or any other region,
        // leaves the pending action off.
        presenter.setPendingAction(notifyAction);
    }

    @Override
    public void onStop() {
        super.onStop();
        deviceCache.removeListener(this);
    }

    @Override
    public void enableSafeGuard() {
        if (getActiveControlService() != null) getActiveControlService().guardOn();
    }

    @Override
    public void onCurrentDeviceChanged(Device device) {
        // The device passed in is applied first and then the cached current device is applied. The
        // menu is then rebuilt because the map item's visibility depends on the repository's
        // cached geo data.
        super.onCurrentDeviceChanged(device);
        updateDevice(device);
        loadDeviceFromCache();
        invalidateMenuAsync();
    }

    @Override
    public void onLoggingChanged(long time, boolean enabled) {

    }

    @Override
    public void searchOff() {
        if (getActiveControlService() != null) getActiveControlService().parkingSearchOff();
    }

    @Override
    public void startEngine() {
        if (getActiveControlService() != null) getActiveControlService().autolaunchOn();
    }

    @Override
    public void disableSafeGuard() {
        if (getActiveControlService() != null) getActiveControlService().guardOff();
    }

    @Override
    public void showSettings() {
        Device device = deviceCache.getCurrentDevice();
        // Without a current device or its phone number, nothing is tracked or dialed.
        if (device == null || device.getPhone() == null) return;
        // The event is recorded before the dialer is opened, with a label built from the session's
        // connection mode.
        analytics.trackEvent("CallCommand", "CallToDevice", StateLabels.describeConnectionMode(analyticsTracker));
        ActivityNavigator.dial(getContext(), device.getPhone());
    }
}
