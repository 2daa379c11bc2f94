/*
 * Holds editable timer settings (enabled, repeating, hour and minute) for binding to a form, with
 * hour and minute kept as text. Each field records its first assigned value as its initial value,
 * so the first setter call on a field is expected to load the saved setting. hasChanges compares
 * current values against those initial ones. Every setter also raises a shared notification
 * alongside its own.
 */
package ru.dranovik.prizrak.screens.timeroptions;

import java.util.Arrays;
import java.util.List;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class TimerOptions extends BindingBase {

    private boolean changed;

    private Boolean enabled;
    private Boolean initialEnabled;

    private Boolean repeating;
    private Boolean initialRepeating;

    private String hour;
    private String initialHour;

    private String minute;
    private String initialMinute;

    // Falls back to 1 when the text is not a number.
    private static Integer parseNumber(String text) {

        // Text that is not a whole number, such as "12a" or null, yields 1 and the exception is
        // logged.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignore) {
            timber.log.Timber.e(ignore);
            return 1;
        }
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getHour() {
        return parseNumber(hour);
    }

    public String getHourText() {
        return hour;
    }

    public Boolean getRepeating() {
        return repeating;
    }

   public String getMinuteText() {
        return minute;
    }

    public Integer getMinute() {
        return parseNumber(minute);
    }

    /**
     * Acts only when the new value differs from the current one. The first accepted value becomes
     * the initial one, and this is the only setter that raises the flag read by isChanged.
     */
    public void setEnabled(Boolean enabled) {

        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (initialEnabled == null) initialEnabled = enabled;
            changed = true;
            notifyPropertyChanged(235);
            notifyPropertyChanged(282);
            notifyPropertyChanged(39);
        }
    }

    /**
     * Notifies on every call, even when the value is unchanged, unlike setHourText; the first call
     * also fixes initialHour.
     */
    public void setHour(Integer hour) {
        this.hour = String.valueOf(hour);
        if (initialHour == null) initialHour = this.hour;
        notifyPropertyChanged(283);
        notifyPropertyChanged(39);
    }

    public void setHourText(String hour) {
        // Equal text is ignored, so repeated writes of the same value don't refire notifications.
        if (!BindingBase.valuesEqual(this.hour, hour)) {
            this.hour = hour;
            if (initialHour == null) initialHour = hour;
            notifyPropertyChanged(283);
            notifyPropertyChanged(39);
        }
    }

    public void setRepeating(Boolean repeating) {

        if (this.repeating != repeating) {
            this.repeating = repeating;
            if (initialRepeating == null) initialRepeating = repeating;

            notifyPropertyChanged(298);
            notifyPropertyChanged(39);
        }
    }

    /**
     * Same pattern as setHour: always notifies, and the first call fixes initialMinute.
     */
    public void setMinute(Integer minute) {
        this.minute = String.valueOf(minute);
        if (initialMinute == null) initialMinute = this.minute;
        notifyPropertyChanged(299);
        notifyPropertyChanged(39);
    }

    public void setMinuteText(String minute) {
        if (!BindingBase.valuesEqual(this.minute, minute)) {
            this.minute = minute;
            if (initialMinute == null) initialMinute = minute;
            notifyPropertyChanged(299);
            notifyPropertyChanged(39);
        }
    }


    public boolean hasChanges() {

        boolean result = false;

        // A difference in any one of the four fields from its first recorded value counts as a
        // change.
        result = !BindingBase.valuesEqual(enabled, initialEnabled)
                || !BindingBase.valuesEqual(repeating, initialRepeating)
                || !BindingBase.valuesEqual(hour, initialHour)
                || !BindingBase.valuesEqual(minute, initialMinute)
        ;

        return result;
    }

    /**
     * Set only by setEnabled and never reset, so unlike hasChanges it stays true even after the
     * value is changed back.
     */
    public boolean isChanged() {
        return this.changed;
    }

    /**
     * Builds a new fixed list of eight choices, "1" through "8", on each call.
     */
    public List<String> getDayOptions() {
        return Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8");
    }

}
