/*
 * Reply holding an Event list under "events", null when the key is absent, alongside
 * BaseResponse's result.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetEventsResponse extends BaseResponse {
    @SerializedName("events")
    private List<Event> events;

    public List<Event> getEvents() {
        return events;
    }
}
