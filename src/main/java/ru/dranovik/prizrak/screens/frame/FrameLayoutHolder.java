/*
 * Inflates view_frame_layout once in the constructor and returns that view from getView. With a
 * null container, as the activities pass, inflate returns the layout's root; with a container, the
 * layout is attached and the container is returned.
 */
package ru.dranovik.prizrak.screens.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.moslight.ghost.R;

public class FrameLayoutHolder implements ViewProvider {
	private View view;

	public FrameLayoutHolder(Context context, ViewGroup container) {
		this.view = LayoutInflater.from(context).inflate(R.layout.view_frame_layout, container);
	}

	@Override
	public View getView() {
		return view;
	}
}
