/*
 * A connection-lost panel whose inner problems section appears only after the panel has stayed
 * visible for 30 seconds. The overridden setVisibility restarts that delay on each call with
 * VISIBLE and hides the section on any other value. Detaching from the window cancels a pending
 * reveal. onFinishInflate looks up the inner text views, underlines two of them and exposes them
 * to callers through getters.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.moslight.ghost.R;

public class ConnectionLostView extends FrameLayout {
    private LinearLayout problemsLayout;
    private TextView possibleReasonsView;
    private TextView smsButton;
    private TextView callButton;

    private Handler delayHandler = new Handler();

    public ConnectionLostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_connection_lost, this);
    }

    private void showProblems() {
        setProblemsVisibility(true);
    }

    private void setProblemsVisibility(boolean visible) {
        // The section may not have been looked up yet when setVisibility runs, and the call then
        // does nothing.
        if (problemsLayout != null) {
            if (visible) {
                problemsLayout.setVisibility(VISIBLE);
                problemsLayout.setClickable(true);
            } else {
                problemsLayout.setVisibility(INVISIBLE);
                problemsLayout.setClickable(false);
            }
        }
    }

    /**
     * These return null until onFinishInflate has run.
     */
    public View getCallButton() {
        return callButton;
    }

    public View getPossibleReasonsButton() {
        return possibleReasonsView;
    }

    public View getSmsButton() {
        return smsButton;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        problemsLayout = findViewById(R.id.connectionProblemsLayout);
        possibleReasonsView = findViewById(R.id.txtPossibleReasons);
        smsButton = findViewById(R.id.txtToSmsMode);
        callButton = findViewById(R.id.txtCallToDevice);
        smsButton.setPaintFlags(smsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        callButton.setPaintFlags(callButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Clearing first means only the latest VISIBLE call can reveal the section. For example,
        // VISIBLE, then GONE after 10 s, then VISIBLE again starts a fresh 30 s wait.
        delayHandler.removeCallbacksAndMessages(null);
        if (visibility == VISIBLE) {
            delayHandler.postDelayed(this::showProblems, 30000);
        } else {
            setProblemsVisibility(false);
        }
    }
}
