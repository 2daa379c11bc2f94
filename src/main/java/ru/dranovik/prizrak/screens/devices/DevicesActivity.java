/*
 * Hosts the device screens in one inflated frame layout and chooses the first fragment from the
 * launching intent's action. Each navigate call passes false and either null or arguments built by
 * the fragment, so only the chosen class and arguments differ between actions.
 */
package ru.dranovik.prizrak.screens.devices;

import android.os.Bundle;

import ru.dranovik.prizrak.screens.activity.BaseActivity;
import ru.dranovik.prizrak.screens.frame.FrameLayoutHolder;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfo;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;

public class DevicesActivity extends BaseActivity {

	FrameLayoutHolder frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity itself, through BaseActivity, is registered as the back-stack listener
		// before any fragment is added.
		getSupportFragmentManager().addOnBackStackChangedListener(this);
		frame = new FrameLayoutHolder(this, null);
		setContentView(frame.getView());
		String action = getIntent().getAction();
		// Navigation runs only on a fresh start: after recreation the fragment manager restores
		// the fragment already shown, and navigating again would add a duplicate.
		if (savedInstanceState == null) {
			// Only the four listed actions navigate; any other non-null action leaves the frame
			// empty.
			if (action != null) {
				if ("action_connect_device".equals(action)) {
					navigate(ConnectDeviceFragment.class, false, null);
				} else if ("action_connect_device_with_skip".equals(action)) {
					// The "with skip" action differs from the plain connect action only in these
					// fragment arguments.
					navigate(ConnectDeviceFragment.class, false, ConnectDeviceFragment.newArguments(false, true));
				} else if ("action_device_list".equals(action)) {
					navigate(DeviceListFragment.class, false, null);
				} else if ("action_connection_problems_info".equals(action)) {
					navigate(ConnectionProblemsInfo.class, false, null);
				}
			} else {
				// A launch without an action falls back to the connect-device screen with default
				// arguments.
				navigate(ConnectDeviceFragment.class, false, null);
			}
		}

	}
}
