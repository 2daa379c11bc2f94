/*
 * Builds the top notification settings menu: three items open NotificationsSettingsFragment for
 * users 1, 2 and 3. A fourth, connection-lost item is added only when a current device exists and
 * its getTelematicsMode is true. In this class notificationsApi is used only for that check.
 */
package ru.dranovik.prizrak.screens.settings.notifications.fragment;

import java.util.ArrayList;
import java.util.List;

import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.navigation.item.NavItem;

public class SelectUserNotificationsSettingsFragment extends NavToFragment {

    TelematicsRepository notificationsApi;

    public SelectUserNotificationsSettingsFragment() {
    }

    @Override
    public List<NavItem> getNavItems() {
        List<NavItem> items = new ArrayList<>();

        items.add(new NavItem(-1,
                R.string.settings_notifications_user1,
                NotificationsSettingsFragment.class,
                NotificationsSettingsFragment.newArguments(1)));

        items.add(new NavItem(-1,
                R.string.settings_notifications_user2,
                NotificationsSettingsFragment.class,
                NotificationsSettingsFragment.newArguments(2)));

        items.add(new NavItem(-1,
                R.string.settings_notifications_user3,
                NotificationsSettingsFragment.class,
                NotificationsSettingsFragment.newArguments(3)));


        // getCurrentDevice is called twice, so both calls must return the same device for the
        // check to hold.
        if (notificationsApi.getCurrentDevice() != null &&
                notificationsApi.getCurrentDevice().getTelematicsMode()) {
            // Null arguments are passed, since the connection-lost screen reads none.
            items.add(new NavItem(-1,
                    R.string.connection_lost_notifications,
                    ConnectionLostNotificationsSettingsFragment.class,
                    null));
        }

        return items;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.settings_notifications);
    }
}
