/*
 * Lists four notification groups (1–4) for a user number taken from the arguments (default 1).
 * Each item opens SelectIndividualNotifySettingsFragment with its group number and the same user
 * number.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;

public class SelectIndividualNotifyGroupSettingsFragment extends NavToFragment {

    private static final String ARG_USER_NUMBER = "arg_user_number";

    TelematicsRepository notificationsApi;

    public SelectIndividualNotifyGroupSettingsFragment() {
    }

    public static Bundle newArguments(int userNumber) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_USER_NUMBER, userNumber);
        return arguments;
    }

    private int getUserNumber() {
        // Missing arguments or a missing key both give user 1.
        return getArguments() != null ? getArguments().getInt(ARG_USER_NUMBER, 1) : 1;
    }

    @Override
    public List<NavItem> getNavItems() {
        List<NavItem> items = new ArrayList<>();

        // After the back navigation is scheduled, the four items are still built and returned.
        if (notificationsApi.hasNoAlerts()) {
            goBackAsync();
        }

        // The group number given to each item is what SelectIndividualNotifySettingsFragment maps
        // to a type list.
        items.add(new NavItem(-1,
                R.string.settings_notifications_group1,
                SelectIndividualNotifySettingsFragment.class,
                SelectIndividualNotifySettingsFragment.newArguments(1, getUserNumber())));

        items.add(new NavItem(-1,
                R.string.settings_notifications_group2,
                SelectIndividualNotifySettingsFragment.class,
                SelectIndividualNotifySettingsFragment.newArguments(2, getUserNumber())));

        items.add(new NavItem(-1,
                R.string.settings_notifications_group3,
                SelectIndividualNotifySettingsFragment.class,
                SelectIndividualNotifySettingsFragment.newArguments(3, getUserNumber())));

        items.add(new NavItem(-1,
                R.string.settings_notifications_group4,
                SelectIndividualNotifySettingsFragment.class,
                SelectIndividualNotifySettingsFragment.newArguments(4, getUserNumber())));

        return items;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings_notifications);
    }
}
