/*
 * Holds public references to the PIN screen's views: notice, error and prompt texts, a fingerprint
 * container, and a PinLockView keypad with its IndicatorDots indicator from the pinlockview
 * library. The subclass finds the views and passes them in, and this class keeps no data or dirty
 * state.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public abstract class PinLockBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView enterPin;
    @NonNull
    public final FrameLayout fingerprint;
    @NonNull
    public final IndicatorDots passwordDots;
    @NonNull
    public final TextView passwordError;
    @NonNull
    public final PinLockView passwordKeypad;
    @NonNull
    public final TextView passwordNotice;

    protected PinLockBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView enterPin
        , FrameLayout fingerprint
        , IndicatorDots passwordDots
        , TextView passwordError
        , PinLockView passwordKeypad
        , TextView passwordNotice
    ) {
        // The local field count is passed through from the subclass; PinLockBinding passes 0, so
        // no observable fields are watched.
        super(bindingComponent, root, localFieldCount);
        this.enterPin = enterPin;
        this.fingerprint = fingerprint;
        this.passwordDots = passwordDots;
        this.passwordError = passwordError;
        this.passwordKeypad = passwordKeypad;
        this.passwordNotice = passwordNotice;
    }
}
