// Stand-in for androidx.databinding.adapters.TimePickerBindingAdapter (databinding-adapters, not served).
package androidx.databinding.adapters;

import android.widget.TimePicker;

import androidx.databinding.InverseBindingListener;

/** Hour and minute binding helpers for TimePicker (hour in 24-hour form). */
public class TimePickerBindingAdapter {

    private TimePickerBindingAdapter() {
    }

    /**
     * These hour and minute helpers call getHour, setHour, getMinute and setMinute on every API
     * level, unlike the library, which uses getCurrentHour and setCurrentHour below API 23.
     */
    public static void setHour(TimePicker view, int hour) {
        if (view.getHour() != hour) {
            view.setHour(hour);
        }
    }

    public static void setMinute(TimePicker view, int minute) {
        if (view.getMinute() != minute) {
            view.setMinute(minute);
        }
    }

    public static int getHour(TimePicker view) {
        return view.getHour();
    }

    public static int getMinute(TimePicker view) {
        return view.getMinute();
    }

    /** Sets a listener that calls listener, then tells hourChange and minuteChange the time changed. */
    public static void setListeners(TimePicker view, final TimePicker.OnTimeChangedListener listener,
            final InverseBindingListener hourChange, final InverseBindingListener minuteChange) {
        if (hourChange == null && minuteChange == null) {
            view.setOnTimeChangedListener(listener);
            return;
        }
        view.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
                if (listener != null) {
                    listener.onTimeChanged(picker, hourOfDay, minute);
                }
                if (hourChange != null) {
                    hourChange.onChange();
                }
                if (minuteChange != null) {
                    minuteChange.onChange();
                }
            }
        });
    }
}
