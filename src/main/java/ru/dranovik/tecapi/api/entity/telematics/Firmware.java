/*
 * Gson-mapped firmware record nested in DeviceCachedState, holding only a last exchange time
 * string.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

public class Firmware {
    @SerializedName("last_device_exchange_time")
    private String lastDeviceExchangeTime;

}
