/*
 * Radio button whose height is measured from the width spec, so it comes out square within the
 * width it is given.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class SquareRadioButton extends AppCompatRadioButton
{
	public SquareRadioButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
