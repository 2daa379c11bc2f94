/*
 * Reply mapping string keys to Notification objects under "notifications".
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

import ru.dranovik.tecapi.api.entity.telematics.Notification;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetUserNotificationsResponse extends BaseResponse {
    /**
     * This is a LinkedHashMap, so iteration follows the order the keys appear in the reply; the
     * getter returns the map itself.
     */
    @SerializedName("notifications")
    private LinkedHashMap<String, Notification> notifications;

    public LinkedHashMap<String, Notification> getNotifications() {
        return notifications;
    }
}
