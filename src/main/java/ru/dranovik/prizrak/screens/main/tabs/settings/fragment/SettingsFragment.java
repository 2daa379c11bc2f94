/*
 * Shows the settings navigation list for the current device. SettingsNavItemsProvider builds the
 * items from the last device and state it was given, and NavItemsViewImpl shows them. Data comes
 * from the repository cache, from listener callbacks between onStart and onStop, and from the
 * device request sent on authorization. Every update goes through updateState, which rebuilds the
 * items and refreshes the view only when the list has changed. A tap on an item navigates to that
 * item's fragment class.
 */
package ru.dranovik.prizrak.screens.main.tabs.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import logging.debug.DebugLog;

import lib.app.core.util.SessionStore;

import app.telematics.repository.DeviceCallback;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.ListUtils;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.navigation.provider.SettingsNavItemsProvider;
import ru.dranovik.prizrak.screens.navigation.view.NavItemsView;
import ru.dranovik.prizrak.screens.navigation.view.NavItemsViewImpl;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class SettingsFragment extends BaseControlServiceFragment implements NavItemsView.OnNavItemClickListener, TelematicsRepository.RepositoryListener, DeviceCallback {

    SettingsNavItemsProvider settingsModel;
    NavItemsView settingsView;
    TelematicsRepository deviceCache;
    SessionStore analyticsTracker;

    private void updateSettingsItems() {
        settingsView.setItems(settingsModel.getItems());
    }

    private void updateState(DeviceState state, Device device) {
        // A copy is taken before the model is changed, so the comparison below is made against the
        // items as they were before this update.
        List<NavItem> oldItems = new ArrayList<>(settingsModel.getItems());

        // A null argument leaves the model's previous value in place, so callbacks that carry only
        // the state or only the device keep the other one.
        if (state != null) {
            settingsModel.setDeviceState(state);
        }

        if (device != null) {
            settingsModel.setDevice(device);
        }

        settingsModel.buildItems();

        // The view is refreshed only when the rebuilt list differs, which avoids redrawing the
        // list on every state poll.
        if (!ListUtils.areEqual(oldItems, settingsModel.getItems())) {
            DebugLog.debug("updateState Settings items updated");
            DebugLog.debug("oldItems:" + oldItems);
            DebugLog.debug("getItems:" + settingsModel.getItems());
            runOnUi(() -> updateSettingsItems());
        }

    }

    private void updateStateFromData() {
        // In SMS mode the items are rebuilt from whatever the model already holds. Outside SMS
        // mode, both the cached state and the cached device must be present, or nothing happens.
        if (analyticsTracker.isSmsMode()) {
            updateState(null, null);
        } else if (deviceCache.getState() != null && deviceCache.getCurrentDevice() != null) {
            DebugLog.debug("updateStateFromCache");
            updateState(deviceCache.getState().getDeviceState(), deviceCache.getCurrentDevice());
        }
    }

    @Override
    public void onAuthorized() {
        super.onAuthorized();
        // The answer arrives in onDeviceLoaded with this fragment as the callback.
        deviceCache.requestCurrentDevice(this);
    }

    @Override
    public void onDeviceLoaded(Device device) {
        DebugLog.debug("onGetDeviceResult");
        updateState(null, device);
    }

    @Override
    public void onCommandStateChanged(String command, String result) {

    }

    @Override
    public void onCommandStarted(String command) {

    }

    @Override
    public void onDeviceUpdated(Device device) {

    }

    @Override
    public void onStateUpdated(GetStateResponse result) {
        DebugLog.debug("onGetState");
        updateState(result.getDeviceState(), null);
    }

    @Override
    public void onDeviceUpdated2(Device device) {

    }

    @Override
    public void onCommandCompleted(String command, String result) {

    }

    @Override
    public void onItemClick(NavItem item) {
        navigate(item.getFragmentClass(), true, null);
    }

    @Override
    public void onDemoModeChanged(boolean enabled) {
        updateStateFromData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is created here, before onStart uses settingsView, and the items are loaded
        // from the cache before the view is returned.
        settingsView = new NavItemsViewImpl(inflater, container);
        settingsView.setListener(this);
        setTitle(getString(R.string.tab_settings_name));
        updateStateFromData();
        return settingsView.getView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateStateFromData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        deviceCache.addListener(this);
        // Pushes the current items without a comparison, so the list shows the model's contents
        // each time the fragment starts.
        settingsView.setItems(settingsModel.getItems());
    }

    @Override
    public void onStop() {
        super.onStop();
        deviceCache.removeListener(this);
    }

    @Override
    public void onCurrentDeviceChanged(Device device) {
        DebugLog.debug("onGetDeviceResult");
        updateState(null, device);
    }

    @Override
    public void onLoggingChanged(long time, boolean enabled) {

    }
}
