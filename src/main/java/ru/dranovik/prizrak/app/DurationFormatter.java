/*
 * Formats a minute count as localized text such as "2 hours 5 mins", or only minutes when under an
 * hour; null gives an empty string.
 */
package ru.dranovik.prizrak.app;

import app.telematics.common.ResourceUtils;
import ru.moslight.ghost.R;

public class DurationFormatter {
    public static String formatDuration(Integer intervalMins) {

        if (intervalMins == null) {
            return "";
        }

        int hours = intervalMins / 60;
        int mins = intervalMins % 60;

        // Example: 125 gives 2 hours and 5 mins; 120 still shows "0" minutes; 45 skips this branch
        // and gives "45 mins".
        if (hours > 0) {
            return hours +
                    " " +
                    ResourceUtils.getString(R.string.hours) +
                    " " +
                    mins +
                    " " +
                    ResourceUtils.getString(R.string.mins);
        }

        return mins + " " + ResourceUtils.getString(R.string.mins);

    }
}
