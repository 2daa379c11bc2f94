package ru.dranovik.prizrak.screens.main.main_activity.drawer.items;

import d.c.c.s.j_2;

import ru.moslight.ghost.R;

/**
 * Adds no state; it only supplies its own view type and layout.
 */
public class LoadingDevicesItem extends j_2 {
    @Override
    public int getType() {
        return R.id.material_drawer_item_loading_devices;
    }

    @Override
    public int f() {
        return R.layout.material_drawer_item_loading_devices;
    }
}
