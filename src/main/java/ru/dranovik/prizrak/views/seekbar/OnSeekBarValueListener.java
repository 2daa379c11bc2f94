/*
 * Receives the label a CustomSeekBar's slider now rests on.
 */
package ru.dranovik.prizrak.views.seekbar;

public interface OnSeekBarValueListener
{
	void onValueChanged(CustomSeekBar seekbar, String value);
}
