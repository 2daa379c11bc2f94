/*
 * Shows a slider that snaps to labelled positions: setValues passes the labels to
 * CustomSeekBarValues, which lays them out and publishes each label's left x as a point. Taps and
 * drags change value_position, applySliderPosition snaps it to the nearest point, moves the slider
 * and sizes the active line, and notifyListener reports the label at that point. Points exist only
 * after the values view lays out, so setCurrentValue posts its move and onLayout reapplies the
 * chosen label when bounds change.
 */
package ru.dranovik.prizrak.views.seekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.List;

import timber.log.Timber;

import ru.moslight.ghost.R;

public class CustomSeekBar extends RelativeLayout implements View.OnTouchListener
{
	private CustomSeekBarSlider slider;
	private View active_line, inactive_line;
	private CustomSeekBarValues seek_bar_values;
	private List<String> values;
	private String current_value;
	private RelativeLayout root;
	private OnSeekBarValueListener seek_bar_listener;
	/**
	 * Slider's left margin in pixels; after snapping it is one of the label points, or 0 when
	 * there are none.
	 */
	private int value_position;
	private boolean dragging = false;
	private float touch_start_x, touch_delta_x;
	
	public CustomSeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.inflate(context, R.layout.view_custom_seekbar, this);
		
		this.values = null;
		this.seek_bar_listener = null;
		this.value_position = 0;
		this.current_value = "";
		
		Paint paint = new Paint();
		paint.setFlags(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.rgb(179, 179, 179));
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.LEFT);
		
		root = this;
		slider = (CustomSeekBarSlider) findViewById(R.id.seekBarSlider);
		seek_bar_values = (CustomSeekBarValues) findViewById(R.id.seekBarValues);
		active_line = findViewById(R.id.seekBarActiveLine);
		inactive_line = findViewById(R.id.seekBarInactiveLine);
		
		slider.setOnTouchListener(this);
		seek_bar_values.setOnTouchListener(this);
		active_line.setOnTouchListener(this);
		inactive_line.setOnTouchListener(this);
		this.setOnTouchListener(this);

		this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout()
			{
				if(root != null)
					root.requestLayout();
			}
		});
	}
	
	/**
	 * Linear scan for the closest point; only a strictly smaller distance replaces the best, so
	 * ties keep the earlier point. Example: points 0, 120, 260 and position 190 give distances
	 * 190, 70, 70, returning 120.
	 */
	private int snapToNearestPoint(int position)
	{
		int ret = 0;
		
		if(seek_bar_values != null)
		{
			int min_distance = 0x00FFFFFF;
			List<Integer> values_points = seek_bar_values.getValuesPoints();
			
			Timber.d("values_points size=%d", values_points.size());
			
			for(int i = 0; i < values_points.size(); ++i)
			{
				if(Math.abs(position - values_points.get(i)) < min_distance)
				{
					min_distance = Math.abs(position - values_points.get(i));
					ret = values_points.get(i);
				}
			}
		}
		
		return ret;
	}

	/**
	 * Matches value_position exactly against the points; with no match, current_value and the
	 * listener are left alone. values and points are paired by index.
	 */
	private void notifyListener()
	{
		if(seek_bar_values != null)
		{
			List<Integer> values_points = seek_bar_values.getValuesPoints();
			
			for(int i = 0; values_points != null && values != null && i < values.size() && i < values_points.size(); ++i)
			{
				if(values_points.get(i) == value_position)
				{
					current_value = values.get(i);
					
					if(seek_bar_listener != null)
						seek_bar_listener.onValueChanged(this, current_value);
				}
			}
		}
	}
	
	private void applySliderPosition()
	{
		if(slider != null && active_line != null)
		{
			Timber.d("setSliderPosition %d", value_position);
			value_position = snapToNearestPoint(value_position);
			Timber.d("getPositionWithMinimialDistance %d", value_position);
			
			RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) slider.getLayoutParams();
			
			layout_params.setMargins(value_position, 0, 0, 0);

			slider.setLayoutParams(layout_params);
			
			layout_params = (RelativeLayout.LayoutParams) active_line.getLayoutParams();
			layout_params.width = value_position;
			active_line.setLayoutParams(layout_params);
			
			this.requestLayout();
			
			notifyListener();
		}
	}
	
	/**
	 * Live drag preview without snapping: a position outside 0 to the inactive line's width minus
	 * one keeps the previous margin and width, and the listener hears only when the position
	 * equals a point exactly.
	 */
	private void setSliderPosition(int position)
	{
		if(slider != null && active_line != null)
		{
			RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) slider.getLayoutParams();
			
			if(position >= 0 && position <= inactive_line.getWidth() - 1)
				layout_params.setMargins(position, 0, 0, 0);
			
			slider.setLayoutParams(layout_params);
			
			layout_params = (RelativeLayout.LayoutParams) active_line.getLayoutParams();
			
			if(position >= 0 && position <= inactive_line.getWidth() - 1)
				layout_params.width = position;
			
			active_line.setLayoutParams(layout_params);
			
			this.requestLayout();
			
			notifyListener();
		}
	}
	
	public String getCurrentValue()
	{
		return current_value;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		
		if(changed)
		{
			if(current_value.length() > 0)
				setCurrentValue(current_value);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e)
	{
		if(e.getAction() == MotionEvent.ACTION_DOWN)
		{
			if(v == slider)
				dragging = true;
			touch_delta_x = 0;
			touch_start_x = e.getRawX();
			
			return true;
		}
		else if(e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)
		{
			if(e.getAction() == MotionEvent.ACTION_UP)
				v.performClick();
			if(dragging)
			{
				dragging = false;
				// The compound add truncates the float sum to int; example: 120 plus a drag of
				// 49.6 gives 169, which is then snapped.
				value_position += touch_delta_x;
				applySliderPosition();
				touch_delta_x = 0;
			}
			else
			{
				// Without a drag, the release x in the touched view's own coordinates becomes the
				// position, so a tap jumps to the nearest label; a cancel that was not a drag
				// lands here too.
				value_position = (int) e.getX();
				applySliderPosition();
			}
			
			return true;
		}
		else if(dragging && e.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Measured from the down event with raw screen x, so value_position stays fixed until
			// release while the slider moves under the finger.
			touch_delta_x = e.getRawX() - touch_start_x;
			int current_x = (int) (value_position + touch_delta_x);
			setSliderPosition(current_x);
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Only an exact label match moves the slider; otherwise current_value still becomes value and
	 * onLayout retries it on the next bounds change. The move is posted so it runs after pending
	 * layout.
	 */
	public void setCurrentValue(String value)
	{
		Timber.d("setCurrentValue %s", value);
		
		if(seek_bar_values != null)
		{
			current_value = value;
			List<Integer> values_points = seek_bar_values.getValuesPoints();
			
			for(int i = 0; values_points != null && values != null && i < values.size() && i < values_points.size(); ++i)
			{
				if(values.get(i).compareTo(value) == 0)
				{
					current_value = values.get(i);
					value_position = values_points.get(i);
					
					post(() -> applySliderPosition());
				}
			}
		}
	}
	
	public void setSeekBarListener(OnSeekBarValueListener listener)
	{
		seek_bar_listener = listener;
	}
	
	/**
	 * values must be non-null, since its size is read first; the same list goes to the values
	 * view, whose points follow on its next layout.
	 */
	public void setValues(List<String> values)
	{
		Timber.d("setValues size=%d", values.size());
		this.values = values;
		
		if(seek_bar_values != null)
		{
			Timber.d("seek_bar_values != null");
			seek_bar_values.setValues(values);
		}
	}
}
