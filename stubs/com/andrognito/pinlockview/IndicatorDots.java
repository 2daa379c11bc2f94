// Stand-in for PinLockView's com.andrognito.pinlockview.IndicatorDots (the library is not served by any registry).
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per PIN digit, filled for the digits entered so far. The attached PinLockView sets both counts.
 */
public class IndicatorDots extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float diameter;
    private final float spacing;
    private int pinLength = 4;
    private int filled;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Diameter, spacing and colour are fixed here and attrs is only passed to View, unlike the
        // library, which reads its dotDiameter, dotSpacing and dot background attributes.
        float density = getResources().getDisplayMetrics().density;
        diameter = 12 * density;
        spacing = 12 * density;
        paint.setColor(0xFF757575);
        paint.setStrokeWidth(density);
    }

    void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        requestLayout();
    }

    void updateDot(int filled) {
        this.filled = filled;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pinLength * diameter + (pinLength - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) diameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = diameter / 2 - paint.getStrokeWidth();
        float x = (getWidth() - (pinLength * diameter + (pinLength - 1) * spacing)) / 2 + diameter / 2;
        for (int i = 0; i < pinLength; i++, x += diameter + spacing) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
