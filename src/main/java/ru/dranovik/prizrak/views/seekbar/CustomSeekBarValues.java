/*
 * Draws the seek bar's labels in one row with equal gaps that stretch it across the padded width,
 * and records each label's left x in values_points for CustomSeekBar to snap to. setValues resets
 * the gap, the next onLayout computes it once and rebuilds the points, and onDraw places the text
 * with the same formula.
 */
package ru.dranovik.prizrak.views.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CustomSeekBarValues extends AppCompatTextView
{
	private Paint paint;
	/**
	 * -1 means not yet computed for the current values.
	 */
	private int spacing;
	private List<String> values;
	/**
	 * One entry per label in values order; the same list object is cleared and refilled, so a
	 * reference from getValuesPoints sees each rebuild.
	 */
	private List<Integer> values_points;
	private int textX, textY;
	
	public CustomSeekBarValues(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.values_points = new ArrayList<Integer>();
		this.values = null;
		this.spacing = -1;
		this.paint = new Paint();
		this.paint.setFlags(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		this.paint.setColor(Color.rgb(77, 77, 77));
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setAntiAlias(true);
		this.paint.setTextSize(getTextSize());
		this.paint.setTextAlign(Paint.Align.LEFT);
	}
	
	public List<Integer> getValuesPoints()
	{
		return values_points;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		if(spacing != -1 && values != null && values.size() > 0)
		{
			float offset = 0;
			
			for(int i = 0; i < values.size(); ++i)
			{
				textX = (int) (getPaddingLeft() + offset + (spacing * i));
				// ascent is negative, so this centres the text's box vertically in the view.
				textY = (int) ((getHeight() - paint.descent() - paint.ascent()) * 0.5f);
				offset += paint.measureText(values.get(i));
				canvas.drawText(values.get(i), textX, textY, paint);
			}
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		
		// The gap is computed once per setValues, so a later size change keeps it. Example:
		// width 300, no padding, label widths 20, 30, 50 give (300 - 100) / 2 = 100.
		if(spacing == -1 && values != null && values.size() > 0)
		{
			float w = 0;
			
			for(int i = 0; i < values.size(); ++i)
			{
				w += paint.measureText(values.get(i));
			}
			
			// a single value has no gaps between labels
			spacing = values.size() > 1 ? (int) (getWidth() - getPaddingLeft() - getPaddingRight() - w) / (values.size() - 1) : 0;
			// a new gap moves every label's point
			changed = true;
		}
		
		if(spacing != -1 && values != null && values.size() > 0 && changed)
		{
			values_points.clear();
			float offset = 0;
			
			for(int i = 0; i < values.size(); ++i)
			{
				textX = (int) (getPaddingLeft() + offset + (spacing * i));
				textY = (int) ((getHeight() - paint.descent() - paint.ascent()) * 0.5f);
				
				Timber.d("text_position_x=%d, text_position_y=%d", textX, textY);
				
				// Same x as onDraw uses; with the example widths 20, 30, 50 and gap 100 the points
				// are 0, 120, 250.
				int val = (int) (getPaddingLeft() + offset + (spacing * i));
				
				Timber.d("val=%d", val);
				
				values_points.add(val);
				offset += paint.measureText(values.get(i));
			}
		}
	}
	
	public void setValues(List<String> values)
	{
		this.values = values;
		// Clearing spacing makes the requested layout recompute the gap.
		this.spacing = -1;
		requestLayout();
	}
}
