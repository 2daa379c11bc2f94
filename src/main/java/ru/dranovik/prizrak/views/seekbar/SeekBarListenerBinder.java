/*
 * Wraps an optional seek bar listener for data binding: with an inverse binding callback, the
 * listener runs first and the binding is told after; if both are null, the current listener stays.
 */
package ru.dranovik.prizrak.views.seekbar;

import androidx.databinding.InverseBindingListener;

public class SeekBarListenerBinder
{
	public static void bind(CustomSeekBar view, OnSeekBarValueListener listener, InverseBindingListener onChanged)
	{
		OnSeekBarValueListener oldListener = listener;
		OnSeekBarValueListener newListener = onChanged == null? listener : new OnSeekBarValueListener()
		{
			@Override
			public void onValueChanged(CustomSeekBar seekbar, String value)
			{
				if(oldListener != null)
					oldListener.onValueChanged(seekbar, value);
				onChanged.onChange();
			}
		};
		
		if(newListener != null)
		{
			view.setSeekBarListener(newListener);
		}
	}
}
