/*
 * Callbacks the drawer presenter calls when the user picks login, a car, a device, support or a
 * mode exit.
 */
package ru.dranovik.prizrak.screens.main.main_activity.drawer;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public interface DrawerListener {
    void login();
    void register();
    void addCar();
    void openProfile();
    void openTechSupport();
    void openDevice(Device device);
    void exitDemo();
    void exitSmsMode();
    void showDetails();
}
