/*
 * Navigation and call actions that DeviceStatePresenter's click handlers forward to.
 */
package ru.dranovik.prizrak.screens.device.info;

public interface DeviceInfoListener {
    void onMapClicked();
    void onDetailsClicked();
    void onOpenClicked();
    void onCallClicked();
}
