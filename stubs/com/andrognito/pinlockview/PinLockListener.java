// Stand-in for PinLockView's com.andrognito.pinlockview.PinLockListener (the library is not served by any registry).
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
