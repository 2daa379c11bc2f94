/*
 * TextWatcher that ignores the before and during callbacks and runs one Runnable after each edit,
 * without passing it the text.
 */
package ru.dranovik.prizrak.app;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs the action after every text change.
 */
public class TextChangedWatcher implements TextWatcher {
    private final Runnable action;

    public TextChangedWatcher(Runnable action) {
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set from code also triggers this.
        action.run();
    }
}
