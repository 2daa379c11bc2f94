/*
 * Reply holding an Alert list under "alerts" beside BaseResponse's result; the getter returns the
 * list itself, or null if the key is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetCustomNotificationsResponse extends BaseResponse {
    @SerializedName("alerts")
    private List<Alert> alerts;

    public List<Alert> getAlerts() {
        return alerts;
    }
}
