/*
 * Static helpers that push MapIconFormatter results into views: a background colour resource for a
 * device, an icon for an event, and two text formats for an event's time and date. Each makes one
 * formatter call and one view setter call, with no null checks.
 */
package ru.dranovik.prizrak.screens.status.binding;

import android.widget.ImageView;
import android.widget.TextView;

import ru.dranovik.prizrak.screens.panel.format.MapIconFormatter;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class DeviceEventBindings {
    public static void setDeviceBackground(ImageView imageView, Device device) {
        imageView.setBackgroundResource(MapIconFormatter.getDeviceColorResId(device));
    }

    public static void setEventText(TextView textView, IEvent event) {
        textView.setText(MapIconFormatter.formatEventTime(event));
    }

    public static void setEventImage(ImageView imageView, IEvent event) {
        imageView.setImageResource(MapIconFormatter.getEventIconResIdForEvent(event));
    }

    public static void setEventLabel(TextView textView, IEvent event) {
        textView.setText(MapIconFormatter.formatEventDate(event));
    }
}
