/*
 * Request carrying a list of Alert objects under "alerts", the same key and element type that
 * GetCustomNotificationsResponse returns.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class SetCustomNotifications extends BaseRequest {
    @SerializedName("alerts")
    private List<Alert> alerts;

    public void setAlerts(List<Alert> alerts) {
        this.alerts = alerts;
    }
}
