/*
 * Drawer entry that keeps all PrimaryDrawerItem behaviour but reports its own view type id and
 * inflates its own large add-device layout.
 */
package ru.dranovik.prizrak.screens.main.main_activity.drawer.items;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import ru.moslight.ghost.R;

public class AddDeviceLargeItem extends PrimaryDrawerItem {
    @Override
    public int getType() {
        return R.id.material_drawer_item_add_device_large;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.material_drawer_item_add_device_large;
    }
}
