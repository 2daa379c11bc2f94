package ru.dranovik.prizrak.views.devicecolorselector;

import androidx.databinding.InverseBindingListener;

/**
 * Data-binding adapter for {@link DeviceColorSelectorView}: a picked colour goes to the given
 * listener and then to the two-way binding.
 */
public class DeviceColorBindingAdapter {

	public static void setDeviceColorListener(DeviceColorSelectorView view, DeviceColorSelectorView.ColorSelectedListener newValue, final InverseBindingListener colorAttrChanged) {
		// Without two-way binding, the given listener is set as it is, even if null.
		if (colorAttrChanged == null) {
			view.setListener(newValue);
			return;
		}
		view.setListener(color -> {
			if (newValue != null) {
				newValue.onColorSelected(color);
			}
			colorAttrChanged.onChange();
		});
	}
}
