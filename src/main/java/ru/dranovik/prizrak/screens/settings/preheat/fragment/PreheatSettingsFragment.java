/*
 * Preheater settings menu. It supplies the screen title and builds a list of navigation entries,
 * each opening one preheater settings screen. The delay entry depends on whether the current
 * device supports that function.
 */
package ru.dranovik.prizrak.screens.settings.preheat.fragment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;

public class PreheatSettingsFragment extends NavToFragment {

    /**
     * Read only in getNavItems, to check the current device's functions.
     */
    TelematicsRepository stateStore;

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings_engine_preheat_start);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public List<NavItem> getNavItems() {
        // A new list is built on each call, so the entries reflect whichever device is current at
        // that moment.
        List<NavItem> items = new ArrayList<>();

        // The delay entry is added only when a current device exists and reports the
        // "PreHeaterSettingDelay" function. The temperature and time entries are always added, so
        // the list has two or three items, with delay first when it is present.
        if (stateStore.getCurrentDevice() != null && stateStore.getCurrentDevice().hasFunction("PreHeaterSettingDelay"))
            items.add(new NavItem(-1, R.string.settings_engine_manual_preheat_wait_settings, PreheatDelaySettingsFragment.class));
        items.add(new NavItem(-1, R.string.settings_engine_manual_preheat_temp, PreheatTempSettingsFragment.class));
        items.add(new NavItem(-1, R.string.settings_engine_manual_preheat_time, PreheatTimeSettingsFragment.class));

        return items;
    }
}
