/*
 * Builds the ordered list of settings screens for the current device. Callers set the device and
 * its state, call buildItems, then read getItems, which returns the list from the last build and
 * is empty before the first build. The result has three forms: a fixed three-entry list in
 * app-only mode, an empty list while the device or its state is missing, and otherwise a list
 * filtered by the Settings checks. In that last form the password, map and other entries are
 * always present.
 */
package ru.dranovik.prizrak.screens.navigation.provider;

import java.util.ArrayList;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.track.map.TrackAccessPolicy;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.prizrak.screens.settings.app_password.fragment.AppPasswordSettingsFragment;
import ru.dranovik.prizrak.screens.settings.autolaunch.fragment.AutolaunchSettingsFragment;
import ru.dranovik.prizrak.screens.settings.change_access_code.fragment.ChangeAccessCodeFragment;
import ru.dranovik.prizrak.screens.settings.data_transfer.fragment.DataTransferSettingsFragment;
import ru.dranovik.prizrak.screens.settings.datetime.fragment.DateSettingsFragment;
import ru.dranovik.prizrak.screens.settings.fan.fragment.FanSettingsFragment;
import ru.dranovik.prizrak.screens.settings.fuel_tank.fragment.FuelTankSizeSettingsFragment;
import ru.dranovik.prizrak.screens.settings.heater.fragment.HeaterSettingsFragment;
import ru.dranovik.prizrak.screens.settings.map.fragment.MapSettingsFragment;
import ru.dranovik.prizrak.screens.settings.notifications.fragment.SelectUserNotificationsSettingsFragment;
import ru.dranovik.prizrak.screens.settings.other.fragment.OtherSettingsFragment;
import ru.dranovik.prizrak.screens.settings.preheat.fragment.PreheatSettingsFragment;
import ru.dranovik.prizrak.screens.settings.privacy.fragment.PrivacySettingsFragment;
import ru.dranovik.prizrak.screens.settings.roaming.fragment.RoamingSettingsFragment;
import ru.dranovik.prizrak.screens.settings.seasonal_comfort.fragment.SeasonalComfortSettingsFragment;
import ru.dranovik.prizrak.screens.settings.sensors.fragment.SensorsSettingsFragment;
import ru.dranovik.prizrak.screens.settings.tasks.list.fragment.TasksListFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.Settings;

import lib.app.core.util.SessionStore;

public class SettingsNavItemsProvider {


    /**
     * These entries are static constants shared by every provider instance. accessCodeItem and
     * gsmCodeItem share icon and fragment, so they differ only by title, and that title difference
     * is what keeps them unequal under NavItem.equals.
     */
    private static final NavItem taskManagerItem = new NavItem(R.drawable.settings_manager, R.string.settings_task_manager, TasksListFragment.class);
    private static final NavItem accessCodeItem = new NavItem(R.drawable.settings_access_code, R.string.settings_access_code, ChangeAccessCodeFragment.class);
    private static final NavItem gsmCodeItem = new NavItem(R.drawable.settings_access_code, R.string.settings_gsm_code, ChangeAccessCodeFragment.class);

    private static final NavItem engineStartItem = new NavItem(R.drawable.settings_engine, R.string.settings_engine_start, AutolaunchSettingsFragment.class);
    private static final NavItem preheatItem = new NavItem(R.drawable.settings_engine_start, R.string.settings_engine_preheat_start, PreheatSettingsFragment.class);
    private static final NavItem seasonalComfortItem = new NavItem(R.drawable.comfort_in_settings, R.string.settings_season_comfort, SeasonalComfortSettingsFragment.class);
    private static final NavItem ventilationItem = new NavItem(R.drawable.commands_ventilator, R.string.settings_ventilation, FanSettingsFragment.class);
    private static final NavItem heaterItem = new NavItem(R.drawable.settings_heater, R.string.settings_heater, HeaterSettingsFragment.class);


    private static final NavItem notificationsItem = new NavItem(R.drawable.settings_notifications, R.string.settings_notifications, SelectUserNotificationsSettingsFragment.class);
    private static final NavItem sensorsItem = new NavItem(R.drawable.settings_sensors, R.string.settings_sensors, SensorsSettingsFragment.class);
    private static final NavItem dateTimeItem = new NavItem(R.drawable.settings_date_time, R.string.settings_date_time, DateSettingsFragment.class);
    private static final NavItem passwordItem = new NavItem(R.drawable.settings_password, R.string.settings_password, AppPasswordSettingsFragment.class);
    private static final NavItem dataTransferItem = new NavItem(R.drawable.settings_transfer, R.string.settings_data_transfer, DataTransferSettingsFragment.class);
    private static final NavItem roamingItem = new NavItem(R.drawable.settings_roaming, R.string.settings_roaming, RoamingSettingsFragment.class);
    private static final NavItem mapItem = new NavItem(R.drawable.settings_map, R.string.settings_map, MapSettingsFragment.class);
    private static final NavItem fuelTankItem = new NavItem(R.drawable.settings_fuel_tank, R.string.settings_fueltank, FuelTankSizeSettingsFragment.class);
    private static final NavItem privacyItem = new NavItem(R.drawable.settings_privacy, R.string.settings_privacy, PrivacySettingsFragment.class);
    private static final NavItem otherItem = new NavItem(R.drawable.settings_other, R.string.settings_other, OtherSettingsFragment.class);

    /**
     * Replaced wholesale by each buildItems and never changed afterwards, so a list returned
     * earlier by getItems keeps its old contents.
     */
    private List<NavItem> items = new ArrayList<>();
    private Device device;
    private DeviceState deviceState;
    private TrackAccessPolicy settings;
    private SessionStore permissions;

    public SettingsNavItemsProvider(TrackAccessPolicy settings,
                                    SessionStore permissions) {
        this.settings = settings;
        this.permissions = permissions;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<NavItem> getItems() {
        return items;
    }

    public void buildItems() {
        // Items are collected in a local list and assigned at the end of each branch, so a
        // half-built list is never stored in the field.
        List<NavItem> items = new ArrayList<>();

        // Only the app-level settings are offered in this mode
        if (permissions.isAppOnlyMode()) {
            items.add(passwordItem);
            items.add(dataTransferItem);
            items.add(otherItem);
            this.items = items;
            return;
        }

        // Either missing input gives an empty list, without even the password and other entries.
        if (deviceState == null || device == null) {
            this.items = items;
            return;
        }

        if (Settings.isTaskManagerAvailable(deviceState)) {
            items.add(taskManagerItem);
        }

        // At most one of the two code entries is added. Both use the same availability check, and
        // isGsmCode only picks the label.
        if (device.isGsmCode()) {
            if (Settings.isAccessCodeAvailable(device)) {
                items.add(gsmCodeItem);
            }
        } else {
            if (Settings.isAccessCodeAvailable(device)) {
                items.add(accessCodeItem);
            }
        }


        if (Settings.isEngineStartAvailable(device, deviceState)) {
            items.add(engineStartItem);
        }

        if (Settings.isPreheatAvailable(device, deviceState)) {
            items.add(preheatItem);
        }

        if (Settings.isSeasonalComfortAvailable(deviceState)) {
            items.add(seasonalComfortItem);
        }

        if (Settings.isVentilationAvailable(deviceState)) {
            items.add(ventilationItem);
        }
        if (Settings.isHeaterAvailable(device, deviceState)) {
            items.add(heaterItem);
        }


        if (Settings.isNotificationsAvailable(device)) {
            items.add(notificationsItem);
        }

        if (Settings.isSensorsAvailable(device)) {
            items.add(sensorsItem);
        }

        // Takes no device arguments, so this entry does not depend on the selected device.
        if (Settings.isDateTimeAvailable()) {
            items.add(dateTimeItem);
        }

        // Unconditional in this branch. Its place fixes it after every device-dependent entry
        // above.
        items.add(passwordItem);

        // Depends on the session store, not the device. For example, when every Settings check
        // fails, the device is not GSM, data transfer is disabled and tracks are hidden, the list
        // is password, map, other.
        if (!permissions.isDataTransferDisabled()) {
            items.add(dataTransferItem);
        }

        if (Settings.isRoamingAvailable(device)) {
            items.add(roamingItem);
        }

        items.add(mapItem);

        if (Settings.isFuelTankAvailable(device, deviceState)) {
            items.add(fuelTankItem);
        }

        // Privacy depends only on the injected TrackAccessPolicy.
        if (settings.isTracksVisible()) {
            items.add(privacyItem);
        }

        items.add(otherItem);

        this.items = items;
    }

    /**
     * Setters do not rebuild; buildItems must be called afterwards for a change to reach getItems.
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    public void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
    }

}
