/*
 * List adapter for devices. ObjectListAdapter binds each Device, and this subclass inflates
 * item_device for every view type and gives every row's binding the same click listener.
 */
package ru.dranovik.prizrak.screens.devices.adapter;

import java.util.List;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.screens.adapter.DataBindingViewHolder;
import ru.dranovik.prizrak.screens.adapter.ObjectListAdapter;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceAdapter extends ObjectListAdapter {
	private DeviceClickListener listener;

	public DeviceAdapter(DeviceClickListener listener, List<Device> list) {
		// The list is copied into a new array here, so later changes to the caller's list do not
		// reach the adapter.
		super(list.toArray());
		this.listener = listener;
	}

	@Override
	protected void bindItem(DataBindingViewHolder holder, int position, List payloads) {
		// The base binding runs first, and then the listener variable is set on the same row
		// binding.
		super.bindItem(holder, position, payloads);
		// pass the click listener to the item layout's binding variable
		holder.binding.setVariable(35, listener);
	}

	@Override
	public int getItemLayoutRes(int viewType) {
		return R.layout.item_device;
	}
}
