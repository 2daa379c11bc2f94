package lib.app.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates on the wire (server requests and replies, push data) use SERVER_FORMAT in the phone's time
 * zone; dates on screen use the day format. A formatter is made per call, since SimpleDateFormat is
 * not thread safe.
 */
public class DateUtils {
    public static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DAY_FORMAT = "dd.MM.yyyy";
    private static final String DAY_TIME_FORMAT = "dd.MM.yyyy HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    public static String formatTimestamp(long millis) {
        return format(SERVER_FORMAT, new Date(millis));
    }

    public static String formatCalendar(Calendar calendar) {
        return format(SERVER_FORMAT, calendar.getTime());
    }

    /**
     * Null for a null, empty or unreadable string.
     */
    public static Date parseDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.ROOT).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(long millis) {
        return format(DAY_FORMAT, new Date(millis));
    }

    public static String formatDateTime(long millis) {
        return format(DAY_TIME_FORMAT, new Date(millis));
    }

    /**
     * Month counts from 0, as in DatePicker.
     */
    public static String formatDay(int year, int month, int day) {
        return formatDate(toMillis(year, month, day));
    }

    /**
     * Start of the given day (month from 0) in the phone's time zone.
     */
    public static long toMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public static boolean isSameDay(Date first, Date second) {
        return format(DAY_FORMAT, first).equals(format(DAY_FORMAT, second));
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(date, yesterday.getTime());
    }
}
