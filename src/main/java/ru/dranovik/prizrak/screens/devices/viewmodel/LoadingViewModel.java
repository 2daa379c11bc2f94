/*
 * A single observable loading flag that starts as false; views bound to it update on set() without
 * a manual notification.
 */
package ru.dranovik.prizrak.screens.devices.viewmodel;

import ru.dranovik.prizrak.screens.base.BindingBase;

public class LoadingViewModel extends BindingBase {
	public final androidx.databinding.ObservableBoolean loading = new androidx.databinding.ObservableBoolean(false);
}
