/*
 * Builds the sensors menu from the cached device state. Each active sensor gets one entry that
 * opens SensorSensitivitySettingsFragment with that sensor's type argument, in the fixed order
 * shock, tilt, Extra1, Extra2. With no state cached the list is empty.
 */
package ru.dranovik.prizrak.screens.settings.sensors.fragment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class SensorsSettingsFragment extends NavToFragment {
    /**
     * Set by SensorsSettingsFragmentMembersInjector; getNavItems reads it without a null check.
     */
    TelematicsRepository deviceProvider;

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings_sensors);
    }

    @Override
    public List<NavItem> getNavItems() {
        // A new list is built on each call from the state at that moment; for example, with only
        // tilt and Extra2 active it holds two entries, tilt first.
        List<NavItem> items = new ArrayList<>();

        if (deviceProvider.getState() != null && deviceProvider.getState().getDeviceState() != null) {
            DeviceState state = deviceProvider.getState().getDeviceState();

            if (state.isShSensActive()) {
                // These type strings must match those checked in
                // SensorSensitivitySettingsFragment.onCreateView, which throws for any other value
                // once state is present.
                items.add(new NavItem(-1, R.string.settings_sensors_impact, SensorSensitivitySettingsFragment.class, SensorSensitivitySettingsFragment.createArguments("Shock")));
            }

            if (state.isTiltSensActive()) {
                items.add(new NavItem(-1, R.string.settings_lean_move, SensorSensitivitySettingsFragment.class, SensorSensitivitySettingsFragment.createArguments("Tilt")));
            }

            if (state.isExtraSens1Active()) {
                items.add(new NavItem(-1, R.string.settings_sensors_add1, SensorSensitivitySettingsFragment.class, SensorSensitivitySettingsFragment.createArguments("Extra1")));
            }

            if (state.isExtraSens2Active()) {
                items.add(new NavItem(-1, R.string.settings_sensors_add2, SensorSensitivitySettingsFragment.class, SensorSensitivitySettingsFragment.createArguments("Extra2")));
            }
        }

        return items;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }
}
