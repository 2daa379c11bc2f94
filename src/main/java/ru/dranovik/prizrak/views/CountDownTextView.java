/*
 * A text view that counts down from a set duration. It shows the number of intervals left, shows a
 * done text at the end and can stay disabled while counting. Counting starts in the constructor,
 * using the defaults or the XML attributes. The end time is kept on the elapsed-realtime clock, so
 * a timer cancelled on detach resumes for the time left on reattach. The interval and duration
 * setters restart the count from the full duration.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.StyleableIds;

public class CountDownTextView extends AppCompatTextView {

    /**
     * Defaults: 300000 ms, five minutes, counted in 1000 ms steps.
     */
    private int millisInFuture = 300000;
    private int countDownInterval = 1000;
    private Integer textResId = R.string.countDownStringDefault;
    private Integer doneTextResId = R.string.doneStringDefault;
    private boolean disableWhileCounting = true;
    private CountDownTimer timer;
    private long endTime;
    private boolean detachedWhileCounting;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        restart();
    }

    private void startTimer(long millisInFuture, final long countDownInterval, final int textResId, final int doneTextResId) {
        if (timer != null) {
            timer.cancel();
        }
        detachedWhileCounting = false;
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                // Shows whole intervals left by integer division: with 1000 ms steps and 299500 ms
                // left it shows 299.
                setText(getContext().getString(textResId, (l / (countDownInterval))));
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(doneTextResId);
                setEnabled(true);
            }
        };
        timer.start();
        // The view is enabled again only by onFinish or by a reattach after the count has run out.
        if (disableWhileCounting) {
            setEnabled(false);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.countDownTextViewAttrs, 0, 0);
            try {
                // Indexes follow StyleableIds.countDownTextViewAttrs: 4 duration, 0 interval, 1
                // text, 3 done text, 2 disable flag.
                millisInFuture = array.getInteger(4, 5 * 60 * 1000);
                countDownInterval = array.getInteger(0, 1000);
                textResId = array.getResourceId(1, R.string.countDownStringDefault);
                doneTextResId = array.getResourceId(3, R.string.doneStringDefault);
                disableWhileCounting = array.getBoolean(2, true);
            } finally {
                array.recycle();
            }
        }
    }

    public void restart() {
        startTimer(millisInFuture, countDownInterval, textResId, doneTextResId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The countdown goes on in real time while detached, as the cancelled timer would have.
        if (detachedWhileCounting) {
            // For example, a count ending at 100000 ms that is reattached at 130000 ms has left
            // -30000, so it jumps straight to the done state.
            long left = endTime - SystemClock.elapsedRealtime();
            if (left > 0) {
                startTimer(left, countDownInterval, textResId, doneTextResId);
            } else {
                detachedWhileCounting = false;
                setText(doneTextResId);
                setEnabled(true);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // timer is null after onFinish, so a finished count is not marked and stays done on
        // reattach.
        if (timer != null) {
            timer.cancel();
            timer = null;
            detachedWhileCounting = true;
        }
        super.onDetachedFromWindow();
    }

    public void setCountDownInterval(int countDownInterval) {
        if (this.countDownInterval != countDownInterval) {
            this.countDownInterval = countDownInterval;
            restart();
        }
    }

    public void setMillisInFuture(int millisInFuture) {
        if (this.millisInFuture != millisInFuture) {
            this.millisInFuture = millisInFuture;
            restart();
        }
    }
}
