/*
 * Builds the autolaunch settings menu. getNavItems always lists the off-settings screen. It adds
 * the temperature and voltage screens only when the repository's device state reports that task
 * type enabled, and each entry pairs a title string with the fragment class it opens.
 */
package ru.dranovik.prizrak.screens.settings.autolaunch.fragment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class AutolaunchSettingsFragment extends NavToFragment {
	TelematicsRepository stateRepository;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public String getScreenTitle() {
		return getString(R.string.settings_engine_start);
	}

	@Override
	public List<NavItem> getNavItems() {
		List<NavItem> list = new ArrayList<>();
		list.add(new NavItem(-1, R.string.off_conditions, AutolaunchOffSettingsFragment.class));
		// With no state or no device state, only the off entry is returned, so the list always has
		// at least one item.
		if (stateRepository.getState() != null && stateRepository.getState().getDeviceState() != null) {
			DeviceState deviceState = stateRepository.getState().getDeviceState();
			if (deviceState.isAutolaunchTaskByTempEnabled()){
				list.add(new NavItem(-1, R.string.settings_engine_start_temp, AutolaunchOnByTempSettingsFragment.class));
			}
			// The two checks are independent, so the list can hold one, two or three entries, in
			// off, temperature, voltage order.
			if (deviceState.isAutolaunchTaskByVoltEnabled()){
				list.add(new NavItem(-1, R.string.settings_engine_start_akb, AutolaunchOnByVoltageSettingsFragment.class));
			}
		}
		return list;
	}

}
