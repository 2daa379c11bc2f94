/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import java.io.Serializable;

public class UserOfDevicePermissions implements Serializable {
}
