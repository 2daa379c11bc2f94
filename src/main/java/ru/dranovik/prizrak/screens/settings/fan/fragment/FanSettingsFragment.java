/*
 * Ventilation settings menu whose list holds one entry, which opens FanTimeSettingsFragment, shown
 * under the ventilation title.
 */
package ru.dranovik.prizrak.screens.settings.fan.fragment;

import java.util.ArrayList;
import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;

public class FanSettingsFragment extends NavToFragment {
    @Override
    public List<NavItem> getNavItems() {
        // A fresh list is built on each call.
        List<NavItem> list = new ArrayList<>();

        list.add(new NavItem(-1, R.string.settings_ventilation_start_settings,
                FanTimeSettingsFragment.class));

        return list;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings_ventilation);
    }
}
