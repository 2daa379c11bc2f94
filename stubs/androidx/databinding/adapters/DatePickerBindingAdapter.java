// Stand-in for androidx.databinding.adapters.DatePickerBindingAdapter (databinding-adapters, not served).
package androidx.databinding.adapters;

import android.widget.DatePicker;

import androidx.databinding.InverseBindingListener;

/** Date binding helper for DatePicker (month 0-11, as DatePicker counts). */
public class DatePickerBindingAdapter {

    private DatePickerBindingAdapter() {
    }

    /**
     * Shows the given date and sets a listener that calls listener, then tells each inverse
     * listener whose part of the date changed.
     */
    public static void setListeners(DatePicker view, int year, int month, int day,
            final DatePicker.OnDateChangedListener listener, final InverseBindingListener yearChanged,
            final InverseBindingListener monthChanged, final InverseBindingListener dayChanged) {
        DatePicker.OnDateChangedListener combined = listener;
        if (yearChanged != null || monthChanged != null || dayChanged != null) {
            final int[] shown = {year, month, day};
            combined = new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker picker, int newYear, int newMonth, int newDay) {
                    if (listener != null) {
                        listener.onDateChanged(picker, newYear, newMonth, newDay);
                    }
                    if (yearChanged != null && newYear != shown[0]) {
                        yearChanged.onChange();
                    }
                    if (monthChanged != null && newMonth != shown[1]) {
                        monthChanged.onChange();
                    }
                    if (dayChanged != null && newDay != shown[2]) {
                        dayChanged.onChange();
                    }
                    shown[0] = newYear;
                    shown[1] = newMonth;
                    shown[2] = newDay;
                }
            };
        }
        view.init(year, month, day, combined);
    }
}
