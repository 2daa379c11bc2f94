package ru.dranovik.prizrak.listeners;

import android.widget.CompoundButton;

/**
 * Forwards checked-state changes to a shared callback, passing the id fixed at construction so one
 * callback can tell its buttons apart.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedCallback {
        void onCheckedChanged(int id, CompoundButton button, boolean isChecked);
    }

    final CheckedCallback callback;
    final int id;

    public CheckedChangeHandler(CheckedCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        callback.onCheckedChanged(id, button, isChecked);
    }
}
