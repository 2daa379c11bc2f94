// Stand-in for PinLockView's com.andrognito.pinlockview.PinLockView (the library is not served by any registry).
package com.andrognito.pinlockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A keypad of digits 1-9, 0 and delete. Each digit is added to the PIN and reported through
 * onPinChange, or through onComplete when the PIN reaches its length (the attribute pinLength, 4 by
 * default); more digits are ignored until resetPinLockView. Delete removes the last digit and reports
 * onPinChange, or onEmpty when none is left.
 */
public class PinLockView extends LinearLayout {
    private final StringBuilder pin = new StringBuilder();
    private int pinLength = 4;
    private PinLockListener pinLockListener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int attr = getResources().getIdentifier("pinLength", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            pinLength = a.getInt(0, pinLength);
            a.recycle();
        }
        int keyHeight = (int) (64 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int key = 1; key <= 12; key++) {
            if (key % 3 == 1) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View keyView = createKey(context, key);
            keyView.setMinimumHeight(keyHeight);
            row.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Keys 1-9 are digits, 10 is blank, 11 is 0 and 12 is delete.
     */
    private View createKey(Context context, int key) {
        if (key == 10) {
            return new View(context);
        }
        if (key == 12) {
            ImageView delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_input_delete);
            delete.setScaleType(ImageView.ScaleType.CENTER);
            delete.setOnClickListener(v -> deleteDigit());
            return delete;
        }
        int digit = key % 11;
        TextView button = new TextView(context);
        button.setText(String.valueOf(digit));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> addDigit(digit));
        return button;
    }

    private void addDigit(int digit) {
        if (pin.length() >= pinLength) {
            return;
        }
        pin.append(digit);
        updateDots();
        if (pinLockListener == null) {
            return;
        }
        if (pin.length() == pinLength) {
            pinLockListener.onComplete(pin.toString());
        } else {
            pinLockListener.onPinChange(pin.length(), pin.toString());
        }
    }

    private void deleteDigit() {
        if (pin.length() == 0) {
            return;
        }
        pin.deleteCharAt(pin.length() - 1);
        updateDots();
        if (pinLockListener == null) {
            return;
        }
        if (pin.length() == 0) {
            pinLockListener.onEmpty();
        } else {
            pinLockListener.onPinChange(pin.length(), pin.toString());
        }
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.setPinLength(pinLength);
        updateDots();
    }

    /**
     * Clears the PIN without telling the listener.
     */
    public void resetPinLockView() {
        pin.setLength(0);
        updateDots();
    }

    private void updateDots() {
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
    }
}
