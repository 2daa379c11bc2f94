/*
 * Shows GsmCodeFragment inside a plain frame layout. The fragment is added only on first creation,
 * because after recreation the fragment manager restores it itself.
 */
package ru.dranovik.prizrak.screens.devices;

import android.os.Bundle;

import ru.dranovik.prizrak.screens.activity.BaseActivity;
import ru.dranovik.prizrak.screens.frame.FrameLayoutHolder;
import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment;

public class GsmCodeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayoutHolder frame = new FrameLayoutHolder(this, null);
		setContentView(frame.getView());
		if (savedInstanceState == null) {
			navigate(GsmCodeFragment.class, false, null);
		}
	}
}
