/*
 * Request with two hour counts, start_hours and duration_hours, beside the session and device ids.
 * Both are primitive ints, so a value never set is sent as 0 instead of being left out.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ChangeAccessCode extends BaseRequest {
    @SerializedName("start_hours")
    private int startHours;

    @SerializedName("duration_hours")
    private int durationHours;

    public void setStartHours(int startHours) {
        this.startHours = startHours;
    }

    public void setDurationHours(int durationHours) {
        this.durationHours = durationHours;
    }
}
