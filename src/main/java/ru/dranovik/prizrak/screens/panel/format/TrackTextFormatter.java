/*
 * Builds the text and drawable resource ids shown for a device track in the panel: colour markers,
 * start and end dates and times, a date range, distance, duration, event count, and a title or
 * type label. Date-based methods parse the track's begin string and an end string from
 * getTrackEndTimeString through DateUtils, then format with one of the shared static patterns. For
 * a current track the end is the present moment, so the results change between calls. Public
 * methods return null for a null track or a missing or unparseable date, and take localized words
 * from the Context's resources.
 */
package ru.dranovik.prizrak.screens.panel.format;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lib.app.core.util.DateUtils;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/**
 * TrackTextFormatter
 *
 */
@SuppressLint("SimpleDateFormat")
public class TrackTextFormatter {

    /**
     * Clock time on a 24-hour clock, used by formatStartTime and formatEndTime through
     * formatTimeString.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * Abbreviated month, e.g. 23 Mar; formatEndDate compares these strings to detect a track that
     * ends on its start day.
     */
    private static final SimpleDateFormat SHORT_DAY_FORMAT = new SimpleDateFormat("d MMM");

    /**
     * Zero-padded day and full month, e.g. 03 March; formatDateRange compares these strings to
     * choose between one date and two.
     */
    private static final SimpleDateFormat DAY_MONTH_FORMAT = new SimpleDateFormat("dd MMMM");

    /**
     * Unpadded day and full month, used for the start date and for the date suffix of the title.
     */
    private static final SimpleDateFormat FULL_DATE_FORMAT = new SimpleDateFormat("d MMMM");

    // --- device ---

    public static int getDeviceColorResId(Device device) {
        // A null device, like an unrecognised colour name, ends at the pink circle; only a null
        // colour on a present device becomes blue.
        if (device != null) {
            String color = device.getColor();
            if (color == null) {
                color = "blue";
            }
            if ("blue".equals(color)) {
                return R.drawable.track_circle_blue;
            } else if ("brown".equals(color)) {
                return R.drawable.track_circle_brown;
            } else if ("green".equals(color)) {
                return R.drawable.track_circle_green;
            } else if ("lime".equals(color)) {
                return R.drawable.track_circle_lime;
            } else if ("orange".equals(color)) {
                return R.drawable.track_circle_orange;
            } else if ("pink".equals(color)) {
                return R.drawable.track_circle_pink;
            } else if ("purple".equals(color)) {
                return R.drawable.track_circle_purple;
            } else if ("red".equals(color)) {
                return R.drawable.track_circle_red;
            } else if ("yellow".equals(color)) {
                return R.drawable.track_circle_yellow;
            }
        }
        return R.drawable.track_circle_pink;
    }

    public static int getDeviceRectColorResId(Device device) {
        // Uses the same colour rules as getDeviceColorResId but returns rectangle drawables: a
        // null device or an unrecognised name gives pink, and a null colour gives blue.
        if (device != null) {
            String color = device.getColor();
            if (color == null) {
                color = "blue";
            }
            if ("blue".equals(color)) {
                return R.drawable.track_rect_blue;
            } else if ("brown".equals(color)) {
                return R.drawable.track_rect_brown;
            } else if ("green".equals(color)) {
                return R.drawable.track_rect_green;
            } else if ("lime".equals(color)) {
                return R.drawable.track_rect_lime;
            } else if ("orange".equals(color)) {
                return R.drawable.track_rect_orange;
            } else if ("pink".equals(color)) {
                return R.drawable.track_rect_pink;
            } else if ("purple".equals(color)) {
                return R.drawable.track_rect_purple;
            } else if ("red".equals(color)) {
                return R.drawable.track_rect_red;
            } else if ("yellow".equals(color)) {
                return R.drawable.track_rect_yellow;
            }
        }
        return R.drawable.track_rect_pink;
    }

    // --- track ---

    public static String formatStartDate(Track track) {
        // Only the day and month of the begin time are shown, e.g. 21 March, with no year or clock
        // time.
        if (track != null && track.getBeginTime() != null) {
            Date beginDate = DateUtils.parseDate(track.getBeginTime());
            if (beginDate != null) {
                return FULL_DATE_FORMAT.format(beginDate);
            }
        }
        return null;
    }

    /**
     * Форматирует дату для типа "21 марта – 24 марта"
     */
    public static String formatDateRange(Track track) {
        if (track != null) {
            String endTime = getTrackEndTimeString(track);
            if (track.getBeginTime() != null) {
                Date beginDate = DateUtils.parseDate(track.getBeginTime());
                Date endDate = DateUtils.parseDate(endTime);
                if (beginDate != null && endDate != null) {
                    String beginDateStr = DAY_MONTH_FORMAT.format(beginDate);
                    String endDateStr = DAY_MONTH_FORMAT.format(endDate);
                    if (beginDateStr != null && endDateStr != null) {
                        // Dates are compared as formatted day-month text, so begin and end on the
                        // same day and month collapse to one date, even across different years;
                        // otherwise the two dates are joined by a dash and a line break.
                        if (beginDateStr.equals(endDateStr)) {
                            // 21 марта
                            return beginDateStr;
                        } else {
                            // 21 марта – 24 марта
                            return beginDateStr + " –\n" + endDateStr;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static String formatDistance(Context context, Track track) {
        if (track != null && track.isTrip()) {
            // Locale.ROOT fixes the decimal separator to a dot, and one decimal place is kept,
            // e.g. 12.345 becomes 12.3; parking tracks get null.
            String distance = String.format(Locale.ROOT, "%.1f", track.getDistance());
            if (distance != null) {
                return distance + " " + context.getString(R.string.km);
            }
        }
        return null;
    }

    /**
     * Продолжительность
     */
    public static String formatDuration(Context context, Track track) {
        if (track != null) {
            // Example: 10:00 to 12:35 gives 155 minutes, 2 hours and 35 remaining minutes, so the
            // hours-and-minutes string is used; 45 minutes gives 0 hours and only the minutes
            // string; a zero or negative span shows 0 minutes.
            long minutes = getRemainderMinutes(track);
            long hours = getDurationHours(track);
            if (hours > 0) {
                // ' ч 00 мин'
                return context.getString(R.string.track_dur_hrs_mins, hours, minutes);
            } else {
                // '00 мин'
                return context.getString(R.string.track_dur_mins, minutes);
            }
        } else {
            return null;
        }
    }

    private static long getDurationHours(Track track) {
        // Integer division drops the remainder, e.g. 155 minutes give 2 hours.
        return getDurationMinutes(track) / 60;
    }

    private static long getDurationMinutes(Track track) {
        // Each call parses both strings again, and for a current track it takes a fresh current
        // time as the end.
        Date beginDate = DateUtils.parseDate(track.getBeginTime());
        Date endDate = DateUtils.parseDate(getTrackEndTimeString(track));
        if (beginDate != null && endDate != null) {
            long millisecondsDuration = endDate.getTime() - beginDate.getTime();
            // An end at or before the begin returns 0 rather than a negative count; partial
            // minutes are truncated, e.g. 119 seconds give 1 minute.
            if (millisecondsDuration > 0) {
                return millisecondsDuration / (60 * 1000);
            }
        }
        return 0;
    }

    /**
     * Часы и минуты работы (минуты за вычетом часов)
     */
    private static long getRemainderMinutes(Track track) {
        // Minutes left after the whole hours, e.g. 155 - 2 * 60 = 35.
        return getDurationMinutes(track) - getDurationHours(track) * 60;
    }

    /**
     * Дата "23 мар"
     */
    public static String formatEndDate(Track track) {
        if (track != null) {
            String endTime = getTrackEndTimeString(track);
            if (track.getBeginTime() != null) {
                Date beginDate = DateUtils.parseDate(track.getBeginTime());
                Date endDate = DateUtils.parseDate(endTime);
                if (beginDate != null && endDate != null) {
                    String beginDateStr = SHORT_DAY_FORMAT.format(beginDate);
                    String endDateStr = SHORT_DAY_FORMAT.format(endDate);
                    if (beginDateStr != null && endDateStr != null) {
                        // An empty string means the track ends on the day it began and a short
                        // date means it ends later; null means the track or a date was missing or
                        // did not parse.
                        if (beginDateStr.equals(endDateStr)) {
                            // тот же день
                            return "";
                        } else {
                            // 23 мар
                            return endDateStr;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static String formatOccurrence(Context context, Track track) {
        if (track != null) {
            Integer count = track.getEventCount();
            // A null or non-positive count yields null, so no occurrence text is built.
            if (count != null && count > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.occurred));
                sb.append(" ");
                sb.append(formatEventCount(context, count));
                return sb.toString();
            }
        }
        return null;
    }

    private static String formatEventCount(Context context, int count) {
        // count both chooses the plural form and fills the resource's format argument, e.g. 5
        // selects the form for five and inserts 5.
        return context.getResources().getQuantityString(R.plurals.events_format, count, count);
    }

    public static String formatTrackTitle(Context context, Track track) {
        if (track != null && track.getBeginTime() != null) {
            Date beginDate = DateUtils.parseDate(track.getBeginTime());
            String dateString = "";
            // A null begin time already returned null above, but a begin time that fails to parse
            // still gets the label, with an empty date suffix.
            if (beginDate != null) {
                dateString = " " + FULL_DATE_FORMAT.format(beginDate);
            }
            // Trip versus parking and current versus finished select one of four labels, and the
            // date with a leading space is appended to it.
            boolean isCurrent = track.isCurrent();
            boolean isDrive = track.isTrip();
            if (isDrive) {
                // Режим поездки
                if (isCurrent) {
                    return context.getString(R.string.current_trip) + dateString;
                } else {
                    return context.getString(R.string.trip) + dateString;
                }
            } else {
                // Режим стоянки
                if (isCurrent) {
                    return context.getString(R.string.current_parking) + dateString;
                } else {
                    return context.getString(R.string.parking) + dateString;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Ярлык типа трека:
     */
    public static String getTrackTypeLabel(Context context, Track track) {
        // Makes the same four-way choice as formatTrackTitle, but adds no date and needs no begin
        // time.
        if (track != null) {
            boolean isCurrent = track.isCurrent();
            boolean isDrive = track.isTrip();
            if (isDrive) {
                // Режим поездки
                if (isCurrent) {
                    // Текущая поездка
                    return context.getString(R.string.current_trip);
                } else {
                    // Поездка
                    return context.getString(R.string.trip);
                }
            } else {
                // Режим стоянки
                if (isCurrent) {
                    // Текущая стоянка
                    return context.getString(R.string.current_parking);
                } else {
                    // Стоянка
                    return context.getString(R.string.parking);
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Возвращает время начала трека
     */
    public static String formatStartTime(Track track) {
        if (track != null) {
            // Null when the begin time is missing or does not parse.
            return formatTimeString(track.getBeginTime());
        } else {
            return null;
        }
    }

    /**
     * Возвращает время окончания трека
     */
    public static String formatEndTime(Track track) {
        if (track != null) {
            // For a current track this is the present clock time rather than a stored end.
            return formatTimeString(getTrackEndTimeString(track));
        } else {
            return null;
        }
    }

    // --- utils ---

    /**
     * Время окончания; для текущего трека — текущее время
     */
    private static String getTrackEndTimeString(Track track) {
        // track must be non-null. The current time goes through DateUtils.formatCalendar, so callers
        // parse it the same way as a stored end time.
        if (track.isCurrent()) {
            Calendar now = Calendar.getInstance();
            return DateUtils.formatCalendar(now);
        } else {
            // A finished track's end string is returned as stored, without parsing.
            return track.getEndTime();
        }
    }

    private static String formatTimeString(String timeString) {
        if (timeString != null) {
            // A null input, a failed parse or a null format result all end at the single null
            // return.
            Date date = DateUtils.parseDate(timeString);
            if (date != null) {
                String dateString = TIME_FORMAT.format(date);
                if (dateString != null) {
                    return dateString;
                }
            }
        }
        return null;
    }

}
