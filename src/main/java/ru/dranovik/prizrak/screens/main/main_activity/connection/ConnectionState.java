/*
 * Per-device connection status; UNKNOWN holds until a first connect or disconnect.
 */
package ru.dranovik.prizrak.screens.main.main_activity.connection;

public enum ConnectionState {
    UNKNOWN, CONNECTED, DISCONNECTED
}
