/*
 * Lists the alerts of one group for one user, both taken from the arguments with default 1. The
 * group number 1–4 selects a type list from NotificationTypes. Each cached alert whose type is in
 * that list becomes an item that opens IndividualNotificationSettingsFragment for that alert type
 * and user.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.app.NotificationTypes;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;
import ru.dranovik.tecapi.api.entity.telematics.Alert;

public class SelectIndividualNotifySettingsFragment extends NavToFragment {

    private static final String ARG_GROUP = "arg_group";
    private static final String ARG_USER_NUMBER = "arg_user_number";

    TelematicsRepository notificationsApi;

    public SelectIndividualNotifySettingsFragment() {
    }

    public static Bundle newArguments(int group, int userNumber) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_GROUP, group);
        arguments.putInt(ARG_USER_NUMBER, userNumber);
        return arguments;
    }

    private int getGroup() {
        // Missing arguments or a missing key both give group 1.
        return getArguments() != null ? getArguments().getInt(ARG_GROUP, 1) : 1;
    }

    private int getUserNumber() {
        return getArguments() != null ? getArguments().getInt(ARG_USER_NUMBER, 1) : 1;
    }

    @Override
    public List<NavItem> getNavItems() {


        // The list is still built after the back navigation is scheduled.
        if (notificationsApi.hasNoAlerts()) {
            goBackAsync();
        }

        int group = getGroup();

        // A group outside 1–4 keeps this empty list, so no items are shown.
        List<String> types = new ArrayList<>();

        List<Alert> alerts = notificationsApi.getAlerts();

        if (1 == group) {
            types = NotificationTypes.alarmEvents;
        } else if (2 == group) {
            types = NotificationTypes.autoStartEvents;
        } else if (3 == group) {
            types = NotificationTypes.limitEvents;
        } else if (4 == group) {
            types = NotificationTypes.notificationEvents;
        }

        return buildAlertItems(types, alerts);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings_notifications);
    }

    /**
     * Items follow the order of alerts, not of alertTypes. Two alerts of the same type give two
     * items, and a null list on either side gives an empty result. Example: alerts "x", "y", "x"
     * with types ["x"] yields two items, both for "x".
     */
    public List<NavItem> buildAlertItems(List<String> alertTypes, List<Alert> alerts) {

        List<NavItem> items = new ArrayList<>();

        if (alerts != null && alertTypes != null) {
            for (Alert alert : alerts) {
                if (alertTypes.contains(alert.getAlert())) {
                    items.add(new NavItem(-1,
                            NotificationTypes.getStringResourceId(alert.getAlert()),
                            IndividualNotificationSettingsFragment.class,
                            IndividualNotificationSettingsFragment.newArguments(alert.getAlert(),
                                    getUserNumber())));
                }
            }
        }

        return items;
    }

}
