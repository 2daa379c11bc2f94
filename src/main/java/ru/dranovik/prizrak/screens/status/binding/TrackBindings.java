/*
 * Static helpers that fill track and device views from TrackTextFormatter results, setting text, a
 * background resource or visibility. Some always set the text. Others check the formatted string
 * and hide the view when it is missing, and they differ in whether the hidden view keeps its
 * space.
 */
package ru.dranovik.prizrak.screens.status.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.dranovik.prizrak.screens.panel.format.TrackTextFormatter;
import ru.dranovik.prizrak.screens.track.events.TrackDateSubheader;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackBindings {
    public static void setTrackStartDate(TextView label, Track track) {
        String time = TrackTextFormatter.formatStartDate(track);
        // A null or empty start date leaves the label's existing text and visibility unchanged;
        // otherwise formatStartDate is called a second time to get the text that is set.
        if (time != null && !time.isEmpty()) {
            label.setText(TrackTextFormatter.formatStartDate(track));
        }
    }

    public static void setTrackDateRange(TextView label, Track track) {
        label.setText(TrackTextFormatter.formatDateRange(track));
    }

    public static void setTrackDistance(TextView layout, Track track) {
        String distance = TrackTextFormatter.formatDistance(layout.getContext(), track);
        // Only null hides the view; an empty string keeps it visible with empty text.
        if (distance != null) {
            layout.setVisibility(View.VISIBLE);
            layout.setText(distance);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public static void setTrackDuration(TextView label, Track track) {
        label.setText(TrackTextFormatter.formatDuration(label.getContext(), track));
    }

    public static void setTrackEndDate(TextView label, Track track) {
        String time = TrackTextFormatter.formatEndDate(track);
        // A null or empty end date hides the label with GONE, which removes it from the layout.
        if (time != null && !time.isEmpty()) {
            label.setVisibility(View.VISIBLE);
            label.setText(TrackTextFormatter.formatEndDate(track));
        } else {
            label.setVisibility(View.GONE);
        }
    }

    public static void setTrackEndTime(TextView label, Track track) {
        label.setText(TrackTextFormatter.formatEndTime(track));
    }

    public static void setTrackOccurrence(TextView label, Track track) {
        String occurrence = TrackTextFormatter.formatOccurrence(label.getContext(), track);

        // On a null or empty occurrence the label becomes INVISIBLE and keeps its space, unlike
        // the GONE used for distance and end date, and its previous text is not cleared.
        if (occurrence != null && !occurrence.isEmpty()) {
            label.setText(occurrence);
            label.setVisibility(View.VISIBLE);
        } else
            label.setVisibility(View.INVISIBLE);
    }

    public static void setDeviceTint(View view, Device device) {
        view.setBackgroundResource(TrackTextFormatter.getDeviceRectColorResId(device));
    }

    public static void setTrackTitle(TextView trackTitle, Track track) {
        trackTitle.setText(TrackTextFormatter.formatTrackTitle(trackTitle.getContext(), track));
    }

    public static void setTrackTypeLabel(TextView owner, Track track) {
        owner.setText(TrackTextFormatter.getTrackTypeLabel(owner.getContext(), track));
    }

    public static void setDeviceIcon(ImageView deviceIcon, Device device) {
        // Uses getDeviceColorResId, whereas setDeviceTint uses getDeviceRectColorResId.
        deviceIcon.setBackgroundResource(TrackTextFormatter.getDeviceColorResId(device));
    }

    public static void setTrackStartTime(TextView label, Track track) {
        label.setText(TrackTextFormatter.formatStartTime(track));
    }

    public static void setSubheader(TextView label, TrackDateSubheader subheader) {
        // Passes a TrackDateSubheader to formatStartDate instead of the Track that
        // setTrackStartDate passes.
        label.setText(TrackTextFormatter.formatStartDate(subheader));
    }
}
