/*
 * Callback SimListAdapter hands to every row, receiving the chosen device view model.
 */
package ru.dranovik.prizrak.screens.sim.list;

import ru.dranovik.prizrak.screens.toggles.DeviceViewModel;

public interface SimSelectionListener {
    void onSimSelected(DeviceViewModel sim);
}
