// Stand-in for InstaDotView's com.hrskrs.instadotlib.InstaDotView (the library is not served by any registry).
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page indicator: one dot per page in a centred row, the active page's dot dark and larger. With
 * more pages than fit, the dots move closer together.
 */
public class InstaDotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int noOfPages;
    private int activePage;

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        invalidate();
    }

    public void setActivePage(int activePage) {
        this.activePage = activePage;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (noOfPages <= 0) {
            return;
        }
        float step = Math.min(radius * 4, (float) getWidth() / noOfPages);
        float x = (getWidth() - step * (noOfPages - 1)) / 2;
        for (int i = 0; i < noOfPages; i++, x += step) {
            paint.setColor(i == activePage ? 0xFF424242 : 0xFFBDBDBD);
            canvas.drawCircle(x, getHeight() / 2f, i == activePage ? radius * 1.3f : radius, paint);
        }
    }
}
