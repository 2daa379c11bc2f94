package ru.dranovik.prizrak.views.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The thumb of CustomSeekBar; the seek bar moves it through its left margin.
 */
public class CustomSeekBarSlider extends AppCompatImageView
{
	public CustomSeekBarSlider(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
