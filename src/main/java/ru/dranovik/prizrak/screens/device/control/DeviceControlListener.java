/*
 * The commands the control presenter sends out on button clicks: paired on/off calls for each
 * feature, plus settings, guard toggles and a preheated engine start.
 */
package ru.dranovik.prizrak.screens.device.control;

public interface DeviceControlListener {
    void showSettings();

    void startEngine();
    void stopEngine();

    void lockVehicle();
    void unlockVehicle();

    void heaterOn();
    void heaterOff();

    void searchOn();
    void searchOff();

    void sensorsOn();
    void sensorsOff();
    void ventilationOff();
    void ventilationOn();
    void enableSafeGuard();
    void disableSafeGuard();
    void startEngineWithPreheater();
}
