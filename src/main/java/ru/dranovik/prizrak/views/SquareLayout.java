/*
 * LinearLayout that measures itself square by passing a single measure spec for both width and
 * height.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout
{
	public SquareLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Whichever raw spec int is smaller is used for both dimensions.
        if (heightMeasureSpec > widthMeasureSpec)
        	super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        else
        	super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
