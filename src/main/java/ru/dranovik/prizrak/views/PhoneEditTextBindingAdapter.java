/*
 * Connects a PhoneEditText's change listener to data binding, wrapping the caller's listener so it
 * also triggers the two-way binding callback. ListenerUtil stores the active listener on the view
 * under R.id.OnPhoneChangedListener, which lets the previous one be swapped out.
 */
package ru.dranovik.prizrak.views;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import ru.moslight.ghost.R;

/**
 * Адаптер data-binding для {@link PhoneEditText}-представления поля ввода номера телефона (см. {@link PhoneEditText.PhoneChangeListener})
 */
public class PhoneEditTextBindingAdapter {

	public static void bindPhoneChangedListener(PhoneEditText view, PhoneEditText.PhoneChangeListener newValue, final InverseBindingListener phoneAttrChanged) {

		PhoneEditText.PhoneChangeListener listener;

		// Without an inverse-binding callback, the caller's listener, possibly null, is used as it
		// is.
		if (phoneAttrChanged == null) {
			listener = newValue;
		} else {
			listener = new PhoneEditText.PhoneChangeListener() {
				@Override
				public void onPhoneChanged(PhoneEditText phoneEditText, String phone) {

					if (null != newValue) {
						newValue.onPhoneChanged(phoneEditText, phone);
					}
					phoneAttrChanged.onChange();
				}
			};
		}
		// Removing the previously tracked listener keeps repeated bindings from stacking
		// listeners; a null new listener just removes the old one.
		PhoneEditText.PhoneChangeListener oldValue = ListenerUtil.trackListener(view, listener, R.id.OnPhoneChangedListener);

		if (oldValue != null) {
			view.removePhoneChangeListener(oldValue);
		}
		if (listener != null) {
			view.addPhoneChangeListener(listener);
		}
	}
}
